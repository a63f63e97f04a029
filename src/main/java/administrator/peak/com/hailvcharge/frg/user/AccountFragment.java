/*
 * Shows the user's account balance and lets them top it up, using a preset or typed amount and one
 * of two payment options. Requests go through RequestManager with integer tags: 5 for the balance,
 * and 39 and 40 for the two recharge orders. Every reply comes back to onResponse, which switches
 * on that tag. A balance query is only started by posting message 5 to handler, which happens on
 * first show and after a successful payment. Recharge replies hand payment parameters to
 * PayManager or WxPayHelper, whose outcomes return through payCallback or onProgress.
 * onDestroyView cancels pending work before the views are unbound.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.pay.PayCallback;
import administrator.peak.com.hailvcharge.pay.PayManager;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.UserInfoEntity;
import administrator.peak.com.hailvcharge.entity.WxpayEntity;
import administrator.peak.com.hailvcharge.entity.response.RPAliPlyReChargeEntity;
import administrator.peak.com.hailvcharge.entity.response.RPUserInfoEntity;
import administrator.peak.com.hailvcharge.entity.response.RPWxApiEntity;
import administrator.peak.com.hailvcharge.listener.ProgressListener;
import administrator.peak.com.hailvcharge.module.utils.DecimalInputFilter;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.StringUtils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WxPayHelper;

import org.json.JSONObject;

/**
 * Implements ProgressListener to receive payment result codes, and View.OnClickListener so the
 * binding class can forward every bound click to onClick.
 */
