/*
 * Shows one charge terminal's details and runs the chain of requests that starts charging on it.
 * onResume requests the device record (tag 12) and, for a member, the account balance (tag 5). The
 * device reply fills the views, enables the charge button and asks for the favourite state (tag
 * 33). Pressing charge runs the pre-charge check (43), which may end in a deposit, low-balance or
 * unpaid-bill dialog; otherwise it posts message 18 to query the device, which may start charging
 * (16), and message 17 polls the start result. Every reply lands in onResponse keyed by the
 * integer tag given to RequestManager, and the Handler carries the delayed retries.
 */
package administrator.peak.com.hailvcharge.frg.details.device;

import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.ChargeStatus;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.config.ZhimaPayState;
import administrator.peak.com.hailvcharge.dialog.DialogHelper;
import administrator.peak.com.hailvcharge.dialog.HintDialogFragment;
import administrator.peak.com.hailvcharge.dialog.UnpaidBillDialogFragment;
import administrator.peak.com.hailvcharge.entity.BaseBean;
import administrator.peak.com.hailvcharge.entity.Bean_Charge_Before;
import administrator.peak.com.hailvcharge.entity.Bean_Device_Message;
import administrator.peak.com.hailvcharge.entity.UnpaidRecordEntity;
import administrator.peak.com.hailvcharge.entity.UserInfoEntity;
import administrator.peak.com.hailvcharge.entity.response.ChargeDetailEntity;
import administrator.peak.com.hailvcharge.entity.response.RPChargeDetailEntity;
import administrator.peak.com.hailvcharge.entity.response.RPStartChargeEntity;
import administrator.peak.com.hailvcharge.entity.response.RPTerminalIsCollectionEntity;
import administrator.peak.com.hailvcharge.entity.response.RPUserInfoEntity;
import administrator.peak.com.hailvcharge.entity.response.StartChargeEntity;
import administrator.peak.com.hailvcharge.frg.details.station.ChargeUnitPriceFragment;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.frg.user.PayToPartnersFragment;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.JsonUtils;
import administrator.peak.com.hailvcharge.util.LoginChecker;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.techsum.tomorrow.wxapi.WXEntryActivity;
import com.techsum.tomorrow.wxapi.WXPayEntryActivity;

import org.json.JSONObject;

/**
 * 充电桩详情
 */

