/*
 * Extends Glide's RequestBuilder so that the option methods this app uses return AppRequestBuilder
 * and can be chained without casts. AppRequestManager creates these builders. Because that manager
 * keeps its default options as AppRequestOptions, a new builder normally starts with options of
 * that type. Each option method takes the mutable options, applies the typed AppRequestOptions
 * call and stores the result back in requestOptions. apply, transition and load only narrow the
 * return type of the inherited call.
 */
package administrator.peak.com.hailvcharge;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>{

	/**
	 * clone forwards to copy, which calls back into super, keeping RequestBuilder's behaviour.
	 */
	@Override
	public RequestBuilder clone() {
		return copy();
	}

	/**
	 * Package-private: builders are made through AppRequestManager.as, which passes itself in as
	 * the owning request manager.
	 */
	AppRequestBuilder(Glide glide, RequestManager l, Class<TranscodeType> transcodeClass) {
		super(glide, l,transcodeClass);
	}
	
	public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
		// getMutableOptions returns a copy while the builder still holds the manager's shared
		// default options, so the change never reaches other requests. When the options are
		// already AppRequestOptions, the typed call can be made directly.
		if (this.getMutableOptions() instanceof AppRequestOptions) {
			requestOptions =  ((AppRequestOptions) this.getMutableOptions()).diskCacheStrategy(diskCacheStrategy);
		} else {
			// Any other RequestOptions are first copied into a fresh AppRequestOptions. Earlier
			// settings such as a placeholder survive, and later calls take the first branch.
			requestOptions =  new AppRequestOptions().apply(requestOptions).diskCacheStrategy(diskCacheStrategy);
		}
		return this;
	}
	
	public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
		if (this.getMutableOptions() instanceof AppRequestOptions) {
			requestOptions =  ((AppRequestOptions) this.getMutableOptions()).placeholder(resourceId);
		} else {
			requestOptions =  new AppRequestOptions().apply(requestOptions).placeholder(resourceId);
		}
		return this;
	}

	public AppRequestBuilder<TranscodeType> error(int resourceId) {
		if (this.getMutableOptions() instanceof AppRequestOptions) {
			requestOptions =  ((AppRequestOptions) this.getMutableOptions()).error(resourceId);
		} else {
			requestOptions =  new AppRequestOptions().apply(requestOptions).error(resourceId);
		}
		return this;
	}

	public AppRequestBuilder<TranscodeType> centerCrop() {
		if (this.getMutableOptions() instanceof AppRequestOptions) {
			requestOptions =  ((AppRequestOptions) this.getMutableOptions()).centerCrop();
		} else {
			requestOptions =  new AppRequestOptions().apply(requestOptions).centerCrop();
		}
		return this;
	}

	public AppRequestBuilder<TranscodeType> centerInside() {
		if (this.getMutableOptions() instanceof AppRequestOptions) {
			requestOptions =  ((AppRequestOptions) this.getMutableOptions()).centerInside();
		} else {
			requestOptions =  new AppRequestOptions().apply(requestOptions).centerInside();
		}
		return this;
	}

	public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
		if (this.getMutableOptions() instanceof AppRequestOptions) {
			requestOptions =  ((AppRequestOptions) this.getMutableOptions()).transform(transformation);
		} else {
			requestOptions =  new AppRequestOptions().apply(requestOptions).transform(transformation);
		}
		return this;
	}

	public AppRequestBuilder<TranscodeType> dontAnimate() {
		if (this.getMutableOptions() instanceof AppRequestOptions) {
			requestOptions =  ((AppRequestOptions) this.getMutableOptions()).dontAnimate();
		} else {
			requestOptions =  new AppRequestOptions().apply(requestOptions).dontAnimate();
		}
		return this;
	}

	public AppRequestBuilder<TranscodeType> apply(RequestOptions options) {
		// The cast holds because RequestBuilder.apply returns this same builder.
		return (AppRequestBuilder<TranscodeType>) super.apply(options);
	}

	public AppRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
		return (AppRequestBuilder<TranscodeType>) super.transition(transitionOptions);
	}

	public AppRequestBuilder<TranscodeType> load(Object model) {
		return (AppRequestBuilder<TranscodeType>) super.load(model);
	}

	public AppRequestBuilder<TranscodeType> copy() {
		// RequestBuilder.clone also clones the request and transition options, so the returned
		// builder can be changed without touching this one. The runtime class is kept, so the cast
		// holds.
		return (AppRequestBuilder<TranscodeType>) super.clone();
	}
}
