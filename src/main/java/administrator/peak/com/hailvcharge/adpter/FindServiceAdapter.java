/*
 * Shows service entries as rows with an icon and a name, and opens a web page for a tapped row.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createItemViewHolder and bindItemViewHolder. The click handler in the holder reads the same
 * entities list by adapter position. The list is kept by reference, so getItemCount and binding
 * see whatever the caller has put in it.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.act.UrlActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.FindServiceEntity;
import administrator.peak.com.hailvcharge.frg.web.CurrencyWebFragment;
import administrator.peak.com.hailvcharge.module.frg.ModuleFragment;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.util.UrlUtils;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.techsum.tomorrow.R;

import java.util.ArrayList;

/**
 * Adapter for the service list. Both entities and fragment must be set before the list is shown,
 * because every callback dereferences them; the constructor assigns them.
 */
public class FindServiceAdapter extends RecyclerView.Adapter<FindServiceAdapter.FindServiceViewHolder> {

    private ArrayList<FindServiceEntity> entities;/**<发现服务数据*/
    private ModuleFragment fragment;/**<使用的承载Fragment*/

    public FindServiceAdapter(ModuleFragment fragment, ArrayList<FindServiceEntity> entities) {
        this.fragment = fragment;
        this.entities = entities;
    }

    @Override
    public FindServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FindServiceViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    /**
     * recyclerview item view holder
     */
    protected class FindServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_find_service_icon)
        ImageView imvFindServiceIcon;       /**<服务图标*/
        @BindView(R.id.txv_find_service_name)
        TextView txvFindServiceName;        /**<服务名称*/

        public FindServiceViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The whole row view is the click target, and its taps go to onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            FindServiceEntity entity = entities.get(getAdapterPosition());
            // A null list entry makes the tap do nothing.
            if (entity != null) {
                String url = entity.getUrl();
                // Only a URL accepted by UrlUtils.isValidUrl opens the web page. Any other URL
                // only shows a toast.
                if (UrlUtils.isValidUrl(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(IntentKeys.getKey(4), url);
                    // The web page is opened through the fragment in UrlActivity, with the
                    // CurrencyWebFragment class name and the bundle that holds the URL.
                    fragment.launchActivityWithTag(
                            UrlActivity.class,
                            CurrencyWebFragment.class.getName(),
                            bundle
                    );
                } else
                    ToastUtils.showText(fragment.getContext(), "路径错误");
            }
        }
    }

    /**
     * The row layout is inflated against parent with attachToRoot false, so it gets the parent's
     * layout params while RecyclerView itself adds the view.
     */
    public FindServiceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new FindServiceViewHolder(
                LayoutInflater.from(fragment.getContext()).inflate(
                        R.layout.find_service_item,
                        parent,
                        false
                )
        );
    }

    public void bindItemViewHolder(FindServiceViewHolder holder, int position) {
        FindServiceEntity entity = entities.get(position);
        if (entity != null) {
            String visitPath = entity.getVisitPath();
            // A null or empty visitPath skips the image request and shows the failure icon
            // directly.
            if (StringUtils.isNotEmpty(visitPath)) {
                String fullPath = RequestBuilder.withPrefix(visitPath);
                // The prefixed path is loaded with the same failure icon on error, cropped to fill
                // the ImageView, and cached on disk in every form DiskCacheStrategy.ALL allows.
                GlideFragments
                        .with(fragment)
                        .load(fullPath)
                        .error(R.mipmap.loadfailed_icon)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imvFindServiceIcon);
            } else
                holder.imvFindServiceIcon.setImageResource(R.mipmap.loadfailed_icon);

            // The name is set whether or not an icon path exists.
            holder.txvFindServiceName.setText(entity.getName());
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
