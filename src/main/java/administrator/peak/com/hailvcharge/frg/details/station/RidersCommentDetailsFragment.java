/*
 * Shows a comment with its replies, using fixed text and locally generated entries rather than any
 * request. onCreateView inflates the layout and binds views. onActivityCreated styles the header,
 * fills the comment's nickname, message and date views, then sets up the reply list and hands it
 * ten generated replies. Pull-to-refresh only hides its spinner after a delay, and the gesture is
 * enabled only while the list's first row is the first visible one. onDestroyView unbinds, after
 * which every bound field is null.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import administrator.peak.com.hailvcharge.adpter.RidersCommentDetailsAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.entity.RidersCommentReplyEntity;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.os.Bundle;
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

import com.techsum.tomorrow.R;

import java.util.ArrayList;

/**
 * 骑手评论详情
 * <p>
 */

public class RidersCommentDetailsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.imv_riders_comment_details_floor_host_hear)
    ImageView imvRidersCommentDetailsFloorHostHear;
    @BindView(R.id.txv_riders_comment_floor_host_nickname)
    TextView txvRidersCommentFloorHostNickname;
    @BindView(R.id.txv_riders_comment_details_floor_host_msg)
    TextView txvRidersCommentDetailsFloorHostMsg;
    @BindView(R.id.txv_riders_comment_details_creation_datetime)
    TextView txvRidersCommentDetailsCreationDatetime;
    @BindView(R.id.view_riders_comment_details_divider)
    View viewRidersCommentDetailsDivider;
    @BindView(R.id.recycler_view_riders_comment_details)
    RecyclerView recyclerViewRidersCommentDetails;
    @BindView(R.id.swipe_refresh_riders_comment_details)
    SwipeRefreshLayout swipeRefreshRidersCommentDetails;
    @BindView(R.id.txv_riders_comment_details_creation_reply)
    TextView txvRidersCommentDetailsCreationReply;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    /**
     * Holds the binding returned in onCreateView. It is unbound once, in onDestroyView.
     */
    Unbinder unbinder;

    private RidersCommentDetailsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration divider;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_riders_comment_details, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These calls run here because they need views bound in onCreateView.
        adjustStatusBarHeight(viewStatusBar);
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        /**初始化标题*/
        txvHeadLeftTitle.setText(R.string.riders_comment_details);

        // Runs after binding, since it writes into three bound text views.
        fillStaticText();

        // The adapter receives the fragment itself rather than a Context.
        adapter = new RidersCommentDetailsAdapter(this);
        layoutManager = new LinearLayoutManager(getContext());
        divider = new SpacingItemDecoration(1,
                44, -1);

        // The list is fully configured before buildReplies supplies its items.
        swipeRefreshRidersCommentDetails.setOnRefreshListener(refreshListener);
        recyclerViewRidersCommentDetails.addOnScrollListener(scrollListener);
        recyclerViewRidersCommentDetails.setLayoutManager(layoutManager);
        recyclerViewRidersCommentDetails.addItemDecoration(divider);
        recyclerViewRidersCommentDetails.setAdapter(adapter);
        adapter.setItems(buildReplies());
    }

    /**
     * 设置静态文字
     */
    private void fillStaticText() {
        // Fixed placeholder text; nothing here comes from arguments or the network.
        txvRidersCommentFloorHostNickname.setText("拉拉");
        txvRidersCommentDetailsFloorHostMsg.setText("经理发了放假啊拉法基拉法基算了");
        txvRidersCommentDetailsCreationDatetime.setText("2017-01-03");
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.txv_riders_comment_details_creation_reply})
    public void onClick(View view) {
        // Only the header's back arrow and title act, by returning to the previous screen. The
        // reply view's id is routed here too, but it matches no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
        }
    }

    /**
     * 模拟构建回复数据
     */
    private ArrayList<RidersCommentReplyEntity> buildReplies() {
        // Builds ten replies, for i from 0 to 9. They are identical except that sendObjectId
        // equals i, so the list shows ten rows.
        ArrayList<RidersCommentReplyEntity> replies = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            RidersCommentReplyEntity entity = new RidersCommentReplyEntity();
            entity.setSender("金佛啊");
            entity.setSendObject("飞洒发就萨勒夫");
            entity.setSendObjectId(i);
            entity.setMsgContent("就flan疯啦疯啦飞洒飞洒发范德萨发生看的卡夫卡；克里弗斯咖啡撒发放");
            replies.add(entity);
        }
        return replies;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields; a second unbind would throw.
        unbinder.unbind();
    }

    /**
     * 下拉刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // No data is reloaded; the spinner is stopped after 2000 ms. The null check covers a
            // view that was destroyed and unbound during that wait.
            swipeRefreshRidersCommentDetails.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (swipeRefreshRidersCommentDetails != null) {
                        swipeRefreshRidersCommentDetails.setRefreshing(false);
                    }

                }
            }, 2000);
        }
    };


    /**列表滚动监听*/
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Refresh stays enabled only while row 0 is the first visible row. If the list is
            // scrolled so that row 3 is first, the index is 3 and the gesture stays off until the
            // list returns to the top.
            swipeRefreshRidersCommentDetails.setEnabled
                    ((layoutManager.findFirstVisibleItemPosition() == 0));
        }
    };
}
