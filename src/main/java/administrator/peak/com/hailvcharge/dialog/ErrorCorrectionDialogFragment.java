/*
 * Selection dialog with two options. getInstance returns the fragment already held under its
 * class-name tag, or a new one, and setStationId stores the station. onCreateView lists the
 * options in a RecyclerView through OptionAdapter. onItemClick starts ChargeActivity with the
 * chosen report fragment and the station id, then dismisses the dialog.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.act.ChargeActivity;
import administrator.peak.com.hailvcharge.adpter.OptionAdapter;
import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.entity.OptionEntity;
import administrator.peak.com.hailvcharge.frg.details.station.StationAddressErrorFragment;
import administrator.peak.com.hailvcharge.frg.details.station.StationInfoErrorFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

/**
 * Lets the user pick which error of a station to report (address or information) and opens that
 * report screen for the station set with setStationId.
 */
public class ErrorCorrectionDialogFragment extends BaseDialogFragment implements OptionAdapter.OnItemClickListener {

    /**
     * Option ids handed to OptionEntity and returned through onItemClick. Only ADDRESS_ERROR is
     * tested; every other id opens the information report.
     */
    private static final int ADDRESS_ERROR = 0;
    private static final int INFO_ERROR = 1;

    /**
     * Kept only in memory: it is 0 until setStationId runs and is not stored in the fragment's
     * arguments.
     */
    private long stationId;

    /**
     * Reuses the dialog registered under the class-name tag or creates one; null without context.
     */
    public static ErrorCorrectionDialogFragment getInstance(Context context, FragmentManager fm) {
        if (context == null) {
            return null;
        }
        String tag = ErrorCorrectionDialogFragment.class.getName();
        // The lookup finds only a dialog added under this same tag. A dialog shown under another
        // tag gives a new instance on each call.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            // Fragment.instantiate builds the dialog by class name through its no-argument
            // constructor.
            fragment = Fragment.instantiate(context, tag);
        }
        ErrorCorrectionDialogFragment dialog = (ErrorCorrectionDialogFragment) fragment;
        // Found and new dialogs both get the same style and outside-touch cancel.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_dialog, container, false);
        ((TextView) view.findViewById(R.id.txv_select_dialog_title)).setText("纠错");
        // Each option's id is the value onItemClick later receives. The texts come from string
        // resources.
        ArrayList<OptionEntity> options = new ArrayList<>();
        options.add(new OptionEntity(ADDRESS_ERROR, getString(R.string.address_error)));
        options.add(new OptionEntity(INFO_ERROR, getString(R.string.info_error)));
        OptionAdapter adapter = new OptionAdapter(getContext(), this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rec_select_dialog_option);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItems(options);
        // Cancel closes the dialog without launching anything.
        view.findViewById(R.id.btn_select_dialog_option_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(isResumed());
            }
        });
        return view;
    }

    @Override
    public void onItemClick(int id) {
        Bundle bundle = new Bundle();
        // The report screen receives the station under the "stationId" key. The value is 0 when
        // setStationId was never called.
        bundle.putLong("stationId", stationId);
        String fragmentName = id == ADDRESS_ERROR ? StationAddressErrorFragment.class.getName()
                : StationInfoErrorFragment.class.getName();
        // The activity is started before the dialog is dismissed, with the report fragment's class
        // name passed as the tag.
        launchActivityWithTag(ChargeActivity.class, fragmentName, bundle);
        dismissDialog(isResumed());
    }
}
