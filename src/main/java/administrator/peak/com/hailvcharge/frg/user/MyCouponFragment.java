/*
 * Shows the user's coupons in a pull-to-refresh list, with three tabs that choose which kind of
 * coupon is fetched. Each load builds a URL from the selected tab index through RequestBuilder and
 * sends it through RequestManager with tag 61 and this fragment as the listener. onResponse parses
 * the reply into Bean_MycouponList and hands its records to MyBagAdapter. A load runs on every
 * onResume, on every tab click, and on a pull-to-refresh. The views are bound in onCreateView
 * before onActivityCreated fills the tab lists and builds the adapter, and onDestroyView unbinds
 * them.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.adpter.MyBagAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.Bean_MycouponList;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.JsonUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;

import org.json.JSONObject;

/**
 * 我的优惠券
 */

public class MyCouponFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the binding created in onCreateView so that onDestroyView can release the same views
     * and listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.recycler_view_my_vehicle)
    RecyclerView recyclerViewMyVehicle;
    @BindView(R.id.swipe_refresh_my_vehicle)
    SwipeRefreshLayout swipeRefreshMyVehicle;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_bag_to_center)
    TextView txtoCenter;
    @BindView(R.id.tv_coupon1)
    TextView mTvCoupon1;
    @BindView(R.id.tv_coupon2)
    TextView mTvCoupon2;
    @BindView(R.id.tv_coupon3)
    TextView mTvCoupon3;

    @BindView(R.id.v_coupon1)
    View mVCoupon1;
    @BindView(R.id.v_coupon2)
    View mVCoupon2;
    @BindView(R.id.v_coupon3)
    View mVCoupon3;
    private LinearLayoutManager layoutManager;
    private MyBagAdapter adapter;

    /**
     * tabTitles and tabIndicators are filled in the same order, so index i in each list belongs to
     * tab i, and selectTab relies on this.
     */
    private List<TextView> tabTitles = new ArrayList<>();
    private List<View> tabIndicators = new ArrayList<>();
    /**
     * The tab index is sent as the request parameter, so the first load after creation asks for
     * tab 0.
     */
    private int selectedTab = 0;
    @BindView(R.id.ll_coupon_1)
    LinearLayout mll1;
    @BindView(R.id.ll_coupon_2)
    LinearLayout mll2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bag, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both containers are shown whatever visibility the layout gives them.
        mll1.setVisibility(View.VISIBLE);
        mll2.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);

        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));

        txvHeadLeftTitle.setText("我的优惠券");
        txvHeadRight.setText("");
        // The lists are emptied before they are refilled, so each run holds exactly the three
        // views that are bound now and none from an earlier view.
        tabTitles.clear();
        tabIndicators.clear();
        tabTitles.add(mTvCoupon1);
        tabTitles.add(mTvCoupon2);
        tabTitles.add(mTvCoupon3);
        tabIndicators.add(mVCoupon1);
        tabIndicators.add(mVCoupon2);
        tabIndicators.add(mVCoupon3);

        // The scroll listener reads layoutManager, so it has to be created before the listener can
        // fire.
        adapter = new MyBagAdapter(MyCouponFragment.this);
        layoutManager = new LinearLayoutManager(getContext());

        swipeRefreshMyVehicle.setOnRefreshListener(refreshListener);
        recyclerViewMyVehicle.addOnScrollListener(scrollListener);
        recyclerViewMyVehicle.setLayoutManager(layoutManager);
        recyclerViewMyVehicle.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        loadCoupons();
    }

    private void loadCoupons() {
        // The URL depends on the activity and on selectedTab, so callers must set the tab before
        // they call this.
        String url = RequestBuilder.toUseCouponParams(this.getActivity(), selectedTab);
        // Tag 61 is passed back to onResponse and onErrorResponse, and it decides which branch
        // handles the reply.
        RequestManager.getInstance(getContext()).request(this, 61, url, this);
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        // Only tag 61 is handled. Replies with any other tag fall through without a change.
        int flag = (int) tag;
        switch (flag) {
            case 61:
                Bean_MycouponList couponBean = JsonUtils.fromJson(response.toString(), Bean_MycouponList.class);
                // 10000 is the success code. On any other code the message is toasted and the
                // current list stays as it is.
                // The spinner and the loading dialog are cleared on any reply.
                swipeRefreshMyVehicle.setRefreshing(false);
                hideLoading();
                if (couponBean.getCode() != 10000) {//10000 成功
                    ToastUtils.showShort(getActivity(), couponBean.getMessage());
                    return;
                }
                // On success the server's list replaces whatever the adapter held, and it is not
                // appended.
                adapter.setRecords((ArrayList<Bean_MycouponList.RecordBean>) couponBean.getRecord());
                break;
        }

    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        super.onErrorResponse(tag, error);
        // On a network error the refresh spinner is stopped and the loading dialog is hidden.
        swipeRefreshMyVehicle.setRefreshing(false);
        hideLoading();
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_right, R.id.tv_bag_to_center, R.id.tv_coupon1, R.id.tv_coupon2, R.id.tv_coupon3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.tv_coupon1:
                selectTab(0);
                break;
            case R.id.tv_coupon2:
                selectTab(1);
                break;
            case R.id.tv_coupon3:
                selectTab(2);
                break;
            case R.id.tv_bag_to_center:  //到领券中心
                launchActivityWithTag(PersonalCenterActivity.class,
                        GetCouponFragment.class.getName(), null);
                break;
        }
    }

    /**
     * 选中优惠券类型
     *
     * @param index 选中的标签序号
     */
    private void selectTab(int index) {
        // The dialog shown here is hidden by onResponse or by onErrorResponse when the request
        // ends.
        showLoading("正在加载");
        // The list is emptied first so the coupons of the previous tab are not shown while the new
        // tab loads.
        adapter.setRecords(new ArrayList<Bean_MycouponList.RecordBean>());
        // selectedTab is set before loadCoupons so that the URL carries the new index.
        selectedTab = index;
        // For example, selectTab(1) turns tv_coupon2 bag_blue and the other two light_gray, and in
        // the next loop v_coupon2 blue and the others white.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabTitles.get(i).setTextColor(ContextCompat.getColor(getActivity(), index == i ? R.color.bag_blue : R.color.light_gray));
        }
        for (int i = 0; i < tabIndicators.size(); i++) {
            tabIndicators.get(i).setBackgroundResource(index == i ? R.color.bag_blue : R.color.color_ffffff);
        }
        loadCoupons();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Pull-to-refresh is allowed only while item 0 is at least partly visible, so a
            // downward drag in the middle of the list scrolls instead of refreshing.
            swipeRefreshMyVehicle.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The layout normally calls this while its spinner is showing, so a pull starts a
            // load. Otherwise the spinner is just cleared.
            if (swipeRefreshMyVehicle.isRefreshing()) {
                loadCoupons();
            } else {
                swipeRefreshMyVehicle.setRefreshing(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and removes the click listeners attached at bind time.
        unbinder.unbind();
    }
}
