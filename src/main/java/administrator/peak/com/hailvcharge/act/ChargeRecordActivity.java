/*
 * Builds the pager from RecordTab, each fragment placed at its tab's ordinal, and keeps an edit
 * mode that only the first page offers. The head's right text toggles the mode. setEditing pushes
 * the mode into the records fragment and also switches the bottom edit bar and the labels, so all
 * of them change together. That fragment is found on demand as the first attached fragment
 * implementing StateListener. Select all and delete are forwarded to the same fragment, and they
 * do nothing while none is attached.
 */
package administrator.peak.com.hailvcharge.act;

import administrator.peak.com.hailvcharge.base.BaseActivity;
import administrator.peak.com.hailvcharge.enums.RecordTab;
import administrator.peak.com.hailvcharge.listener.StateListener;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.techsum.tomorrow.R;

/**
 * Charge records and frequent stations (RecordTab). Edit, select all and delete act on the
 * records page through its StateListener.
 */
public class ChargeRecordActivity extends BaseActivity implements View.OnClickListener {

    private TextView txvEdit;
    private TextView txvSelectAll;
    private View lilEdit;
    private boolean editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_record);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager_charge_record);
        // The array is indexed by ordinal, so the enum's declaration order is the page and tab
        // order.
        Class<?>[] pages = new Class<?>[RecordTab.values().length];
        for (RecordTab tab : RecordTab.values()) {
            pages[tab.ordinal()] = tab.getFragmentClass();
        }
        setUpPages(viewPager, (ViewGroup) findViewById(R.id.lil_charge_record_tab), pages);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only page 0 offers editing, and any page switch also leaves edit mode, so a
                // selection is never kept on a page that hides the edit button.
                txvEdit.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                setEditing(false);
            }
        });
        // These lookups run after the listener is added. That works because onPageSelected only
        // fires on a later page change, when the fields are already set.
        txvEdit = (TextView) findViewById(R.id.txv_head_right);
        txvSelectAll = (TextView) findViewById(R.id.txv_charge_record_select_all);
        lilEdit = findViewById(R.id.lil_charge_record_edit);
        findViewById(R.id.imv_head_left).setOnClickListener(this);
        txvEdit.setOnClickListener(this);
        txvSelectAll.setOnClickListener(this);
        findViewById(R.id.txv_charge_record_delete).setOnClickListener(this);
    }

    /**
     * Finds the records page by its interface rather than by position. It returns the first match,
     * so only one page may implement StateListener, and it returns null while no such page is
     * attached.
     */
    private StateListener getRecords() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StateListener) {
                return (StateListener) fragment;
            }
        }
        return null;
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        StateListener records = getRecords();
        if (records != null) {
            records.setSelectionMode(editing);
        }
        txvEdit.setText(editing ? R.string.complete : R.string.edit);
        // Entering or leaving edit mode always resets this label, so it starts from select all in
        // either direction.
        txvSelectAll.setText(R.string.select_all);
        lilEdit.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        StateListener records = getRecords();
        switch (v.getId()) {
            case R.id.imv_head_left:
                finish();
                break;
            case R.id.txv_head_right:
                setEditing(!editing);
                break;
            case R.id.txv_charge_record_select_all:
                if (records != null) {
                    // isEnabled() toggles the selection and is true when it has just cleared it.
                    txvSelectAll.setText(records.toggleSelectAll() ? R.string.select_all : R.string.deselect_all);
                }
                break;
            case R.id.txv_charge_record_delete:
                if (records != null) {
                    // Deleting does not leave edit mode, so the user can go on selecting among the
                    // remaining rows.
                    records.deleteSelected();
                }
                break;
            default:
                break;
        }
    }
}
