/*
 * Supplies one DisPlayPictureFragment per image from its own copy of the list. getItem reuses a
 * fragment already in the manager under the tag getFragmentTag gives for that position. Otherwise
 * it creates one whose "url" argument is the image's visit path. getCount is the size of the copy.
 */
package administrator.peak.com.hailvcharge.picture;

import administrator.peak.com.hailvcharge.controls.BaseFragmentPagerAdapter;
import administrator.peak.com.hailvcharge.entity.ImgsEntity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class PictureAdapter extends BaseFragmentPagerAdapter {

    private Context context;
    private FragmentManager fragmentManager;

    private ArrayList<ImgsEntity> imgs = new ArrayList<>();

    public PictureAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        String tag = getFragmentTag((long) position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            // position must lie in 0..size-1. A null entry gives an empty bundle, so the page
            // falls back to its "" default url.
            ImgsEntity imgsEntity = imgs.get(position);
            if (imgsEntity != null) {
                bundle.putString("url", imgsEntity.getVisitPath());
            }
            fragment = Fragment.instantiate(context,
                    DisPlayPictureFragment.class.getName(), bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }


    /**
     * Clearing first means null empties the adapter. Because the list is copied, later changes to
     * the caller's list are not seen until setImgs runs again.
     */
    public void setImgs(ArrayList<ImgsEntity> imgs) {
        this.imgs.clear();
        if(imgs != null){
            this.imgs.addAll(imgs);
        }
        notifyDataSetChanged();
    }
}
