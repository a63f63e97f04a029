/*
 * Forwards Glide's option and component hooks to one ChargeGlideModule and reports no excluded
 * library modules. Whether manifest-declared modules are also read is left to ChargeGlideModule.
 */
package com.bumptech.glide;

// Hand-written form of what Glide's annotation processor would generate for the app's
// AppGlideModule (ChargeGlideModule). Glide 4.2.0 loads this class by name through reflection;
// its request manager factory makes Glide.with(...) return AppRequestManager.

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import administrator.peak.com.hailvcharge.AppRequestManager;
import administrator.peak.com.hailvcharge.ChargeGlideModule;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * Created together with this object, so applyOptions and registerComponents reach the same
     * module instance.
     */
    private final ChargeGlideModule appGlideModule = new ChargeGlideModule();

    /**
     * The no-argument constructor must stay, because the reflective loading creates the object
     * through it.
     */
    GeneratedAppGlideModuleImpl() {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so no other Glide module is skipped.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode) {
                // Each lifecycle, whether activity or fragment, gets its own AppRequestManager.
                return new AppRequestManager(glide, lifecycle, treeNode);
            }
        };
    }
}
