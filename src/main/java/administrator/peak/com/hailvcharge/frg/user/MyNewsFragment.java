/*
 * Shows the messages screen: a header with a title and a back icon, and two message rows, of which
 * only the system messages row opens SystemNewsFragment. The views are bound in onCreateView,
 * filled in onActivityCreated and unbound in onDestroyView. A tap on the back icon or on the title
 * goes back.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.frg.system.SystemNewsFragment;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * 我的消息
 */

public class MyNewsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the binding made in onCreateView until onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.imv_right)
    ImageView imvRight;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_my_news_system_news_name)
    TextView txvMyNewsSystemNewsName;
    @BindView(R.id.txv_my_news_system_news_info)
    TextView txvMyNewsSystemNewsInfo;
    @BindView(R.id.txv_my_news_review_dynamics_name)
    TextView txvMyNewsReviewDynamicsName;
    @BindView(R.id.txv_my_news_review_dynamics_info)
    TextView txvMyNewsReviewDynamicsInfo;
    @BindView(R.id.rel_my_news_system_news)
    RelativeLayout relMyNewsSystemNews;
    @BindView(R.id.rel_my_news_review_dynamics)
    RelativeLayout relMyNewsReviewDynamics;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        // No arguments or a missing "hideback" key reads as false, so the back icon stays visible.
        if (getArguments() != null && getArguments().getBoolean("hideback"))
            imvHeadLeft.setVisibility(View.INVISIBLE);

        // The header color comes from SkinManager, so it follows the current skin and not a fixed
        // resource.
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));

        txvHeadLeftTitle.setText(R.string.my_news);
        // Both info lines start out empty.
        txvMyNewsSystemNewsInfo.setText("");
        txvMyNewsReviewDynamicsInfo.setText("");
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.rel_my_news_system_news, R.id.rel_my_news_review_dynamics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
            // Both the icon and the title fall through to goBack, so either one closes the screen.
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.rel_my_news_system_news:  //我的消息- 系统消息
                // The target is named by its class name, and no arguments are passed.
                openFragment(SystemNewsFragment.class.getName(), null, true);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and removes the four click listeners.
        unbinder.unbind();
    }
}
