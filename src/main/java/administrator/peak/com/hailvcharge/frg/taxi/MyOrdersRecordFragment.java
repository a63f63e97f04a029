/*
 * Shows an order history list with pull-to-refresh and an edit mode for selecting and deleting
 * entries. The header's right text works as a small state machine whose state is stored as a
 * string resource id in its tag. It moves from edit to select all to cancel all selected, then
 * toggles between the last two until the cancel button resets it. Clicks go through onClick to the
 * adapter, which gets this fragment in its constructor, and onActivityCreated fills the list with
 * ten fixed entries. A refresh spins for two seconds and then stops without changing the data.
 */
package administrator.peak.com.hailvcharge.frg.taxi;

import administrator.peak.com.hailvcharge.adpter.MyOrdersRecordAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.entity.MyOrdersRecordEntity;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.os.Bundle;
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

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class MyOrdersRecordFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.recycler_view_my_orders_record)
    RecyclerView recyclerViewMyOrdersRecord;
    @BindView(R.id.swipe_refresh_my_orders_record)
    SwipeRefreshLayout swipeRefreshMyOrdersRecord;
    @BindView(R.id.lil_my_orders_record_btn)
    LinearLayout lilMyOrdersRecordBtn;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.btn_color_edit_cancel)
    Button btnColorEditCancel;
    @BindView(R.id.btn_color_edit_delete)
    Button btnColorEditDelete;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    /**
     * Set in onCreateView and used in onDestroyView to clear every bound field.
     */
    Unbinder unbinder;

    private MyOrdersRecordAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration itemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_orders_record, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyTheme();
    }

    private void applyTheme() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(btnColorEditCancel, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_bg_hint_dialog_btn_cancel));
        ResourceCompat.setBackground(btnColorEditDelete, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_bg_hint_dialog_btn_cancel));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvHeadLeftTitle.setText(R.string.orders_record);
        txvHeadRight.setText(R.string.edit);
        // onHeadRightClick reads the tag, not the text, so the tag must be set before the first
        // click. It starts in the edit state.
        txvHeadRight.setTag(R.string.edit);
        adapter = new MyOrdersRecordAdapter(this);
        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = new SpacingItemDecoration(1, 2, 0);
        // The scroll and refresh listeners are fields built when the fragment is constructed, so
        // they already exist here. The scroll listener reads layoutManager, which is assigned just
        // above.
        recyclerViewMyOrdersRecord.addItemDecoration(itemDecoration);
        swipeRefreshMyOrdersRecord.setOnRefreshListener(refreshListener);
        recyclerViewMyOrdersRecord.addOnScrollListener(scrollListener);
        recyclerViewMyOrdersRecord.setLayoutManager(layoutManager);
        recyclerViewMyOrdersRecord.setAdapter(adapter);
        // Fills the list with ten fixed entries; nothing is fetched.
        adapter.setEntities(createSampleOrders());
    }


    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Pull-to-refresh is allowed only while item 0 is at least partly on screen. On an
            // empty list findFirstVisibleItemPosition returns NO_POSITION (-1), which disables it.
            // Example: once item 3 is the first visible row, a downward swipe scrolls the list
            // instead of starting a refresh.
            swipeRefreshMyOrdersRecord.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Stops the spinner after 2000 ms without reloading anything.
            swipeRefreshMyOrdersRecord.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the view is destroyed within those two seconds, unbind has already set
                    // this field to null. The check skips the call in that case.
                    if (swipeRefreshMyOrdersRecord != null) {
                        swipeRefreshMyOrdersRecord.setRefreshing(false);
                    }
                }
            }, 2000);

        }
    };

    @OnClick({R.id.btn_color_edit_cancel, R.id.btn_color_edit_delete, R.id.imv_head_left, R.id.txv_head_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.txv_head_right:
                onHeadRightClick(view);
                break;
            case R.id.btn_color_edit_cancel:
                // Returns the header to its starting edit state. It clears the selected look,
                // restores the text and tag together, leaves edit mode and hides the cancel and
                // delete bar.
                txvHeadRight.setSelected(false);
                txvHeadRight.setText(R.string.edit);
                txvHeadRight.setTag(R.string.edit);
                adapter.setEditMode(false);
                lilMyOrdersRecordBtn.setVisibility(View.GONE);
                break;
            case R.id.btn_color_edit_delete:
                // The adapter does the deleting; the header state stays as it is.
                adapter.deleteSelected();
                break;
        }
    }

    public void onHeadRightClick(View view) {
        // Unboxes the Integer tag. A missing tag would throw here, so every place that changes
        // this label also sets the tag.
        int tag = (int) view.getTag();
        // Example: the first tap on edit enters edit mode, shows the button bar and relabels the
        // text to select all. The next tap selects every entry and offers cancel all selected, and
        // a third tap clears the selection and goes back to select all. A tag outside these three
        // ids matches no case, and the tap does nothing.
        switch (tag) {
            case R.string.edit:
                ((TextView) view).setText(R.string.select_all);
                view.setTag(R.string.select_all);
                adapter.setEditMode(true);
                lilMyOrdersRecordBtn.setVisibility(View.VISIBLE);
                break;
            case R.string.select_all:
                ((TextView) view).setText(R.string.cancel_all_selected);
                view.setTag(R.string.cancel_all_selected);
                adapter.selectAll();
                break;
            case R.string.cancel_all_selected:
                ((TextView) view).setText(R.string.select_all);
                view.setTag(R.string.select_all);
                adapter.clearSelection();
                break;
        }
    }

    /**
     * Sets the label and tag from one resource id so the two stay in step. onHeadRightClick acts
     * only on the edit, select all and cancel all selected ids.
     */
    public void setHeadRightText(int tag) {
        txvHeadRight.setText(tag);
        txvHeadRight.setTag(tag);
    }

    private ArrayList<MyOrdersRecordEntity> createSampleOrders() {
        ArrayList<MyOrdersRecordEntity> entities = new ArrayList<>();
        // Builds ten entries with the same date, addresses and cost; only the distance differs,
        // taking the values 0 through 9.
        for (int i = 0; i < 10; i++) {
            MyOrdersRecordEntity entity = new MyOrdersRecordEntity();
            entity.setOrdersDatetime("2017-02-15 12:11:11");
            entity.setStartAppointAddress("示例起点地址示例起点地址示例起点地址示例起点地址");
            entity.setEndAppointAddress("示例终点地址示例终点地址示例终点地址");
            entity.setDistance(i);
            entity.setCostCount(12.022d);
            entities.add(entity);
        }
        return entities;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, all bound views are null, so a pending refresh Runnable finds
        // swipeRefreshMyOrdersRecord null and does nothing.
        unbinder.unbind();
    }
}
