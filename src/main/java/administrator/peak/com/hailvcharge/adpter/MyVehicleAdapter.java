/*
 * Lists the user's vehicles and keeps at most one of them marked as selected. A row tap does not
 * select directly. It records the position and asks the host MyVehicleFragment to show its replace
 * prompt. The fragment then calls selectTappedVehicle, which selects the recorded row. Each row
 * shows name, number, a circular icon loaded with Glide, and a selection mark shown only for the
 * chosen position.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.entity.MyVehicleEntity;
import administrator.peak.com.hailvcharge.frg.taxi.MyVehicleFragment;
import administrator.peak.com.hailvcharge.transform.CircleCropTransform;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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

public class MyVehicleAdapter extends RecyclerView.Adapter<MyVehicleAdapter.MyVehicleAdapterViewHolder> {

    private BaseFragment fragment;

    private ArrayList<MyVehicleEntity> vehicles = new ArrayList<>();

    /**
     * Holds either no entry or one entry keyed by position, because selectItem clears it before
     * adding.
     */
    private SparseArray<MyVehicleEntity> selectedVehicles = new SparseArray<>();

    /**
     * The position last tapped, kept so selectTappedVehicle can mark it after the fragment's prompt.
     */
    private int tappedPosition;

    public MyVehicleAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public MyVehicleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.item_my_vehicle, parent, false);
        return new MyVehicleAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyVehicleAdapterViewHolder holder, int position) {
        MyVehicleEntity v = getEntity(position);
        if (v != null) {
            holder.txvMyVehicleName.setText(v.getVehicleName());
            holder.txvMyVehicleNumber.setText(v.getVehicleNumber());
            // The mark is visible only for the one selected position.
            holder.imvMyVehicleSelected.setVisibility(
                    selectedVehicles.get(position, null) == null ? View.GONE : View.VISIBLE);
            // The icon URL is stored under a dedicated tag id so that the following check compares
            // against the item currently bound to this recycled view.
            holder.imvMyVehicleIcon.setTag(R.id.image_id, v.getVehicleIconUrl());

            // Load the icon only while the view's tag still refers to this item's URL
            if (holder.imvMyVehicleIcon.getTag(R.id.image_id) != null &&
                    v.getVehicleIconUrl() == holder.imvMyVehicleIcon.getTag(R.id.image_id)) {
                // The icon is cropped to a circle. Disk caching is left for Glide to decide
                // automatically.
                GlideFragments.with(fragment)
                        .load(v.getVehicleIconUrl())
                        .transform(new CircleCropTransform())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.imvMyVehicleIcon);
            }
        }
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    protected class MyVehicleAdapterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.imv_my_vehicle_icon)
        ImageView imvMyVehicleIcon;
        @BindView(R.id.txv_my_vehicle_number)
        TextView txvMyVehicleNumber;
        @BindView(R.id.txv_my_vehicle_name)
        TextView txvMyVehicleName;
        @BindView(R.id.imv_my_vehicle_selected)
        ImageView imvMyVehicleSelected;

        public MyVehicleAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Only records the tap. Selection waits until the fragment's prompt leads to
            // selectTappedVehicle.
            tappedPosition = position;
            ((MyVehicleFragment) fragment).showReplacePrompt();
        }

    }

    /**
     * Selecting an already selected position changes nothing, so this never deselects. Selecting a
     * new position replaces the previous one. The list refreshes in both cases.
     */
    public void selectItem(int position) {
        if (selectedVehicles.get(position, null) == null) {
            // Clearing first keeps the selection to a single vehicle.
            selectedVehicles.clear();
            selectedVehicles.put(position, vehicles.get(position));
        }
        notifyDataSetChanged();
    }

    /**
     * If no tap has happened yet, tappedPosition is 0, so the first vehicle is selected. With an
     * empty list, vehicles.get throws.
     */
    public void selectTappedVehicle() {
        selectItem(tappedPosition);
    }

    public MyVehicleEntity getEntity(int position) {
        return vehicles.get(position);
    }

}
