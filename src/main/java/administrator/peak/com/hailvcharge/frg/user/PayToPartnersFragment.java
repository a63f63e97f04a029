/*
 * Shows an unpaid charging bill and lets the user pay it with WeChat Pay or Alipay, optionally
 * after applying a coupon. The pay button builds order parameters from the arguments attr1 and
 * attr2 plus the current coupon state. It then sends request tag 58 when the Alipay row is
 * selected and tag 59 otherwise, and onResponse hands the returned record to PayManager or
 * WxPayHelper. A success in payCallback or in onProgress posts message 5 to the handler, which
 * leaves the screen. Choosing a coupon opens SelectCouponFragment with request code 408; its
 * result stores couponId and couponUsed and sends request 66 to show the discounted price.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.Bean_Pay_Money_Partners;
import administrator.peak.com.hailvcharge.entity.WxpayEntity;
import administrator.peak.com.hailvcharge.entity.response.RPAliPlyReChargeEntity;
import administrator.peak.com.hailvcharge.entity.response.RPWxApiEntity;
import administrator.peak.com.hailvcharge.listener.ProgressListener;
import administrator.peak.com.hailvcharge.module.utils.DecimalInputFilter;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.pay.PayCallback;
import administrator.peak.com.hailvcharge.pay.PayManager;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.JsonUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.LinearLayout;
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
 * Acts as its own click listener for the bound views and as a ProgressListener, whose status codes
 * end a payment attempt started from onResponse.
 */
