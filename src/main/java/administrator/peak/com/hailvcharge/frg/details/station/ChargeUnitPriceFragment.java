/*
 * Shows the per-unit charging prices of one station in a pull-to-refresh list. onCreateView
 * inflates the layout and binds views. onActivityCreated styles the header and builds the list;
 * when arguments are present, it also sends request 38 with the station id. The JSON reply arrives
 * in onResponse and is handed to the adapter. The scroll listener controls whether the refresh
 * gesture is allowed, and the refresh listener only hides the spinner after a delay without
 * requesting new data. onDestroyView unbinds, after which the bound view fields are null.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import administrator.peak.com.hailvcharge.adpter.ChargeUnitPriceAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.entity.response.RPChargePriceEntity;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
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

import org.json.JSONObject;

/**
 * 充电桩充电单价
 * <p>
 */

public class ChargeUnitPriceFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.recycler_view_unit_price)
    RecyclerView recyclerViewUnitPrice;
    @BindView(R.id.swipe_refresh_unit_price)
    SwipeRefreshLayout swipeRefreshUnitPrice;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView. It holds the binding
     * that sets and clears the annotated fields above.
     */
    Unbinder unbinder;

    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration divider;
    private ChargeUnitPriceAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment machinery, not here.
        View root = inflater.inflate(R.layout.fragment_charge_unit_price, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These calls need views bound in onCreateView, so they run here, after that step.
        adjustStatusBarHeight(viewStatusBar);
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        /**初始化标题栏*/
        txvHeadLeftTitle.setText(R.string.charge_unit_rice_details);

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ChargeUnitPriceAdapter(getContext());
        divider = new SpacingItemDecoration(1
                , 2, ResourceCompat.getDrawable2(getContext(), R.drawable.line));

        // Decoration, listeners, layout manager and adapter are all set before the request is
        // sent, so the reply always finds an adapter to fill.
        recyclerViewUnitPrice.addItemDecoration(divider);
        swipeRefreshUnitPrice.setOnRefreshListener(refreshListener);
        recyclerViewUnitPrice.addOnScrollListener(scrollListener);
        recyclerViewUnitPrice.setLayoutManager(layoutManager);
        recyclerViewUnitPrice.setAdapter(adapter);

        Bundle bundle = getArguments();
        // Without arguments no request is sent and the list stays empty. With arguments but no
        // stationId key, the id defaults to 0 and is still sent.
        if (bundle != null) {
            long stationId = bundle.getLong("stationId", 0);
            String json = RequestBuilder.toChargePriceJson(stationId);
            // Request code 38 must match the case in onResponse. The fragment itself receives
            // the result.
            RequestManager.getInstance(this.getContext())
                    .request(38, json, this);
        }
    }

    @Override
    public void onResponse(Object requestCode, JSONObject data) {
        super.onResponse(requestCode, data);
        // requestCode arrives as an Object and is cast to int. It must be the Integer passed to
        // request, or the cast throws.
        switch ((int) requestCode) {
            case 38:
                // Parses the whole reply into the price entity. A null result is ignored, so
                // nothing is shown.
                RPChargePriceEntity entity = GsonHolder.getGson().fromJson(data.toString()
                        , RPChargePriceEntity.class);
                if (entity != null) {
                    // 10000 is the success code, and only then are the records handed to the
                    // adapter. Any other code shows the server's message as a toast and leaves the
                    // list untouched.
                    if (entity.getCode() == 10000) {
                        adapter.setEntities(entity.getRecord());
                    } else {
                        ToastUtils.showText(getContext(), entity.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.txv_head_left_title, R.id.imv_head_left})
    public void onClick(View view) {
        // The title text and the back arrow share one action: returning to the previous screen.
        switch (view.getId()) {
            case R.id.txv_head_left_title:
            case R.id.imv_head_left:
                goBack();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. unbind throws if called twice, so this must stay its only call.
        unbinder.unbind();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Refresh is allowed only while findLastVisibleItemPosition returns 0. With rows 0 to
            // 3 on screen it returns 3, and the gesture is disabled.
            swipeRefreshUnitPrice.setEnabled
                    ((layoutManager.findLastVisibleItemPosition() == 0));
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Nothing is reloaded; the spinner is simply stopped 2000 ms later. The null check
            // matters because unbind clears this field if the view is destroyed during the delay.
            swipeRefreshUnitPrice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshUnitPrice != null) {
                        swipeRefreshUnitPrice.setRefreshing(false);
                    }
                }
            }, 2000);
        }
    };
}
