/*
 * Connects a MyFragment to its layout through ButterKnife. The constructor fills thirteen view
 * fields and sends clicks on the back arrow and on the info card to the fragment's onClick through
 * debounced listeners. Those two views are looked up once and serve as both field and click
 * source, so they are also kept here for unbind. unbind nulls every field and may run only once.
 */
package administrator.peak.com.hailvcharge.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private MyFragment target;

    private View viewImvHeadLeft;
    private View viewRelMyInfo;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click source is found once, then castView checks its
        // type; a missing id or a wrong type throws IllegalStateException naming the quoted
        // members.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewImvHeadLeft = view;
        // The debounced listener forwards to the fragment's onClick, which tells the back arrow
        // from the info card by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvMyHead = Utils.findRequiredViewAsType(source, R.id.imv_my_head, "field 'imvMyHead'", ImageView.class);
        target.lilMyTab = Utils.findRequiredViewAsType(source, R.id.lil_my_tab, "field 'lilMyTab'", LinearLayout.class);
        target.txvMyNamme = Utils.findRequiredViewAsType(source, R.id.txv_my_namme, "field 'txvMyNamme'", TextView.class);
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        target.txvEditPersonInfo = Utils.findRequiredViewAsType(source, R.id.txv_edit_person_info, "field 'txvEditPersonInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_my_info, "field 'relMyInfo' and method 'onClick'");
        target.relMyInfo = Utils.castView(view, R.id.rel_my_info, "field 'relMyInfo'", RelativeLayout.class);
        viewRelMyInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relPersonCenter = Utils.findRequiredViewAsType(source, R.id.rel_person_center, "field 'relPersonCenter'", RelativeLayout.class);
        target.recyclerViewMyMoreList = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_more_list, "field 'recyclerViewMyMoreList'", RecyclerView.class);
        // Bound as a plain View because the fragment only passes it to adjustStatusBarHeight.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated call fail the check above.
        this.target = null;

        target.imvHeadLeft = null;
        target.txvHeadTitle = null;
        target.imvMyHead = null;
        target.lilMyTab = null;
        target.txvMyNamme = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadRight = null;
        target.txvEditPersonInfo = null;
        target.relMyInfo = null;
        target.relPersonCenter = null;
        target.recyclerViewMyMoreList = null;
        target.viewStatusBar = null;
        target.relTheIncHead = null;

        // Only these two views received listeners here; removing them ends the listeners' hold on
        // the fragment, while the tab listeners the fragment set itself are left alone.
        viewImvHeadLeft.setOnClickListener(null);
        viewImvHeadLeft = null;
        viewRelMyInfo.setOnClickListener(null);
        viewRelMyInfo = null;
    }
}
