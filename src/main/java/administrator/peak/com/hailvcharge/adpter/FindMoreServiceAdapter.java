/*
 * Lists service entries for a host fragment in a RecyclerView, each row showing an icon loaded
 * from the service's path, a name and an introduction. setServices replaces the whole list and
 * redraws it. Tapping a row looks up its service and, when that service is not null, only shows a
 * toast; nothing else happens.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.FindServiceEntity;
import administrator.peak.com.hailvcharge.module.frg.ModuleFragment;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class FindMoreServiceAdapter extends RecyclerView.Adapter<FindMoreServiceAdapter.FindServiceViewHolder> {
    private ModuleFragment fragment;
    private ArrayList<FindServiceEntity> services = new ArrayList<>();

    public FindMoreServiceAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public FindServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FindServiceViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.find_more_service_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FindServiceViewHolder holder, int position) {
        // A null entry skips all binding for that row.
        FindServiceEntity service = getService(position);
        if (service != null) {
            String visitPath = service.getVisitPath();
            // Only a non-empty path is prefixed and loaded. The load shows zwf while loading and
            // loadfailed_icon on error, with no fade-in and a disk cache holding both source and
            // resized data. An empty path shows loadfailed_icon directly.
            if (StringUtils.isNotEmpty(visitPath)) {
                String visitUrl = RequestBuilder.withPrefix(visitPath);
                GlideFragments.with(fragment).load(visitUrl).placeholder(R.mipmap.zwf).error(R.mipmap.loadfailed_icon).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imvFindMoreServiceIcon);
            } else {
                holder.imvFindMoreServiceIcon.setImageResource(R.mipmap.loadfailed_icon);
            }
            holder.txvFindMoreServiceName.setText(service.getName());
            holder.txvFindMoreServiceHint.setText(service.getIntroduction());
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public FindServiceEntity getService(int position) {
        return services.get(position);
    }

    /**
     * Copies the given elements in, and null leaves the list empty; every row is then redrawn.
     */
    public void setServices(ArrayList<FindServiceEntity> services) {
        this.services.clear();
        if (services != null)
            this.services.addAll(services);
        notifyDataSetChanged();
    }

    protected class FindServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_find_more_service_icon)
        ImageView imvFindMoreServiceIcon;
        @BindView(R.id.txv_find_more_service_name)
        TextView txvFindMoreServiceName;
        @BindView(R.id.txv_find_more_service_hint)
        TextView txvFindMoreServiceHint;
        @BindView(R.id.rel_find_more_service)
        RelativeLayout relFindMoreService;

        public FindServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row view is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read from the holder at click time, so it follows inserts and moves
            // made since the row was bound.
            FindServiceEntity service = services.get(getAdapterPosition());
            if (service != null)
                ToastUtils.showText(fragment.getContext(), "正在开发中..");
        }
    }
}
