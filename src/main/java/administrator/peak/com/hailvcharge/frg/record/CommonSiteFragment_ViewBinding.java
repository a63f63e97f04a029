/*
 * Binds and releases the two views used by the common site fragment. The constructor finds each
 * view by id in the inflated layout and stores it in the fragment's field. unbind clears those
 * fields again.
 */
package administrator.peak.com.hailvcharge.frg.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class CommonSiteFragment_ViewBinding implements Unbinder {
    private CommonSiteFragment target;

    @UiThread
    public CommonSiteFragment_ViewBinding(CommonSiteFragment target, View source) {
        this.target = target;

        // Fails when the id is missing or the view has another type; the quoted field name goes
        // into that error.
        target.recyclerViewCommonSite = Utils.findRequiredViewAsType(source, R.id.recycler_view_common_site, "field 'recyclerViewCommonSite'", RecyclerView.class);
        target.swipeRefreshCommonSite = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_common_site, "field 'swipeRefreshCommonSite'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonSiteFragment target = this.target;
        // The target is nulled on the first call, so a second unbind on this binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewCommonSite = null;
        target.swipeRefreshCommonSite = null;
    }
}
