/*
 * Shows the user's collection as a paged list with pull-to-refresh, load-more at the end of the
 * list and a batch-delete mode. Every load goes through the handler. Message 0 requests the first
 * page under tag 0, and message 1 requests the next page under tag 1, starting at the adapter's
 * current item count. onResponse and onErrorResponse switch on those tags to replace or append
 * items. The canLoadMore flag is cleared when a next-page request is sent and restored on its
 * response or error, so only one such request is pending at a time. The header's right text
 * carries a string id as its tag, and that tag decides what a tap does. Deleting the selection
 * sends tag 32 and reloads the list if the server rejects it or the request fails.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.adpter.MyCollectionAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.entity.base.BaseResponseEntity;
import administrator.peak.com.hailvcharge.entity.response.RPCollectionListEntity;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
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

public class MyCollectionFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.recycler_view_my_collection)
    RecyclerView recyclerViewMyCollection;
    @BindView(R.id.swipe_refresh_my_collection)
    SwipeRefreshLayout swipeRefreshMyCollection;
    @BindView(R.id.lil_collection_btn)
    LinearLayout lilCollectionBtn;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.btn_color_edit_cancel)
    Button btnColorEditCancel;
    @BindView(R.id.btn_color_edit_delete)
    Button btnColorEditDelete;
    Unbinder unbinder;
    /**
     * 是否可以加载更多
     */
    private boolean canLoadMore = true;
    /**
     * 适配器
     */
    private MyCollectionAdapter adapter;
    /**
     * 布局管理器
     */
    private LinearLayoutManager layoutManager;
    /**
     * 分割线
     */
    private SpacingItemDecoration itemDecoration;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collection, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyStyles();
    }

    private void applyStyles(){
        ResourceCompat.setBackground(btnColorEditCancel,
                SkinManager.getInstance().getDrawable(getContext(),R.drawable.selector_bg_hint_dialog_btn_cancel));
        ResourceCompat.setBackground(btnColorEditDelete,
                SkinManager.getInstance().getDrawable(getContext(),R.drawable.selector_bg_hint_dialog_btn_cancel));
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(),R.color.color_inc_head));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvHeadLeftTitle.setText(R.string.my_collection);
        txvHeadRight.setText(R.string.edit);
        // The tag holds the string id rather than the text because onHeadRightClick switches on
        // it; setHeadRightText keeps the text and the tag in step.
        txvHeadRight.setTag(R.string.edit);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerViewMyCollection.setLayoutManager(layoutManager);
        adapter = new MyCollectionAdapter(this);
        recyclerViewMyCollection.setAdapter(adapter);
        itemDecoration = new SpacingItemDecoration(1,2,0x00000000);
        recyclerViewMyCollection.addItemDecoration(itemDecoration);
        swipeRefreshMyCollection.setOnRefreshListener(refreshListener);
        recyclerViewMyCollection.addOnScrollListener(scrollListener);
        // The initial load uses the same handler message as pull-to-refresh, so it requests offset
        // 0 under tag 0.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        super.onResponse(tag, jsonObject);
        RPCollectionListEntity listEntity;
        // The tag is cast to int, so all tags must be Integers. Tag 0 replaces the list with the
        // first page, tag 1 appends a further page, and tag 32 is the batch-delete result.
        switch ((int)tag){
            case 0:
                listEntity = GsonHolder.getGson().fromJson(jsonObject.toString(),RPCollectionListEntity.class);
                if (listEntity != null){
                    if (listEntity.getCode() == 10000){
                        adapter.setEntities(listEntity.getRecord());
                    }else {
                        ToastUtils.showText(getContext(),listEntity.getMessage());
                    }
                }
                // The refresh spinner is stopped whatever the outcome, including a null parse or
                // an error code.
                swipeRefreshMyCollection.setRefreshing(false);
                break;
            case 1:
                listEntity = GsonHolder.getGson().fromJson(jsonObject.toString(),RPCollectionListEntity.class);
                if (listEntity != null){
                    if (listEntity.getCode() == 10000){
                        adapter.addEntities(listEntity.getRecord());
                    }else {
                        ToastUtils.showText(getContext(),listEntity.getMessage());
                    }
                }
                // Re-enabled even when the server returns an error code, so the next time the list
                // comes to rest at its end the page is requested again.
                canLoadMore = true;
                break;
            case 32:
                BaseResponseEntity entity = GsonHolder.getGson().fromJson(jsonObject.toString(),BaseResponseEntity.class);
                if (entity != null){
                    if (entity.getCode() == 10000){
                        ToastUtils.showText(getContext(),"删除成功");
                    }else {
                        ToastUtils.showText(getContext(),entity.getMessage());
                        // On a rejected delete the list is reloaded from offset 0 to match the
                        // server's state; on success no reload is made.
                        handler.sendEmptyMessage(0);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // Mirrors onResponse so that a failed request leaves nothing stuck. For tag 0 the spinner
        // stops, for tag 1 paging reopens, and for tag 32 the list reloads. Any other tag takes no
        // action.
        switch ((int)tag){
            case 0:
                swipeRefreshMyCollection.setRefreshing(false);
                break;
            case 1:
                canLoadMore = true;
                break;
            case 32:
                handler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending load messages are dropped and this fragment's requests are cancelled before
        // unbind, because otherwise they would reach code that uses the view fields unbind sets to
        // null.
        handler.removeMessages(0);
        handler.removeMessages(1);
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }

    @OnClick({R.id.txv_head_right, R.id.imv_head_left,
            R.id.btn_color_edit_cancel, R.id.btn_color_edit_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txv_head_right:
                onHeadRightClick(v);
                break;
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.btn_color_edit_cancel:
                // Leaves select mode and hides the button bar that the edit tap showed.
                adapter.setSelectMode(false);
                //隐藏按钮组
                lilCollectionBtn.setVisibility(View.GONE);
                break;
            case R.id.btn_color_edit_delete:
                //批量删除
                deleteCollections(adapter.removeSelected());
                break;
            default:
                break;
        }
    }

    public void onHeadRightClick(View v){
        // The tag must be one of these three string ids. Edit enters select mode and shows the
        // button bar, the other two act on the current selection, and any other value does
        // nothing.
        switch ((int)v.getTag()){
            case R.string.edit:
                adapter.setSelectMode(true);
                //显示按钮组
                lilCollectionBtn.setVisibility(View.VISIBLE);
                break;
            case R.string.select_all:
                adapter.selectAll();
                break;
            case R.string.cancel_all_selected:
                adapter.clearSelection();
                break;
            default:
                break;
        }
    }

    /**
     * Setting the tag as well as the text is what changes the action of the next tap in
     * onHeadRightClick.
     */
    public void setHeadRightText(int res){
        txvHeadRight.setText(res);
        txvHeadRight.setTag(res);
    }

    /**
     * 请求页码
     */
    private void requestCollectionPage(Object tag, int start){
        // Requests 10 records from offset start. The tag (0 or 1) comes back in onResponse, where
        // it decides whether the list is replaced or appended. Example: with 20 items loaded,
        // load-more asks for start 20.
        String json = RequestBuilder.toCollectionListJson(getContext(), start, 10);
        RequestManager.getInstance(getContext()).request(this, tag,
                31, json, 0, this);
    }

    private void deleteCollections(ArrayList<Long> data){
        // A null or empty selection sends nothing and shows a prompt to tick items instead.
        if (data != null && data.size() > 0){
            String json = RequestBuilder.toCollectionBatchDeleteJson(getContext(),data);
            // Tagged 32 so that both response paths can tell the delete result apart from the page
            // loads.
            RequestManager.getInstance(getContext()).request(this,32,
                    json,this);
        }else {
            ToastUtils.showText(getContext(),"请勾选您要删除的项");
        }
    }


    /**
     * 滚动监听事件
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Updated by onScrolled on every scroll and read when scrolling stops.
        private int lastVisiblePosition = 0;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads the next page only when paging is open, no refresh is running, the list has
            // come to rest and the last item is on screen. Example: with 10 items and last visible
            // position 9, 9 + 1 == 10, so message 1 is sent; at position 8 nothing happens.
            if (canLoadMore && !swipeRefreshMyCollection.isRefreshing()
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisiblePosition + 1 == adapter.getItemCount()){
                handler.sendEmptyMessage(1);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            // Pull-to-refresh is enabled only while the first item is visible, so the refresh
            // gesture does not start partway down the list.
            swipeRefreshMyCollection.setEnabled(firstPosition == 0);
        }
    };

    /**
     * 刷新监听事件
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Sends message 0, the same first-page request as the initial load.
            handler.sendEmptyMessage(0);
        }
    };

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    requestCollectionPage(0,0);
                    break;
                case 1:
                    // Cleared before the request goes out so that scroll events arriving while it
                    // is pending cannot queue another page; the start offset is the adapter's
                    // current item count.
                    canLoadMore = false;
                    requestCollectionPage(1,adapter.getItemCount());
                    break;
                default:
                    break;
            }
        }
    };

}
