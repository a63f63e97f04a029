/*
 * Bottom-anchored filter dialog for charging piles, with four single-choice groups (charge type,
 * device status, national standard, pile type) and a pile-number field. While the dialog is open,
 * selections live in the views; between showings they live in the Integer fields.
 * onActivityCreated copies the fields onto the views, and confirm copies the views back into the
 * fields, passes them to the listener and dismisses. Each group's toggle method keeps at most one
 * of its views selected, and the matching selected method maps that view to its code, or to null
 * when none is chosen.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ScreenUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

public class ScreenPileDialogFragment extends BaseDialogFragment implements View
        .OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.txv_pile_screen_quick_charge) TextView txvPileScreenQuickCharge;
    @BindView(R.id.txv_pile_screen_slow_charge) TextView txvPileScreenSlowCharge;
    @BindView(R.id.txv_pile_screen_free) TextView txvPileScreenFree;
    @BindView(R.id.txv_pile_screen_charging) TextView txvPileScreenCharging;
    @BindView(R.id.txv_device_screen_off_line) TextView txvDeviceScreenOffLine;
    @BindView(R.id.txv_pile_screen_fault) TextView txvPileScreenFault;
    @BindView(R.id.txv_pile_screen_public_pile) TextView txvPileScreenPublicPile;
    @BindView(R.id.txv_pile_screen_private_pile) TextView txvPileScreenPrivatePile;
    @BindView(R.id.txv_pile_screen_reset) TextView txvPileScreenReset;
    @BindView(R.id.txv_pile_screen_confirm) TextView txvPileScreenConfirm;
    private Integer chargeType;//充电类型：1快充，2慢充
    private Integer deviceStatus;//当前设备状态：0空闲 1充电中 3故障 4已离线
    private Integer pileType;//桩类型：0公共1专用
    /**
     * Standard code: 0 for the old national standard, 1 for the new, null when neither is chosen.
     */
    private Integer standardType;
    @BindView(R.id.txv_pile_screen_national_standard_old) TextView
            txvPileScreenNationalStandardOld;
    @BindView(R.id.txv_pile_screen_national_standard_new) TextView
            txvPileScreenNationalStandardNew;
    /**
     * Subtracted from the screen height in onStart, so it must be set before the dialog starts to
     * take effect.
     */
    private int bottomOffset;
    /**
     * Receives the confirmed filter; when it is null, confirm skips updating the stored fields and
     * only dismisses.
     */
    private FilterConfirmListener listener3;
    @BindView(R.id.rel_charge_pile_screen_submit) RelativeLayout relChargePileScreenSubmit;
    @BindView(R.id.edt_pile_screen_pile_num) EditText edtPileScreenPileNum;
    /**
     * Last confirmed pile number; it is an empty string if confirm was pressed with a blank field.
     */
    private String pileNum;

    /**
     * Reuses a fragment already registered under the class name in fm, so earlier confirmed
     * choices are kept; otherwise it creates a new one. Returns null when context is null.
     */
    public static ScreenPileDialogFragment newInstance(Context context, FragmentManager fm) {
        Fragment fragment = null;
        if (context != null) {
            String name = ScreenPileDialogFragment.class.getName();
            fragment = fm.findFragmentByTag(name);
            if (fragment == null) {
                fragment = Fragment.instantiate(context, name);
            }
        }
        ScreenPileDialogFragment fgt = null;
        if (fragment != null) {
            fgt = (ScreenPileDialogFragment) fragment;
            fgt.setStyle(STYLE_NO_TITLE, 0);
            fgt.setCanceledOnTouchOutside(true);
        }
        return fgt;
    }

    public void setListener(FilterConfirmListener listener3) {
        this.listener3 = listener3;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Gravity BOTTOM with this height leaves a strip of bottomOffset free at the top, e.g. a
        // screen height of 1920 and an offset of 200 give a 1720-tall window on the bottom edge.
        lp.height = ScreenUtils.getScreenHeight(getContext()) - bottomOffset;
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1f;        //设置本身透明度
        // With no dimming and a transparent background, content outside the layout stays visible
        // and unchanged.
        lp.dimAmount = 0f;      //设置黑暗度
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_screen_pile_dialog, container, false);
        unbinder=ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * Applies skin-managed selector backgrounds and text color lists to every option so its
     * selected state shows visually; reset and confirm share the same cancel-style background.
     */
    private void setupViews() {
        applyButtonStyle(txvPileScreenNationalStandardNew);
        applyButtonStyle(txvPileScreenNationalStandardOld);
        applyButtonStyle(txvPileScreenQuickCharge);
        applyButtonStyle(txvPileScreenSlowCharge);
        applyButtonStyle(txvPileScreenPublicPile);
        applyButtonStyle(txvPileScreenPrivatePile);
        applyButtonStyle(txvPileScreenFree);
        applyButtonStyle(txvPileScreenCharging);
        applyButtonStyle(txvDeviceScreenOffLine);
        applyButtonStyle(txvPileScreenFault);
        ResourceCompat.setBackground(txvPileScreenReset,SkinManager
                .getInstance().getDrawable(getContext(),R.drawable.selector_bg_hint_dialog_btn_cancel));
        ResourceCompat.setBackground(txvPileScreenConfirm,SkinManager
                .getInstance().getDrawable(getContext(),R.drawable.selector_bg_hint_dialog_btn_cancel));
    }

    private void applyButtonStyle(View view) {
        ResourceCompat.setBackground(view,SkinManager.getInstance().getDrawable
                (getContext(),R.drawable.selector_screen_btn_submit));
        ((TextView) view).setTextColor(SkinManager.getInstance().getColorStateList
                (getContext(),R.color.selector_tab_navigation_color));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated and restores the last confirmed values; a null field leaves
        // every option in its group unselected.
        txvPileScreenQuickCharge.setSelected(chargeType != null && chargeType == 1);
        txvPileScreenSlowCharge.setSelected(chargeType != null && chargeType == 2);
        txvPileScreenFree.setSelected(deviceStatus != null && deviceStatus == 0);
        txvPileScreenCharging.setSelected(deviceStatus != null && deviceStatus == 1);
        txvDeviceScreenOffLine.setSelected(deviceStatus != null && deviceStatus == 4);
        txvPileScreenFault.setSelected(deviceStatus != null && deviceStatus == 3);
        txvPileScreenNationalStandardOld.setSelected(standardType != null && standardType == 0);
        txvPileScreenNationalStandardNew.setSelected(standardType != null && standardType == 1);
        txvPileScreenPublicPile.setSelected(pileType != null && pileType == 0);
        txvPileScreenPrivatePile.setSelected(pileType != null && pileType == 1);
        edtPileScreenPileNum.setText(pileNum);
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ButterKnife wires these ids to this method, and the same method also serves as the
     * View.OnClickListener implementation.
     */
    @OnClick({R.id.txv_pile_screen_national_standard_new, R.id
            .txv_pile_screen_national_standard_old, R.id.txv_pile_screen_quick_charge, R.id
            .txv_pile_screen_slow_charge, R.id.txv_pile_screen_free, R.id
            .txv_pile_screen_charging, R.id.txv_device_screen_off_line, R.id.txv_pile_screen_fault,
            R.id.txv_pile_screen_public_pile, R.id.txv_pile_screen_private_pile, R.id
                    .txv_pile_screen_reset, R.id.txv_pile_screen_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_pile_screen_national_standard_new:
                toggleStandard(v);
                break;
            case R.id.txv_pile_screen_national_standard_old:
                toggleStandard(v);
                break;
            case R.id.txv_pile_screen_quick_charge:
                toggleChargeType(v);
                break;
            case R.id.txv_pile_screen_slow_charge:
                toggleChargeType(v);
                break;
            case R.id.txv_pile_screen_free:
                toggleDeviceStatus(v);
                break;
            case R.id.txv_pile_screen_charging:
                toggleDeviceStatus(v);
                break;
            case R.id.txv_device_screen_off_line:
                toggleDeviceStatus(v);
                break;
            case R.id.txv_pile_screen_fault:
                toggleDeviceStatus(v);
                break;
            case R.id.txv_pile_screen_public_pile:
                togglePileType(v);
                break;
            case R.id.txv_pile_screen_private_pile:
                togglePileType(v);
                break;
            // Clears every group and the pile number on screen only; the stored fields keep their
            // last confirmed values until confirm is pressed.
            case R.id.txv_pile_screen_reset:
                toggleChargeType(null);
                toggleDeviceStatus(null);
                toggleStandard(null);
                togglePileType(null);
                edtPileScreenPileNum.setText(null);
                break;
            case R.id.txv_pile_screen_confirm:
                // The fields are read from the views before the callback, so afterwards the
                // getters return the same values the listener received.
                if (listener3 != null) {
                    deviceStatus = selectedDeviceStatus();
                    chargeType = selectedChargeType();
                    standardType = selectedStandard();
                    pileType = selectedPileType();
                    pileNum = edtPileScreenPileNum.getText().toString();
                    listener3.onConfirm(pileNum,chargeType,deviceStatus,standardType,pileType);
                }
                // Runs whether or not a listener is set, passing whether the fragment is currently
                // resumed.
                dismissDialog(isResumed());
                break;
            default:
                break;
        }
    }

    /**
     * The getters return the last confirmed values, or null until the first confirm made while a
     * listener is set.
     */
    public String getPileNum() {
        return pileNum;
    }

    public Integer getDeviceStatus() {
        return deviceStatus;
    }

    public Integer getPileType() {
        return pileType;
    }

    public Integer getStandardType() {
        return standardType;
    }

    public Integer getChargeType() {
        return chargeType;
    }

    /**
     * Flips the tapped view and deselects the group's other view, so at most one stays selected; a
     * null view deselects both. E.g. if public is selected and private is tapped, private becomes
     * selected and public is cleared; tapping private again leaves neither selected.
     */
    private void togglePileType(View v) {
        if (v != null) {
            v.setSelected(!v.isSelected());
        }
        if (!txvPileScreenPrivatePile.equals(v)) {
            txvPileScreenPrivatePile.setSelected(false);
        }
        if (!txvPileScreenPublicPile.equals(v)) {
            txvPileScreenPublicPile.setSelected(false);
        }
    }

    /**
     * Public maps to 0, private to 1, and neither to null.
     */
    private Integer selectedPileType() {
        return txvPileScreenPublicPile.isSelected() ? Integer.valueOf(0) : (txvPileScreenPrivatePile.isSelected() ?
                Integer.valueOf(1) : null);
    }

    /**
     * Same single-choice toggle as togglePileType, applied to the old and new standard options.
     */
    private void toggleStandard(View v) {
        if (v != null) {
            v.setSelected(!v.isSelected());
        }
        if (!txvPileScreenNationalStandardNew.equals(v)) {
            txvPileScreenNationalStandardNew.setSelected(false);
        }
        if (!txvPileScreenNationalStandardOld.equals(v)) {
            txvPileScreenNationalStandardOld.setSelected(false);
        }
    }

    /**
     * Old maps to 0, new to 1, and neither to null.
     */
    private Integer selectedStandard() {
        return txvPileScreenNationalStandardOld.isSelected() ? Integer.valueOf(0) :
                (txvPileScreenNationalStandardNew.isSelected() ? Integer.valueOf(1) : null);
    }

    /**
     * Same single-choice toggle, applied to quick and slow charging.
     */
    private void toggleChargeType(View v) {
        if (v != null) {
            v.setSelected(!v.isSelected());
        }
        if (!txvPileScreenQuickCharge.equals(v)) {
            txvPileScreenQuickCharge.setSelected(false);
        }
        if (!txvPileScreenSlowCharge.equals(v)) {
            txvPileScreenSlowCharge.setSelected(false);
        }
    }

    /**
     * Quick maps to 1, slow to 2, and neither to null.
     */
    private Integer selectedChargeType() {
        return txvPileScreenQuickCharge.isSelected() ? Integer.valueOf(1) : (txvPileScreenSlowCharge.isSelected() ?
         Integer.valueOf(2) : null);
    }

    /**
     * Single-choice toggle over the four status options: every option other than v is cleared, and
     * null clears all four.
     */
    private void toggleDeviceStatus(View v) {
        if (v != null) {
            v.setSelected(!v.isSelected());
        }
        if (!txvPileScreenFree.equals(v)) {
            txvPileScreenFree.setSelected(false);
        }
        if (!txvPileScreenCharging.equals(v)) {
            txvPileScreenCharging.setSelected(false);
        }
        if (!txvDeviceScreenOffLine.equals(v)) {
            txvDeviceScreenOffLine.setSelected(false);
        }
        if (!txvPileScreenFault.equals(v)) {
            txvPileScreenFault.setSelected(false);
        }
    }

    /**
     * Checks free, charging, fault and offline in that order, yielding 0, 1, 3 or 4; code 2 is
     * never produced.
     */
    private Integer selectedDeviceStatus() {
        return txvPileScreenFree.isSelected() ? Integer.valueOf(0) : (txvPileScreenCharging.isSelected() ? Integer.valueOf(1) :
                (txvPileScreenFault.isSelected() ? Integer.valueOf(3) : (txvDeviceScreenOffLine.isSelected() ? Integer.valueOf(4) :
                        null)));
    }
/**
 * Called on confirm with the pile number text and one code per group; a null code means no option
 * was chosen in that group.
 */
public interface FilterConfirmListener {
        void onConfirm(String pileNum,Integer chargeType,Integer deviceStatus,Integer
                standard,Integer pileType);
    }
}
