/*
 * Shows every available coupon in a RecyclerView with pull-to-refresh. onActivityCreated styles
 * the header and hides the app bar. It then creates the adapter and layout manager, attaches the
 * refresh and scroll listeners, and calls loadCoupons. loadCoupons sends request type 62.
 * onResponse hands the returned records to AllBagAdapter and stops the spinner. A type 63 reply
 * shows its message and reloads the list. Network errors also stop the spinner.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.adpter.AllBagAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.BaseBean;
import administrator.peak.com.hailvcharge.entity.Bean_All_CouponList;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.JsonUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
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

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 领券中心页面
 */
public class GetCouponFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    Unbinder unbinder;
    @BindView(R.id.recycler_view_my_vehicle)
    RecyclerView recyclerViewMyVehicle;
    @BindView(R.id.swipe_refresh_my_vehicle)
    SwipeRefreshLayout swipeRefreshMyVehicle;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.ab_getbag)
    AppBarLayout aBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;

    @BindView(R.id.tv_bag_to_center)
    TextView txtoCenter;

    /**
     * Reads layoutManager, which onActivityCreated assigns before this listener is attached to the
     * RecyclerView.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // pull-to-refresh only while the first item is visible
            swipeRefreshMyVehicle.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Reloads only while the spinner is actually showing. Otherwise it makes sure the spinner is
     * stopped.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (swipeRefreshMyVehicle.isRefreshing()) {
                loadCoupons();
            } else {
                swipeRefreshMyVehicle.setRefreshing(false);
            }
        }
    };

    private AllBagAdapter adapter;
    private LinearLayoutManager layoutManager;

    public GetCouponFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_bag, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        // The app bar is hidden and the right-hand header text is cleared, so only the back arrow
        // and the title remain in the header.
        aBar.setVisibility(View.GONE);
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        txvHeadLeftTitle.setText("领券中心");
        txvHeadRight.setText("");
        // The adapter and layoutManager must exist before the listeners are attached and
        // loadCoupons runs, because the scroll listener and onResponse both use them.
        adapter = new AllBagAdapter(this);
        layoutManager = new LinearLayoutManager(getContext());
        swipeRefreshMyVehicle.setOnRefreshListener(refreshListener);
        recyclerViewMyVehicle.addOnScrollListener(scrollListener);
        recyclerViewMyVehicle.setLayoutManager(layoutManager);
        recyclerViewMyVehicle.setAdapter(adapter);
        loadCoupons();

    }

    /**
     * 请求获取所有的优惠券
     */
    private void loadCoupons() {

        // Builds a request with empty parameters. The fragment is passed both as the first
        // argument and as the response listener.
        String json = RequestBuilder.toEmptyParams(getActivity());
        RequestManager.getInstance(getContext()).request(this,
                62, json, this);
    }

    @Override
    public void onResponse(Object requestType, JSONObject json) {
        super.onResponse(requestType, json);
        // requestType is unboxed to int. Type 62 carries the coupon list and type 63 carries a
        // status message.
        switch ((int) requestType) {
            case 62:
                Bean_All_CouponList couponList = JsonUtils.fromJson(json.toString(), Bean_All_CouponList.class);
                // Code 10000 replaces the adapter's records. Any other code shows the server
                // message and leaves the current list unchanged.
                if (couponList.getCode() != 10000) {
                    ToastUtils.showShort(getContext(), couponList.getMessage());
                } else {
                    // The record list is passed through a raw ArrayList cast to match setRecords.
                    adapter.setRecords((ArrayList) couponList.getRecord());
                }
                // The spinner is stopped on success and after an error code alike.
                swipeRefreshMyVehicle.setRefreshing(false);
                break;

            case 63:
                // The message is shown only if parsing returned a bean. The list is reloaded
                // either way.
                BaseBean bean = JsonUtils.fromJson(json.toString(), BaseBean.class);
                if (bean != null) {
                    ToastUtils.showShort(getContext(), bean.getMessage());
                }

                loadCoupons();
                break;

        }


    }

    /**
     * Stops the spinner on a network error so it does not keep spinning when no reply will come.
     */
    @Override
    public void onErrorResponse(Object requestType, VolleyError error) {
        super.onErrorResponse(requestType, error);
        swipeRefreshMyVehicle.setRefreshing(false);
    }

    /**
     * Three views are bound to this method, but only the back arrow has an action. Clicks on the
     * right header text or the centre link fall through the switch.
     */
    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_right, R.id.tv_bag_to_center})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings. The fields are null after this call.
        unbinder.unbind();
    }
}
