/*
 * Lists recent charging stations with their name, a formatted date and the first station photo.
 * Pages of data can be appended with addEntities. Tapping a row opens ChargeStationDetailsActivity
 * with the station id. If the entry is flagged as deleted or has no id, a toast is shown instead.
 * Photo URLs are built with RequestBuilder.withPrefix and loaded through Glide. The name and date
 * labels get left icons once, when each holder is created.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.ImgsEntity;
import administrator.peak.com.hailvcharge.entity.NearFutureChargeEntity;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class NearFutureChargeAdapter extends RecyclerView.Adapter<NearFutureChargeAdapter.NearFutureChargeAdapterViewHolder> {

    private BaseFragment fragment;

    /**
     * The adapter's own copy of the rows. Callers' lists are copied in, not kept.
     */
    private ArrayList<NearFutureChargeEntity> entities = new ArrayList<>();

    public NearFutureChargeAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public NearFutureChargeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.item_near_future_charge, parent, false);
        return new NearFutureChargeAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NearFutureChargeAdapterViewHolder holder, int position) {
        NearFutureChargeEntity e = getEntity(position);
        if (e != null) {
            holder.txvNearFutureStationName.setText(e.getChargeStationName());
            // A date that fails to format is logged, and a fixed fallback text is shown instead of
            // breaking the bind.
            try {
                holder.txvNearFutureStationDatetime.setText(DateUtil.formatTimestamp(e.getDateTime(), 6));
            } catch (Exception ex) {
                ex.printStackTrace();
                holder.txvNearFutureStationDatetime.setText("暂无时间信息");
            }
            ArrayList<ImgsEntity> entities = e.getStationImgs();
            // With no photos, the default charge_car image is shown and the count label is hidden.
            if (entities == null || entities.size() <= 0) {
                holder.imvNearFuturePicture.setImageResource(R.mipmap.charge_car);
                holder.txvNearFuturePictureTotal.setVisibility(View.GONE);
            } else {
                holder.txvNearFuturePictureTotal.setVisibility(View.VISIBLE);
                // The label always names the first photo. For example, 4 photos show "1/4".
                holder.txvNearFuturePictureTotal.setText("1/" + entities.size());

                // If the first image entry is null, the URL stays empty and Glide gets no usable
                // address.
                String url = "";
                ImgsEntity ie = entities.get(0);
                if (ie != null) {
                    url = RequestBuilder.withPrefix(ie.getVisitCompressedPath());
                }
                // charge_car is both placeholder and error image, so a slow or failed load still
                // shows a picture. dontAnimate avoids a fade when rows are recycled.
                GlideFragments.with(fragment)
                        .load(url)
                        .centerCrop()
                        .placeholder(R.mipmap.charge_car)
                        .error(R.mipmap.charge_car)
                        .dontAnimate()
                        .into(holder.imvNearFuturePicture);
            }
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public NearFutureChargeEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * Replaces all rows. A null list clears the adapter.
     */
    public void setEntities(ArrayList<NearFutureChargeEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page. A null or empty page is ignored without refreshing the view.
     */
    public void addEntities(ArrayList<NearFutureChargeEntity> entities) {
        if (entities != null && entities.size() > 0) {
            this.entities.addAll(entities);
            notifyDataSetChanged();
        }
    }

    public class NearFutureChargeAdapterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.imv_near_future_picture)
        ImageView imvNearFuturePicture;

        @BindView(R.id.txv_near_future_picture_total)
        TextView txvNearFuturePictureTotal;

        @BindView(R.id.txv_near_future_station_name)
        TextView txvNearFutureStationName;

        @BindView(R.id.txv_near_future_station_datetime)
        TextView txvNearFutureStationDatetime;

        public NearFutureChargeAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // Icons are set here once per holder rather than on each bind, because they do not
            // depend on the row's data.
            setIconDrawable(txvNearFutureStationName, R.mipmap.wode_collection_electricpile);
            setIconDrawable(txvNearFutureStationDatetime, R.mipmap.lately_time);
        }

        /**
         * Gets the drawable through SkinManager and puts it at the start of the text at its own
         * size.
         */
        private void setIconDrawable(TextView textView, @DrawableRes int dra) {
            Drawable drawable = SkinManager.getInstance().getDrawable(fragment.getContext(), dra);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        @Override
        public void onClick(View v) {
            // A position of -1, seen during a pending layout, is ignored, since getEntity would
            // throw before the null check is reached.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            NearFutureChargeEntity e = getEntity(position);
            // A non-zero delete flag or a missing station id is treated the same as a missing
            // entry and only shows a toast.
            if (e == null || e.getDeleteFlag() != 0 || e.getChargeStationId() == null) {
                ToastUtils.showText(fragment.getContext(), "不存在该站点");
            } else {
                Bundle args = new Bundle();
                // The id was checked for null above, so unboxing it into the bundle cannot fail
                // here.
                args.putLong("station_id", e.getChargeStationId());
                fragment.launchActivity(ChargeStationDetailsActivity.class, args);
            }
        }

    }
}
