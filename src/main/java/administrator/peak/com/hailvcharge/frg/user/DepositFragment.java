/*
 * Lets the user pay a deposit with either Alipay or WeChat Pay. The amount comes from
 * ZhimaPayState. Pressing confirm builds a recharge JSON through RequestBuilder and sends request
 * type 39 (Alipay) or 40 (WeChat) through RequestManager. onResponse parses the reply and passes
 * its record to PayManager or to WxPayHelper. Alipay results arrive in paymentCallback, and status
 * codes arrive in onProgress. On success, message 5 goes to the handler, which leaves the page.
 * onDestroyView cancels that message and both request types, then clears the view bindings.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.pay.PayCallback;
import administrator.peak.com.hailvcharge.pay.PayManager;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.config.ZhimaPayState;
import administrator.peak.com.hailvcharge.entity.WxpayEntity;
import administrator.peak.com.hailvcharge.entity.response.RPAliPlyReChargeEntity;
import administrator.peak.com.hailvcharge.entity.response.RPWxApiEntity;
import administrator.peak.com.hailvcharge.listener.ProgressListener;
import administrator.peak.com.hailvcharge.module.manager.AppManager;
import administrator.peak.com.hailvcharge.module.utils.DecimalInputFilter;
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

public class DepositFragment extends BaseFragment implements ProgressListener, View.OnClickListener {

    @BindView(R.id.btn_account_confirm_charge)
    Button btnAccountConfirmCharge;
    Unbinder unbinder;

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    /**
     * Set from ZhimaPayState.getDepositMoney() and shown with a yuan suffix, so 200 displays as
     * "200元". It stays 0 when ZhimaPayState is not available.
     */
    private int depositAmount;         //金额
    @BindView(R.id.txv_account_alipay_check)
    TextView txvAccountAlipayCheck;
    @BindView(R.id.txv_account_wechat_check)
    TextView txvAccountWechatCheck;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    /**
     * Shows the deposit amount text set in onActivityCreated.
     */
    @BindView(R.id.txv_account_selected_200)
    TextView tvMessage2;


    public DepositFragment() {
        // Required empty public constructor
    }


    /**
     * Receives the Alipay outcome from PayManager. On success it posts message 5 at once, so the
     * page closes with no delay. The success path in onProgress waits 2000 ms instead.
     */
    private PayCallback paymentCallback = new PayCallback() {
        @Override
        public void onSuccess() {
            hideLoading();
            ToastUtils.showText(getContext(), "支付押金成功");
            handler.sendEmptyMessage(5);
        }

        @Override
        public void onFailure(String message) {
            hideLoading();
            ToastUtils.showText(getContext(), "支付押金失败");
        }
    };


    /**
     * Runs on the main thread. It handles only message 5, which closes the page. onDestroyView
     * removes pending 5 messages so a delayed one cannot fire after the views are unbound.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    exitPage();
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deposit, container, false);
        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The theme is applied here because the bound views exist only after onCreateView has run.
        applyTheme();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        txvHeadLeftTitle.setText(R.string.my_deposit);
        // WeChat starts selected so one method is always chosen. The confirm click uses WeChat
        // whenever Alipay is not selected.
        txvAccountWechatCheck.setSelected(true);
        InputFilter[] filter = {new DecimalInputFilter()};

        // When the state is unavailable, only the toast is shown. The amount text is not set and
        // depositAmount keeps its default of 0.
        if (!ZhimaPayState.isAvailable()) {
            ToastUtils.showShort(getContext(), "平台信息发生了变化,请重启app");
        } else {
            depositAmount = ZhimaPayState.getDepositMoney();
            tvMessage2.setText(depositAmount+"元");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading dialog left from a payment, for example when the user comes back to
        // this screen from an external payment app.
        hideLoading();
    }

    /**
     * Takes the header colour, the button background and the text colours from SkinManager. Each
     * payment option shows its logo on the left and a checked-state selector on the right, so
     * setSelected toggles the visible check mark.
     */
    private void applyTheme() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(btnAccountConfirmCharge, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        btnAccountConfirmCharge.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
        Drawable wechat = getResources().getDrawable(R.mipmap.wode_account_wechat);
        Drawable alipay = getResources().getDrawable(R.mipmap.wode_account_alipay);
        txvAccountAlipayCheck.setCompoundDrawablesWithIntrinsicBounds(alipay, null, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_checked), null);
        txvAccountWechatCheck.setCompoundDrawablesWithIntrinsicBounds(wechat, null, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_checked), null);
    }

    @Override
    public void onResponse(Object requestType, JSONObject json) {
        super.onResponse(requestType, json);
        // requestType is unboxed as Integer. Only types 39 and 40 are handled, and any other reply
        // is left to the super call.
        switch ((Integer) requestType) {
            case 39: {
                RPAliPlyReChargeEntity rpAliRecharge = GsonHolder.getGson().fromJson(json.toString(), RPAliPlyReChargeEntity.class);
                if (rpAliRecharge != null) {
                    // Only code 10000 starts the payment. Any other code shows the server's
                    // message.
                    if (rpAliRecharge.getCode() == 10000) {
                        showLoading("获取支付参数");
                        // The loading dialog stays up until paymentCallback or onProgress hides
                        // it.
                        PayManager.getInstance().pay(getActivity(), rpAliRecharge.getRecord(), paymentCallback);
                    } else {
                        ToastUtils.showText(getContext(), rpAliRecharge.getMessage());
                    }
                }
                break;
            }
            case 40: {
                RPWxApiEntity rpWxApiRecharge = GsonHolder.getGson().fromJson(json.toString(), RPWxApiEntity.class);
                if (rpWxApiRecharge != null) {
                    if (rpWxApiRecharge.getCode() == 10000) {
                        WxpayEntity wxpayEntity = rpWxApiRecharge.getRecord();
                        // A WeChat record needs a non-empty appid. Without one, nothing is shown
                        // and no payment starts.
                        if (wxpayEntity != null && wxpayEntity.getAppid() != null && !wxpayEntity.getAppid().equals("")) {
                            WxPayHelper helper = WxPayHelper.create(getContext(), wxpayEntity.getAppid());
                            // The WeChat client must be installed before helper.pay is called.
                            // Otherwise the user only gets a toast.
                            if (helper.isWxInstalled()) {
                                showLoading("获取支付参数");
                                helper.pay(wxpayEntity);
                            } else {
                                ToastUtils.showText(getContext(), "您未安装微信客户端");
                            }
                        }
                    } else {
                        ToastUtils.showText(getContext(), rpWxApiRecharge.getMessage());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the running MainActivity, if there is one, to refresh as this page closes.
        MainActivity act = (MainActivity) AppManager.getInstance().findActivity(MainActivity.class);
        if (act != null) {
            act.refresh();
        }
        // Pending message 5 and both request types are cancelled before unbinding, so a late reply
        // or delayed exit cannot touch views that have been set to null.
        handler.removeMessages(5);
        RequestManager.getInstance(getContext()).cancel(39);
        RequestManager.getInstance(getContext()).cancel(40);
        unbinder.unbind();
    }

    /**
     * ButterKnife routes clicks here. The two payment options act as a radio pair, so selecting
     * one clears the other.
     */
    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.txv_account_wechat_check, R.id.txv_account_alipay_check, R.id.btn_account_confirm_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_head_left_title:
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.btn_account_withdraw:
                openFragment(WithdrawalsFragment.class.getName(), null, true);
                break;
            case R.id.txv_account_wechat_check:
                view.setSelected(true);
                txvAccountAlipayCheck.setSelected(false);
                break;
            case R.id.txv_account_alipay_check:
                view.setSelected(true);
                txvAccountWechatCheck.setSelected(false);
                break;
            case R.id.btn_account_confirm_charge:
                // The int amount is widened to Double for the request builder, so 200 becomes
                // 200.0. The request type chosen here decides which case onResponse takes later.
                if (StringUtils.isNotNull(depositAmount)) {
                    if (txvAccountAlipayCheck.isSelected()) {
                        String json = RequestBuilder.toAliPayRechargeJson(getContext(), Double.valueOf(depositAmount), 1, 1);
                        RequestManager.getInstance(getContext()).request(39, json, this);
                    } else {
                        String json = RequestBuilder.toWxPayRechargeJson(getContext(), Double.valueOf(depositAmount), 1, 1);
                        RequestManager.getInstance(getContext()).request(40, json, this);
                    }
                }
                break;
        }
    }

    private void exitPage() {
        goBack();
    }

    @Override
    public void onProgress(int status) {
        hideLoading();
        switch (status) {
            case -1:
                ToastUtils.showText(getContext(), "支付押金失败");
                break;
            case -2:
                ToastUtils.showText(getContext(), "已取消支付");
                break;
            case 0:
                ToastUtils.showText(getContext(), "支付押金成功");
                handler.sendEmptyMessageDelayed(5, 2000);
                break;
        }
    }
}
