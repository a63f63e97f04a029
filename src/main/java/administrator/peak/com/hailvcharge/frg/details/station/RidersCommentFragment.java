/*
 * Shows a pull-to-refresh list of rider comments, each carrying its own list of replies, under a
 * header with a back arrow, a title and a right-hand action text. onCreateView inflates the layout
 * and binds the annotated fields through ButterKnife. onActivityCreated then styles the header,
 * wires the adapter, layout manager, spacing, refresh listener and scroll listener, and fills the
 * adapter from buildComments. Refresh is allowed only while the first visible row is position 0,
 * and a refresh just stops the spinner after two seconds. onDestroyView releases the bindings.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import administrator.peak.com.hailvcharge.adpter.RidersCommentAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.entity.RidersCommentEntity;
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

public class RidersCommentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These fields are filled by RidersCommentFragment_ViewBinding during onCreateView and set
     * back to null by unbind in onDestroyView, so they are usable only between those two calls.
     */
    @BindView(R.id.recycler_view_rider_comment)
    RecyclerView recyclerViewRiderComment;
    @BindView(R.id.swipe_refresh_rider_comment)
    SwipeRefreshLayout swipeRefreshRiderComment;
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

    private RidersCommentAdapter adapter;
    /**
     * layoutManager is assigned before scrollListener is registered, because onScrolled reads it
     * on every scroll event.
     */
    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration itemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riders_comment, container, false);
        // The binding has to happen here, before onActivityCreated, which uses the bound views.
        // The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adjustStatusBarHeight(viewStatusBar);

        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));

        txvHeadLeftTitle.setText(R.string.riders_comment);
        txvHeadRight.setText(R.string.publish_comment);
        // The zeros mean no drawable on the top, right or bottom, so the pen icon sits left of the
        // text. The 20 passed below is a padding in pixels between icon and text.
        txvHeadRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.titlebar_pen, 0, 0, 0);
        txvHeadRight.setCompoundDrawablePadding(20);

        adapter = new RidersCommentAdapter(this);

        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = new SpacingItemDecoration(1, 20, 0);

        swipeRefreshRiderComment.setOnRefreshListener(refreshListener);

        // The layout manager is set before the adapter, so the list can lay out its items as soon
        // as they arrive.
        recyclerViewRiderComment.addOnScrollListener(scrollListener);
        recyclerViewRiderComment.setLayoutManager(layoutManager);
        recyclerViewRiderComment.addItemDecoration(itemDecoration);
        recyclerViewRiderComment.setAdapter(adapter);
        // Sample comments until real data is loaded
        adapter.setItems(buildComments());
    }

    Unbinder unbinder;

    /**
     * Clicks reach this method through the listeners attached in the binding class. The right-hand
     * header text falls into the default case, so tapping it currently does nothing.
     */
    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.txv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            default:
                break;
        }
    }

    /**
     * No data is reloaded on a refresh. The layout is captured in a final local so that the
     * delayed runnable hides the spinner of the layout that started the refresh, without reading
     * the field again.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            final SwipeRefreshLayout refreshLayout = swipeRefreshRiderComment;
            // postDelayed runs the runnable on the main thread after 2000 ms, which is how long
            // the spinner stays visible.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            },2000);
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1, when no row
        // is visible, for example with an empty list, and that also disables refresh.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Pull-to-refresh only when the list is scrolled to the top
            swipeRefreshRiderComment.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };

    /**
     * Builds 10 comments where comment x carries x replies, so the first has none and the last has
     * nine, 45 replies in all. Appending x as one digit to the fixed timestamp prefix gives
     * seconds 0 to 9. A loop bound above 10 would give three-digit seconds.
     */
    private ArrayList<RidersCommentEntity> buildComments() {
        ArrayList<RidersCommentEntity> entities = new ArrayList<>();

        RidersCommentEntity entity;

        for (int x = 0; x < 10; x++) {
            entity = new RidersCommentEntity();

            entity.setFloorHost("j嘎嘎的观点");
            entity.setDateTime("2017-01-21 08:09:0" + x);
            entity.setMsgContent("觉得法拉伐角度来说撒酒疯了?");
            // For x equal to 0 the reply list is never set, so that entity keeps whatever default
            // RidersCommentEntity has.
            if (x > 0) {
                ArrayList<RidersCommentReplyEntity> ridersCommentReplyEntities = new ArrayList<>();

                for (int y = 0; y < x; y++) {
                    RidersCommentReplyEntity reply = new RidersCommentReplyEntity();

                    reply.setSender("金佛啊");
                    reply.setSendObject("飞洒发就萨勒夫");
                    reply.setMsgContent("就flan疯啦疯啦飞洒飞洒发范德萨发生看的卡夫卡；克里弗斯咖啡撒发放");

                    ridersCommentReplyEntities.add(reply);
                }
                entity.setRidersCommentReplyEntities(ridersCommentReplyEntities);
            }
            entities.add(entity);
        }
        return entities;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException if the bindings were already cleared, so it must run
        // only once per onCreateView.
        unbinder.unbind();
    }
}
