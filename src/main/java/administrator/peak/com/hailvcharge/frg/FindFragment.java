/*
 * Shows a two-column grid of services fetched from the server whenever the page becomes visible.
 * onCreateView reuses one cached root view, onActivityCreated sets up the header and attaches
 * FindMoreServiceAdapter to the RecyclerView, and onVisibilityChanged sends request 56. onResponse
 * parses the reply and hands the record list to the adapter. The fragment is also its own
 * CompletionListener, and onComplete reapplies the skin colour to the header.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.adpter.FindMoreServiceAdapter;
import administrator.peak.com.hailvcharge.base.BasePageFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.controls.LineDivider;
import administrator.peak.com.hailvcharge.entity.FindServiceEntity;
import administrator.peak.com.hailvcharge.entity.response.RPMoreServiceListEntity;
import administrator.peak.com.hailvcharge.listener.CompletionListener;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class FindFragment extends BasePageFragment implements CompletionListener {


    @BindView(R.id.recycler_view_find_service)
    RecyclerView recyclerViewFindService;

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    Unbinder unbinder;

    private FindMoreServiceAdapter serviceAdapter;

    private View rootView;

    public FindFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated once and kept across view recreations; it is detached from any old parent
        // first, because adding a view that already has a parent throws IllegalStateException.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_find,container,false);
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) viewGroup.removeView(rootView);
        // Binding runs each time because onDestroyView unbinds, which nulls the fields even though
        // rootView itself is kept.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHeader();
    }

    private void initHeader() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        imvHeadLeft.setVisibility(View.GONE);
        txvHeadTitle.setText(R.string.find);
        serviceAdapter = new FindMoreServiceAdapter(this);
        // Two columns per row in the service grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        recyclerViewFindService.setLayoutManager(gridLayoutManager);
        LineDivider divider = new LineDivider(getContext(),R.drawable.line,1);
        divider.setShowLast(true);
        recyclerViewFindService.setAdapter(serviceAdapter);
    }

    @Override
    public void onVisibilityChanged(boolean isAlreadyInit, boolean isVisible) {
        super.onVisibilityChanged(isAlreadyInit, isVisible);
        // The request is sent only when both flags are true, so a visibility change before the
        // page has been initialised sends nothing.
        if (isVisible && isAlreadyInit){
            RequestManager.getInstance(getContext()).request(this,56, null,this);

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        super.onResponse(tag, response);
        // The tag is the int passed to request, so 56 here matches the request in
        // onVisibilityChanged.
        int newTag = (int) tag;
        switch (newTag) {
            case 56:
                // The whole JSON reply is parsed with the shared Gson instance into the list
                // response type.
                RPMoreServiceListEntity entity = GsonHolder.getGson().fromJson(response.toString(),RPMoreServiceListEntity.class);
                if (entity != null){
                    // Only code 10000 updates the grid; any other code shows the server's message
                    // as a toast, and a null record also leaves the adapter's previous services in
                    // place.
                    if (entity.getCode() == 10000){
                        ArrayList<FindServiceEntity> entities = entity.getRecord();
                        if (entities != null)
                        serviceAdapter.setServices(entities);
                    }else {
                        ToastUtils.showText(getContext(),entity.getMessage());
                    }
                }

                break;
        }
    }

    @Override
    public void onComplete() {
        // When this completion callback fires, the header background is set again from
        // SkinManager.
        initHeader();
    }
}
