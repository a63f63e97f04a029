/*
 * A pager page fragment that tracks whether its view exists and reports visibility hints together
 * with that flag. The hint can arrive before onViewCreated, for example for an off-screen page, so
 * subclasses can use the flag to defer work until the view exists.
 */
package administrator.peak.com.hailvcharge.module.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public class ModulePagerFragment extends ModuleFragment {

    private boolean viewCreated = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged(isVisibleToUser, viewCreated);
    }

    public void onVisibilityChanged(boolean visible, boolean viewCreated) {

    }

    public boolean isViewCreated() {
        return this.viewCreated;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }
}
