/*
 * Fills a RecyclerView list of public charging stations for a host fragment. Each row shows the
 * name, free and total fast and slow connector counts, the distance and the first station photo,
 * and offers a details link and a navigation link. Stations live in the adapter's own list, which
 * setStations replaces and addStations extends; both of these, like setCurrentLocation, redraw
 * every row. Distance comes from the station's own text or, when that is empty, from the
 * straight-line distance between the stored current location and the station's coordinates. A row
 * click resolves the station from the holder's adapter position and either opens the details
 * screen or starts navigation.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.config.NaviHelper;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.ChargeStationEntity;
import administrator.peak.com.hailvcharge.entity.ImgsEntity;
import administrator.peak.com.hailvcharge.module.frg.ModuleFragment;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class CommonStationAdapter extends RecyclerView.Adapter<CommonStationAdapter.ChargeStationAdapterViewHolder> {
    /**
     * Supplies the context, string resources, image loading and activity launch for every row.
     */
    private ModuleFragment fragment;
    private ArrayList<ChargeStationEntity> stations = new ArrayList<>();
    /**
     * Null until setCurrentLocation is called; while it is null, no distance is computed locally
     * and rows show only the station's own distance text.
     */
    private LatLng currentLocation;

    public CommonStationAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ChargeStationAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChargeStationAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_list_charge_station, parent, false));
    }

    @Override
    public void onBindViewHolder(ChargeStationAdapterViewHolder holder, int position) {
        ChargeStationEntity station = stations.get(position);
        if (station != null) {
            holder.txvListStationType.setText(fragment.getString(R.string.type_list_station, "公共桩"));
            // Both counts use one format string with the free number first: for example, 2 free
            // out of 6 slow connectors fills it with "2" and "6". The quick line below uses the
            // same string.
            holder.txvListStationSlow.setText(fragment.getString(R.string.list_station_quick_slow, "" + station.getFreeSlowNumber(), "" + station.getSlowNumber()));
            holder.txvTxvListStationQuick.setText(fragment.getString(R.string.list_station_quick_slow, "" + station.getFreeFastNumber(), "" + station.getFastNumber()));
            String distanceText = station.getDistance();
            // A local distance is computed only when the station has no distance text, a current
            // location is set and both coordinates are present; otherwise the station's own text
            // is shown as it is.
            if (StringUtils.isEmpty(distanceText) && currentLocation != null) {
                if (station.getGaodeLatitude() != null && station.getGaodeLongitude() != null) {
                    LatLng location = new LatLng(station.getGaodeLatitude(), station.getGaodeLongitude());
                    // Straight-line distance in metres, for example 1523.4, which formatDistance
                    // then turns into kilometres.
                    float distance = AMapUtils.calculateLineDistance(currentLocation, location);
                    distanceText = formatDistance(distance);
                }
            }
            holder.txvListStationDistance.setText(distanceText);
            holder.txvListStationName.setText(station.getChargeStationName());
            ArrayList<ImgsEntity> stationImgs = station.getStationImgs();
            // The count shows the first image's place, so three images give "1/3".
            if (stationImgs != null && stationImgs.size() > 0) {
                holder.txvListStationPictureTotal.setVisibility(View.VISIBLE);
                holder.txvListStationPictureTotal.setText("1/" + stationImgs.size());
                ImgsEntity imgsEntity = stationImgs.get(0);
                String visitUrl = "";
                // A null first entry leaves the URL empty; charge_car serves as both the
                // placeholder and the error image for the load.
                if (imgsEntity != null) {
                    visitUrl = RequestBuilder.withPrefix(imgsEntity.getVisitCompressedPath());
                }
                GlideFragments.with(fragment).load(visitUrl).centerCrop().placeholder(R.mipmap.charge_car).error(R.mipmap.charge_car).into(holder.imvListStationPicture);
            } else {
                holder.imvListStationPicture.setImageResource(R.mipmap.charge_car);
                holder.txvListStationPictureTotal.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    public ChargeStationEntity getStation(int position) {
        return stations.get(position);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call; null just empties the list.
     */
    public void setStations(ArrayList<ChargeStationEntity> stations) {
        this.stations.clear();
        if (stations != null) {
            this.stations.addAll(stations);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends in order; null or empty input changes nothing and triggers no redraw.
     */
    public void addStations(ArrayList<ChargeStationEntity> stations) {
        if (stations != null && stations.size() > 0) {
            this.stations.addAll(stations);
            notifyDataSetChanged();
        }
    }

    /**
     * Inner class so clicks can reach the adapter's fragment and station list.
     */
    protected class ChargeStationAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_list_station_picture)
        ImageView imvListStationPicture;
        @BindView(R.id.txv_list_station_picture_total)
        TextView txvListStationPictureTotal;
        @BindView(R.id.txv_list_station_name)
        TextView txvListStationName;
        @BindView(R.id.txv_list_station_distance)
        TextView txvListStationDistance;
        @BindView(R.id.txv_list_station_type)
        TextView txvListStationType;
        @BindView(R.id.txv_txv_list_station_quick)
        TextView txvTxvListStationQuick;
        @BindView(R.id.txv_list_station_slow)
        TextView txvListStationSlow;
        @BindView(R.id.txv_list_station_navigation)
        TextView txvListStationNavigation;
        @BindView(R.id.rel_charge_station_details)
        RelativeLayout relChargeStationDetails;
        @BindView(R.id.imv_list_station_checked)
        ImageView imvListStationChecked;

        /**
         * 初始化
         */
        public ChargeStationAdapterViewHolder(View view) {
            super(view);
            // ButterKnife binds the fields and, through the @OnClick ids, routes clicks on the
            // details layout and the navigation text to onClick.
            ButterKnife.bind(this, view);
            // The root view is registered too; its click also reaches onClick and acts only if its
            // id is one of the two handled in the switch.
            view.setOnClickListener(this);
            // Icons and the navigation text colour come from the skin manager and are set once per
            // holder, not on each bind.
            txvListStationName.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.wode_collection_electricpile), null, null, null);
            txvListStationDistance.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.wode_collection_distance), null, null, null);
            txvListStationNavigation.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.wode_collection_navigational), null, null, null);
            txvListStationNavigation.setTextColor(SkinManager.getInstance().getColor(fragment.getContext(), R.color.navigation_text_color));
        }

        @OnClick({R.id.rel_charge_station_details, R.id.txv_list_station_navigation})
        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.rel_charge_station_details://查看站点详细信息
                    // getAdapterPosition can be NO_POSITION (-1) during layout changes; such
                    // clicks are ignored before the switch.
                    ChargeStationEntity station = getStation(getAdapterPosition());
                    // Details open only for a station whose delete flag is present and equal to 0;
                    // anything else, including a null entry, shows the missing-station toast.
                    if (station != null && station.getDeleteFlag() != null && station.getDeleteFlag() == 0) {

                        Bundle args = new Bundle();
                        // The details screen receives the station id under the key station_id.
                        args.putLong("station_id", station.getChargesStationId());
                        fragment.launchActivity(ChargeStationDetailsActivity.class, args);
                    } else {
                        ToastUtils.showText(fragment.getContext(), "不存在该站点");
                    }
                    break;
                case R.id.txv_list_station_navigation://导航
                    // As in the details case a null station shows the error toast.
                    station = getStation(getAdapterPosition());
                    // Navigation needs both coordinates, which are passed to NaviHelper along with
                    // the station name.
                    if (station != null && station.getGaodeLatitude() != null && station.getGaodeLongitude() != null) {
                        NaviHelper.startNavi(fragment.getContext(), station.getGaodeLatitude(), station.getGaodeLongitude(), station.getChargeStationName());
                    } else {
                        ToastUtils.showText(fragment.getContext(), "该站点高德坐标异常");
                    }
                    break;
            }
        }
    }

    private Drawable getDrawable(int resid) {
        return SkinManager.getInstance().getDrawable(fragment.getContext(), resid);
    }

    /**
     * Redraws all rows so distances are recomputed against the new location.
     */
    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
        notifyDataSetChanged();
    }

    public boolean hasCurrentLocation() {
        return currentLocation != null;
    }

    /**
     * Values of 1000 m and above go out in km and smaller ones in m, each with 2 passed as the
     * place count. For example, 1523.4 becomes 1.5234 with the km suffix, while 850 stays 850 with
     * the m suffix.
     */
    private String formatDistance(float distance) {
        String distanceText;
        if (distance >= 1000) {
            distanceText = DecimalRounder.roundToString(distance / 1000, 2, true, "km");
        } else
            distanceText = DecimalRounder.roundToString(distance, 2, true, "m");
        return distanceText;
    }
}
