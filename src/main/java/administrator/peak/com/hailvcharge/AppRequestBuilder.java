package administrator.peak.com.hailvcharge;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request builder that keeps its options as AppRequestOptions so the typed option methods below
 * can be chained on a load.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>{

	/**
	 * The single-letter overrides forward to readable methods that call back into super, keeping
	 * RequestBuilder's behaviour.
	 */
	@Override
	public RequestBuilder d() {
		return copy();
	}

	@Override
	public RequestBuilder b(Object o) {
		return load(o);
	}

	@Override
	public RequestBuilder b(TransitionOptions m) {
		return transition(m);
	}

	@Override
	public RequestBuilder b(RequestOptions options) {
		return apply(options);
	}

	@Override
	public Object clone() {
		return copy();
	}

	/**
	 * Package-private: only AppRequestManager, in this package, creates builders.
	 */
	AppRequestBuilder(Glide glide, RequestManager l, Class<TranscodeType> transcodeClass) {
		super(glide, l,transcodeClass);
	}
	
	/**
	 * If current options are already AppRequestOptions they are updated as they are; otherwise
	 * they are first copied into a new AppRequestOptions so earlier settings are kept.
	 */
	public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
		if (this.e() instanceof AppRequestOptions) {
			b =  ((AppRequestOptions) this.e()).diskCacheStrategy(diskCacheStrategy);
		} else {
			b =  new AppRequestOptions().apply(b).diskCacheStrategy(diskCacheStrategy);
		}
		return this;
	}
	
	public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
		if (this.e() instanceof AppRequestOptions) {
			b =  ((AppRequestOptions) this.e()).placeholder(resourceId);
		} else {
			b =  new AppRequestOptions().apply(b).placeholder(resourceId);
		}
		return this;
	}

	public AppRequestBuilder<TranscodeType> error(int resourceId) {
		if (this.e() instanceof AppRequestOptions) {
			b =  ((AppRequestOptions) this.e()).error(resourceId);
		} else {
			b =  new AppRequestOptions().apply(b).error(resourceId);
		}
		return this;
	}

	public AppRequestBuilder<TranscodeType> centerInside() {
		if (this.e() instanceof AppRequestOptions) {
			b =  ((AppRequestOptions) this.e()).centerInside();
		} else {
			b =  new AppRequestOptions().apply(b).centerInside();
		}
		return this;
	}

	public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
		if (this.e() instanceof AppRequestOptions) {
			b =  ((AppRequestOptions) this.e()).transform(transformation);
		} else {
			b =  new AppRequestOptions().apply(b).transform(transformation);
		}
		return this;
	}

	public AppRequestBuilder<TranscodeType> dontAnimate() {
		if (this.e() instanceof AppRequestOptions) {
			b =  ((AppRequestOptions) this.e()).dontAnimate();
		} else {
			b =  new AppRequestOptions().apply(b).dontAnimate();
		}
		return this;
	}

	/**
	 * The casts hold because super returns this same builder.
	 */
	public AppRequestBuilder<TranscodeType> apply(RequestOptions options) {
		return (AppRequestBuilder<TranscodeType>) super.b(options);
	}

	public AppRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
		return (AppRequestBuilder<TranscodeType>) super.b(transitionOptions);
	}

	public AppRequestBuilder<TranscodeType> load(Object model) {
		return (AppRequestBuilder<TranscodeType>) super.b(model);
	}

	public AppRequestBuilder<TranscodeType> copy() {
		return (AppRequestBuilder<TranscodeType>) super.d();
	}
}
