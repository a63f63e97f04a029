/*
 * Shows a paged list of near-future charges with pull-to-refresh and load-more on scroll. Both
 * gestures post a message to the handler: message 1 reloads from offset 0 and message 2 fetches
 * the next page. The handler calls loadPage, which sends a request tagged 1 or 2 through
 * RequestManager. onResponse and onErrorResponse use the same tag to either replace or append the
 * adapter's rows. The canLoadMore flag lets only one load-more request run at a time, and
 * onDestroyView drops queued messages and cancels requests before the bound views are cleared.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.adpter.NearFutureChargeAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.entity.response.RPNearFutureChargeEntity;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;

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
 * 描    述：近期充电
 */
public class NearFutureChargeFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.recycler_view_near_future_charge)
    RecyclerView recyclerViewNearFutureCharge;
    @BindView(R.id.swipe_refresh_near_future_charge)
    SwipeRefreshLayout swipeRefreshNearFutureCharge;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    Unbinder unbinder;

    private NearFutureChargeAdapter adapter;        //适配器
    private LinearLayoutManager layoutManager;      //布局管理器
    private SpacingItemDecoration itemDecoration;   //间距设置
    /**
     * False while a load-more request is in flight. The handler clears it before sending tag 2,
     * and both the response and error paths for tag 2 set it back to true. This stops repeated
     * scroll-idle events from stacking page requests.
     */
    private boolean canLoadMore = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.fragment_near_future_charge, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //沉浸式状态栏
        adjustStatusBarHeight(viewStatusBar);
        //背景颜色
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        txvHeadLeftTitle.setText(R.string.near_future_charge_appoint);

        // The adapter receives the fragment itself; the list starts empty until the first tag-1
        // response arrives.
        adapter = new NearFutureChargeAdapter(this);
        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = new SpacingItemDecoration(1, 20, 0);


        recyclerViewNearFutureCharge.addItemDecoration(itemDecoration);
        swipeRefreshNearFutureCharge.setOnRefreshListener(refreshListener);
        recyclerViewNearFutureCharge.addOnScrollListener(scrollListener);
        recyclerViewNearFutureCharge.setLayoutManager(layoutManager);
        recyclerViewNearFutureCharge.setAdapter(adapter);

        // The first load goes through the handler, the same route as a manual refresh, so it
        // reaches loadPage with tag 1 and offset 0.
        handler.sendEmptyMessage(1);
    }


    @Override
    public void onResponse(Object tag, JSONObject json) {
        super.onResponse(tag, json);
        // The tag is the Integer passed to loadPage, where 1 means refresh and 2 means load more;
        // any other Integer falls through both cases.
        switch ((int) tag) {
            case 1:
                RPNearFutureChargeEntity entity = GsonHolder.getGson().fromJson(json.toString(), RPNearFutureChargeEntity.class);
                if (entity != null) {
                    // Only result code 10000 counts as success; any other code shows the server's
                    // message as a toast and leaves the list unchanged.
                    if (entity.getCode() == 10000) {
                        adapter.setEntities(entity.getRecord());
                    } else {
                        ToastUtils.showText(getContext(), entity.getMessage());
                    }
                }
                // The spinner stops whatever the outcome, even when parsing yields null, so a
                // failed refresh never leaves it spinning.
                swipeRefreshNearFutureCharge.setRefreshing(false);
                break;
            case 2:
                RPNearFutureChargeEntity moreEntity = GsonHolder.getGson().fromJson(json.toString(), RPNearFutureChargeEntity.class);
                if (moreEntity != null) {
                    if (moreEntity.getCode() == 10000) {
                        // New rows are appended. Because the request's offset was the item count,
                        // 10 loaded rows give skip 10, and rows 10 to 19 land after them.
                        adapter.addEntities(moreEntity.getRecord());
                    } else {
                        ToastUtils.showText(getContext(), moreEntity.getMessage());
                    }
                }
                // The flag is reset even after a failed page, so scrolling to the end again
                // retries the same offset.
                canLoadMore = true;
                break;
        }
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // Errors only release the matching UI state: the refresh spinner for tag 1, or the
        // load-more lock for tag 2. The list itself is left as it was.
        switch ((int) tag) {
            case 1:
                swipeRefreshNearFutureCharge.setRefreshing(false);
                break;
            case 2:
                canLoadMore = true;
                break;
        }
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title})
    public void onClick(View v) {
        // Both header views route here through the click listeners set in the binding class, and
        // either one navigates back.
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
        }
    }

    /**
     * 加载列表数据
     */
    private void loadPage(Object tag, int skip) {
        // Each page asks for 10 rows starting at offset skip, so skip 0 fetches the first page
        // again.
        String json = RequestBuilder.toNearFutureChargeJson(getContext(), skip, 10);
        // The tag travels with the request and returns in onResponse or onErrorResponse to pick
        // the replace or append path. Passing this as the first argument is what later lets
        // onDestroyView cancel it.
        RequestManager.getInstance(getContext()).request(this, tag, 24, json, this);
    }

    /**
     * 处理列表滑动
     */
    private int lastVisiblePosition = 0;                    // 加载更多
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (canLoadMore) {
                // Load more fires only when the list stops scrolling, no refresh is running, and
                // the last visible position is the adapter's last row. For example, with 10 rows
                // and position 9 visible, 9 + 1 equals 10, so the next page is requested.
                if (!swipeRefreshNearFutureCharge.isRefreshing() && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    handler.sendEmptyMessage(2);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Pull-to-refresh is enabled only while the first row is visible, so a downward drag
            // in mid-list scrolls the list instead of starting a refresh.
            swipeRefreshNearFutureCharge.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // This goes through the same message as the initial load, so a refresh always restarts
            // at offset 0 and replaces the rows.
            handler.sendEmptyMessage(1);
        }
    };

    // 1：刷新，2：加载更多
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loadPage(1, 0);
                    break;
                case 2:
                    // The lock is cleared before the request is sent, so another idle scroll event
                    // that arrives before the reply cannot post a second page request.
                    canLoadMore = false;
                    loadPage(2, adapter.getItemCount());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued messages are removed first so that loadPage cannot run after the views are
        // released. Cancelling requests tagged with this fragment stops callbacks from touching
        // views that unbind has set to null.
        handler.removeMessages(1);
        handler.removeMessages(2);
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }
}