public class PayToPartnersFragment extends BaseFragment implements ProgressListener, View.OnClickListener {

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_account_wechat_check)
    TextView txvAccountWechatCheck;
    @BindView(R.id.txv_account_alipay_check)
    TextView txvAccountAlipayCheck;
    @BindView(R.id.btn_account_confirm_charge)
    Button btnAccountConfirmCharge;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    Unbinder unbinder;
    @BindView(R.id.txv_account_charge_money)
    TextView tvMessage1;
    @BindView(R.id.ll_quan)
    LinearLayout ll_quan;
    @BindView(R.id.tv_to_select_coupon)
    TextView tvSelect;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.txv_account_selected_200)
    TextView tvMessage2;
    @BindView(R.id.tv_to_select_coupon_clear)
    TextView tvclear;
    @BindView(R.id.tv_to_select_after)
    TextView tvMoneyAfter;

    /**
     * True only after the coupon screen returned isUse as true; the clear button resets it. It is
     * sent with couponId in every charge order.
     */
    private boolean couponUsed;
    /**
     * Id of the chosen coupon. It is 0 when no coupon is chosen: the field default, the clear
     * button and a missing extra all give 0.
     */
    private int couponId;

    /**
     * Result listener handed to PayManager on the Alipay path (tag 58). On success it posts
     * message 5 with no delay, whereas onProgress waits 2 seconds; on failure it only hides the
     * loading indicator and shows a toast.
     */
    private PayCallback payCallback = new PayCallback() {

        @Override
        public void onSuccess() {
            hideLoading();
            ToastUtils.showText(getContext(), "支付成功");

            handler.sendEmptyMessage(5);
        }

        @Override
        public void onFailure(String message) {
            hideLoading();
            ToastUtils.showText(getContext(), "支付失败");
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * finishAfterPay runs there even when it is posted with a delay. Only what == 5 is handled;
     * other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    finishAfterPay();
                    break;

            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the deposit layout; the texts set in onActivityCreated turn it into the
        // unpaid-bill screen.
        View view = inflater.inflate(R.layout.fragment_deposit, container, false);
        // The unbinder is released in onDestroyView, which clears every bound field and click
        // listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyThemeColors();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the loading indicator whenever the screen becomes visible again. Without this, an
        // indicator shown before handing off to a payment app would stay up when no callback
        // arrives.
        hideLoading();
    }

    // 应用换肤颜色
    private void applyThemeColors() {
        // The header color, the pay button's background and text selectors, and the check mark all
        // come from SkinManager, so they follow the current skin. The two payment brand icons come
        // straight from app resources and do not follow it.
        relTheIncHead.setBackgroundColor(SkinManager
                .getInstance().getColor(getContext(), R.color.color_inc_head));
        // 设置按钮背景颜色选择器
        ResourceCompat.setBackground(btnAccountConfirmCharge,
                SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        // 设置按钮文字颜色选择器
        btnAccountConfirmCharge.setTextColor(SkinManager.getInstance()
                .getColorStateList(getContext(), R.color.selector_btn_submit_text_color));

        Drawable wechatIcon = getResources().getDrawable(R.mipmap.wode_account_wechat);
        Drawable alipayIcon = getResources().getDrawable(R.mipmap.wode_account_alipay);
        // Each row draws its brand icon on the left and the check selector on the right. The
        // selector follows the row's selected state, which onClick toggles.
        txvAccountAlipayCheck.setCompoundDrawablesWithIntrinsicBounds(alipayIcon, null,
                SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_checked), null);

        txvAccountWechatCheck.setCompoundDrawablesWithIntrinsicBounds(wechatIcon, null,
                SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_checked), null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btnAccountConfirmCharge.setText("支付");
        txvHeadLeftTitle.setText(R.string.my_nopay);
        tvMessage1.setText("您有充电费用未支付");
        adjustStatusBarHeight(viewStatusBar);

        // WeChat is the default choice. Tag 59 is sent unless the Alipay row has been selected.
        txvAccountWechatCheck.setSelected(true);

        InputFilter[] filters = new InputFilter[1];
        filters[0] = new DecimalInputFilter();
        tvMessage2.setTextSize(18);
        // Shows attr3 as given. getArguments() must not be null here or in the later calls,
        // because attr1, attr2 and attr3 are all read without a check.
        tvMessage2.setText(getArguments().getString("attr3"));
    }

    @Override
    public void onResponse(Object cancelTag, JSONObject response) {
        super.onResponse(cancelTag, response);
        // The cancel tag is the request code passed to RequestManager.request. Casting it to int
        // requires an Integer; any other type throws ClassCastException.
        switch ((int) cancelTag) {
            case 58:// 支付宝充值
                RPAliPlyReChargeEntity rpAliPlyReChargeEntity = GsonHolder.getGson().fromJson(response.toString(), RPAliPlyReChargeEntity.class);
                if (rpAliPlyReChargeEntity != null) {
                    // Only code 10000 counts as success; any other code shows the server's
                    // message.
                    if (rpAliPlyReChargeEntity.getCode() == 10000) {
                        showLoading("获取支付参数");
                        // The record carries the Alipay order data. PayManager reports back
                        // through payCallback, which hides this loading indicator.
                        PayManager.getInstance().pay(getActivity(), rpAliPlyReChargeEntity.getRecord(), payCallback);
                    } else {
                        ToastUtils.showText(getContext(), rpAliPlyReChargeEntity.getMessage());
                    }
                }
                break;

            case 59:// 微信充值
                RPWxApiEntity rpWxApiEntity = GsonHolder.getGson().fromJson(response.toString(), RPWxApiEntity.class);

                if (rpWxApiEntity != null) {
                    if (rpWxApiEntity.getCode() == 10000) {
                        final WxpayEntity wxpayEntity = rpWxApiEntity.getRecord();

                        // If the appid is missing or empty, nothing happens and no message is
                        // shown.
                        if (wxpayEntity != null && wxpayEntity.getAppid() != null && !wxpayEntity.getAppid().equals("")) {
                            WxPayHelper wxPayHelper = WxPayHelper.create(getContext(), wxpayEntity.getAppid());
                            if (wxPayHelper.isWxInstalled()) {
                                // This indicator stays up until onProgress or onResume hides it.
                                showLoading("获取支付参数");
                                wxPayHelper.pay(wxpayEntity);
                            } else {
                                ToastUtils.showText(getContext(), "您未安装微信客户端");
                            }
                        }

                    } else {
                        ToastUtils.showText(getContext(), rpWxApiEntity.getMessage());
                    }
                }
                break;

            case 66:
                // Answer to the coupon price query sent from onActivityResult. On success the
                // record is shown as the price after the coupon.
                Bean_Pay_Money_Partners pay_money_partners = JsonUtils.fromJson(response.toString(), Bean_Pay_Money_Partners.class);
                if (pay_money_partners != null) {
                    if (pay_money_partners.getCode() == 10000) {
                        tvMoneyAfter.setVisibility(View.VISIBLE);
                        tvMoneyAfter.setText("用券后价格：" + pay_money_partners.getRecord());
                    } else {
                        ToastUtils.showShort(getActivity(), pay_money_partners.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a pending delayed finish, so goBack is not called after the view is gone.
        handler.removeMessages(5);
        // Cancels the 58, 59 and 66 requests this screen sends.
        RequestManager.getInstance(getContext()).cancel(58);
        RequestManager.getInstance(getContext()).cancel(59);
        RequestManager.getInstance(getContext()).cancel(66);
        unbinder.unbind();
    }

    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.txv_account_wechat_check,
            R.id.txv_account_alipay_check, R.id.btn_account_confirm_charge,
            R.id.tv_to_select_coupon, R.id.tv_to_select_coupon_clear})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;

            // The two payment rows act as a radio pair. They start with WeChat selected, and each
            // click selects one row and clears the other, so exactly one row is selected at any
            // time.
            case R.id.txv_account_wechat_check:
                view.setSelected(true);
                txvAccountAlipayCheck.setSelected(false);
                break;

            case R.id.txv_account_alipay_check:
                view.setSelected(true);
                txvAccountWechatCheck.setSelected(false);
                break;

            case R.id.btn_account_confirm_charge:// 充值
                // Both payment methods use the same order parameters. couponUsed and couponId
                // carry the last coupon choice, or false and 0 when there is none.
                String pay = RequestBuilder.toChargeOrderParams(getContext(), getArguments().getString("attr1"),
                        getArguments().getString("attr2"), couponUsed, couponId);
                if (txvAccountAlipayCheck.isSelected()) {
                    RequestManager.getInstance(getContext()).request(58, pay, PayToPartnersFragment.this);
                } else {
                    RequestManager.getInstance(getContext()).request(59, pay, PayToPartnersFragment.this);
                }
                break;
            case R.id.tv_to_select_coupon:
                Bundle bundle = new Bundle();
                // attr2 must be a numeric string, or Long.parseLong throws NumberFormatException.
                // The same value is the record id used in the coupon price query.
                bundle.putLong("recordId", Long.parseLong(getArguments().getString("attr2")));
                // Request code 408 is the value onActivityResult matches before it reads the
                // chosen coupon.
                launchActivityForResult(PersonalCenterActivity.class,
                        408, SelectCouponFragment.class.getName(), bundle);
                break;
            case R.id.tv_to_select_coupon_clear:
                // Restores the coupon state of a fresh screen and hides the discounted price line.
                couponId = 0;
                couponUsed = false;
                tvSelect.setText("");
                tvSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvMoneyAfter.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not the result code, so any result that comes with a
        // non-null intent is applied.
        switch (requestCode) {
            case 408:
                if (data != null) {
                    // Missing extras fall back to 0 and false.
                    couponId = data.getIntExtra("couponId", 0);
                    couponUsed = data.getBooleanExtra("isUse", false);
                    tvSelect.setText(data.getStringExtra("title"));
                    Drawable drawable = getResources().getDrawable(R.mipmap.checkedmark);
                    tvSelect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                    // Asks the server for the price with this coupon; the answer arrives in
                    // onResponse under tag 66.
                    String params = RequestBuilder.toChargeRecordCouponParams(getActivity(),
                            getArguments().getString("attr2"), couponId);
                    RequestManager.getInstance(getContext()).request(66, params, this);
                }
                break;
        }
    }

    private void finishAfterPay() {
        goBack();
    }

    /**
     * Status 0 means success, -1 failure and -2 cancelled. Any other value only hides the loading
     * indicator.
     */
    @Override
    public void onProgress(int status) {
        hideLoading();
        switch (status) {
            case 0:
                ToastUtils.showText(getContext(), "支付成功");

                // Waits 2000 ms so the success toast can be read before the screen closes.
                // onDestroyView removes this message if the view goes first.
                handler.sendEmptyMessageDelayed(5, 2000);
                break;
            case -1:
                ToastUtils.showText(getContext(), "支付失败");
                break;
            case -2:
                ToastUtils.showText(getContext(), "已取消支付");
                break;
        }
    }
}
