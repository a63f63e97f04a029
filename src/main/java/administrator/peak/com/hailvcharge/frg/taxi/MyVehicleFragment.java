/*
 * Shows a list screen with a themed header, pull-to-refresh and an adapter that receives this
 * fragment. It also has a confirm dialog for the case where one vehicle replaces another as the
 * selected one. Status bar sizing and header theming happen in onActivityCreated, which also sets
 * the header texts, wires the list and shows a short toast. The adapter is given no data here. The
 * dialog is created lazily and reused, and its confirm callback hands control back to the adapter.
 */
package administrator.peak.com.hailvcharge.frg.taxi;

import administrator.peak.com.hailvcharge.adpter.MyVehicleAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.dialog.InfoPromptDialogFragment;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

public class MyVehicleFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.recycler_view_my_vehicle)
    RecyclerView recyclerViewMyVehicle;
    @BindView(R.id.swipe_refresh_my_vehicle)
    SwipeRefreshLayout swipeRefreshMyVehicle;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    /**
     * Set in onCreateView; onDestroyView unbinds it, which sets every bound view field to null.
     */
    Unbinder unbinder;


    private MyVehicleAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration itemDecoration;
    /**
     * Created on the first showReplacePrompt call and reused afterwards. It stays null if
     * newInstance returns null.
     */
    private InfoPromptDialogFragment promptDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_vehicle, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are already bound here, since onCreateView runs before onActivityCreated.
        adjustStatusBarHeight(viewStatusBar);
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        txvHeadLeftTitle.setText("我的优惠券");
        // The right header text is emptied, but clicks on it still reach onClick.
        txvHeadRight.setText("");
        adapter = new MyVehicleAdapter(this);
        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = new SpacingItemDecoration(1, 20, 0);
        recyclerViewMyVehicle.addItemDecoration(itemDecoration);
        swipeRefreshMyVehicle.setOnRefreshListener(refreshListener);
        recyclerViewMyVehicle.addOnScrollListener(scrollListener);
        recyclerViewMyVehicle.setLayoutManager(layoutManager);
        recyclerViewMyVehicle.setAdapter(adapter);
        // Shown each time this method runs, without checking the adapter's contents.
        Toast.makeText(getActivity(),"您暂无优惠券",Toast.LENGTH_SHORT).show();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Refresh is enabled only while item 0 is at least partly visible; an empty list gives
            // NO_POSITION (-1), which disables it.
            swipeRefreshMyVehicle.setEnabled(layoutManager.findFirstVisibleItemPosition() == 0);
        }
    };
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Stops the spinner after 2000 ms; no data is reloaded.
            swipeRefreshMyVehicle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The field is null once onDestroyView has unbound the views, so the call is
                    // skipped then.
                    if (swipeRefreshMyVehicle != null)
                        swipeRefreshMyVehicle.setRefreshing(false);
                }
            }, 2000);
        }
    };

    public void showReplacePrompt() {
        // The listener is attached only once, when the dialog is made. If newInstance returns
        // null, nothing is shown and the next call tries again.
        if (promptDialog == null) {
            promptDialog = InfoPromptDialogFragment.newInstance(getContext(), getFragmentManager());
            if (promptDialog != null)
                promptDialog.setListener(promptListener);
        }
        if (promptDialog != null) {
            // The title and content are reset on every show. The title is passed as null and the
            // content comes from a string resource.
            promptDialog.setTitleAndContent(null, getString(R.string.vehicle_replace_prompt));
            // The dialog class name is used as the fragment tag.
            promptDialog.show(getFragmentManager(), InfoPromptDialogFragment.class.getName());
        }
    }

    /**
     * Built when the fragment is constructed, so it exists before showReplacePrompt passes it to
     * the dialog. onConfirm relies on adapter, which onActivityCreated assigns.
     */
    private InfoPromptDialogFragment.PromptDialogListener promptListener = new InfoPromptDialogFragment.PromptDialogListener() {
        @Override
        public void onCancel() {
            // Cancel keeps the earlier selection.
        }

        @Override
        public void onConfirm() {
            // Confirm selects the tapped vehicle, replacing the earlier one.
            adapter.selectTappedVehicle();
        }
    };

    @OnClick({R.id.imv_head_left, R.id.txv_head_right})
    @Override
    public void onClick(View view) {
        // Only the back image has a case here; clicks on the header right text match no case and
        // do nothing.
        switch (view.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets all bound views to null, so a pending refresh Runnable sees swipeRefreshMyVehicle
        // as null and skips its call.
        unbinder.unbind();
    }
}
