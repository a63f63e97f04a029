/*
 * Shows the live state of one charging session and drives it to settlement. After the view is
 * bound, a device request (tag 12) picks the AC or DC ring layout. A self-rescheduling handler
 * message then polls the charge detail (tag 18). Ending the session (tag 19, with follow-up tag
 * 20) stops polling and schedules a settlement-amount request (tag 21), retried on failure. The
 * result is shown in a bill dialog or handed to a payment screen. Handler message codes and
 * request tags share the same numbers, so one switch value names both a step and the response that
 * answers it.
 */
package administrator.peak.com.hailvcharge.frg.details.device;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.ChargeStatus;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.config.ZhimaPayState;
import administrator.peak.com.hailvcharge.controls.ChargingRingView;
import administrator.peak.com.hailvcharge.dialog.ChargeBillDialogFragment;
import administrator.peak.com.hailvcharge.dialog.DialogHelper;
import administrator.peak.com.hailvcharge.dialog.HintDialogFragment;
import administrator.peak.com.hailvcharge.entity.PileDeviceEntity;
import administrator.peak.com.hailvcharge.entity.response.ChargeDetailEntity;
import administrator.peak.com.hailvcharge.entity.response.PayChargeAmountEntity;
import administrator.peak.com.hailvcharge.entity.response.RPChargeDetailEntity;
import administrator.peak.com.hailvcharge.entity.response.RPPayChargeAmountEntity;
import administrator.peak.com.hailvcharge.entity.response.RPPileDeviceEntity;
import administrator.peak.com.hailvcharge.entity.response.RPStartChargeEntity;
import administrator.peak.com.hailvcharge.entity.response.StartChargeEntity;
import administrator.peak.com.hailvcharge.frg.user.PayToPartnersFragment;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXPayEntryActivity;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class ChargingDetailsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_hint_c)
    TextView txvHintC;
    @BindView(R.id.imv_c)
    ImageView imvC;
    @BindView(R.id.txv_charging_power)
    TextView txvChargingPower;
    @BindView(R.id.txv_hint)
    TextView txvHint;
    @BindView(R.id.imv_a)
    ImageView imvA;
    @BindView(R.id.txv_charging_electric_current)
    TextView txvChargingElectricCurrent;
    @BindView(R.id.txv_hint_1)
    TextView txvHint1;
    @BindView(R.id.imv_b)
    ImageView imvB;
    @BindView(R.id.txv_charging_voltage)
    TextView txvChargingVoltage;
    @BindView(R.id.rel_ring)
    RelativeLayout relRing;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    Unbinder unbinder;
    @BindView(R.id.view_stub_charging_detail_direct_current)
    ViewStub viewStubChargingDetailDirectCurrent;
    @BindView(R.id.view_stub_charging_detail_alternating_current)
    ViewStub viewStubChargingDetailAlternatingCurrent;
    @BindView(R.id.txv_charging_total_cost)
    TextView txvChargingTotalCost;
    @BindView(R.id.txv_charging_charged_amount)
    TextView txvChargingChargedAmount;
    @BindView(R.id.btn_end_charge)
    Button btnEndCharge;

    /**
     * Created once, by the first successful device response; stays null until then, so every use
     * of the ring views checks it first.
     */
    private RingViewHolder ringHolder;

    /**
     * Read from the "chargNo" argument; when empty, neither the device request nor polling is
     * started.
     */
    private String chargeNo;
    /**
     * Read from the "gunNo" argument and sent with every request, together with chargeNo.
     */
    private String appointNo;

    private HintDialogFragment hintDialog;
    /**
     * Kept across settlement attempts, so one dialog instance is reused and its visibility can
     * gate end-charge handling.
     */
    private ChargeBillDialogFragment billDialog;
    /**
     * Counts failed settlement responses; reset to zero only when the failure dialog is finally
     * shown.
     */
    private int retryCount = 0;

    /**
     * Set once the detail reports the charging display status; it slows polling from every 3 s to
     * every 10 s.
     */
    private boolean isCharging = false;
    /**
     * Lets onResume tell the first resume, which follows onActivityCreated's own scheduled poll,
     * from later returns that must restart polling.
     */
    private boolean resumedOnce = false;
    /**
     * Decided by the device response (interface value 2) and read by RingViewHolder's constructor,
     * so it must be set before the holder is built.
     */
    private boolean isAlternating = false;
    /**
     * This and couponId are the coupon choice sent with the settlement request; automatic
     * settlement resets them to no coupon, and result code 408 fills them in.
     */
    private boolean useCoupon = false;
    private int couponId = 0;

    /**
     * Each message code runs one step: 18 polls and re-arms itself, 19 ends the charge, 21 asks
     * for the settlement amount.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 18:
                    queryChargeDetail();
                    // Re-queues itself, so polling runs until message 18 is removed (pause,
                    // destroy or a confirmed end). Example: before charging is seen the next poll
                    // is 3000 ms away; afterwards it is 10000 ms.
                    sendEmptyMessageDelayed(18, isCharging ? 10000 : 3000);
                    break;
                case 19:
                    // While the bill is on screen, an end-charge request would be pointless, so
                    // the message is dropped.
                    if (!(billDialog != null && billDialog.isDialogShowing())) {
                        showLoading("");
                        requestEndCharge();
                    }
                    break;
                case 21:
                    showLoading("");
                    requestChargeAmount();
                    break;
            }
        }
    };

    public ChargingDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charging_details, container, false);
        // The Unbinder is released in onDestroyView; views must not be touched after that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyTheme();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the three meters at zero until the first detail response fills them.
        txvChargingElectricCurrent.setText(getString(R.string.electric_current_num, "0"));
        txvChargingVoltage.setText(getString(R.string.voltage_num, "0"));
        txvChargingPower.setText(getString(R.string.power_num, "0"));

        Bundle bundle = getArguments();

        if (bundle != null) {
            chargeNo = bundle.getString("chargNo", "");
            appointNo = bundle.getString("gunNo", "");
        }

        // Without a charge number, the screen stays static: no device lookup and no polling.
        if (StringUtils.isNotEmpty(chargeNo)) {

            String params = RequestBuilder.toPileDeviceJson(chargeNo, false, appointNo);
            // Tag 12 routes the response to the device branch of onResponse, which chooses the
            // ring layout.
            RequestManager.getInstance(getContext()).request(this, 12, params, this);

            // The first poll is delayed 3 s; onResume skips its immediate poll on this first pass
            // so the two do not overlap.
            messageHandler.sendEmptyMessageDelayed(18, 3000);

        }

    }

    /**
     * Colours and drawables all come from SkinManager, so the current skin is applied at view
     * creation rather than taken from the layout.
     */
    private void applyTheme() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(relRing, SkinManager.getInstance().getDrawable(getContext(), R.drawable.shape_my_person_info));

        int textColor = SkinManager.getInstance().getColor(getContext(), R.color.text_color);
        txvHint.setTextColor(textColor);
        txvHint1.setTextColor(textColor);
        txvHintC.setTextColor(textColor);

        imvA.setImageDrawable(SkinManager.getInstance().getDrawable(getContext(), R.mipmap.current_upperpart));
        imvB.setImageDrawable(SkinManager.getInstance().getDrawable(getContext(), R.mipmap.voltage_upperpart));
        imvC.setImageDrawable(SkinManager.getInstance().getDrawable(getContext(), R.mipmap.power_upperpart));

        Drawable lowerPart = SkinManager.getInstance().getDrawable(getContext(), R.mipmap.lowerpart);
        ResourceCompat.setBackground(txvChargingElectricCurrent, lowerPart);
        ResourceCompat.setBackground(txvChargingVoltage, lowerPart);
        ResourceCompat.setBackground(txvChargingPower, lowerPart);

        ResourceCompat.setBackground(btnEndCharge, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_start_charge_submit));
        btnEndCharge.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_start_charge_submit_text_color));
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        if (response != null) {
            // A null response is ignored for every tag, so no retry or toast follows it.
            switch ((int) tag) {
                case 12:
                    RPPileDeviceEntity deviceEntity = GsonHolder.getGson().fromJson(response.toString(), RPPileDeviceEntity.class);
                    if (deviceEntity != null) {
                        // Code 10000 is the only value treated as success; any other code shows
                        // the server message.
                        if (deviceEntity.getCode() == 10000) {
                            PileDeviceEntity entity = deviceEntity.getRecord();
                            if (entity != null) {
                                String chargeTitle = entity.getStationName();

                                txvHeadLeftTitle.setText(StringUtils.isEmpty(chargeTitle) ? "" : chargeTitle);

                                isAlternating = entity.getChargPileInterf().intValue() == 2;

                                // A ViewStub can be inflated only once, so a repeated device
                                // response must not inflate again.
                                if (ringHolder == null) {
                                    View ringView = isAlternating
                                            ? viewStubChargingDetailAlternatingCurrent.inflate()
                                            : viewStubChargingDetailDirectCurrent.inflate();
                                    ringHolder = new RingViewHolder(ringView);
                                }
                            }
                        } else {
                            ToastUtils.showText(getContext(), deviceEntity.getMessage());
                        }
                    }
                    break;
                // Answer to one poll; this branch does not reschedule, since the handler message
                // already queued the next poll.
                case 18:
                    RPChargeDetailEntity detailEntity = GsonHolder.getGson().fromJson(response.toString(), RPChargeDetailEntity.class);
                    if (detailEntity != null) {
                        if (detailEntity.getCode() == 10000) {
                            ChargeDetailEntity entity = detailEntity.getRecord();
                            if (entity != null) {

                                // An empty appoint number becomes -1, which cannot equal a
                                // positive member id, so it always falls into the mismatch branch
                                // below.
                                long meAppointNo = Long.valueOf(StringUtils.isEmpty(entity.getAppointNo()) ? "-1" : entity.getAppointNo());
                                long meId = RequestBuilder.getMemberId(getContext());

                                // A session that does not belong to the signed-in member shows a
                                // dialog and skips all display updates; polling itself keeps
                                // running.
                                if (meId <= 0 || meId != meAppointNo) {
                                    DialogHelper.show(getContext(), getFragmentManager(), isResumed(),
                                            "", 7);
                                    return;
                                }

                                // Display status 1 updates the meters, status 0 triggers ending
                                // the charge, and any other status is shown as text.
                                if (entity.getShowStatus() == 1) {

                                    isCharging = true;

                                    if (ringHolder != null) {

                                        if (!isAlternating) {
                                            // Only the DC layout has the percentage label; in the
                                            // AC layout txvRingPress is never looked up.
                                            ringHolder.txvRingPress.setText(entity.getSoc() + "%");
                                        }
                                        // AC rings are always drawn full, because no state of
                                        // charge is shown for them; DC rings follow the reported
                                        // SOC, e.g. 63 fills 63 of 100.
                                        ringHolder.ringView.setProgress(100, isAlternating ? 100 : entity.getSoc());
                                        ringHolder.txvTimeLong.setText(DateUtil.formatElapsed(entity.getChargDuration(), 5));
                                    }

                                    txvChargingTotalCost.setText(getString(R.string.total_cost, String.valueOf(DecimalRounder.roundDouble(entity.getTotalAmount(), 2,
                                            true))));
                                    // Charged energy arrives in hundredths: 1234 becomes 12.34
                                    // before rounding to two places.
                                    txvChargingChargedAmount.setText(getString(R.string.charged_amount, String.valueOf(DecimalRounder.roundDouble(entity.getChargPower() * 0.01d, 2, true))));
                                    int electricCurrent = isAlternating ? entity.getAcCurrentA() : entity.getDcCurrent();
                                    int voltage = isAlternating ? entity.getAcVoltageA() : entity.getDcVoltage();
                                    // Current, voltage and power arrive in tenths: a current of
                                    // 325 is shown as 32.5. AC sessions read phase A values; DC
                                    // sessions read the DC fields.
                                    txvChargingElectricCurrent.setText(getString(R.string.electric_current_num, DecimalRounder.roundToString(electricCurrent * 0.1F, 2, true, "")));
                                    txvChargingVoltage.setText(getString(R.string.voltage_num, DecimalRounder.roundToString(voltage * 0.1F, 2, true, "")));
                                    txvChargingPower.setText(getString(R.string.power_num, DecimalRounder.roundToString(entity.getSysVariable2() * 0.1F, 2, true, "")));
                                } else if (entity.getShowStatus() == 0) {
                                    // Status 0 means the session is no longer charging on the pile
                                    // side, so the same end-charge path as the button is taken.
                                    messageHandler.sendEmptyMessage(19);
                                } else {
                                    ToastUtils.showText(getContext(), "" + ChargeStatus.getStatusText(entity.getShowStatus()));
                                }

                            }
                        } else {
                            ToastUtils.showText(getContext(), detailEntity.getMessage());
                        }
                    }
                    break;

                case 19:
                case 20:
                    // Once the bill is showing, further end-charge or follow-up responses are
                    // ignored.
                    if (billDialog != null && billDialog.isDialogShowing()) {
                        return;
                    }
                    RPStartChargeEntity endChargeEntity = GsonHolder.getGson().fromJson(response.toString(), RPStartChargeEntity.class);
                    if (endChargeEntity != null) {
                        if (endChargeEntity.getCode() == 10000) {
                            StartChargeEntity entity = endChargeEntity.getRecord();
                            if (entity != null) {
                                // Result 0 means the end is confirmed, -1 asks for a follow-up
                                // request, and any other value ends with its text as a toast.
                                if (entity.getExecResult() == 0) {

                                    hideLoading();

                                    if (ringHolder != null && ringHolder.imvRingRotate != null) ringHolder.imvRingRotate.clearAnimation();

                                    // Both the queued poll and any in-flight poll are cancelled so
                                    // a late detail response cannot redraw running values over the
                                    // ended session.
                                    messageHandler.removeMessages(18);
                                    RequestManager.getInstance(getContext()).cancel(18);

                                    ToastUtils.showText(getContext(), "");
                                    // Clearing the text changes what the button does: onClick
                                    // compares it with the end-charge string, so later presses
                                    // request settlement instead.
                                    btnEndCharge.setText("");

                                    // Both branches clear the coupon choice and queue message 21
                                    // after 3 s.
                                    if (ZhimaPayState.isAvailable() && !ZhimaPayState.isSpecialPaymentType()) {
                                        startSettlementDelayed(entity.getId());
                                    } else {
                                        showLoading("");
                                        useCoupon = false;
                                        couponId = 0;
                                        messageHandler.sendEmptyMessageDelayed(21, 3000);
                                    }

                                    // Only in-flight requests are cancelled here; the delayed
                                    // message 21 is a handler message and still fires.
                                    RequestManager.getInstance(getContext()).cancel(21);
                                    RequestManager.getInstance(getContext()).cancel(18);
                                    RequestManager.getInstance(getContext()).cancel(19);
                                    RequestManager.getInstance(getContext()).cancel(20);

                                } else if (entity.getExecResult() == -1) {

                                    // The follow-up uses tag 20, whose response comes back through
                                    // this same branch, so -1 results keep issuing follow-ups
                                    // until another result arrives.
                                    String params = RequestBuilder.toStartChargeResultJson(getContext(),
                                            entity.getExecResult(), entity.getChargNo(), entity.getId(), appointNo);
                                    RequestManager.getInstance(getContext()).request(this, 20, params, this);

                                } else {
                                    stopAndToast(entity.getExecResultText());
                                }

                            }
                        } else {
                            stopAndToast(endChargeEntity.getMessage());
                        }
                    }
                    break;

                case 21:

                    RPPayChargeAmountEntity amountEntity = GsonHolder.getGson().
                            fromJson(response.toString(), RPPayChargeAmountEntity.class);

                    // Success shows the final amounts and the settlement screen; any other code
                    // enters the retry path below.
                    if (amountEntity.getCode() == 10000) {

                        stopAndToast("");

                        // Disabled so the finished session cannot be ended or settled again from
                        // this screen.
                        btnEndCharge.setEnabled(false);
                        final PayChargeAmountEntity entity = amountEntity.getRecord();

                        if (entity != null) {

                            txvChargingTotalCost.setText(
                                    getString(R.string.total_cost, String.valueOf(DecimalRounder.roundDouble(entity.getTotalAmount(), 2,
                                            true))));

                            if (ringHolder != null) ringHolder.txvTimeLong.setText(DateUtil.formatElapsed(entity.getChargDuration(), 5));

                            txvChargingChargedAmount.setText(getString(R.string.charged_amount, String.valueOf(DecimalRounder.roundDouble(entity.getChargPower() * 0.01d, 2, true))));

                            // Runs after the on-screen totals are refreshed, so they match the
                            // bill.
                            showSettlement(entity);

                            RequestManager.getInstance(getContext()).cancel(21);
                            RequestManager.getInstance(getContext()).cancel(18);
                            RequestManager.getInstance(getContext()).cancel(19);
                            RequestManager.getInstance(getContext()).cancel(20);

                        }

                    } else {
                        /*失败时，每6秒重试，一直到重试5次，弹出失败提示框*/
                        if (retryCount++ < 5) {
                            // Counting from zero: the first five failures each queue a retry 6 s
                            // later, and the sixth failure resets the count and shows the dialog.
                            messageHandler.sendEmptyMessageDelayed(21, 6000);
                        } else {
                            retryCount = 0;
                            hideLoading();
                            DialogHelper.show(getContext(), getFragmentManager(), isResumed(), amountEntity.getMessage(), 7);
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Queues the settlement request 3 s later with no coupon; the id argument is not used.
     */
    private void startSettlementDelayed(long id) {
        showLoading("");
        useCoupon = false;
        couponId = 0;
        messageHandler.sendEmptyMessageDelayed(21, 3000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result 408 carries the coupon chosen on another screen and settles again with it.
            case 408:

                if (data != null) {

                    // Cleared so the onResume that follows this result does not restart polling
                    // during settlement.
                    resumedOnce = false;

                    showLoading("");
                    couponId = data.getIntExtra("couponId", 0);
                    useCoupon = data.getBooleanExtra("isUse", false);
                    if (hintDialog != null) hintDialog.dismiss();
                    // Sent after 3 s like the automatic settlement, now with the chosen coupon.
                    messageHandler.sendEmptyMessageDelayed(21, 3000);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // Network failures on end-charge and settlement only hide the loading state and toast;
        // none is retried here.
        switch ((int) tag) {
            case 19:
                stopAndToast("");
                break;
            case 20:
                stopAndToast("");
                break;
            case 21:
                stopAndToast("充电结算未完成");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts polling right away on every resume after the first; onPause stops it again.
        if (StringUtils.isNotEmpty(chargeNo) && resumedOnce) {
            messageHandler.sendEmptyMessage(18);
        }

        resumedOnce = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the poll is stopped while paused; queued end-charge or settlement messages still
        // run.
        messageHandler.removeMessages(18);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RequestManager.getInstance(getContext()).cancel(this);
        // Removing every message keeps a delayed poll or settlement from running after the views
        // are unbound.
        messageHandler.removeCallbacksAndMessages(null);
        RequestManager.getInstance(getContext()).cancel(18);
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_end_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.btn_end_charge:
                // The label chooses the action: the end-charge text sends message 19, any other
                // text (cleared after the end) sends message 21.
                if (((Button) view).getText().toString().equals(getString(R.string.end_charge))) {
                    messageHandler.sendEmptyMessage(19);
                } else {
                    messageHandler.sendEmptyMessage(21);
                }
                break;
        }
    }

    private void showSettlement(PayChargeAmountEntity entity) {
        // The special payment type hands settlement to a separate payment screen; otherwise the
        // bill is shown in a dialog here.
        if (ZhimaPayState.isAvailable() && ZhimaPayState.isSpecialPaymentType()) {
            String powerText = getString(R.string.charge_power,
                    DecimalRounder.roundToString(entity.getChargPower() * 0.01D, 2, true, ""));
            String timeLong = getString(R.string.time_long, DateUtil.formatElapsed(entity.getChargDuration(), 5));
            String moneyText = getString(R.string.money, String.valueOf(entity.getTotalAmount()));

            // If formatting the end date with its raw value throws, the fallback formats it as a
            // string made by concatenation.
            try {
                timeLong += "\n" + powerText + "\n" + getString(R.string.end_charge_date, entity.getChargEndTime()) + "\n" + moneyText;
            } catch (Exception e) {
                e.printStackTrace();
                timeLong += "\n" + powerText + "\n" + getString(R.string.end_charge_date, entity.getChargEndTime() + "") + "\n" + moneyText;
            }

            Bundle bundle = new Bundle();
            bundle.putString("attr1", chargeNo);
            bundle.putString("attr2", entity.getId() + "");
            bundle.putString("attr3", timeLong);
            // The charge number, record id and summary text go to the payment screen as attr1 to
            // attr3, and this screen is then left.
            launchActivityWithTag(WXPayEntryActivity.class, PayToPartnersFragment.class.getName(), bundle);
            goBack();

        } else {
            hideLoading();
            // Created lazily and then reused; setEntity replaces the bill shown on each
            // settlement.
            if (billDialog == null)
                billDialog = ChargeBillDialogFragment.newInstance(getContext());
            if (billDialog != null) {
                billDialog.setEntity(entity);
                billDialog.show(getFragmentManager(), ChargeBillDialogFragment.class.getName());
            }
        }
    }

    private void queryChargeDetail() {
        // Unlike the other requests, this one is sent without the fragment as owner, which is why
        // tag 18 is cancelled by tag separately.
        RequestManager.getInstance(getContext()).request(18, RequestBuilder.toChargeDetailJson(chargeNo, appointNo), this);
    }

    private void requestChargeAmount() {
        // Reads the coupon fields at send time, so their values when message 21 fires decide the
        // coupon used.
        String params = RequestBuilder.toPayChargeAmountJson(getContext(), chargeNo, useCoupon, couponId, appointNo);
        RequestManager.getInstance(getContext()).request(this, 21, params, this);
    }

    private void requestEndCharge() {
        String params = RequestBuilder.toEndChargeJson(getContext(), chargeNo, appointNo);
        RequestManager.getInstance(getContext()).request(this, 19, params, this);
    }

    /**
     * Ends a loading step: hides the indicator and shows the given text.
     */
    private void stopAndToast(String text) {
        hideLoading();
        ToastUtils.showText(getContext(), text);
    }

    /**
     * Holds the views of whichever ring layout was inflated; the same field names cover both
     * layouts.
     */
    private class RingViewHolder {

        private ChargingRingView ringView;
        private ImageView imvRingRotate;
        private TextView txvRingPress;
        private TextView txvTimeLong;

        public RingViewHolder(View view) {

            txvTimeLong = (TextView) view.findViewById(R.id.txv_charging_time_long);

            // Only the DC layout has the rotating image and percentage label; for AC these stay
            // null, hence the null checks elsewhere.
            if (!isAlternating) {

                imvRingRotate = (ImageView) view.findViewById(R.id.imv_charging_ring_rotate);
                txvRingPress = (TextView) view.findViewById(R.id.txv_charging_ring_press);

                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_view);

                LinearInterpolator interpolator = new LinearInterpolator();
                animation.setInterpolator(interpolator);

                imvRingRotate.startAnimation(animation);
            }

            ringView = (ChargingRingView) view.findViewById(R.id.imv_charging_ring);
            // Starts with the same rule as the detail updates: full for AC, empty for DC until the
            // first SOC arrives.
            ringView.setProgress(100, isAlternating ? 100 : 0);

        }
    }

}
