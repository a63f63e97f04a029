/*
 * Request manager that makes every builder it creates an AppRequestBuilder and keeps its default
 * options as AppRequestOptions, copying plain options into that type. asBitmap, asDrawable and
 * load run the inherited code, which ends in the overridden as, so their casts hold.
 */
package administrator.peak.com.hailvcharge;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

	public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode) {
		super(glide, lifecycle, requestManagerTreeNode);
	}

	@Override
	protected void setRequestOptions(@NonNull RequestOptions options) {
		// Plain options are copied into AppRequestOptions, so builders started from these defaults
		// take the typed branch in AppRequestBuilder.
		if (options instanceof AppRequestOptions) {
			super.setRequestOptions(options);
		} else {
			super.setRequestOptions(new AppRequestOptions().apply(options));
		}
	}

	public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
		return new AppRequestBuilder<>(glide, this, resourceClass);
	}

	public AppRequestBuilder<Bitmap> asBitmap() {
		return (AppRequestBuilder<Bitmap>) super.asBitmap();
	}

	public AppRequestBuilder<Drawable> asDrawable() {
		return (AppRequestBuilder<Drawable>) super.asDrawable();
	}

	public AppRequestBuilder<Drawable> load(Object model) {
		return (AppRequestBuilder<Drawable>) super.load(model);
	}

}
