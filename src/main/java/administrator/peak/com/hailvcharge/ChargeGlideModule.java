package administrator.peak.com.hailvcharge;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module.
 */
public final class ChargeGlideModule extends AppGlideModule {

	// Glide modules declared in the manifest are not read.
	@Override
	public boolean isManifestParsingEnabled() {
		return false;
	}
}
