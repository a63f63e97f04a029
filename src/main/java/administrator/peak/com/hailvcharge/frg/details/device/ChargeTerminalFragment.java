/*
 * Shows the charging terminals of a station in a pull-to-refresh list, with three tabs that
 * re-sort the loaded list and a filter dialog whose choices drive the server request. Loading runs
 * through loadData or the dialog's confirm callback into requestPiles, which sends request code
 * 15; onResponse and onErrorResponse match that code, fill the adapter and stop the refresh
 * spinner. The root view and adapter survive view recreation, while the bound fields are cleared
 * in onDestroyView, so response handlers check the refresh layout for null. Once created, the
 * dialog instance is kept and is the only holder of the current filters.
 */
package administrator.peak.com.hailvcharge.frg.details.device;

import administrator.peak.com.hailvcharge.adpter.ChargeTerminalAdapter;
import administrator.peak.com.hailvcharge.base.BasePageFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.dialog.ScreenPileDialogFragment;
import administrator.peak.com.hailvcharge.entity.response.RPChargeTerminalEntity;
import administrator.peak.com.hailvcharge.listener.IdCodeProvider;
import administrator.peak.com.hailvcharge.listener.CountProvider;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

import org.json.JSONObject;

/**
 * Lists charge terminals with three sort tabs, a filter dialog and pull-to-refresh. The host
 * context must implement CountProvider and IdCodeProvider.
 */
