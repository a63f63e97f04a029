/*
 * Robolectric tests that open FindFragment, CommunityFragment, TipsFragment, ScanQrCodeFragment
 * and SetUpPasswordFragment inside PersonalCenterActivity through AppTestSupport.open, then check
 * what each page shows and how it answers taps. Every test starts from the stub server set up
 * before it, and the services grid reads its rows and icons from that server. Two private helpers
 * serve all tests: shown reads the fragment placed in fragment_container, and click taps a view
 * and then runs the main looper so that the following tap is accepted.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.techsum.tomorrow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Services grid, static pages and the set-password form. Nothing in the app opens these
 * screens, so they are opened in PersonalCenterActivity by name.
 */
@RunWith(RobolectricTestRunner.class)
public class FindAndStaticPagesJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, so the pages that load data reach the stub server that
        // AppTestSupport.server provides.
        AppTestSupport.server();
    }

    @Test
    public void servicesGridShowsTheServersServicesInTwoColumns() throws Exception {
        PersonalCenterActivity activity = AppTestSupport.open(PersonalCenterActivity.class, FindFragment.class, null);
        // FindFragment is a pager page: it loads when the pager marks it visible.
        shown(activity).setUserVisibleHint(true);
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view_find_service);
        // The grid fills only after the load that the visible hint starts, so the wait holds until
        // both service rows are laid out.
        AppTestSupport.idleUntil(() -> grid.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> texts = AppTestSupport.visibleTexts(grid);
        // Each row gives its title and then its description, so two services yield four texts in
        // row order.
        assertEquals(Arrays.asList("充电指南", "新手充电步骤与注意事项", "附近停车", "查找充电站附近的停车场"), texts);

        // The icons come from the server, not the placeholder or error resources.
        for (int i = 0; i < 2; i++) {
            final ImageView icon = (ImageView) grid.getChildAt(i).findViewById(R.id.imv_find_more_service_icon);
            // getCreatedFromResId is -1 only for a drawable not inflated from a resource, so the
            // wait ends once a bitmap from the server has replaced the placeholder.
            AppTestSupport.idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable
                    && shadowOf(icon.getDrawable()).getCreatedFromResId() == -1);
        }

        // The second service leads to no screen; tapping it only shows the toast checked next.
        click(grid.getChildAt(1));
        assertEquals("正在开发中..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void communityTipsAndScanPagesShowTheirLayouts() throws Exception {
        assertShows(CommunityFragment.class, "社区");
        assertShows(TipsFragment.class, "温馨提示");
        assertShows(ScanQrCodeFragment.class, "扫描二维码");
    }

    @Test
    public void setPasswordPromptsForEmptyAndMismatchedEntries() throws Exception {
        PersonalCenterActivity activity = AppTestSupport.open(PersonalCenterActivity.class, SetUpPasswordFragment.class, null);
        assertTrue(AppTestSupport.visibleTexts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.set_up_password)));
        EditText fresh = (EditText) activity.findViewById(R.id.edt_set_up_password_new);
        EditText confirm = (EditText) activity.findViewById(R.id.edt_set_up_password_confirm);

        // Both fields are empty, so the first check fails.
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        fresh.setText("abc123");
        click(activity.findViewById(R.id.btn_submit));
        // Only the new password is filled and the confirmation is still empty, so the empty-field
        // toast appears again; a count of 2 proves a second toast was shown, not the first one
        // still being the latest.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        confirm.setText("abc124");
        click(activity.findViewById(R.id.btn_submit));
        // Both fields are filled but differ, which makes the third toast.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        confirm.setText("abc123");
        click(activity.findViewById(R.id.btn_submit));
        // Matching entries show no further toast: empty, empty and mismatch make 3, and this
        // submit leaves the count at 3.
        assertEquals(3, ShadowToast.shownToastCount());

        // The header's left image closes the activity that hosts the form.
        click(activity.findViewById(R.id.imv_head_left));
        assertTrue(activity.isFinishing());
    }

    private static void assertShows(Class<? extends Fragment> page, String text) {
        PersonalCenterActivity activity = AppTestSupport.open(PersonalCenterActivity.class, page, null);
        // Confirms the page named by class is the fragment actually placed in the container.
        assertTrue(page.isInstance(shown(activity)));
        assertTrue(AppTestSupport.visibleTexts(activity.getWindow().getDecorView()).contains(text));
    }

    private static Fragment shown(FragmentActivity activity) {
        // fragment_container holds the page that PersonalCenterActivity was asked to open.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran once. */
    private static void click(View view) throws Exception {
        view.performClick();
        // idleUntil with a condition that is always true only drains the main looper once.
        AppTestSupport.idleUntil(() -> true);
    }
}
