/*
 * Shows a driver's work screen: a themed header, a looping three-frame image animation and a list
 * of status lines, with a tappable area that opens OrdersMapFragment. Views are bound in
 * onCreateView, themed in onViewCreated, and the adapter, list and animation are set up in
 * onActivityCreated, so later callbacks rely on that order. The animation starts in onResume,
 * stops in onPause, and is torn down in onDestroyView before the bindings are cleared.
 */
package administrator.peak.com.hailvcharge.frg.taxi;

import administrator.peak.com.hailvcharge.adpter.DriverWorkerAdapter;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class DriverWorkerFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.imv_is_send_order)
    ImageView imvIsSendOrder;
    @BindView(R.id.recycler_view_driver_worker)
    RecyclerView recyclerViewDriverWorker;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets
     * the bound view fields to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rel_orders_worker_info)
    RelativeLayout relOrdersWorkerInfo;
    @BindView(R.id.rel_orders_worker_head)
    RelativeLayout relHead;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    private DriverWorkerAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration itemDecoration;
    /**
     * Built once by initFrameAnimation and set as the image of imvIsSendOrder. A null value means
     * no animation exists, and onResume, onPause and onDestroyView each check for it.
     */
    private AnimationDrawable frameAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_diver_worker, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        applyHeadTheme();
    }

    private void applyHeadTheme() {
        relHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(relOrdersWorkerInfo, SkinManager.getInstance().getDrawable(getContext(), R.drawable.shape_my_person_info));

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new DriverWorkerAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = new SpacingItemDecoration(1, 20, 0);
        // The layout manager, decoration and adapter are attached before the data is set, so
        // setWorkers fills a list that can already lay out rows.
        recyclerViewDriverWorker.setLayoutManager(layoutManager);
        recyclerViewDriverWorker.addItemDecoration(itemDecoration);
        recyclerViewDriverWorker.setAdapter(adapter);
        // Needs the bound views, because the animation becomes the image of imvIsSendOrder here.
        // onResume runs after onActivityCreated and starts it.
        initFrameAnimation();
        adapter.setWorkers(getStatusItems());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and detaches the animation while imvIsSendOrder is still bound, so this block must
        // come before unbind, which sets that field to null. Nulling frameAnimation makes
        // initFrameAnimation build a fresh animation for the new ImageView when the view is
        // recreated.
        if (frameAnimation != null) {
            frameAnimation.stop();
            imvIsSendOrder.clearAnimation();
            frameAnimation = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the animation already exists, because onActivityCreated runs earlier
        // in the lifecycle.
        if (frameAnimation != null)
            frameAnimation.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the frames from cycling while the fragment is paused; onResume restarts them.
        if (frameAnimation != null)
            frameAnimation.stop();
    }

    private void initFrameAnimation() {
        // This guard keeps a repeated call from replacing an animation that is already attached.
        if (frameAnimation == null) {
            frameAnimation = new AnimationDrawable();
            // Three frames of 500 ms each give a 1500 ms cycle, repeated without end because
            // one-shot is turned off.
            frameAnimation.addFrame(ResourceCompat.getDrawable2(getContext(), R.mipmap.diandiandaidan1), 500);
            frameAnimation.addFrame(ResourceCompat.getDrawable2(getContext(), R.mipmap.diandiandaidan2), 500);
            frameAnimation.addFrame(ResourceCompat.getDrawable2(getContext(), R.mipmap.diandiandaidan3), 500);
            frameAnimation.setOneShot(false);
            imvIsSendOrder.setImageDrawable(frameAnimation);
        }
    }

    /**
     * Returns three fixed lines (orders taken today, online time, total income), which
     * onActivityCreated hands to the adapter. A new list is built on each call.
     */
    public ArrayList<String> getStatusItems() {
        ArrayList<String> items = new ArrayList<>();
        items.add("今天已接: 8单");
        items.add("在线时长: 06:22:11");
        items.add("共计收入: 51.82元");
        return items;
    }

    @OnClick(R.id.rel_driver_worker_order)
    @Override
    public void onClick(View v) {
        // Only rel_driver_worker_order is bound to this handler, so the switch has one case. It
        // opens OrdersMapFragment by class name with no arguments bundle.
        switch (v.getId()) {
            case R.id.rel_driver_worker_order:
                openFragmentFlagged(OrdersMapFragment.class.getName(), null, false, true);
                break;
        }
    }
}
