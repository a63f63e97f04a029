/*
 * Shows a paged list of charge records with pull-to-refresh, load-more at the bottom of the list,
 * and deletion of selected rows. Refresh and scroll events post message 1 or 2 to the handler. The
 * handler calls loadPage and passes that same number as the request tag. onResponse and
 * onErrorResponse switch on the tag: they replace or append adapter rows, stop the spinner, or
 * reset hasMore. Deletion removes the selected rows from the adapter first and then sends their
 * ids, and replies under tag 26 are handled as the delete result. Views are bound in onCreateView
 * and released in onDestroyView, after pending messages and requests are dropped.
 */
package administrator.peak.com.hailvcharge.frg.record;

import administrator.peak.com.hailvcharge.adpter.ChargeRecordAdapter;
import administrator.peak.com.hailvcharge.base.BasePageFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;
import administrator.peak.com.hailvcharge.entity.response.RPChargeRecordEntity;
import administrator.peak.com.hailvcharge.listener.StateListener;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChargeRecordFragment extends BasePageFragment implements StateListener {

    private ChargeRecordAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration itemDecoration;

    /**
     * Lives on the fragment instance rather than the view. When the view is rebuilt on the same
     * instance, onActivityCreated posts no second first-page load.
     */
    private boolean initialLoadDone = false;
    /**
     * True while no load-more request is outstanding. The handler clears it when message 2 is
     * handled, and each tag 2 reply or error sets it again.
     */
    private boolean hasMore = true;

    @BindView(R.id.swipe_refresh_charge_record)
    SwipeRefreshLayout swipeRefreshChargeRecord;
    @BindView(R.id.recycler_view_charge_record)
    RecyclerView recyclerViewChargeRecord;
    /**
     * Assigned on each onCreateView and used once in onDestroyView. Calling unbind twice on one
     * binding throws.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new ChargeRecordAdapter(this);
        layoutManager = new LinearLayoutManager(getContext());

        itemDecoration = new SpacingItemDecoration(1,
                20, 0);

        swipeRefreshChargeRecord.setOnRefreshListener(refreshListener);

        recyclerViewChargeRecord.addOnScrollListener(scrollListener);

        recyclerViewChargeRecord.setLayoutManager(layoutManager);
        recyclerViewChargeRecord.addItemDecoration(itemDecoration);
        recyclerViewChargeRecord.setAdapter(adapter);

        if (!initialLoadDone) {//第一次加载,刷新列表
            initialLoadDone = true;
            // Message 1 loads from offset 0. Posting it instead of calling loadPage directly runs
            // the request after this method has returned.
            handler.sendEmptyMessage(1);
        }

    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisibility) {
        super.onVisibilityChanged(visible, firstVisibility);
        // Only the first change to visible reloads. Later visibility changes keep the rows already
        // shown.
        if (firstVisibility && visible) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * The spinner started by the pull is stopped by the tag 1 reply or error.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
           handler.sendEmptyMessage(1);
        }
    };

    /**
     * onScrolled records the last visible row as the list moves, and onScrollStateChanged checks
     * that position once scrolling settles.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisiblePosition = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // No load-more starts while one is pending or while a refresh is showing, so an append
            // does not overlap a full reload.
            if (hasMore && !swipeRefreshChargeRecord.isRefreshing()) {//允许刷新
                // The last row is visible when its index plus one equals the item count. With 10
                // rows and last visible index 9, 9 + 1 == 10, so message 2 is posted.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE)
                        && (lastVisiblePosition + 1 == adapter.getItemCount())) {//到达底部,加载更多
                    handler.sendEmptyMessage(2);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Pull-to-refresh is enabled only while row 0 is visible, so a downward drag in the
            // middle of the list scrolls instead of refreshing.
            swipeRefreshChargeRecord.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };

    /**
     * Built with the no-argument constructor, so messages are delivered on the Looper of the
     * thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loadPage(1, 0);
                    break;
                case 2:
                    // Cleared before sending, so the scroll listener cannot post a second
                    // load-more until the reply or error restores it.
                    hasMore = false;
                    // The offset is the number of rows already shown. With 10 rows, the next page
                    // of 10 is requested starting at 10.
                    loadPage(2, adapter.getItemCount());
                    break;
            }
        }
    };

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // The tag is unboxed from the Integer given when the request was made. A tag of any other
        // type would throw ClassCastException.
        switch ((int) tag) {
            case 1:
                swipeRefreshChargeRecord.setRefreshing(false);
                break;
            case 2:
                // Reopens load-more so the user can retry by scrolling to the bottom again.
                hasMore = true;
                break;
            case 26:
                handler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        switch ((int) tag) {
            case 1:
                RPChargeRecordEntity recordEntity = GsonHolder.getGson().fromJson(
                        response.toString(), RPChargeRecordEntity.class);
                if (recordEntity != null) {
                    // Only code 10000 replaces the rows. Any other code shows the server message
                    // and leaves the current rows in place.
                    if (recordEntity.getCode() == 10000) {
                        adapter.setItems(recordEntity.getRecord());
                    } else {
                        ToastUtils.showText(getContext(), recordEntity.getMessage());
                    }
                }
                // Runs after success and failure alike, so every tag 1 reply ends the refresh
                // spinner.
                swipeRefreshChargeRecord.setRefreshing(false);
                break;
            case 2:
                RPChargeRecordEntity moreRecordEntity = GsonHolder.getGson().fromJson(
                        response.toString(), RPChargeRecordEntity.class);
                if (moreRecordEntity != null) {
                    if (moreRecordEntity.getCode() == 10000) {
                        adapter.appendItems(moreRecordEntity.getRecord());
                    } else {
                        ToastUtils.showText(getContext(), moreRecordEntity.getMessage());
                    }
                }
                // Restored even for a non-success code, so a failed page can be retried by
                // scrolling.
                hasMore = true;
                break;
            case 26:
                BaseResponseEntity deleteResponse = GsonHolder.getGson().fromJson(
                        response.toString(), BaseResponseEntity.class);
                if (deleteResponse != null) {
                    if (deleteResponse.getCode() == 10000) {
                        // After a confirmed delete, message 2 fetches more rows from the reduced
                        // item count. For example, 10 rows with 3 removed fetches from offset 7.
                        handler.sendEmptyMessage(2);
                        ToastUtils.showText(getContext(), "删除成功");
                    } else {
                        ToastUtils.showText(getContext(), deleteResponse.getMessage());
                        // A rejected delete reloads from offset 0, so rows removed locally
                        // reappear.
                        handler.sendEmptyMessage(1);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued messages are dropped and this fragment's requests cancelled before unbind nulls
        // the view fields that the handler and callbacks use.
        handler.removeMessages(1);
        handler.removeMessages(2);
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }

    @Override
    public void setSelectionMode(boolean enabled) {
        // adapter is only assigned in onActivityCreated, so this must not be called before the
        // view exists.
        adapter.setSelectionMode(enabled);
    }

    @Override
    public boolean toggleSelectAll() {
        // The adapter's return value is passed straight back.
        return adapter.toggleSelectAll();
    }

    @Override
    public void deleteSelected() {//删除已经选择的项
        // Rows are removed from the adapter before the server confirms. If the request fails, the
        // list is reloaded from the server.
        deleteRecords(adapter.removeSelected());
    }

    /**
     * Requests a page of 10 records from the given offset under request id 23. The first this
     * matches cancel(this) in onDestroyView, and the last this receives the reply with the given
     * tag.
     */
    private void loadPage(Object tag, int offset) {
        String params = RequestBuilder.toChargeRecordJson(getContext(), offset,
                10);
        RequestManager.getInstance(getContext()).request(this, tag,
                23, params,
                0, this);
    }

    private void deleteRecords(ArrayList<Long> ids) {
        // A null or empty id list sends no request and asks the user to select rows.
        if (ids != null && ids.size() > 0) {
            String params = RequestBuilder.toDeleteChargeRecordJson(getContext(), ids);
            RequestManager.getInstance(getContext()).request(this,
                    26, params, this);
        } else {
            ToastUtils.showText(getContext(), "请勾选您要删除的项");
        }
    }
}