public class ChargeTerminalDetailsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read from the arguments with a default of "0" when the key is absent; stays null only when
     * there are no arguments, and then onResume skips the device request.
     */
    private String deviceNumber;
    /**
     * Passed unchanged into the device request built in onResume.
     */
    private boolean isDecrypt = false;
    /**
     * retryCount limits start-result polls and queryCount limits empty charge-detail replies, each
     * to five delayed re-requests; both go back to 0 when their limit is hit.
     */
    private int retryCount = 0, queryCount = 0;
    /**
     * Set only from the device reply (tag 12); the start, detail, partner-payment and pre-charge
     * steps all read it, and queryChargeBeforeStart does nothing while it is null or empty.
     */
    private String chargeTerminalNumber;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    /**
     * Sent as "attr3" to the partner payment screen; it keeps this default text unless
     * buildUnpaidSummary ran for a special payment type.
     */
    private String chargeSummary = "时间格式转换错误";

    /**
     * May stay null when the arguments lack "gun_number"; it is still sent in the device, start
     * and detail requests.
     */
    private String gunNumber;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.imv_head_right_two)
    ImageView imvHeadRightTwo;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.txv_charge_terminal_no)
    TextView txvChargeTerminalNo;
    @BindView(R.id.txv_charge_terminal_state)
    TextView txvChargeTerminalState;
    @BindView(R.id.txv_charge_terminal_interface)
    TextView txvChargeTerminalInterface;
    @BindView(R.id.txv_charge_terminal_type)
    TextView txvChargeTerminalType;
    @BindView(R.id.txv_charge_time_interval)
    TextView txvChargeTimeInterval;
    @BindView(R.id.txv_charge_electricity_fees)
    TextView txvChargeElectricityFees;
    @BindView(R.id.txv_charge_terminal_serial_number)
    TextView txvChargeTerminalSerialNumber;
    @BindView(R.id.txv_charge_terminal_serial_gunnumber)
    TextView mTvGun;

    @BindView(R.id.rel_charge_unit_price_detail)
    RelativeLayout relChargeUnitPriceDetail;
    @BindView(R.id.txv_charge_terminal_balance)
    TextView TxvChargeTerminalBalance;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    /**
     * Created in onCreateView and released in onDestroyView; bound views must not be touched after
     * the release.
     */
    Unbinder unbinder;
    /**
     * Device record id from the tag 12 reply; favourite requests need it, so setCollected is a
     * no-op until that reply arrives.
     */
    private Long chargeRecordId;
    /**
     * Station id from the device reply; the unit price row opens nothing until it is set.
     */
    private Long stationId;
    // 17: retry the start-charge query, 18: query the charge detail
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 17:
                    // The message bundle holds the values from the previous start reply, which
                    // retryStartCharge sends back.
                    retryStartCharge(msg);
                    break;
                case 18:
                    queryChargeDetail();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge_terminal_details, container, false);
        // Binds every @BindView field and the @OnClick handler to this view; the unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Theme colours are applied here, after binding, because they write to bound views.
        initThemeColors();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        // Disabled until the device reply reports show status 0.
        btnCharge.setEnabled(false);
        txvHeadLeftTitle.setText(R.string.charge_terminal_details);
        imvHeadRight.setImageResource(R.drawable.selector_charge_station_details_star);
        imvHeadRight.setVisibility(View.VISIBLE);

        // Without arguments, gunNumber and deviceNumber stay null and isDecrypt stays false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            gunNumber = bundle.getString("gun_number");
            deviceNumber = bundle.getString("device_number","0");
            isDecrypt = bundle.getBoolean("isDecrypt",false);
        }
    }

    private void initThemeColors() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(btnCharge, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_start_charge_submit));
        btnCharge.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_start_charge_submit_text_color));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login, payment or the charging screen reloads
        // the device state and balance.
        if(deviceNumber != null){
            String json =  RequestBuilder.toPileDeviceJson(deviceNumber,isDecrypt,gunNumber);
            RequestManager.getInstance(getContext()).request(this,12,json,this);
        }

        // The balance is requested only for a positive member id.
        if (RequestBuilder.getMemberId(getContext()) > 0) {
            String json = RequestBuilder.toUserInfoJson(getContext());
            RequestManager.getInstance(getContext()).request(this, 5, json, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests tagged with this fragment are cancelled and queued 17/18 messages removed
        // before unbinding, because both paths write to bound views.
        RequestManager.getInstance(getContext()).cancel(this);
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        if (response != null) {
            // Tags come from the requests in this class: 5 balance, 12 device, 16 start, 17 start
            // result, 18 charge detail, 33 favourite state, 34 favourite toggle, 43 pre-charge
            // check, 65 payment.
            switch ((int) tag) {
                case 5:
                    RPUserInfoEntity rpUserInfoEntity = GsonHolder.getGson().fromJson(response.toString(), RPUserInfoEntity.class);
                    // The record is read only when the code equals 10000; any other code leaves
                    // the balance text unchanged.
                    if (rpUserInfoEntity != null && rpUserInfoEntity.getCode() == 10000) {
                        UserInfoEntity userInfo = rpUserInfoEntity.getRecord();
                        if (userInfo != null) {
                            TxvChargeTerminalBalance.setText(DecimalRounder.roundToString(userInfo.getBalance().doubleValue(), 2, true, "元"));
                        }
                    }
                    break;
                case 16:
                // A first start reply and a retried one share this path: exec result 0 queries the
                // device detail at once, -1 schedules another start-result request, and anything
                // else shows the exec result text.
                case 17:
                    RPStartChargeEntity rpStartChargeEntity = GsonHolder.getGson().fromJson(response.toString(), RPStartChargeEntity.class);
                    if (rpStartChargeEntity != null) {
                        if (rpStartChargeEntity.getCode() == 10000) {
                            StartChargeEntity startChargeEntity = rpStartChargeEntity.getRecord();
                            if (startChargeEntity != null) {
                                if (startChargeEntity.getExecResult() == 0) {
                                    handler.sendEmptyMessage(18);
                                } else if (startChargeEntity.getExecResult() == -1 && retryCount++ < 5) {
                                    Message msgRetryQueryCharge = Message.obtain();
                                    msgRetryQueryCharge.what = 17;
                                    Bundle data = new Bundle();
                                    data.putInt("execresult", startChargeEntity.getExecResult());
                                    data.putLong("id", startChargeEntity.getId());
                                    data.putString("chargeNo", startChargeEntity.getChargNo());
                                    data.putString("gunNo", startChargeEntity.getChargNo());
                                    msgRetryQueryCharge.setData(data);
                                    // Delivered to retryStartCharge after 3000 ms, which sends tag
                                    // 17 and comes back through this same case.
                                    handler.sendMessageDelayed(msgRetryQueryCharge, 3000);
                                } else {
                                    retryCount = 0;
                                    showErrorAndReset(startChargeEntity.getExecResultText());
                                    hideLoading();
                                }
                            }
                        } else {
                            showErrorAndReset(rpStartChargeEntity.getMessage());
                            hideLoading();
                        }
                    } else {
                        // A reply that cannot be parsed only hides the loading view, with no
                        // message.
                        hideLoading();
                    }
                    break;
                case 18:
                    RPChargeDetailEntity rpChargeDetailEntity = GsonHolder.getGson().fromJson(response.toString(), RPChargeDetailEntity.class);
                    if (rpChargeDetailEntity != null) {
                        if (rpChargeDetailEntity.getCode() == 10000) {
                            ChargeDetailEntity chargeDetailEntity = rpChargeDetailEntity.getRecord();
                            if (chargeDetailEntity != null) {
                                // An empty appoint number becomes 0; a non-numeric one would make
                                // Long.valueOf throw NumberFormatException out of onResponse.
                                long serverAppointId = Long.valueOf(StringUtils.isEmpty(chargeDetailEntity.getAppointNo()) ? "0" : chargeDetailEntity.getAppointNo());
                                long currentAppointId = RequestBuilder.getMemberId(getContext());
                                int workStatus = chargeDetailEntity.getWorkStatus();
                                // Requiring a positive member id means a user with no id never
                                // matches, even when the server's appoint number is also 0.
                                boolean isAppointmentUser = (currentAppointId > 0) && (serverAppointId == currentAppointId);

                                // Status 2 with a matching user opens the charging details screen
                                // with the terminal and gun numbers; any other user gets the
                                // occupied message.
                                if (workStatus == 2) {
                                    if (isAppointmentUser) {
                                        queryCount = 0;
                                        showErrorAndReset("您正在当前设备充电");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("chargNo", chargeTerminalNumber);
                                        bundle.putString("gunNo", gunNumber);
                                        launchActivityWithTag(PersonalCenterActivity.class, ChargingDetailsFragment.class.getName(), bundle);
                                    } else {
                                        showErrorAndReset("充电设备已被占用");
                                    }
                                } else if (workStatus == 0 || workStatus == 3) {
                                    startCharging();
                                } else if (workStatus == 4) {
                                    if (isAppointmentUser) {
                                        showErrorAndReset("启动电桩失败");
                                    } else {
                                        startCharging();
                                    }
                                } else {
                                    showErrorAndReset("充电设备" + chargeDetailEntity.getWorkStatusText());
                                }
                            } else if (queryCount++ < 5) {
                                handler.sendEmptyMessageDelayed(18, 6000);
                            } else {
                                queryCount = 0;
                                showErrorAndReset("暂无设备信息返回");
                                hideLoading();
                            }

                        } else {
                            showErrorAndReset(rpChargeDetailEntity.getMessage());
                            hideLoading();
                        }
                    }
                    break;
                case 12:
                    Bean_Device_Message.RecordBean recordBean;
                    Bean_Device_Message bean_device_message = JsonUtils.fromJson(response.toString(), Bean_Device_Message.class);
                    if (bean_device_message != null) {
                        if (bean_device_message.getCode() == 10000) {
                            recordBean = bean_device_message.getRecord();
                            if (recordBean != null) {
                                // This is the only place the terminal number is set, so no
                                // charging step can run before this reply.
                                chargeTerminalNumber = recordBean.getNumber();
                                String beginTime = recordBean.getCurrentBeginTime();
                                String endTime = recordBean.getCurrentEndTime();
                                String price = recordBean.getCurrentPrice();
                                //充电设备详情
                                txvChargeTerminalNo.setText(chargeTerminalNumber);
                                txvChargeTerminalState.setText(ChargeStatus.getStatusText(recordBean.getChargGun().getShowStatus()));
                                txvChargeTerminalState.setTextColor(ChargeStatus.getStatusColor(getContext(), recordBean.getShowStatus()));
                                txvChargeTerminalInterface.setText(recordBean.getStandardTypeText());
                                txvChargeTerminalType.setText(recordBean.getChargPileInterfText());
                                txvChargeTimeInterval.setText(getString(R.string.charge_time_interval, beginTime + "-" + endTime));
                                txvChargeElectricityFees.setText(getString(R.string.charge_electricity_fees, price));
                                Object serialNumber = recordBean.getSerialNumber();
                                // A null serial number is shown as an empty string rather than
                                // "null".
                                txvChargeTerminalSerialNumber.setText(String.valueOf(serialNumber == null ? "" : serialNumber));

                                // Re-evaluated on every resume, so the button turns off again when
                                // the show status is no longer 0.
                                btnCharge.setEnabled(recordBean.getShowStatus() == 0);

                                chargeRecordId = recordBean.getId();
                                stationId = recordBean.getChargStationId();
                                mTvGun.setText(recordBean.getChargGun().getGunNumber());
                                // The favourite state is requested only for a logged-in user; its
                                // tag 33 reply only updates the star.
                                if (LoginChecker.isLoggedIn(getContext())) {
                                    String json = RequestBuilder.toTerminalIsCollectionJson(getContext(), chargeRecordId);
                                    RequestManager.getInstance(getContext()).request(this, 33, json, this);
                                }
                            }
                        } else {
                            ToastUtils.showText(getContext(), bean_device_message.getMessage());
                        }
                    }
                    break;
                case 34:
                case 33:
                    RPTerminalIsCollectionEntity rpTerminalIsCollectionEntity = GsonHolder.getGson().fromJson(response.toString(), RPTerminalIsCollectionEntity.class);
                    if (rpTerminalIsCollectionEntity != null) {
                        if (rpTerminalIsCollectionEntity.getCode() == 10000) {
                            Boolean isCollected = rpTerminalIsCollectionEntity.getRecord();
                            // A null record leaves the star unselected; tag 34, sent by
                            // setCollected, also shows a toast with the new state.
                            boolean selected = (isCollected != null && isCollected);
                            imvHeadRight.setSelected(selected);
                            if ((int) tag == 34) {
                                ToastUtils.showText(getContext(), (isCollected) ? "收藏成功" : "收藏已取消");
                            }
                        } else {

                            ToastUtils.showText(getContext(), rpTerminalIsCollectionEntity.getMessage());
                        }
                    }
                    break;
                case 43:
                    // Decision order: deposit needed, then an unpaid record, then payment type 1
                    // with arrears; only when none applies does it post message 18 to check the
                    // device.
                    Bean_Charge_Before bean = JsonUtils.fromJson(response.toString(), Bean_Charge_Before.class);
                    if (bean != null && bean.getCode() == 10000) {
                        Bean_Charge_Before.RecordBean unpaidRecord = bean.getRecord();
                        if (unpaidRecord != null) {
                            if (unpaidRecord.getChargPileSysConf() != null) {
                                // The deposit flag is copied into the config before it goes to
                                // ZhimaPayState.setRecord, so the ZhimaPayState checks below and
                                // in unpaidBillListener read this reply's settings.
                                unpaidRecord.getChargPileSysConf().setDeposit(unpaidRecord.isIsNeedDeposit());
                                ZhimaPayState.setRecord(unpaidRecord.getChargPileSysConf());
                                com.log.LogUtil.log("是不是合作商 " + (unpaidRecord.getChargPileSysConf().getPaymentType() == 2));
                            }
                            // Loading is hidden before the branches run; only the last branch
                            // shows it again, for the device check.
                            hideLoading();
                            TxvChargeTerminalBalance.setText(DecimalRounder.roundToString(unpaidRecord.getMemberAccout(), 2, true, "元"));
                            if (unpaidRecord.isIsNeedDeposit()) {
                                if (ZhimaPayState.isAvailable()) {
                                    String content = "需要交付押金才能进行充电,金额：" + ZhimaPayState.getDepositMoney() + "元";
                                    // When ZhimaPayState is not available, no dialog opens and a
                                    // restart hint is shown instead.
                                    DialogHelper.show(getActivity(), getActivity().getSupportFragmentManager(), isResumed(), content, 8);
                                } else {
                                    ToastUtils.showShort(getContext(), "平台信息发生了变化,请重启app");
                                }
                            } else if (unpaidRecord.getChargRecord() != null) {
                                // Kept for unpaidBillListener, which pays or forwards this record
                                // id.
                                unpaidRecordId = unpaidRecord.getChargRecord().getId();
                                if (ZhimaPayState.isSpecialPaymentType()) {
                                    // The summary is built only for the special payment type, the
                                    // only case where it is forwarded to the partner screen.
                                    buildUnpaidSummary(unpaidRecord.getChargRecord());
                                }
                                showUnpaidBill(unpaidRecord.getChargRecord());
                            } else {
                                if (unpaidRecord.getChargPileSysConf().getPaymentType() == 1 && unpaidRecord.isIsArrears()) {
                                    String memberAmout = DecimalRounder.roundToString(unpaidRecord.getMemberAccout(), 2, true, "");
                                    // The rounded balance without a unit is inserted into the hint
                                    // and the same text is highlighted in red.
                                    SpannableStringBuilder showStr = StringUtils.highlight(getString(R.string.balance_is_not_enough_hint, memberAmout),memberAmout , ResourceCompat.getColor2(getContext(), R.color.color_e04e4b));
                                    DialogHelper.show(getContext(), getFragmentManager(), isResumed(), showStr, 0);
                                    hideLoading();
                                } else {
                                    showLoading("设备检测...");
                                    handler.sendEmptyMessage(18);
                                }
                            }
                        }
                    } else {
                        if (bean != null) {
                            ToastUtils.showText(getContext(), bean.getMessage());
                        }
                        hideLoading();
                    }
                    break;
                case 65:
                    // The payment reply reruns the pre-charge check on success, so charging
                    // continues once the bill is paid.
                    BaseBean result = JsonUtils.fromJson(response.toString(), BaseBean.class);
                    if (result == null) {
                        ToastUtils.showShort(getActivity(), "服务器返回异常!");
                        // A null parse leaves via break before hideLoading runs.
                        break;
                    }
                    if (result.getCode() == 10000) {
                        queryChargeBeforeStart();
                    } else {
                        ToastUtils.showShort(getActivity(), result.getMessage());
                    }
                    hideLoading();
                    break;
            }
        }
    }


    /**
     * Builds the multi-line text for the partner payment screen: duration, power, end time and
     * amount. Power is scaled by 0.01 before rounding, so a stored 1234 gives 12.34.
     */
    private void buildUnpaidSummary(UnpaidRecordEntity recordEntity) {
        String chargePower = getString(R.string.charge_power, DecimalRounder.roundToString(recordEntity.getChargPower() * 0.01, 2, true, ""));
        String duration = getString(R.string.time_long, recordEntity.getChargDurationStr());
        String totalAmount = getString(R.string.money, String.valueOf(recordEntity.getTotalAmount()));
        String endTime;
        // If formatting the end time throws, the raw timestamp is used instead, so the summary is
        // always built.
        try {
            endTime = getString(R.string.end_charge_date, DateUtil.formatTimestamp(recordEntity.getChargEndTime(), 2));
        } catch (Exception e) {
            e.printStackTrace();
            endTime = getString(R.string.end_charge_date, recordEntity.getChargEndTime() + "");
        }
        chargeSummary = duration + "\n" + chargePower + "\n" + endTime + "\n" + totalAmount;
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // Only the charging-chain tags hide the loading view; errors for other tags are left to
        // the base class.
        switch ((int) tag) {
            case 16:
            case 17:
            case 18:
            case 43:
                hideLoading();
                break;
        }
    }

    /**
     * Only hides the loading view and shows the message; no counters or fields are cleared here.
     */
    private void showErrorAndReset(String message) {
        hideLoading();
        ToastUtils.showText(getContext(), message);
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.rel_charge_unit_price_detail, R.id.btn_charge, R.id.imv_head_right, R.id.txv_head_left_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                // The back arrow and the left title both go back.
                goBack();
                break;
            case R.id.rel_charge_unit_price_detail:
                // Does nothing until the device reply has set stationId.
                if (stationId != null) {
                    Bundle stationBundle = new Bundle();
                    stationBundle.putLong("stationId", stationId);
                    openFragment(ChargeUnitPriceFragment.class.getName(), stationBundle, true);
                }
                break;
            case R.id.btn_charge:
                queryChargeBeforeStart();
                break;
            case R.id.imv_head_right:
                if (LoginChecker.isLoggedIn(getContext())) {
                    // Asks for the opposite of the star's current state; the star changes only
                    // when the tag 34 reply arrives.
                    setCollected(!v.isSelected());
                } else {
                    // A logged-out user opening favourites is sent to login with no bundle.
                    launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), null);
                }
                break;
        }
    }

    /**
     * Missing keys fall back to -1, 0 and an empty string; the gun number comes from the field,
     * not from the message.
     */
    private void retryStartCharge(Message msg) {
        Bundle data = msg.getData();
        int execResult = data.getInt("execresult", -1);
        long id = data.getLong("id", 0);
        String chargeNo = data.getString("chargeNo", "");
        String json = RequestBuilder.toStartChargeResultJson(getContext(), execResult, chargeNo, id, gunNumber);
        RequestManager.getInstance(getContext()).request(this, 17, json, this);
    }

    private void setCollected(boolean isCollected) {
        // A no-op until the device reply has set chargeRecordId.
        if (chargeRecordId != null) {
            String json = RequestBuilder.toToCollectionJson(getContext(), chargeRecordId, isCollected);
            RequestManager.getInstance(getContext()).request(this, 34, json, this);
        }
    }


    private void startCharging() {
        // Loading stays shown through the start, retry and detail replies until one of them hides
        // it.
        showLoading("开启充电...");
        String json = RequestBuilder.toStartChargeJson(getContext(), chargeTerminalNumber, gunNumber);
        RequestManager.getInstance(getContext()).request(this, 16, json, 10000, this);
    }


    private void queryChargeDetail() {
        // Uses the current terminal and gun numbers; the reply returns as tag 18.
        RequestManager.getInstance(getContext()).request(this, 18, RequestBuilder.toChargeDetailJson(chargeTerminalNumber,gunNumber), this);
    }


    /*------------------------------------------支付------------------------------------------*/

    private UnpaidBillDialogFragment unpaidBillDialog;
    private Long unpaidRecordId;
    /**
     * Runs when the user confirms the unpaid bill: the partner payment screen opens only when
     * ZhimaPayState is available and the payment type is special; otherwise the payment request is
     * sent from here.
     */
    public UnpaidBillDialogFragment.ConfirmListener unpaidBillListener = new UnpaidBillDialogFragment.ConfirmListener() {
        @Override
        public void onConfirm() {
            if (ZhimaPayState.isAvailable() && ZhimaPayState.isSpecialPaymentType()) {
                Bundle bundle = new Bundle();
                bundle.putString("attr1", chargeTerminalNumber);
                bundle.putString("attr2", unpaidRecordId + "");
                bundle.putString("attr3", chargeSummary);
                launchActivityWithTag(WXPayEntryActivity.class, PayToPartnersFragment.class.getName(), bundle);
            } else {
                requestPayment(unpaidRecordId);
            }
        }
    };

    /**
     * One dialog instance is created lazily and reused; while it is showing, only its record is
     * replaced and refreshed.
     */
    public void showUnpaidBill(UnpaidRecordEntity entity) {
        if (unpaidBillDialog == null) {
            unpaidBillDialog = UnpaidBillDialogFragment.getInstance(getContext(), getFragmentManager());
        }
        if (unpaidBillDialog != null) {
            unpaidBillDialog.setConfirmListener(unpaidBillListener);
            unpaidBillDialog.setRecord(entity);
            if (!unpaidBillDialog.isDialogShowing()) {
                unpaidBillDialog.showDialog(getFragmentManager(), UnpaidBillDialogFragment.class.getName(), isResumed());
            } else {
                unpaidBillDialog.refreshInfo();
            }
        }
    }

    /**
     * 查询是否有余额是否有待支付的待付款记录，有的话，则会返回未付款记录，开启充电后，提示未付款记录
     */
    private void queryChargeBeforeStart() {
        // A logged-out user goes to login with isOut set to false; a logged-in user with no
        // terminal number gets nothing.
        if (LoginChecker.isLoggedIn(getContext())) {
            if (chargeTerminalNumber != null && !chargeTerminalNumber.equals("")) {
                showLoading("记录查询...");
                String isNeedDepositReq = RequestBuilder.toQueryUnpaidJson(getContext());
                RequestManager.getInstance(getContext()).request(this, 43, isNeedDepositReq, this);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isOut", false);
            launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), bundle);
        }
    }

    private HintDialogFragment hintDialog;


    /**
     * Clears any earlier coupon choice and sends the payment with no coupon; the reply is handled
     * by case 65.
     */
    private void requestPayment(long chargingRecordId) {
        useCoupon = false;
        couponId = 0;
        String params = RequestBuilder.toCouponUseParams(getContext(), useCoupon, couponId);
        RequestManager.getInstance(getContext()).request(getActivity(), 65, params, this);
    }

    /**
     * Cleared by requestPayment and set from the coupon result in onActivityResult; both feed
     * toCouponUseParams.
     */
    private boolean useCoupon;
    private int couponId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A 408 result with data carries the chosen coupon id and use flag; the hint dialog is
            // dismissed and the payment is sent with them. Without data nothing happens.
            case 408:
                if (data != null) {
                    couponId = data.getIntExtra("couponId", 0);
                    useCoupon = data.getBooleanExtra("isUse", false);
                    if (hintDialog != null) {
                        hintDialog.dismiss();
                    }
                    showLoading("正在支付");
                    String params = RequestBuilder.toCouponUseParams(getContext(), useCoupon, couponId);
                    RequestManager.getInstance(getContext()).request(this, 65, params, this);
                }
                break;
        }

    }


}
