package administrator.peak.com.hailvcharge;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options subclass pairing Glide's short method names with readable ones, each returning
 * AppRequestOptions for chaining.
 */
public final class AppRequestOptions extends RequestOptions {

	/**
	 * The single-letter overrides forward to the readable methods below, which call super's
	 * single-letter versions; each pair must keep the same argument types so the two sides match.
	 */
	@Override
	public RequestOptions b(float f) {
		return sizeMultiplier(f);
	}

	@Override
	public RequestOptions b(DiskCacheStrategy hVar) {
		return diskCacheStrategy(hVar);
	}

	@Override
	public RequestOptions b(
			Priority iVar) {
		return priority(iVar);
	}

	@Override
	public RequestOptions d(
			int i) {
		return placeholder(i);
	}

	@Override
	public RequestOptions c(
			int i) {
		return error(i);
	}

	@Override
	public RequestOptions b(boolean b) {
		return skipMemoryCache(b);
	}

	@Override
	public RequestOptions b(
			int i,
			int i1) {
		return override(i, i1);
	}

	@Override
	public RequestOptions b(
			com.bumptech.glide.c.h hVar) {
		return decodeFormat(hVar);
	}

	@Override
	public RequestOptions p() {
		return copy();
	}

	@Override
	public <T> RequestOptions b(
			Option<T> tiOption,
			T t) {
		return set(tiOption, t);
	}

	@Override
	public RequestOptions b(
			Class<?> aClass) {
		return resourceClass(aClass);
	}

	@Override
	public RequestOptions b(
			DownsampleStrategy downsampleStrategy) {
		return downsample(downsampleStrategy);
	}

	@Override
	public RequestOptions o() {
		return fitCenter();
	}

	@Override
	public RequestOptions n() {
		return centerInside();
	}

	@Override
	public RequestOptions m() {
		return centerCrop();
	}

	@Override
	public RequestOptions l() {
		return circleCrop();
	}

	@Override
	public RequestOptions d(
			Transformation transformation) {
		return transform(transformation);
	}

	@Override
	public RequestOptions c(
			Transformation transformation) {
		return optionalTransform(transformation);
	}

	@Override
	public RequestOptions b(
			Class aClass,
			Transformation transformation) {
		return transformFor(aClass, transformation);
	}

	@Override
	public RequestOptions k() {
		return dontAnimate();
	}

	@Override
	public RequestOptions b(
			RequestOptions options) {
		return apply(options);
	}

	@Override
	public RequestOptions j() {
		return dontTransform();
	}

	@Override
	public RequestOptions i() {
		return disallowHardwareConfig();
	}

	/**
	 * clone goes through copy, so a clone is still an AppRequestOptions.
	 */
	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Each readable method casts super's result; the casts hold because every call on this
	 * instance returns this type.
	 */
	public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
		return (AppRequestOptions) super.b(sizeMultiplier);
	}

	public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
		return (AppRequestOptions) super.b(diskCacheStrategy);
	}

	public AppRequestOptions priority(Priority priority) {
		return (AppRequestOptions) super.b(priority);
	}

	public AppRequestOptions placeholder(int i) {
		return (AppRequestOptions) super.d(i);
	}

	public AppRequestOptions error(int i) {
		return (AppRequestOptions) super.c(i);
	}

	public AppRequestOptions skipMemoryCache(boolean skip) {
		return (AppRequestOptions) super.b(skip);
	}

	public AppRequestOptions override(int width, int height) {
		return (AppRequestOptions) super.b(width, height);
	}

	/**
	 * Decode format parameter type is taken as it stands from the Glide build in use.
	 */
	public AppRequestOptions decodeFormat(com.bumptech.glide.c.h decodeFormat) {
		return (AppRequestOptions) super.b(decodeFormat);
	}

	public AppRequestOptions copy() {
		return (AppRequestOptions) super.p();
	}

	public <T> AppRequestOptions set(Option<T> option, T value) {
		return (AppRequestOptions) super.b(option, value);
	}

	public AppRequestOptions resourceClass(Class<?> resourceClass) {
		return (AppRequestOptions) super.b(resourceClass);
	}

	public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
		return (AppRequestOptions) super.b(downsampleStrategy);
	}

	public AppRequestOptions fitCenter() {
		return (AppRequestOptions) super.o();
	}

	public AppRequestOptions centerInside() {
		return (AppRequestOptions) super.n();
	}

	public AppRequestOptions centerCrop() {
		return (AppRequestOptions) super.m();
	}

	public AppRequestOptions circleCrop() {
		return (AppRequestOptions) super.l();
	}

	/**
	 * Transforms here accept only Bitmap transformations; use transformFor for other resource
	 * types.
	 */
	public AppRequestOptions transform(Transformation<Bitmap> transformation) {
		return (AppRequestOptions) super.d(transformation);
	}

	public AppRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
		return (AppRequestOptions) super.c(transformation);
	}

	public <T> AppRequestOptions transformFor(
			Class<T> resourceClass, Transformation<T> transformation) {
		return (AppRequestOptions) super.b(resourceClass, transformation);
	}

	public AppRequestOptions dontAnimate() {
		return (AppRequestOptions) super.k();
	}

	public AppRequestOptions apply(RequestOptions options) {
		return (AppRequestOptions) super.b(options);
	}

	public AppRequestOptions dontTransform() {
		return (AppRequestOptions) super.j();
	}

	public AppRequestOptions disallowHardwareConfig() {
		return (AppRequestOptions) super.i();
	}

}