public class ChargeTerminalFragment extends BasePageFragment
        implements View.OnClickListener {

    @BindView(R.id.txv_charge_terminal_free_first)
    TextView txvChargeTerminalFreeFirst;
    @BindView(R.id.txv_charge_terminal_quick_charge_first)
    TextView txvChargeTerminalQuickChargeFirst;
    @BindView(R.id.txv_charge_terminal_slow_charge_first)
    TextView txvChargeTerminalSlowChargeFirst;
    @BindView(R.id.rel_charge_terminal_screen)
    RelativeLayout relChargeTerminalScreen;
    @BindView(R.id.recycler_view_charge_terminal)
    RecyclerView recyclerViewChargeTerminal;
    @BindView(R.id.swipe_refresh_charge_terminal)
    SwipeRefreshLayout swipeRefreshChargeTerminal;
    @BindView(R.id.lil_charge_terminal_tab)
    LinearLayout lilChargeTerminalTab;

    @BindView(R.id.txv_charge_terminal_screen)
    TextView txvChargeTerminalScreen;
    /**
     * Created once in onActivityCreated and kept across view recreation, so the same instance is
     * set on the list each time the view comes back.
     */
    private ChargeTerminalAdapter adapter;
    private SpacingItemDecoration itemDecoration;

    private LinearLayoutManager layoutManager;
    /**
     * True once a request has been sent for the current view; onResume uses it to avoid a second
     * load, and onDestroyView resets it so the next view can load again.
     */
    private boolean dataLoaded = false;
    /**
     * Created on the first tap of the filter button and then reused, so loadData reads its values
     * on later refreshes; null until then.
     */
    private ScreenPileDialogFragment screenDialog;
    private View rootView;
    /**
     * Set in attachListener, which throws instead of leaving either one null; these supply the tab
     * bar height, the current page and the station id.
     */
    private CountProvider heightListener;

    private IdCodeProvider actInfoListener;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Pull-to-refresh is enabled only while item 0 is the first visible one, so a downward
            // swipe in the middle of the list scrolls it instead of refreshing.
            swipeRefreshChargeTerminal.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };
    /**
     * 下拉刷新 回调接口 监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData();
        }
    };
    /**
     * 筛选回调
     */
    private ScreenPileDialogFragment.FilterConfirmListener screenListener = new ScreenPileDialogFragment.FilterConfirmListener() {
        @Override
        public void onConfirm(String pileNum, Integer chargeType, Integer deviceStatus, Integer standardType, Integer pileType) {
            // Confirming sends the chosen filters straight to requestPiles without going through
            // loadData, so dataLoaded is not touched here.
            requestPiles(pileNum, chargeType, deviceStatus, standardType, pileType);
        }
    };

    private View selectedTab;
    Unbinder unbinder;

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        // The host is checked for CountProvider first, so a host missing both interfaces reports
        // only that one.
        if (context instanceof CountProvider) {
            heightListener = (CountProvider) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement CountProvider");
        }
        if (context instanceof IdCodeProvider) {
            actInfoListener = (IdCodeProvider) context;
        } else{
            throw new RuntimeException(context.toString() + " must implement IdCodeProvider");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once; later calls return the same tree, detached from its old
        // parent first because a view that has a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_charge_terminal, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding again on every call is required because onDestroyView unbinds, which nulls the
        // bound fields.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTabColors();
    }

    private void initTabColors() {
        // Each label gets the same selector, so its color follows the selected state that onClick
        // toggles.
        txvChargeTerminalFreeFirst.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_tab_navigation_color));
        txvChargeTerminalQuickChargeFirst.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_tab_navigation_color));
        txvChargeTerminalSlowChargeFirst.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_tab_navigation_color));
        txvChargeTerminalScreen.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_tab_navigation_color));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each helper is created only on the first call and then reused; the decoration is added
        // inside its guard so the cached RecyclerView never gets it twice.
        if (adapter == null) {
            adapter = new ChargeTerminalAdapter(this);
        }
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getActivity());
        }
        if (itemDecoration == null) {
            itemDecoration = new SpacingItemDecoration(LinearLayoutManager.VERTICAL,
                    2,
                    ResourceCompat.getDrawable2(getActivity(), R.drawable.line));
            recyclerViewChargeTerminal.addItemDecoration(itemDecoration);
        }

        swipeRefreshChargeTerminal.setOnRefreshListener(refreshListener);
        // Removing before adding keeps a single scroll listener on the reused RecyclerView across
        // view recreations.
        recyclerViewChargeTerminal.removeOnScrollListener(scrollListener);
        recyclerViewChargeTerminal.addOnScrollListener(scrollListener);
        recyclerViewChargeTerminal.setLayoutManager(layoutManager);
        recyclerViewChargeTerminal.setAdapter(adapter);
        selectedTab = txvChargeTerminalFreeFirst;
        selectedTab.setSelected(true);
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean initialized) {
        super.onVisibilityChanged(visible, initialized);
        // There is no dataLoaded check here, so every visible-and-initialized change sends a new
        // request.
        if (visible && initialized) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on resume only when the host reports page 1 as current and nothing has been
        // requested since the view was last created.
        if (actInfoListener.getCurrentPage() == 1 && !dataLoaded) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
        unbinder.unbind();
    }

    private void loadData() {
        // With no dialog yet, every filter is null; a first load, for example, sends the station
        // id with five nulls.
        Integer chargeType = screenDialog == null ? null : screenDialog.getChargeType();
        Integer standardType = screenDialog == null ? null : screenDialog.getStandardType();
        Integer deviceStatus = screenDialog == null ? null : screenDialog.getDeviceStatus();
        Integer pileType = screenDialog == null ? null : screenDialog.getPileType();
        requestPiles(screenDialog == null ? null : screenDialog.getPileNum(), chargeType, deviceStatus, standardType, pileType);
        // Set when the request is sent, not when it succeeds, so onResume does not retry a failed
        // load.
        dataLoaded = true;
    }

    @Override
    public void onErrorResponse(Object requestCode, VolleyError error) {
        super.onErrorResponse(requestCode, error);

        // The request code is cast to Integer, so it must be the boxed int that requestPiles
        // passes; only code 15 is handled and any other code is ignored.
        switch ((Integer) requestCode) {

            case 15:

                if (swipeRefreshChargeTerminal != null) {
                    swipeRefreshChargeTerminal.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {
        super.onResponse(requestCode, response);

        switch ( (Integer) requestCode) {

            case 15:

                // Only a parsed entity with code 10000 replaces the adapter's entries; any other
                // code leaves the list as it was, but the spinner is still stopped below.
                RPChargeTerminalEntity responseEntity = GsonHolder.getGson().fromJson(response.toString(), RPChargeTerminalEntity.class);
                if (responseEntity != null && responseEntity.getCode() == 10000) {

                    adapter.setEntities(responseEntity.getRecord());
                }
                if (swipeRefreshChargeTerminal != null) {
                    swipeRefreshChargeTerminal.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.txv_charge_terminal_free_first, R.id.txv_charge_terminal_quick_charge_first, R.id.txv_charge_terminal_slow_charge_first, R.id.rel_charge_terminal_screen})
    public void onClick(View v) {
        // Each tab deselects the previous one, records itself and asks the adapter to sort by
        // index 0, 1 or 2; the filter button leaves selectedTab unchanged, so the final
        // setSelected only marks the current tab again.
        switch (v.getId()) {

            case R.id.txv_charge_terminal_free_first:
                selectedTab.setSelected(false);
                selectedTab = v;
                adapter.sortBy(0);
                break;

            case R.id.txv_charge_terminal_quick_charge_first:
                selectedTab.setSelected(false);
                selectedTab = v;
                adapter.sortBy(1);
                break;

            case R.id.txv_charge_terminal_slow_charge_first:
                selectedTab.setSelected(false);
                selectedTab = v;
                adapter.sortBy(2);
                break;

            case R.id.rel_charge_terminal_screen:
                showScreenDialog();
                break;
        }
        selectedTab.setSelected(true);
    }

    private void showScreenDialog() {
        if (screenDialog == null) {
            // Because of the null checks, if newInstance yields null nothing is shown and the next
            // tap tries again.
            screenDialog = ScreenPileDialogFragment.newInstance(getContext(), getFragmentManager());
            if (screenDialog != null) {
                screenDialog.setListener(screenListener);
            }
        }
        if (screenDialog != null) {

            // Sums the host's tab bar height, this fragment's tab row height, the header height
            // and one dp as ints, with the dimensions converted to pixels and truncated; for
            // example 150 + 120 + 144 + 3 gives 417.
            int bottomOffset = heightListener.getTabBarHeight()
                    + lilChargeTerminalTab.getHeight()
                    + (int) getResources().getDimension(R.dimen.rel_inc_head_height) + (int) getResources().getDimension(R.dimen.dimen_1dp);
            screenDialog.setBottomOffset(bottomOffset);
            screenDialog.showDialog(getFragmentManager(), ScreenPileDialogFragment.class.getName(), isResumed());
        }
    }

    /**
     * Sends the terminal list request under code 15, which onResponse and onErrorResponse then
     * match. The timestamp comes from the host.
     */
    private void requestPiles(String pileNum, Integer chargeType, Integer deviceStatus, Integer standardType, Integer pileType) {

        // The station id comes from the host through IdCodeProvider; the filter arguments are
        // passed on as given, nulls included.
        String terminalJson = RequestBuilder.toTerminalListJson(actInfoListener.getStationId(), pileNum, chargeType, deviceStatus, standardType, pileType);
        RequestManager.getInstance(getContext()).request(15, terminalJson, this);
    }
}
