/*
 * Shows the details of one bill record. onActivityCreated reads a record id from the fragment
 * arguments and, when it is present and not negative, sends a request with id 30. onResponse
 * parses the reply under the same id and fills in the amount, a title, up to two label/value rows
 * and the time, picking texts and row visibility by the record's transaction type. Views are bound
 * in onCreateView and released in onDestroyView, which first cancels the pending request. The
 * header's right text opens the account screen, and the left items go back.
 */
package administrator.peak.com.hailvcharge.frg.bill;

import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.response.BillDetailEntity;
import administrator.peak.com.hailvcharge.entity.response.RPBillDetailEntity;
import administrator.peak.com.hailvcharge.frg.user.AccountFragment;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

import org.json.JSONObject;

/**
 * 账单详情页面
 */

public class BillDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * sets every bound view field below back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.txv_bill_consumption_money)
    TextView txvBillConsumptionMoney;
    @BindView(R.id.txv_bill_details_explain)
    TextView txvBillDetailsExplain;
    @BindView(R.id.txv_bill_details_hint_1)
    TextView txvBillDetailsHint1;
    @BindView(R.id.txv_bill_details_1)
    TextView txvBillDetails1;
    @BindView(R.id.txv_bill_details_hint_2)
    TextView txvBillDetailsHint2;
    @BindView(R.id.txv_bill_details_2)
    TextView txvBillDetails2;
    @BindView(R.id.txv_bill_details_create_date)
    TextView txvBillDetailsCreateDate;
    @BindView(R.id.rel_bill_details_2)
    RelativeLayout relBillDetails2;
    @BindView(R.id.imv_bill_details)
    ImageView imvBillDetails;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_bill_details, container, false);
        // Binding must happen here, before onActivityCreated reads any of these fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyColors();
        txvHeadLeftTitle.setText(R.string.bill_details);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing id reads as -1, so only ids of 0 and above start a request; with no
            // arguments or a negative id, only the header title is set.
            long recordId = bundle.getLong("recordId", -1L);
            if (recordId >= 0) {
                String json = RequestBuilder.toBillDetailJson(getContext(), recordId);
                // Request tag 30 must match the case in onResponse; this overload uses the id as
                // the tag, under which onDestroyView cancels it.
                RequestManager.getInstance(getContext())
                        .request(30, json, this);
            }
        }
    }

    private void applyColors() {
        relTheIncHead.setBackgroundColor(
                SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(imvBillDetails,
                SkinManager.getInstance().getDrawable(getContext(), R.mipmap.wode_bill_voucher));
    }

    @Override
    public void onResponse(Object who, JSONObject response) {
        super.onResponse(who, response);
        // The id given with the request comes back as who; ids this page did not send fall through
        // the switch unhandled.
        switch ((int) who) {
            case 30:
                RPBillDetailEntity entity =
                        GsonHolder.getGson().fromJson(response.toString(), RPBillDetailEntity.class);
                if (entity != null) {
                    // 10000 is the success code; any other code shows the server's message as a
                    // toast and leaves the views untouched.
                    if (entity.getCode() == 10000) {
                        BillDetailEntity record = entity.getRecord();
                        if (record != null) {
                            // The amount goes to DecimalRounder as returned, with two decimals and
                            // the 元 suffix, unlike the power value below, which is scaled first.
                            txvBillConsumptionMoney.setText(DecimalRounder.roundToString(
                                    record.getTransacitonMomey(), 2, true, "元"));
                            // The transaction type drives everything below. Type 2 gives the
                            // charging layout with both rows shown, and type 1 the balance layout
                            // with only the first row. Any other value, or null, gets a title, a
                            // hidden first label and the second row hidden.
                            Integer type = record.getTransactionType();
                            String explain;
                            if (type == null) {
                                explain = "未知";
                            } else {
                                if (type == 2) {
                                    explain = getString(R.string.have_charge_money);
                                } else if (type == 1) {
                                    explain = getString(R.string.balance_charge);
                                } else {
                                    explain = getString(R.string.orders_income);
                                }
                            }
                            // 标题
                            txvBillDetailsExplain.setText(explain);
                            // 是否隐藏
                            relBillDetails2.setVisibility(type != null && type == 2 ? View.VISIBLE : View.GONE);
                            txvBillDetailsHint1.setVisibility(type != null && (type == 1 || type == 2) ? View.VISIBLE : View.GONE);
                            String hint1 = type == null ? "内容未知" :
                                    (type == 2 ? getString(R.string.charged_time_long_1) : (
                                            type == 1 ? getString(R.string.charge_money_way) : "内容未知"
                                    ));
                            // 标题1
                            txvBillDetailsHint1.setText(hint1);
                            // 内容1
                            String detail1 = type == null ? "未知" :
                                    (type == 2 ? record.getChargDurationStr() : (type == 1 ?
                                            (record.getRechargeMode() == null ? "未知" :
                                                    (record.getRechargeMode() == 0 ? "支付宝" :
                                                            record.getRechargeMode() == 1 ? "微信" : "未知"))
                                            : "未知"));
                            txvBillDetails1.setText(detail1);
                            // 标题2
                            String hint2 = type == null ? "" : (type == 2 ? getString(R.string.charge_powers) : "");
                            // 内容2
                            String detail2 = type == null ? "" : (type == 2 ?
                                    DecimalRounder.roundToString(record.getChargPower() * 0.01, 2, true, "度")
                                    : "");
                            txvBillDetailsHint2.setText(hint2);
                            txvBillDetails2.setText(detail2);
                            // 时间
                            txvBillDetailsCreateDate.setText(record.getTransactionTime());
                        }
                    } else {
                        ToastUtils.showText(getContext(), entity.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.txv_head_right})
    public void onClick(View view) {
        // Both left header views go back; the right header text opens PersonalCenterActivity with
        // AccountFragment's class name as the tag and no extra bundle.
        switch (view.getId()) {
            case R.id.txv_head_right:
                launchActivityWithTag(PersonalCenterActivity.class,
                        AccountFragment.class.getName(), null);
                break;
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the tag-30 request before unbind sets the view fields to null, since onResponse
        // writes straight into those fields.
        RequestManager.getInstance(getContext()).cancel(30);
        unbinder.unbind();
    }
}
