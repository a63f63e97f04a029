/*
 * Request options whose setters return AppRequestOptions, so chained calls keep this type for
 * AppRequestBuilder and AppRequestManager. Each typed method calls the RequestOptions version and
 * casts the result. The cast holds because those versions return this object or a clone of it, and
 * a clone keeps the runtime class. Four overrides of Glide's names route to readable methods here.
 * Those methods call super directly, so both paths meet in Glide's code without calling back into
 * each other.
 */
package administrator.peak.com.hailvcharge;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {

	/**
	 * Overrides whose readable name below differs from Glide's forward to it; the readable methods
	 * with Glide's own names override directly.
	 */
	@Override
	public RequestOptions format(
			DecodeFormat hVar) {
		return decodeFormat(hVar);
	}

	@Override
	public RequestOptions clone() {
		// copy calls RequestOptions.clone, so clone and copy end in a single copy of this object
		// rather than looping.
		return copy();
	}

	@Override
	public RequestOptions decode(
			Class<?> aClass) {
		return resourceClass(aClass);
	}

	@Override
	public RequestOptions transform(
			Class aClass,
			Transformation transformation) {
		return transformFor(aClass, transformation);
	}

	public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
		return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
		return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
	}

	public AppRequestOptions priority(Priority priority) {
		return (AppRequestOptions) super.priority(priority);
	}

	public AppRequestOptions placeholder(int i) {
		return (AppRequestOptions) super.placeholder(i);
	}

	public AppRequestOptions error(int i) {
		return (AppRequestOptions) super.error(i);
	}

	public AppRequestOptions skipMemoryCache(boolean skip) {
		return (AppRequestOptions) super.skipMemoryCache(skip);
	}

	public AppRequestOptions override(int width, int height) {
		return (AppRequestOptions) super.override(width, height);
	}

	public AppRequestOptions decodeFormat(DecodeFormat decodeFormat) {
		// Calls super.format and not format, because the override above sends format here and
		// would recurse.
		return (AppRequestOptions) super.format(decodeFormat);
	}

	public AppRequestOptions copy() {
		return (AppRequestOptions) super.clone();
	}

	public <T> AppRequestOptions set(Option<T> option, T value) {
		return (AppRequestOptions) super.set(option, value);
	}

	public AppRequestOptions resourceClass(Class<?> resourceClass) {
		// Uses super.decode for the same reason: decode on this class forwards to resourceClass.
		return (AppRequestOptions) super.decode(resourceClass);
	}

	public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
		return (AppRequestOptions) super.downsample(downsampleStrategy);
	}

	public AppRequestOptions fitCenter() {
		return (AppRequestOptions) super.fitCenter();
	}

	public AppRequestOptions centerInside() {
		return (AppRequestOptions) super.centerInside();
	}

	public AppRequestOptions centerCrop() {
		return (AppRequestOptions) super.centerCrop();
	}

	public AppRequestOptions circleCrop() {
		return (AppRequestOptions) super.circleCrop();
	}

	public AppRequestOptions transform(Transformation<Bitmap> transformation) {
		// This single-argument Bitmap overload is separate from the Class-taking transform
		// override above, so it passes straight to Glide.
		return (AppRequestOptions) super.transform(transformation);
	}

	public AppRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
		return (AppRequestOptions) super.optionalTransform(transformation);
	}

	public <T> AppRequestOptions transformFor(
			Class<T> resourceClass, Transformation<T> transformation) {
		// Goes to the two-argument super.transform so that the override taking a Class and a
		// Transformation is not entered again.
		return (AppRequestOptions) super.transform(resourceClass, transformation);
	}

	public AppRequestOptions dontAnimate() {
		return (AppRequestOptions) super.dontAnimate();
	}

	public AppRequestOptions apply(RequestOptions options) {
		// Merges the settings made on options into this object. AppRequestManager and
		// AppRequestBuilder call it on a fresh instance to convert plain options.
		return (AppRequestOptions) super.apply(options);
	}

	public AppRequestOptions dontTransform() {
		return (AppRequestOptions) super.dontTransform();
	}

	public AppRequestOptions disallowHardwareConfig() {
		return (AppRequestOptions) super.disallowHardwareConfig();
	}

}
