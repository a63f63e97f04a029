/*
 * Lists the coupons usable for one charge record and returns the chosen one to the screen that
 * opened it. The record id comes from the recordId argument. loadCoupons sends request 64 on every
 * resume and on each pull-to-refresh, and onResponse fills SelectCouponAdapter with the returned
 * records. Pull-to-refresh is enabled only while the list's first item is the first visible one.
 * The pay button reads the adapter's selection and, if one exists, sets result 340 on the activity
 * with couponId, isUse and title, which PayToPartnersFragment reads in onActivityResult.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.adpter.SelectCouponAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.entity.Bean_Can_Use_Coupon;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.JsonUtils;

import android.content.Intent;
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

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelectCouponFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onActivityCreated; it holds the selection that the pay button reads.
     */
    private SelectCouponAdapter couponAdapter;
    /**
     * Also used by scrollListener to find the first visible position.
     */
    private LinearLayoutManager layoutManager;
    Unbinder unbinder;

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
    @BindView(R.id.swipe_refresh_my_vehicle)
    SwipeRefreshLayout swipeRefreshMyVehicle;
    @BindView(R.id.recycler_view_my_vehicle)
    RecyclerView recyclerViewMyVehicle;
    @BindView(R.id.tv_bag_to_center)
    TextView txtoCenter;
    @BindView(R.id.tv_bag_to_pay)
    TextView tvToPay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_my_bag layout; onActivityCreated makes tvToPay visible for
        // selection.
        View view = inflater.inflate(R.layout.fragment_my_bag, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        relTheIncHead.setBackgroundColor(SkinManager
                .getInstance().getColor(getContext(), R.color.color_inc_head));
        tvToPay.setVisibility(View.VISIBLE);
        txvHeadRight.setText("");
        txvHeadLeftTitle.setText("选择优惠券");

        // The adapter and layout manager must exist before onResume calls loadCoupons, which
        // onActivityCreated guarantees because it runs first in the fragment lifecycle.
        couponAdapter = new SelectCouponAdapter(this);
        layoutManager = new LinearLayoutManager(getContext());
        swipeRefreshMyVehicle.setOnRefreshListener(refreshListener);
        recyclerViewMyVehicle.addOnScrollListener(scrollListener);
        recyclerViewMyVehicle.setLayoutManager(layoutManager);
        recyclerViewMyVehicle.setAdapter(couponAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again each time the screen comes back, including on return from the
        // GetCouponFragment screen opened by tv_bag_to_center.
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
            // Refresh works only at the top: it is enabled when position 0 is the first visible
            // item and disabled as soon as the list scrolls past it.
            swipeRefreshMyVehicle.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // A user swipe calls this with isRefreshing already true, which triggers the load. The
            // other branch only clears the indicator.
            if (swipeRefreshMyVehicle.isRefreshing()) {
                loadCoupons();
            } else {
                swipeRefreshMyVehicle.setRefreshing(false);
            }
        }
    };

    private void loadCoupons() {
        // getLong returns 0 if the argument is missing.
        long recordId = getArguments().getLong("recordId");
        String params = RequestBuilder.toRecordParams(getActivity(), recordId);
        // Tag 64 routes the answer to onResponse.
        RequestManager.getInstance(getContext()).request(this, 64, params, this);
    }

    @Override
    public void onResponse(Object cancelTag, JSONObject response) {
        super.onResponse(cancelTag, response);
        switch ((int) cancelTag) {
            case 64:
                // Only code 10000 fills the list. An empty record list shows a toast and is still
                // passed to setItems.
                Bean_Can_Use_Coupon coupons = JsonUtils.fromJson(response.toString(), Bean_Can_Use_Coupon.class);
                if (coupons.getCode() == 10000) {
                    // The cast requires getRecord to return an ArrayList at runtime; any other
                    // List type throws ClassCastException.
                    ArrayList<Bean_Can_Use_Coupon.RecordBean> records = (ArrayList<Bean_Can_Use_Coupon.RecordBean>) coupons.getRecord();
                    if (records.size() == 0) {
                        ToastUtils.showShort(getActivity(), "暂无可用的优惠券");
                    }
                    couponAdapter.setItems(records);
                } else {
                    ToastUtils.showShort(getActivity(), coupons.getMessage());
                }
                // Stops the refresh spinner for both success and error codes; network failures
                // reach onErrorResponse instead.
                swipeRefreshMyVehicle.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onErrorResponse(Object cancelTag, VolleyError error) {
        super.onErrorResponse(cancelTag, error);
        // Without this call, a failed load would leave the spinner running.
        swipeRefreshMyVehicle.setRefreshing(false);
    }

    @OnClick({R.id.imv_head_left, R.id.tv_bag_to_center, R.id.tv_bag_to_pay, R.id.txv_head_left_title})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.tv_bag_to_center:
                launchActivityWithTag(PersonalCenterActivity.class, GetCouponFragment.class.getName(), null);
                break;
            case R.id.tv_bag_to_pay:
                // When nothing is selected, the screen stays open and a toast tells the user to go
                // back directly.
                Bean_Can_Use_Coupon.RecordBean bean = couponAdapter.getSelectedItem();
                Intent intent = new Intent();
                if (bean == null) {
                    ToastUtils.showShort(getActivity(), "未选择优惠券,请直接点击返回");
                    intent.putExtra("couponId", 0);
                    intent.putExtra("isUse", false);
                } else {
                    intent.putExtra("couponId", bean.getId());
                    intent.putExtra("isUse", true);
                    intent.putExtra("title",bean.getCouponTitle());
                    // Sets result code 340 on the host activity, then calls goBack. The caller
                    // checks only its request code 408 and a non-null intent.
                    getActivity().setResult(340, intent);
                    goBack();
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView and nulls the bound fields.
        unbinder.unbind();
    }
}
