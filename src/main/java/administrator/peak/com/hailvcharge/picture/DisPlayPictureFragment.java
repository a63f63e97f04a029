/*
 * Displays one image in a zoomable PhotoView, with a progress bar shown while it loads.
 * onCreateView inflates the layout only once and reuses it whenever the view is recreated, binding
 * the fields each time. onActivityCreated reads the "url" argument that PictureAdapter sets and
 * starts a Glide load whose callbacks toggle the progress bar. The cached rootView outlives
 * onDestroyView, but the bound fields are cleared there and rebound on the next onCreateView.
 */
package administrator.peak.com.hailvcharge.picture;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.base.BasePageFragment;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.module.log.AppLogger;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.techsum.tomorrow.R;

import uk.co.senab.photoview.PhotoView;

public class DisPlayPictureFragment extends BasePageFragment {
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.picture_loading_gif)
    ProgressBar pictureLoadingGif;
    @BindView(R.id.picture_photo_view)
    PhotoView picturePhotoView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the inflated view and detach it from any previous parent
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dis_play_picture, container, false);
        }
        // A cached view can still be attached to the container from an earlier pass. Returning it
        // with a parent would make the framework's addView throw, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing "url" becomes an empty string, which is still passed to withPrefix.
        // getArguments() is non-null for fragments made by PictureAdapter, which always supplies a
        // bundle.
        String visitPath = getArguments().getString("url", "");
        AppLogger.getInstance().log(getClass().getName(), visitPath);
        // error supplies the charge_car image as a resource.
        GlideFragments
                .with(this)
                .load(RequestBuilder.withPrefix(visitPath))
                .error(R.mipmap.charge_car)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new DrawableImageViewTarget(picturePhotoView) {
                    @Override
                    public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // super puts the drawable into the PhotoView before the bar is hidden.
                        super.onResourceReady(drawable, transition);
                        pictureLoadingGif.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // The bar is shown at every load start, so a reload into the reused view
                        // shows it again.
                        pictureLoadingGif.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The bar is hidden on failure too, after super has applied the error
                        // drawable, so it never stays over the error image.
                        pictureLoadingGif.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls pictureLoadingGif and picturePhotoView until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }


}
