/*
 * Hosts the app's fragment screens in one container. On create, each instance registers with
 * AppManager and listens for broadcasts whose action is its own runtime class name. If the
 * launching intent names a fragment, it inflates activity_base and shows that fragment.
 * openFragment is the single path that puts fragments into R.id.fragment_container; onCreate,
 * onNewIntent and ActivityNavigator callers all use it. goBack and onBackPressed pop that back
 * stack or finish the activity. Subclasses react to broadcasts by overriding onBroadcastReceived
 * or onSkinChanged, not the receiver.
 */
package administrator.peak.com.hailvcharge.base;

import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.controls.BaseFragmentPagerAdapter;
import administrator.peak.com.hailvcharge.dialog.DialogHelper;
import administrator.peak.com.hailvcharge.module.callback.ActivityNavigator;
import administrator.peak.com.hailvcharge.module.callback.BackHandler;
import administrator.peak.com.hailvcharge.module.log.AppLogger;
import administrator.peak.com.hailvcharge.module.manager.AppManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.techsum.tomorrow.R;

/**
 * Host of the app's fragments: opens the fragment named in the launching intent, keeps the
 * fragment back stack, registers itself on AppManager and listens for broadcasts sent to its
 * class name.
 */
public class BaseActivity extends AppCompatActivity implements ActivityNavigator {

    /**
     * Before API 33 a receiver can't be registered as not exported; this signature permission,
     * held by this app alone, keeps other apps' broadcasts out instead.
     */
    public static final String RECEIVER_PERMISSION = "com.techsum.tomorrow.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";

    /**
     * Only stored and returned here; nothing in this class reads it to pick a fragment.
     */
    private String fragmentTag;
    /**
     * The receiver is registered in onCreate and unregistered in onDestroy, so those two calls
     * must stay paired for every instance.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so AppManager holds the activity for its whole
        // created life.
        AppManager.getInstance().pushActivity(this);
        // The action is the concrete subclass's name, not BaseActivity's. A sender therefore
        // addresses one screen class, and every live instance of that class receives the
        // broadcast.
        IntentFilter filter = new IntentFilter(getClass().getName());
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, RECEIVER_PERMISSION, null);
        }
        // A subclass launched without a fragment name gets no layout here and must set its own
        // content view.
        String fragmentName = getIntent().getStringExtra(IntentKeys.getKey(1));
        if (fragmentName != null) {
            setContentView(R.layout.activity_base);
            // After recreation the FragmentManager restores the shown fragment itself; opening it
            // again would place a second copy over it.
            if (savedInstanceState == null) {
                openFragment(fragmentName, getIntent().getBundleExtra(IntentKeys.getKey(0)), null, false, false);
            }
        }
    }

    /**
     * A single-top host that is launched again opens the fragment named in the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see these extras, not the first
        // launch's.
        setIntent(intent);
        String fragmentName = intent.getStringExtra(IntentKeys.getKey(1));
        if (fragmentName != null) {
            // clearTop is true here, so relaunching for a fragment already in the stack pops back
            // to it instead of stacking a new copy.
            openFragment(fragmentName, intent.getBundleExtra(IntentKeys.getKey(0)), null, false, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, while the activity is still a valid context.
        unregisterReceiver(receiver);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * broadcast_type: 0 skin changed, 1 download finished (ApkInstallEntity json), 2 download
     * failed, 3 raw push message.
     */
    protected void onBroadcastReceived(Intent intent) {
        // A missing type reads as -1 and falls to the default branch, so the broadcast is ignored.
        switch (intent.getIntExtra(IntentKeys.getKey(19), -1)) {
            case 0:
                // The flag reads as 0 when absent, so only an explicit 1 triggers onSkinChanged.
                if (intent.getIntExtra(IntentKeys.getKey(21), 0) == 1) {
                    onSkinChanged();
                }
                break;
            case 1:
                // The JSON string from the extra is handed to the dialog with type 5. The failure
                // case below passes type 6 and no payload.
                DialogHelper.show(this, getSupportFragmentManager(), true, getString(R.string.download_success),
                        getString(R.string.hai_lv_out_apk_download), 5, intent.getStringExtra(IntentKeys.getKey(20)));
                break;
            case 2:
                DialogHelper.show(this, getSupportFragmentManager(), true, getString(R.string.download_fail_error),
                        getString(R.string.hai_lv_out_apk_download), 6);
                break;
            case 3:
                // Logged under the subclass's name, the same string the receiver listens on.
                AppLogger.getInstance().log(getClass().getName(), "raw: " + intent.getStringExtra("raw"));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the page fragments in the pager; the children of the tab bar select the pages.
     */
    protected void setUpPages(final ViewPager pager, final ViewGroup tabBar, final Class<?>... pages) {
        // A limit of pages.length - 1 keeps every page alive, so switching tabs never recreates a
        // fragment. For example, 4 pages gives 3. With one page the limit is 0, which ViewPager
        // raises to its minimum of 1.
        pager.setOffscreenPageLimit(pages.length - 1);
        pager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each call builds a new fragment from the class name with no arguments.
                return Fragment.instantiate(BaseActivity.this, pages[position].getName());
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab children are matched to pages by index. Children beyond the page count are
                // never selected.
                for (int i = 0; i < tabBar.getChildCount(); i++) {
                    tabBar.getChildAt(i).setSelected(i == position);
                }
            }
        });
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int position = i;
            // The page listener only fires on change, so the initial selection is set by hand from
            // the current item.
            tabBar.getChildAt(i).setSelected(i == pager.getCurrentItem());
            tabBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps without smooth scrolling. onPageSelected then updates the tab
                    // highlights.
                    pager.setCurrentItem(position, false);
                }
            });
        }
    }

    protected void onSkinChanged() {
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    @Override
    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    /**
     * Shows the fragment in the container; with clearTop, a fragment already open under the same
     * tag is returned to by popping the ones above it.
     */
    @Override
    public void openFragment(String fragmentName, Bundle bundle, String tag, boolean addToBackStack, boolean clearTop) {
        FragmentManager fm = getSupportFragmentManager();
        // The same name serves as both fragment tag and back-stack entry name. This is why a later
        // clearTop call with the same tag or class name can find the fragment.
        String name = tag != null ? tag : fragmentName;
        // popBackStackImmediate(name, 0) pops entries above the newest one with this name and
        // keeps that one. It returns false when no entry has the name, as for a root fragment
        // added without the back stack; then everything is popped to reach the root. Example: root
        // A, then B, then C, then openFragment A with clearTop pops B and C.
        if (clearTop && fm.findFragmentByTag(name) != null) {
            if (!fm.popBackStackImmediate(name, 0)) {
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // In the clearTop case no new fragment is made, so the bundle is not delivered.
            return;
        }
        android.support.v4.app.FragmentTransaction transaction = fm.beginTransaction()
                .replace(R.id.fragment_container, Fragment.instantiate(this, fragmentName, bundle), name);
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        // Allowing state loss lets this run after onSaveInstanceState, for example from
        // onNewIntent. The cost is that the change can be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void hideKeyboard() {
        // With no focused view nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void goBack() {
        FragmentManager fm = getSupportFragmentManager();
        // Only back-stack entries count. The root fragment, added without the back stack, is never
        // popped; the activity finishes instead.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /** The fragment shown in the container. */
    protected Fragment getShownFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void onBackPressed() {
        Fragment current = getShownFragment();
        // A BackHandler fragment that returns true keeps the press; otherwise the normal back path
        // runs.
        if (current instanceof BackHandler && ((BackHandler) current).consumesBackPress()) {
            return;
        }
        goBack();
    }
}
