/*
 * Shows one year's bills, month by month, as either income or consumption. onActivityCreated sets
 * year from DateUtil, wires up the list, pull-to-refresh and scroll listener, and calls loadBills.
 * The year picker, the switch button and a pull to refresh each update state as needed and then
 * reload through that same loadBills. Each request is sent with the fragment as tag and id 29, so
 * onResponse can hand a successful reply to the adapter, and onDestroyView cancels everything
 * tagged with this fragment before unbinding. The refresh spinner is stopped on both reply and
 * error.
 */
package administrator.peak.com.hailvcharge.frg.bill;

import administrator.peak.com.hailvcharge.adpter.MonthBillAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.dialog.YearPickerDialog;
import administrator.peak.com.hailvcharge.entity.response.RPYearMonthBillEntity;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * 月账单（收入、消费）
 */

public class MonthBillFragment extends BaseFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_this_month_bill)
    TextView txvThisMonthBill;
    @BindView(R.id.txv_bill_balance)
    TextView txvBillBalance;
    @BindView(R.id.recycler_view_month_bill)
    RecyclerView recyclerViewMonthBill;
    @BindView(R.id.swipe_refresh_month_bill)
    SwipeRefreshLayout swipeRefreshMonthBill;
    @BindView(R.id.txv_bill_year)
    TextView txvBillYear;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.txv_bill_switch)
    TextView txvBillSwitch;
    /**
     * Created once per fragment instance and reused when the view is rebuilt, while layoutManager
     * is replaced on every onActivityCreated.
     */
    private MonthBillAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int billType = 1; // 1：代表收入账单，2：代表消费账单
    /**
     * Year as text, set in onActivityCreated and by the year picker; it goes into each request and
     * into the header label.
     */
    private String year;
    /**
     * Built on first use in showYearPicker and kept for later openings.
     */
    private YearPickerDialog datePickerDialog;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Pull-to-refresh is enabled only while the first list item is the first visible one,
            // so a downward swipe in the middle of the list scrolls instead of refreshing.
            swipeRefreshMonthBill.setEnabled(
                    layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The refresh gesture reloads with the current year and billType.
            loadBills();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_month_bill, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status bar padding and skin colours are applied here, before onActivityCreated fills in
        // the texts.
        adjustStatusBarHeight(viewStatusBar);
        applyColors();
    }

    private void applyColors() {
        relTheIncHead.setBackgroundColor(
                SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        txvBillYear.setTextColor(
                SkinManager.getInstance().getColor(getContext(), R.color.text_color));
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int selectedYear, int month, int dayOfMonth) {
            // Only the picked year is used; the month and day are ignored. Picking a year updates
            // the labels and reloads the list for that year.
            year = String.valueOf(selectedYear);
            txvBillYear.setText(year);
            txvThisMonthBill.setText(getString(
                    billType == 2 ? R.string.year_bill_consumption_size : R.string.year_bill_income_size,
                    year));
            loadBills();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        year = DateUtil.getYear(0);
        txvHeadLeftTitle.setText(R.string.month_bill);
        txvBillYear.setText(year);
        // With the initial billType of 1, the button offers consumption and the header uses the
        // income text; onClick keeps these two labels in step with billType.
        txvBillSwitch.setText(billType == 1 ? R.string.swith_to_consumption : R.string.swith_to_income);
        txvThisMonthBill.setText(getString(
                billType == 1 ? R.string.year_bill_income_size : R.string.year_bill_consumption_size,
                year));
        if (adapter == null) {
            adapter = new MonthBillAdapter(this);
        }
        // A rebuilt view needs a new layout manager and fresh listeners; scrollListener reads
        // layoutManager, so it is assigned before the listener is added.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerViewMonthBill.setLayoutManager(layoutManager);
        swipeRefreshMonthBill.setOnRefreshListener(refreshListener);
        recyclerViewMonthBill.addOnScrollListener(scrollListener);
        recyclerViewMonthBill.setAdapter(adapter);
        loadBills();
    }

    @Override
    public void onErrorResponse(Object who, VolleyError error) {
        super.onErrorResponse(who, error);
        // Stops the spinner for any failed request, since loadBills is the only place this
        // fragment sends one.
        swipeRefreshMonthBill.setRefreshing(false);
    }

    @Override
    public void onResponse(Object who, JSONObject response) {
        super.onResponse(who, response);
        switch ((int) who) {
            case 29:
                RPYearMonthBillEntity entity =
                        GsonHolder.getGson().fromJson(response.toString(), RPYearMonthBillEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 10000) {
                        // The adapter receives billType as it stands when the reply arrives, then
                        // the record list.
                        adapter.setTransactionType(billType);
                        adapter.setEntities(entity.getRecord());
                    } else {
                        ToastUtils.showText(getContext(), entity.getMessage());
                    }
                }
                // Runs for every reply under id 29, including failure codes and a null parse, so
                // the spinner stops after any response.
                swipeRefreshMonthBill.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels by the fragment tag passed in loadBills, which covers every request this
        // fragment sends, before unbind nulls the views that onResponse and onErrorResponse touch.
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }

    private void showYearPicker() {
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // The dialog starts on the current date from Calendar; only the year it reports back
            // is used.
            datePickerDialog = new YearPickerDialog(
                    getContext(), dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.setCanceledOnTouchOutside(true);
        }
        if (datePickerDialog != null) {
            datePickerDialog.show();
        }
    }

    @Override
    @OnClick({R.id.txv_bill_year, R.id.imv_head_left, R.id.txv_head_left_title, R.id.txv_head_right,
            R.id.txv_bill_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_bill_year:
                showYearPicker();
                break;
            case R.id.txv_bill_switch:
                // isIncome means the new type will be income. Trace: billType 1 gives false, so
                // the button changes to swith_to_income, the header to the consumption text and
                // billType to 2; billType 2 gives true and switches everything back to 1. The
                // labels are set from isIncome before billType flips, then the list reloads.
                boolean isIncome = billType == 2;
                txvBillSwitch.setText(isIncome ? R.string.swith_to_consumption : R.string.swith_to_income);
                txvThisMonthBill.setText(getString(
                        isIncome ? R.string.year_bill_income_size : R.string.year_bill_consumption_size,
                        String.valueOf(year)));
                billType = !isIncome ? 2 : 1;
                loadBills();
                break;
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
        }
    }

    private void loadBills() {
        // year and billType are read at call time, so the picker and the switch update them before
        // calling here. The fragment is the tag and 29 the id, matching cancel(this) and the case
        // in onResponse.
        String json = RequestBuilder.toYearMonthBillJson(getContext(), String.valueOf(year), billType);
        RequestManager.getInstance(getContext())
                .request(this, 29, json, this);
    }
}
