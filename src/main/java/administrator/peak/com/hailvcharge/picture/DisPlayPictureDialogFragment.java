/*
 * Shows a full-screen dialog that pages through a list of images, one DisPlayPictureFragment per
 * page. A caller gets the instance from getInstance and queues images with addImgs. Once the
 * activity is created, onActivityCreated builds a PictureAdapter on the child fragment manager and
 * hands it the queued list. The imgs list is the only state shared between the caller and the
 * lifecycle callbacks. Because the adapter keeps its own copy, images added after
 * onActivityCreated are not passed on by this class.
 */
package administrator.peak.com.hailvcharge.picture;

import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.entity.ImgsEntity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class DisPlayPictureDialogFragment extends BaseDialogFragment {

    @BindView(R.id.hacky_view_pager_photo)
    HackyViewPager hackyViewPagerPhoto;

    private PictureAdapter pagerAdapter;
    private ArrayList<ImgsEntity> imgs = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Looks the fragment up by its class name as tag, so an instance already in the manager is
     * reused; otherwise a new one is instantiated through its no-arg constructor. A null context
     * returns null. The no-title style and setCanceledOnTouchOutside(false) are reapplied on every
     * call, including for a reused instance.
     */
    public static DisPlayPictureDialogFragment getInstance(Context context, FragmentManager fragmentManager) {
        DisPlayPictureDialogFragment dialogFragment = null;
        Fragment fragment = null;
        if (context != null) {
            String tag = DisPlayPictureDialogFragment.class.getName();
            fragment = fragmentManager.findFragmentByTag(tag);
            if (null == fragment) {
                fragment = Fragment.instantiate(context, tag);
            }
        }
        if (fragment != null) {
            dialogFragment = (DisPlayPictureDialogFragment) fragment;
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialogFragment.setCanceledOnTouchOutside(false);
        }
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once super.onStart has run, so the attributes are set after it.
        // MATCH_PARENT in both directions plus a ColorDrawable of 0 (fully transparent) lets the
        // pager fill the screen with the content behind it dimmed by half.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1f;
        layoutParams.dimAmount = 0.5f;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dis_play_picture_dialog, container, false);
        // Kept so onDestroyView can clear the bound pager field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears Glide's memory cache before any page starts loading.
        Glide.get(getContext()).clearMemory();
        // The child fragment manager makes the page fragments belong to this dialog, so the
        // adapter's tag lookups only find this dialog's pages.
        pagerAdapter = new PictureAdapter(getChildFragmentManager(), getContext());
        hackyViewPagerPhoto.setAdapter(pagerAdapter);
        hackyViewPagerPhoto.setCurrentItem(0);

        // The adapter is attached while empty, with a count of 0. setImgs then copies the queued
        // list and notifies the pager, which creates the pages.
        pagerAdapter.setImgs(imgs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls hackyViewPagerPhoto; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * With isClear true the queue is replaced; with false it is appended, so calls with 3 and then
     * 2 images give 5. A null list throws NullPointerException from addAll.
     */
    public void addImgs(ArrayList<ImgsEntity> imgs, boolean isClear) {
        if (isClear) {
            this.imgs.clear();
        }
        this.imgs.addAll(imgs);
    }
}
