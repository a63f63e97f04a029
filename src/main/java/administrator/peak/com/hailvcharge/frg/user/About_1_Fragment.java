/*
 * Shows a fixed guide page under a header bar. ButterKnife binds the header views when the layout
 * is inflated, the title text and status bar spacer are set once the activity exists, and the back
 * icon calls goBack. The binding made in onCreateView is released in onDestroyView, so each view
 * lifetime binds and unbinds once.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.base.BaseFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

public class About_1_Fragment extends BaseFragment {

    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about1, container, false);
        // The returned Unbinder must be kept, because unbind in onDestroyView clears the three
        // @BindView fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        txvHeadLeftTitle.setText("操作指引");
        // The back icon has no bound field, so it is looked up from the root view. getView() is
        // non-null here because onCreateView has already returned a view.
        getView().findViewById(R.id.imv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