public class AccountFragment extends BaseFragment implements ProgressListener, View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_account_money)
    TextView txvAccountMoney;
    @BindView(R.id.txv_account_selected_50)
    TextView txvAccountSelected50;
    @BindView(R.id.txv_account_selected_100)
    TextView txvAccountSelected100;
    @BindView(R.id.txv_account_selected_200)
    TextView txvAccountSelected200;
    @BindView(R.id.txv_account_selected_500)
    TextView txvAccountSelected500;
    @BindView(R.id.txv_account_wechat_check)
    TextView txvAccountWechatCheck;
    @BindView(R.id.txv_account_alipay_check)
    TextView txvAccountAlipayCheck;
    @BindView(R.id.btn_account_confirm_charge)
    Button btnAccountConfirmCharge;
    @BindView(R.id.edt_account_charge_money)
    EditText edtAccountChargeMoney;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.btn_account_withdraw)
    Button btnAccountWithdraw;
    @BindView(R.id.view_divider)
    View viewDivider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skin colors are applied on each view creation, so a view recreated from the back stack
        // is themed again.
        applyThemeColors();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any loading indicator still showing, for instance one started before a payment, is
        // dismissed whenever the fragment resumes.
        hideLoading();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        txvHeadLeftTitle.setText(R.string.my_account);
        // The WeChat option is selected by default. Together with the click handlers, exactly one
        // payment option is selected at any time.
        txvAccountWechatCheck.setSelected(true);
        InputFilter[] inputFilters = new InputFilter[]{new DecimalInputFilter()};
        edtAccountChargeMoney.setFilters(inputFilters);
        // A zero placeholder shows until the balance reply arrives. If the query returns a
        // non-success code or no record, it stays at zero.
        txvAccountMoney.setText(getString(R.string.money_add_symbol, "0"));
        // The query goes through handler rather than a direct call, so onDestroyView can drop it
        // with removeMessages(5).
        handler.sendEmptyMessage(5);
    }

    /**
     * Takes the colors and drawables from SkinManager, so the header, both buttons, the divider
     * and the balance text follow the active skin. The two payment icons come straight from
     * resources and are not skinned.
     */
    private void applyThemeColors() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(btnAccountConfirmCharge, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        ResourceCompat.setBackground(btnAccountWithdraw, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        btnAccountConfirmCharge.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
        btnAccountWithdraw.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));

        Drawable wechatIcon = getResources().getDrawable(R.mipmap.wode_account_wechat);
        Drawable aliplayIcon = getResources().getDrawable(R.mipmap.wode_account_alipay);

        // each view gets its own selector drawable so their selected states stay independent
        txvAccountAlipayCheck.setCompoundDrawablesWithIntrinsicBounds(aliplayIcon, null, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_checked), null);
        txvAccountWechatCheck.setCompoundDrawablesWithIntrinsicBounds(wechatIcon, null, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_checked), null);
        viewDivider.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.edt_view_divider_vertical_color));
        txvAccountMoney.setTextColor(SkinManager.getInstance().getColor(getContext(), R.color.text_color));
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    queryBalance();
                    break;
            }
        }
    };

    /**
     * Receives the outcome of PayManager.pay. Both paths hide the loading shown in onResponse case
     * 39, but only success refreshes the balance, and it does so at once.
     */
    private PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess() {
            hideLoading();
            ToastUtils.showText(getContext(), "充值成功");
            handler.sendEmptyMessage(5);
        }

        @Override
        public void onFailure(String message) {
            hideLoading();
            ToastUtils.showText(getContext(), "充值失败");
        }
    };

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        // The tag is the int passed to request(), boxed. It selects which entity class the JSON
        // reply is parsed into.
        switch ((int) tag) {
            case 5:
                RPUserInfoEntity userInfoEntity = GsonHolder.getGson().fromJson(response.toString(), RPUserInfoEntity.class);
                // Only code 10000 counts as success. The balance is rounded to 2 decimal places
                // before it is put into the money_add_symbol format.
                if (userInfoEntity != null && userInfoEntity.getCode() == 10000) {
                    UserInfoEntity userInfo = userInfoEntity.getRecord();
                    if (userInfo != null) {
                        txvAccountMoney.setText(getString(R.string.money_add_symbol, DecimalRounder.roundToString(userInfo.getBalance().doubleValue(), 2, true, "")));
                    }
                }
                break;

            case 39:
                RPAliPlyReChargeEntity aliPayEntity = GsonHolder.getGson().fromJson(response.toString(), RPAliPlyReChargeEntity.class);
                if (aliPayEntity != null) {
                    // On success the record goes straight to PayManager, and the result arrives on
                    // payCallback. Otherwise the server message is shown and no payment starts.
                    if (aliPayEntity.getCode() == 10000) {
                        showLoading("获取支付参数");
                        PayManager.getInstance().pay(getActivity(), aliPayEntity.getRecord(), payCallback);
                    } else {
                        ToastUtils.showText(getContext(), aliPayEntity.getMessage());
                    }
                }
                break;

            case 40:
                RPWxApiEntity wxPayEntity = GsonHolder.getGson().fromJson(response.toString(), RPWxApiEntity.class);
                if (wxPayEntity != null) {
                    if (wxPayEntity.getCode() == 10000) {
                        WxpayEntity wxPayRechargeEntity = wxPayEntity.getRecord();
                        // An absent or empty appid stops here silently, with no toast and no
                        // loading shown.
                        if (wxPayRechargeEntity == null || wxPayRechargeEntity.getAppid() == null || wxPayRechargeEntity.getAppid().equals("")) {
                            return;
                        }
                        WxPayHelper wxPayHelper = WxPayHelper.create(getContext(), wxPayRechargeEntity.getAppid());
                        // Nothing in this method hides the loading it shows; onProgress and
                        // onResume both call hideLoading.
                        if (wxPayHelper.isWxInstalled()) {
                            showLoading("获取支付参数");
                            wxPayHelper.pay(wxPayRechargeEntity);
                        } else {
                            ToastUtils.showText(getContext(), "您未安装微信客户端");
                        }
                    } else {
                        ToastUtils.showText(getContext(), wxPayEntity.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending balance messages, including the 2000 ms one from onProgress, and cancels
        // all three request tags before unbind. Otherwise handleMessage and onResponse could write
        // to view fields that unbind sets to null.
        handler.removeMessages(5);
        RequestManager.getInstance(getContext()).cancel(5);
        RequestManager.getInstance(getContext()).cancel(39);
        RequestManager.getInstance(getContext()).cancel(40);
        unbinder.unbind();
    }

    /**
     * The binding class attaches a debouncing listener to each listed id, and every one of those
     * listeners calls this method.
     */
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_account_withdraw, R.id.txv_account_selected_50, R.id.txv_account_selected_100,
            R.id.txv_account_selected_200, R.id.txv_account_selected_500, R.id.txv_account_wechat_check, R.id.txv_account_alipay_check,
            R.id.btn_account_confirm_charge})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon and the title text both navigate back.
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;

            case R.id.btn_account_withdraw:
                openFragment(WithdrawalsFragment.class.getName(), null, true);
                break;

            case R.id.txv_account_selected_50:
                // The preset buttons only fill the amount field; nothing is charged until confirm
                // is pressed.
                edtAccountChargeMoney.setText(R.string.money_50);
                break;

            case R.id.txv_account_selected_100:
                edtAccountChargeMoney.setText(R.string.money_100);
                break;

            case R.id.txv_account_selected_200:
                edtAccountChargeMoney.setText(R.string.money_200);
                break;

            case R.id.txv_account_selected_500:
                edtAccountChargeMoney.setText(R.string.money_500);
                break;

            case R.id.txv_account_wechat_check:
                // Selecting one payment option deselects the other. Clicking the option that is
                // already selected leaves it selected.
                v.setSelected(true);
                txvAccountAlipayCheck.setSelected(false);
                break;

            case R.id.txv_account_alipay_check:
                v.setSelected(true);
                txvAccountWechatCheck.setSelected(false);
                break;

            case R.id.btn_account_confirm_charge: {
                String moneyStr = edtAccountChargeMoney.getText().toString();
                // Input is checked in order: an empty field is rejected first, then any amount
                // that parses to zero or less. For example, "0" and "0.00" are rejected, while
                // "50" passes and is sent as 50.0.
                if (StringUtils.isEmpty(moneyStr)) {
                    ToastUtils.showText(getContext(), "请输入充值金额");
                    return;
                }
                if (Double.valueOf(moneyStr) <= 0) {
                    ToastUtils.showText(getContext(), "充值金额不能为0元");
                    return;
                }
                if (StringUtils.isNotEmpty(moneyStr)) {
                    // The Alipay order is built only when that option is selected; otherwise the
                    // WeChat order is built. Both builders get the parsed amount with the same
                    // trailing arguments, and the reply arrives under tag 39 or 40.
                    if (txvAccountAlipayCheck.isSelected()) {
                        String jsonObject = RequestBuilder.toAliPayRechargeJson(getContext(), Double.valueOf(moneyStr), 1, 0);
                        RequestManager.getInstance(getContext()).request(39, jsonObject, this);

                    } else {
                        String jsonObject = RequestBuilder.toWxPayRechargeJson(getContext(), Double.valueOf(moneyStr), 1, 0);
                        RequestManager.getInstance(getContext()).request(40, jsonObject, this);
                    }
                }
                break;
            }
        }
    }

    private void queryBalance() {
        // Builds the user-info request; its reply is handled by onResponse case 5.
        String jsonObject = RequestBuilder.toUserInfoJson(getContext());
        RequestManager.getInstance(getContext()).request(5, jsonObject, this);
    }

    @Override
    public void onProgress(int progress) {
        // Every code hides the loading first. -2 reports a cancel and -1 a failure, and any other
        // unlisted code only hides the loading.
        hideLoading();
        switch (progress) {
            case -2:
                ToastUtils.showText(getContext(), "已取消支付");
                break;

            case -1:
                ToastUtils.showText(getContext(), "支付失败");
                break;

            case 0:
                ToastUtils.showText(getContext(), "充值成功");
                // Unlike payCallback's immediate refresh, the balance refresh here waits 2000 ms,
                // and onDestroyView removes it if the view goes away first.
                handler.sendEmptyMessageDelayed(5, 2000);
                break;
        }
    }
}
