package administrator.peak.com.hailvcharge.picture;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.base.BasePageFragment;
import administrator.peak.com.hailvcharge.util.UrlUtils;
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

import com.bumptech.glide.c.b.h;
import com.bumptech.glide.f.a.c;
import com.bumptech.glide.f.b.b;
import com.techsum.tomorrow.R;

import uk.co.senab.photoview.PhotoView;

/**
 * One page of the picture viewer; loads the image from the "url" argument into a zoomable view
 * with a progress bar.
 */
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
            // Inflated once; later onCreateView calls return the same view, so bound fields keep
            // pointing at the same widgets.
            rootView = inflater.inflate(R.layout.fragment_dis_play_picture, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            // A view can have only one parent; removing it stops addView throwing when the view is
            // returned again.
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing "url" gives an empty path; getArguments() must not be null, which holds for
        // pages made by PictureAdapter.
        String visitPath = getArguments().getString("url", "");
        AppLogger.getInstance().log(getClass().getName(), visitPath);
        // Calls a, b and h.d are used as they stand; b supplies the charge_car image as a
        // resource.
        GlideFragments
                .with(this)
                .a(UrlUtils.withPrefix(visitPath))
                .b(R.mipmap.charge_car)
                .a(h.d)
                .a(new c(picturePhotoView) {
                    @Override
                    public void a(Drawable drawable, @Nullable b<? super Drawable> transition) {
                        super.a(drawable, transition);
                        pictureLoadingGif.setVisibility(View.GONE);
                    }

                    @Override
                    public void a(@Nullable Drawable placeholder) {
                        super.a(placeholder);
                        pictureLoadingGif.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void b(@Nullable Drawable errorDrawable) {
                        super.b(errorDrawable);
                        pictureLoadingGif.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
