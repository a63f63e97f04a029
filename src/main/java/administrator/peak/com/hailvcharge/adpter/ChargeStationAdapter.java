/*
 * Feeds a RecyclerView list of charge stations hosted by a ModuleFragment, showing each row's
 * name, type, free and total slow and fast counts, distance, first picture and selection mark.
 * Callers supply rows through setStations or updateStations, and updateStations with isAllStations
 * also keeps a full copy that resetStations restores later. Whenever a current location is known,
 * rows are sorted by straight-line distance, and the comparator writes a formatted distance onto
 * each entity it measures. Selection is a map from row position to station, so every call that
 * replaces or reorders the rows empties it. Taps open details, toggle selection, show pictures or
 * start navigation, depending on the tapped view and selectionMode.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.ChargeStationEntity;
import administrator.peak.com.hailvcharge.entity.ImgsEntity;
import administrator.peak.com.hailvcharge.frg.StationListFragment;
import administrator.peak.com.hailvcharge.module.frg.ModuleFragment;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.picture.DisPlayPictureDialogFragment;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.techsum.tomorrow.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ChargeStationAdapter extends RecyclerView.Adapter<ChargeStationAdapter.ChargeStationAdapterViewHolder> {
    /**
     * Host fragment; it supplies the Context, strings, the FragmentManager and activity launching.
     */
    private ModuleFragment fragment;
    /**
     * When true, rows show their check mark, and taps on the details layout toggle selection
     * instead of opening details.
     */
    private boolean selectionMode = false;
    /**
     * Rows currently shown; the adapter owns this list and only copies callers' lists into it.
     */
    private ArrayList<ChargeStationEntity> stations = new ArrayList<>();
    // full list kept so that resetStations() can restore it
    private ArrayList<ChargeStationEntity> allStations;
    /**
     * Selected stations keyed by adapter position, so a key stays meaningful only until the rows
     * change order or content.
     */
    private SparseArray<ChargeStationEntity> selectedStations = new SparseArray<>();
    /**
     * Null until setCurrentLocation is called; while it is null, no sorting happens and distances
     * stay as received.
     */
    private LatLng currentLocation;

    /**
     * Created on the first picture tap and reused for later taps.
     */
    private DisPlayPictureDialogFragment pictureDialog;


    public ChargeStationAdapter(ModuleFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public ChargeStationAdapter.ChargeStationAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStationViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ChargeStationAdapterViewHolder holder, int position) {
        bindStationViewHolder(holder, position);
    }
    public ChargeStationAdapterViewHolder createStationViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
        // parent still supplies the layout params.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_list_charge_station, parent, false);

        return new ChargeStationAdapterViewHolder(view);
    }

    public void bindStationViewHolder(final ChargeStationAdapterViewHolder holder, int position) {
        // Icons and the navigation colour are fetched from SkinManager on every bind rather than
        // once per holder.
        setTextIcon(holder.txvListStationName, R.mipmap.wode_collection_electricpile);
        setTextIcon(holder.txvListStationDistance, R.mipmap.wode_collection_distance);
        setTextIcon(holder.txvListStationNavigation, R.mipmap.wode_collection_navigational);
        holder.txvListStationNavigation.setTextColor(SkinManager.getInstance().getColor(fragment.getContext(), R.color.navigation_text_color));

        ChargeStationEntity address = stations.get(position);
        // A null entry leaves the recycled row showing whatever its previous station had.
        if (address != null) {
            holder.txvListStationType.setText(fragment.getString(R.string.type_list_station, address.getIsPrivateText()));
            // Each counter passes the free count first and the total second to the same format
            // string; all four counts must be non-null because toString is called on them.
            holder.txvListStationSlow.setText(fragment.getString(R.string.list_station_quick_slow, address.getFreeSlowNumber().toString(), address.getSlowNumber().toString()));
            holder.txvTxvListStationQuick.setText(fragment.getString(R.string.list_station_quick_slow, address.getFreeFastNumber().toString(), address.getFastNumber().toString()));
            // This is the text last stored on the entity, which the distance comparator writes
            // while sorting.
            holder.txvListStationDistance.setText(address.getDistance());
            holder.txvListStationName.setText(address.getChargeStationName());

            ArrayList<ImgsEntity> stationImgs = address.getStationImgs();
            if (stationImgs != null && stationImgs.size() > 0) {
                holder.txvListStationPictureTotal.setVisibility(View.VISIBLE);
                // Only the first image is loaded, so the label always starts at 1, e.g. "1/3" for
                // three images.
                holder.txvListStationPictureTotal.setText("1/" + stationImgs.size());

                ImgsEntity imgsEntity = stationImgs.get(0);
                String visitCompressedPath = "";
                if (imgsEntity != null) {
                    visitCompressedPath = RequestBuilder.withPrefix(imgsEntity.getVisitCompressedPath());
                }
                // Both the placeholder shown during loading and the error image shown on failure
                // are the default station picture.
                GlideFragments.with(fragment)
                        .load(visitCompressedPath)
                        .centerCrop()
                        .placeholder(R.mipmap.charge_car)
                        .error(R.mipmap.charge_car)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.imvListStationPicture);
            } else {
                // The picture is reset explicitly here, because a recycled holder may still show
                // another station's image.
                holder.imvListStationPicture.setImageResource(R.mipmap.charge_car);
                holder.txvListStationPictureTotal.setVisibility(View.GONE);
            }

            holder.imvListStationChecked.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            // The mark is selected exactly when this position is a key in selectedStations.
            holder.imvListStationChecked.setSelected(selectedStations.get(position, null) == null ? false : true);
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
     * Counts the full list saved by updateStations, not the rows shown; the result is zero before
     * any full update.
     */
    public int getAllStationCount() {
        return allStations == null ? 0 : allStations.size();
    }

    /**
     * Replaces the shown rows without touching allStations, so resetStations still restores the
     * last full list; a null argument leaves the rows empty.
     */
    public void setStations(ArrayList<ChargeStationEntity> stations) {
        this.stations.clear();
        selectedStations.clear();
        if (stations != null) {
            this.stations.addAll(stations);
        }
        if (currentLocation != null) {
            Collections.sort(this.stations, new DistanceComparator());
        }
        notifyDataSetChanged();
    }

    public void updateStations(ArrayList<ChargeStationEntity> stations, boolean isAllStations) {
        selectedStations.clear();
        this.stations.clear();
        // With isAllStations the new list also becomes the saved full list; otherwise the saved
        // list is kept, so a subset can be shown while the full set stays available to
        // resetStations.
        if (isAllStations) {
            if (allStations == null) {
                allStations = new ArrayList<>();
            }
            allStations.clear();
            if (stations != null) {
                allStations.addAll(stations);
                this.stations.addAll(allStations);
            }
        } else {
            if (stations != null) {
                this.stations.addAll(stations);
            }
        }
        if (currentLocation != null) {
            Collections.sort(this.stations, new DistanceComparator());
        }
        notifyDataSetChanged();
    }

    /**
     * Like the setters, this clears selectedStations, since positions change in the restored
     * list.
     */
    public void resetStations() {
        this.stations.clear();
        selectedStations.clear();
        if (allStations != null) {
            this.stations.addAll(allStations);
        }
        if (currentLocation != null) {
            Collections.sort(this.stations, new DistanceComparator());
        }
        notifyDataSetChanged();
    }

    /**
     * Sorting is skipped for zero or one row, and in that case the selection is kept;
     * notifyDataSetChanged still runs either way, so rows rebind.
     */
    public void setCurrentLocation(LatLng location) {
        this.currentLocation = location;
        if (currentLocation != null && stations.size() > 1) {
            selectedStations.clear();
            Collections.sort(stations, new DistanceComparator());
        }
        notifyDataSetChanged();
    }

    public LatLng getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Adds or removes the station at this position, then rebinds every row so the check marks
     * follow.
     */
    public void toggleSelection(final int position) {
        if (selectedStations.get(position, null) != null) {
            selectedStations.remove(position);
        } else {
            selectedStations.put(position, getStation(position));
        }
        notifyDataSetChanged();
    }

    /**
     * Places the skinned icon at its intrinsic size on the left of the text and clears the other
     * three sides.
     */
    private void setTextIcon(TextView textView, int drawableRes) {
        Drawable drawable = SkinManager.getInstance().getDrawable(fragment.getContext(), drawableRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }


    /**
     * Orders stations nearest first from currentLocation, so it is only used while currentLocation
     * is non-null.
     */
    private class DistanceComparator implements Comparator<ChargeStationEntity> {

        @Override
        public int compare(ChargeStationEntity o1, ChargeStationEntity o2) {
            return compareByDistance(o1, o2);
        }

        // also stores the formatted distance on both entities
        public int compareByDistance(ChargeStationEntity o1, ChargeStationEntity o2) {
            // A station lacking either coordinate gets Float.MAX_VALUE below, so it sorts after
            // every located station, and its distance text is left unchanged.
            LatLng location1 = o1.getGaodeLatitude() == null || o1.getGaodeLongitude() == null ? null : new LatLng(o1.getGaodeLatitude(), o1.getGaodeLongitude());
            LatLng location2 = o2.getGaodeLatitude() == null || o2.getGaodeLongitude() == null ? null : new LatLng(o2.getGaodeLatitude(), o2.getGaodeLongitude());

            float distance1 = location1 == null ? Float.MAX_VALUE : AMapUtils.calculateLineDistance(currentLocation, location1);
            float distance2 = location2 == null ? Float.MAX_VALUE : AMapUtils.calculateLineDistance(currentLocation, location2);

            if (location1 != null) {
                o1.setDistance(formatDistance(distance1));
            }
            if (location2 != null) {
                o2.setDistance(formatDistance(distance2));
            }
            // Ties, including two stations without coordinates, return 0, and Collections.sort is
            // stable, so their relative order is kept.
            return distance1 == distance2 ? 0 : distance1 > distance2 ? 1 : -1;
        }
    }

    /**
     * Switches to kilometres from 1000 metres upward: 1534.2 is divided to 1.5342 and passed to
     * DecimalRounder with 2 and "km", while 850.0 is passed unchanged with "m".
     */
    public String formatDistance(float distance1) {
        return distance1 >= 1000 ? DecimalRounder.roundToString(distance1 / 1000, 2, true, "km") : DecimalRounder.roundToString(distance1, 2, true, "m");
    }


    /**
     * Holds one row's views, which ButterKnife binds in the constructor, and routes taps on them
     * by view id.
     */
    public class ChargeStationAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        @Override
        @OnClick({R.id.rel_charge_station_details, R.id.imv_list_station_picture, R.id.txv_list_station_navigation})
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.rel_charge_station_details:
                    if (!selectionMode) {
                        // getAdapterPosition() can be NO_POSITION (-1) during a layout change; such
                        // taps are ignored above.
                        ChargeStationEntity station = getStation(getAdapterPosition());
                        if (station != null) {
                            Bundle bundle = new Bundle();
                            // The details activity receives the station id under the key
                            // station_id.
                            bundle.putLong("station_id", station.getChargesStationId());
                            fragment.launchActivity(ChargeStationDetailsActivity.class, bundle);
                        }
                    } else {
                        // In selection mode, a tap on the row body toggles its selection instead
                        // of opening details.
                        toggleSelection(getAdapterPosition());
                    }
                    break;
                case R.id.imv_list_station_picture:
                    // The picture opens the viewer in both modes, but only when the station has at
                    // least one image.
                    ChargeStationEntity station = getStation(getAdapterPosition());
                    if (station != null && station.getStationImgs() != null && station.getStationImgs().size() > 0) {
                        showPictures(station.getStationImgs());
                    }
                    break;
                case R.id.txv_list_station_navigation:
                    // Navigation does nothing while selectionMode is on.
                    if (!selectionMode) {
                        ChargeStationEntity station1 = getStation(getAdapterPosition());

                        // Both coordinates must be present, and the host fragment must be a
                        // StationListFragment for the cast below; when a coordinate is missing, a
                        // toast is shown instead.
                        if (station1 != null && station1.getGaodeLatitude() != null && station1.getGaodeLongitude() != null) {
                            ((StationListFragment)fragment).navigateTo(station1.getGaodeLatitude(),station1.getGaodeLongitude(),station1.getChargeStationName());
                        } else {
                            ToastUtils.showText(fragment.getContext(), "高德坐标异常");
                        }
                    }

                    break;
            }
        }

        @BindView(R.id.rel_charge_station_details)
        RelativeLayout relChargeStationDetails;
        @BindView(R.id.imv_list_station_checked)
        ImageView imvListStationChecked;


        public ChargeStationAdapterViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and attaches the @OnClick listeners; the
            // row view itself also forwards its taps to onClick.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

    }

    /**
     * Each call adds the station's images to the reused dialog, then shows it with its class name
     * as the fragment tag.
     */
    private void showPictures(ArrayList<ImgsEntity> imgs) {
        if (pictureDialog == null) {
            pictureDialog = DisPlayPictureDialogFragment.getInstance(fragment.getContext(), fragment.getFragmentManager());
        }
        if (pictureDialog != null) {
            pictureDialog.addImgs(imgs, true);
            pictureDialog.show(fragment.getFragmentManager(), DisPlayPictureDialogFragment.class.getName());
        }
    }

}
