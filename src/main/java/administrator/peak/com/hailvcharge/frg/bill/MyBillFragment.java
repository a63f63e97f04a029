/*
 * Shows the user's bill records in a list that reloads on pull-to-refresh and appends the next
 * page when scrolling stops at the last row. Loads are queued as Handler messages, which call
 * loadPage. Replies come back in onResponse and onErrorResponse under the tag that was sent: tag 0
 * replaces the adapter's records and tag 1 appends to them. The hasMore flag closes when an append
 * is sent and opens again when it answers or fails. When the arguments set billType to 1, requests
 * are filtered by transactionTime and transactionType and the header shows a total. onDestroyView
 * drops queued messages and cancels requests before the views are unbound.
 */
package administrator.peak.com.hailvcharge.frg.bill;

import administrator.peak.com.hailvcharge.adpter.ThisMonthBillAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.response.RPGetBillEntity;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

import org.json.JSONObject;

/**
 * 我的账单
 *
 */
public class MyBillFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created only when null, so a fragment instance whose view is rebuilt keeps the same adapter
     * and its records.
     */
    private ThisMonthBillAdapter billAdapter;
    Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    /**
     * Gate for next-page loads rather than an end-of-data marker: it is set back to true after
     * every page-1 reply, whatever that reply holds.
     */
    private boolean hasMore = true;
    private SpacingItemDecoration itemDecoration;
    /**
     * Stays null unless billType is 1; it is passed as-is to RequestBuilder.toBillJson.
     */
    private String transactionTime = null;
    /**
     * 1 selects the recharge wording for the total; -1 is the default when no filter is given.
     */
    private int transactionType = -1;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.txv_this_month_bill)
    TextView txvThisMonthBill;
    @BindView(R.id.recycler_view_this_month_bill)
    RecyclerView recyclerViewThisMonthBill;
    @BindView(R.id.swipe_refresh_this_month_bill)
    SwipeRefreshLayout swipeRefreshThisMonthBill;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_my_this_month_bill, container, false);
        // Kept so onDestroyView can clear the bound fields and click listeners.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        txvHeadRight.setText(R.string.see_month_bill);
        txvHeadLeftTitle.setText(R.string.my_bill);
        // INVISIBLE keeps the icon's space in the header; the title text still calls goBack when
        // tapped.
        if (getArguments() != null && getArguments().getBoolean("hideback")){
            imvHeadLeft.setVisibility(View.INVISIBLE);
        }
        if (billAdapter==null){
            billAdapter=new ThisMonthBillAdapter(this);
        }
        // A new manager is needed for each new RecyclerView; the scroll listener reads this field
        // to find visible positions.
        layoutManager=new LinearLayoutManager(getContext());
        recyclerViewThisMonthBill.setLayoutManager(layoutManager);
        // Reused across view rebuilds, but added once to each new RecyclerView.
        if (itemDecoration==null){
            itemDecoration=new SpacingItemDecoration(1, 1, ResourceCompat.getDrawable2(getActivity(), R.drawable.line));
        }
        swipeRefreshThisMonthBill.setOnRefreshListener(refreshListener);
        recyclerViewThisMonthBill.addOnScrollListener(scrollListener);
        recyclerViewThisMonthBill.addItemDecoration(itemDecoration);
        recyclerViewThisMonthBill.setAdapter(billAdapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            int billType = arguments.getInt("billType",0);
            if (billType==1) {
                // Falls back to DateUtil.formatNow(1) when the key is missing.
                transactionTime = arguments.getString("transactionTime", DateUtil.formatNow(1));
                try {
                    // Parses and then reformats the time for the title; if this throws, the title
                    // keeps the my_bill text set above.
                    String s = DateUtil.formatDate(DateUtil.parseDate(transactionTime, 1), 1);
                    txvHeadLeftTitle.setText(getString(R.string.select_month,s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                transactionType = arguments.getInt("transactionType", -1);
                double totalMoney = arguments.getDouble("totalMoney", 0);
                String total = DecimalRounder.roundToString(totalMoney, 2, true, "");
                // transactionType 1 picks the recharge string; any other value, including the
                // default -1, picks the consumption string.
                String str = getString(transactionType==1?R.string.you_recharge_money: R.string.you_consumption_money, total);
                txvThisMonthBill.setText(str);
                // The filtered view hides the link to the month list and shows the total instead.
                txvHeadRight.setVisibility(View.GONE);
                txvThisMonthBill.setVisibility(View.VISIBLE);
            }else{
                txvHeadRight.setVisibility(View.VISIBLE);
                txvThisMonthBill.setVisibility(View.GONE);
            }
        }
        // Posted rather than called, so the first-page request runs after this method returns.
        handler.sendEmptyMessage(SEND_LOAD_PAGE_0);
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // Tags are the int constants passed to loadPage and come back here auto-unboxed.
        switch ((int)tag){
            case LOAD_PAGE_0:
                swipeRefreshThisMonthBill.setRefreshing(false);
                break;
            case LOAD_PAGE_1:
                // Reopens the gate so a later scroll to the end can retry the append.
                hasMore=true;
                break;
        }
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        switch ((int)tag){
            case LOAD_PAGE_0:
                // Code 10000 counts as success; any other code shows the server's message as a
                // toast and keeps the list unchanged.
                RPGetBillEntity loadPage0 = GsonHolder.getGson().fromJson(response.toString(), RPGetBillEntity.class);
                if (loadPage0!=null){
                    if (loadPage0.getCode()==10000){
                        billAdapter.setRecords(loadPage0.getRecord());
                    }else{
                        ToastUtils.showText(getContext(),loadPage0.getMessage());
                    }
                }
                // Ends the spinner whether the reply succeeded or not.
                swipeRefreshThisMonthBill.setRefreshing(false);
                break;
            case LOAD_PAGE_1:
                RPGetBillEntity loadPage1 = GsonHolder.getGson().fromJson(response.toString(), RPGetBillEntity.class);
                if (loadPage1!=null){
                    if (loadPage1.getCode()==10000){
                        billAdapter.addRecords(loadPage1.getRecord());
                    }else{
                        ToastUtils.showText(getContext(),loadPage1.getMessage());
                    }
                }
                // Reopened even on a non-success code, so the next scroll to the end sends the
                // same offset again.
                hasMore=true;
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued loads so none runs after the views are unbound.
        handler.removeMessages(SEND_LOAD_PAGE_0);
        handler.removeMessages(SEND_LOAD_PAGE_1);
        // Cancels requests tagged with this fragment, so late replies do not reach the null view
        // fields.
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.txv_head_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.txv_head_right:
                openFragment(MonthBillFragment.class.getName(), null, true);
                break;
        }
    }

    /**
     * offset is the number of records already shown and the page size is 15; with 30 rows the
     * request asks for records from offset 30 onward. The tag goes out with the request and is
     * handed back to onResponse or onErrorResponse.
     */
    private void loadPage(Object tag, int offset) {
        String body = RequestBuilder.toBillJson(getContext(), transactionTime, transactionType, offset, 15);
        RequestManager.getInstance(getContext()).request(this, tag, 28, body, this);
    }

    /**
     * Message codes and request tags share the values 0 and 1 but belong to separate channels:
     * Message.what and the network tag.
     */
    private static final int SEND_LOAD_PAGE_0 = 0;
    private static final int SEND_LOAD_PAGE_1 = 1;
    private static final int LOAD_PAGE_0 = 0;
    private static final int LOAD_PAGE_1 = 1;
    private SwipeRefreshLayout.OnRefreshListener refreshListener= new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            handler.sendEmptyMessage(SEND_LOAD_PAGE_0);
        }
    };
    private RecyclerView.OnScrollListener scrollListener=new RecyclerView.OnScrollListener() {
        // Updated by onScrolled and read once scrolling stops.
        private int lastVisiblePosition =0;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // All four must hold: gate open, no refresh running, list at rest, and the last row
            // visible. With 15 items, a last visible position of 14 gives 14 + 1 == 15 and
            // triggers the load.
            if(hasMore && !swipeRefreshThisMonthBill.isRefreshing() &&
                    newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisiblePosition + 1 == billAdapter.getItemCount()){
                    handler.sendEmptyMessage(SEND_LOAD_PAGE_1);
            }
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Pull-to-refresh is enabled only while the first row is visible, so a downward swipe
            // inside the list scrolls it instead of refreshing.
            swipeRefreshThisMonthBill.setEnabled(layoutManager.findFirstVisibleItemPosition()==0);
        }
    };
    /**
     * With no Looper argument, the handler runs on the thread that builds the fragment, the same
     * one that updates the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEND_LOAD_PAGE_0:
                    loadPage(LOAD_PAGE_0, 0);
                    break;
                case SEND_LOAD_PAGE_1:
                    // The gate closes before the request goes out; the current item count becomes
                    // the offset for the next page.
                    hasMore=false;
                    loadPage(LOAD_PAGE_1, billAdapter.getItemCount());
                    break;
            }
        }
    };

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (intent != null) {
            String UMengMsg = intent.getStringExtra("UMengMsg");
            AppLogger.getInstance().log(getClass().getName(), "UMengMsg:" + UMengMsg);
        }
    }
}
