/*
 * Sets up the launcher pager, marks it no-scroll and starts the deposit query on creation. Answers
 * come back to onResponse by request tag: 57 hands the deposit reply to ZhimaPayState, and 60
 * shows the server's message about the returned deposit and then queries the state again.
 * Skin-change broadcasts are handled by BaseActivity and reach this class through onSkinChanged,
 * which notifies every attached fragment that implements CompletionListener.
 */
package administrator.peak.com.hailvcharge.act;

import administrator.peak.com.hailvcharge.base.BaseActivity;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.config.ZhimaPayState;
import administrator.peak.com.hailvcharge.entity.BaseBean;
import administrator.peak.com.hailvcharge.enums.MainTab;
import administrator.peak.com.hailvcharge.listener.CompletionListener;
import administrator.peak.com.hailvcharge.listener.SelectionListener;
import administrator.peak.com.hailvcharge.module.callback.ResponseListener;
import administrator.peak.com.hailvcharge.module.noscroll.NoScrollViewPager;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.network.RequestManager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.techsum.tomorrow.R;

import org.json.JSONObject;

/**
 * The launcher: the three MainTab pages in a pager with a tab bar; the map and list pages switch
 * to each other through SelectionListener.
 */
public class MainActivity extends BaseActivity implements SelectionListener, ResponseListener {

    private NoScrollViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager_main);
        viewPager.setNoScroll(true);
        Class<?>[] pages = new Class<?>[MainTab.values().length];
        for (MainTab tab : MainTab.values()) {
            pages[tab.ordinal()] = tab.getFragmentClass();
        }
        setUpPages(viewPager, (ViewGroup) findViewById(R.id.lil_main_tab), pages);
        ZhimaPayState.queryDeposit(this);
    }

    @Override
    public void onSelected(int position) {
        // Jumps without animation, so the map and list pages swap instead of sliding past each
        // other.
        viewPager.setCurrentItem(position, false);
    }

    /**
     * Reloads the deposit state, e.g. after the deposit screen closes.
     */
    public void refresh() {
        ZhimaPayState.queryDeposit(this);
    }

    /**
     * Asks the server to return the member's deposit (id 60).
     */
    public void closeDeposit() {
        // The answer arrives in onResponse under the same tag 60, and a failure arrives in
        // onErrorResponse.
        RequestManager.getInstance(this).request(60, RequestBuilder.toUserConfigureJson(this), this);
    }

    @Override
    protected void onSkinChanged() {
        // Notifies every attached fragment of the skin change, not only the page on screen.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CompletionListener) {
                ((CompletionListener) fragment).onComplete();
            }
        }
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        // Tags are the request ids passed to RequestManager. An unknown tag is ignored.
        switch ((Integer) requestTag) {
            case 57:
                ZhimaPayState.parseResponse(response);
                break;
            case 60:
                BaseBean bean = GsonHolder.getGson().fromJson(response.toString(), BaseBean.class);
                ToastUtils.showShort(this, bean.getMessage());
                // Queries the deposit again so the shown state reflects the return just made.
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(Object requestTag, VolleyError error) {
        // Shows the same toast for every request tag, and a failed deposit query leaves the
        // earlier state untouched.
        ToastUtils.showShort(this, getString(R.string.network_error));
    }
}
