/*
 * Shows the system message list in pages of 10, with pull-to-refresh, load-more at the bottom and
 * an edit mode for deleting selected messages. Refresh and load-more both post to handler, which
 * calls loadNews with request tag 0 or 1. Responses return to onResponse or onErrorResponse keyed
 * by that tag: 0 replaces the adapter's entries, 1 appends them, and 48 reports a delete. The
 * header's right button keeps its label's string id as its tag, and handleHeadRightClick switches
 * on that tag, so setHeadRightTitle sets both. Views exist only between onCreateView and
 * onDestroyView.
 */
package administrator.peak.com.hailvcharge.frg.system;

import administrator.peak.com.hailvcharge.adpter.SystemNewsAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;
import administrator.peak.com.hailvcharge.entity.response.RPSystemMessageListEntity;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class SystemNewsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recycler_view_system_news)
    RecyclerView recyclerViewSystemNews;
    @BindView(R.id.swipe_refresh_system_news)
    SwipeRefreshLayout swipeRefreshSystemNews;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.btn_system_news_edit_cancel)
    Button btnSystemNewsEditCancel;
    @BindView(R.id.btn_system_news_edit_delete)
    Button btnSystemNewsEditDelete;
    @BindView(R.id.lil_system_news_btn)
    LinearLayout lilSystemNewsBtn;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    Unbinder unbinder;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    private SystemNewsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration itemDecoration;

    public SystemNewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        //初始化头部
        txvHeadLeftTitle.setText(R.string.system_news);
        txvHeadRight.setText(R.string.edit);
        // The tag, not the text, decides what the next tap does in handleHeadRightClick.
        txvHeadRight.setTag(R.string.edit);

        adapter = new SystemNewsAdapter(this);
        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = new SpacingItemDecoration(1, 10, 0);
        swipeRefreshSystemNews.setOnRefreshListener(refreshListener);
        recyclerViewSystemNews.addOnScrollListener(scrollListener);
        recyclerViewSystemNews.setLayoutManager(layoutManager);
        recyclerViewSystemNews.addItemDecoration(itemDecoration);
        recyclerViewSystemNews.setAdapter(adapter);

        // The first page is fetched through the handler, the same path the pull-to-refresh
        // listener uses.
        handler.sendEmptyMessage(0);
    }

    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * 上拉加载
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Updated on every scroll so onScrollStateChanged can tell, once scrolling stops, whether
        // the last row is on screen.
        int lastVisiblePosition = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //刷新状态中，停止加载更多
            if (swipeRefreshSystemNews.isRefreshing())
                return;
            // Example: with 10 rows and row 9 last visible, 9 + 1 == 10 and 10 >= 10, so message 1
            // asks for offset 10; with 7 rows nothing is requested, since less than a full page is
            // loaded.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&//空闲状态
                    lastVisiblePosition + 1 == adapter.getItemCount() &&//到达底部
                    adapter.getItemCount() >= 10)//至少一页数据
                handler.sendEmptyMessage(1);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Pull-to-refresh is enabled only while row 0 is visible, so a downward swipe mid-list
            // scrolls instead of refreshing.
            swipeRefreshSystemNews.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };

    /**
     * 加载消息
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 reloads from offset 0 with tag 0; message 1 uses the current row count as
            // offset, so each appended page continues where the list ends.
            switch (msg.what) {
                case 0:
                    //刷新
                    loadNews(0, 0);
                    break;
                case 1:
                    //加载更多
                    loadNews(1, adapter.getItemCount());
                    break;
            }
        }
    };


    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // The tag is the Integer handed to RequestManager, so only 0, 1 and 48 come from this
        // class; an error on a load-more page changes nothing on screen.
        switch ((Integer) tag) {
            // The refresh spinner is stopped on error; a failed delete reloads the list its rows
            // already left.
            case 0:
                swipeRefreshSystemNews.setRefreshing(false);
                break;
            case 48:
                handler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        switch ((Integer) tag) {
            // A null body or a code other than 10000 keeps the current list, and the spinner is
            // stopped in every outcome.
            case 0: {
                RPSystemMessageListEntity body = GsonHolder.getGson().fromJson(response.toString(), RPSystemMessageListEntity
                        .class);
                if (body != null)
                    if (body.getCode() == 10000)
                        adapter.setEntities(body.getRecord());
                    else
                        ToastUtils.showText(getContext(), body.getMessage());
                swipeRefreshSystemNews.setRefreshing(false);
            }
            break;
            // The page is appended after the existing rows; a non-10000 code only shows the
            // server's message, and the spinner is not touched on this path.
            case 1: {
                RPSystemMessageListEntity body = GsonHolder.getGson().fromJson(response.toString(), RPSystemMessageListEntity
                        .class);
                if (body != null)
                    if (body.getCode() == 10000)
                        adapter.appendEntities(body.getRecord());
                    else
                        ToastUtils.showText(getContext(), body.getMessage());
            }
            break;
            // Tag 48 is the delete request. The rows left the list when they were sent; after a
            // refused delete the list is reloaded.
            case 48: {
                BaseResponseEntity body = GsonHolder.getGson().fromJson(response.toString(), BaseResponseEntity.class);
                if (body != null)
                    if (body.getCode() == 10000)
                        ToastUtils.showText(getContext(), "删除成功");
                    else {
                        ToastUtils.showText(getContext(), body.getMessage());
                        handler.sendEmptyMessage(0);
                    }
            }
            break;
        }
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_system_news_edit_cancel, R.id
            .btn_system_news_edit_delete, R.id.txv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.txv_head_right:
                handleHeadRightClick(view);
                break;
            case R.id.btn_system_news_edit_cancel:
                // Cancel hides the delete bar and leaves select mode; the header label is not
                // changed here.
                lilSystemNewsBtn.setVisibility(View.GONE);
                adapter.setSelectMode(false);
                break;
            case R.id.btn_system_news_edit_delete:
                //删除选择的消息
                deleteNews(adapter.getSelectedIds());
                break;
        }
    }

    /**
     * 编辑、全选、反全选点击事件
     */
    public void handleHeadRightClick(View view) {
        // The tag holds a string resource id stored as an Integer; an id other than these three
        // does nothing.
        switch ((int) view.getTag()) {
            case R.string.edit: //编辑
                adapter.setSelectMode(true);
                lilSystemNewsBtn.setVisibility(View.VISIBLE);
                break;
            case R.string.select_all: //全选
                adapter.selectAll();
                break;
            case R.string.cancel_all_selected: //反全选
                adapter.clearSelection();
                break;
        }
    }

    /**
     * 修改头部标题
     */
    public void setHeadRightTitle(int string) {
        // Text and tag are set together so the next tap dispatches on the label now shown.
        txvHeadRight.setText(string);
        txvHeadRight.setTag(string);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 加载消息数据
     */
    private void loadNews(Object tag, int offset) {
        // Each request asks for 10 rows from offset, the same page size the scroll listener checks
        // before loading more.
        String request = RequestBuilder.toSystemMessageListJson(getContext(), offset, 10);
        // The tag is echoed back to onResponse and onErrorResponse, where it chooses the handling
        // branch.
        RequestManager.getInstance(getContext()).request(this, tag, 47, request, this);
    }

    /**
     * 删除消息
     */
    private void deleteNews(ArrayList<Long> data) {
        if (data != null && data.size() > 0) {
            String request = RequestBuilder.toSystemNewsDeleteJson(data);
            // The delete uses tag 48, which both response callbacks match.
            RequestManager.getInstance(getContext()).request(this, 48, request, this);
        }
    }


}
