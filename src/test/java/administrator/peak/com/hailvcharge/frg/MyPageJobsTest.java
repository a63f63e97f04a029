/*
 * Robolectric tests of MyFragment, reached as the third tab of MainActivity, first with no member
 * signed in and then with one signed in through AppTestSupport. openMyPage taps the tab and finds
 * the page among the activity's fragments. opens taps a view, takes the started activity through
 * AppTestSupport.follow and names it "ActivityName/FragmentName", so each assertion can compare
 * where a menu entry leads with one string. Logged out, the entries lead to the login screen;
 * logged in, the profile header, the tab entries and the rows under them each lead to their own
 * screen. The deposit test runs from a choice list through a hint dialog until the server's reply
 * shows as a toast.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.ChargeRecordActivity;
import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.dialog.HintDialogFragment;
import administrator.peak.com.hailvcharge.frg.bill.MyBillFragment;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.frg.system.SystemSettingsFragment;
import administrator.peak.com.hailvcharge.frg.taxi.MyOrdersRecordFragment;
import administrator.peak.com.hailvcharge.frg.taxi.MyVehicleFragment;
import administrator.peak.com.hailvcharge.frg.user.AccountFragment;
import administrator.peak.com.hailvcharge.frg.user.MyCollectionFragment;
import administrator.peak.com.hailvcharge.frg.user.MyNewsFragment;
import administrator.peak.com.hailvcharge.frg.user.UserInfoFragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;
import com.techsum.tomorrow.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My page (issue 11): MainActivity's third page, logged out and logged in, and the screens
 * its menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {

    @Before
    public void setUp() {
        // Each test builds on the stub server returned here; newMember, post and signIn below act
        // on it.
        AppTestSupport.server();
    }

    /** The My page, shown by tapping the third tab of the main screen. */
    private static View openMyPage(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.lil_main_tab)).getChildAt(2).performClick();
        // Lets the tab switch and the page's attach run before the fragments are searched.
        AppTestSupport.idleUntil(() -> true);
        // MyFragment is found by type among all attached fragments; the first match is returned,
        // and no match fails the test.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no My page");
    }

    /** Taps the view and returns the screen it opened: host and shown fragment. */
    private static String opens(MainActivity main, View view) throws Exception {
        view.performClick();
        AppTestSupport.idleUntil(() -> true);
        // AppTestSupport.follow yields the activity opened from main; the looper runs again so its
        // fragment is in place before fragment_container is read.
        Activity opened = AppTestSupport.follow(main);
        AppTestSupport.idleUntil(() -> true);
        String screen = opened.getClass().getSimpleName();
        if (opened instanceof FragmentActivity) {
            Fragment shown = ((FragmentActivity) opened).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (shown != null) {
                // An activity with nothing in its container, such as ChargeRecordActivity below,
                // is named by its class alone.
                screen += "/" + shown.getClass().getSimpleName();
            }
        }
        return screen;
    }

    @Test
    public void loggedOutTheMyPageOffersLoginAndGuardsItsMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = openMyPage(main);
        // 请登录 is shown in place of a nickname while no member is signed in.
        assertTrue(AppTestSupport.visibleTexts(page).contains("请登录"));

        String login = WXEntryActivity.class.getSimpleName() + "/" + LoginFragment.class.getSimpleName();
        // Logged out, both the profile header and the collection entry lead to WXEntryActivity
        // showing LoginFragment.
        assertEquals(login, opens(main, page.findViewById(R.id.rel_my_info)));
        assertEquals(login, opens(main, page.findViewById(R.id.my_collection)));
    }

    @Test
    public void loggedInTheMyPageShowsTheProfileAndItsMenuOpensTheScreens() throws Exception {
        long member = AppTestSupport.newMember("13911100001");
        // The nickname is set on the server before sign-in, so the page can only show it by
        // loading the member's data from there.
        AppTestSupport.post("memberInfo/1.0/updateMember", "{\"userId\":" + member + ",\"nickName\":\"六一一\"}");
        AppTestSupport.signIn(member);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View page = openMyPage(main);
        // Waits for the member's data: the nickname set above and the balance 0元 of a new member.
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(page).contains("六一一")
                && AppTestSupport.visibleTexts(page).contains("0元"));

        // The avatar served by the server replaces the placeholder.
        final ImageView head = (ImageView) page.findViewById(R.id.imv_my_head);
        // A drawable created from a resource reports its id; -1 means it came from elsewhere, here
        // the avatar image the server sent.
        AppTestSupport.idleUntil(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() == -1);

        // Every header entry opens PersonalCenterActivity, with the fragment named after the
        // slash.
        String center = PersonalCenterActivity.class.getSimpleName() + "/";
        assertEquals(center + UserInfoFragment.class.getSimpleName(), opens(main, page.findViewById(R.id.rel_my_info)));
        assertEquals(center + MyCollectionFragment.class.getSimpleName(), opens(main, page.findViewById(R.id.my_collection)));
        assertEquals(center + MyBillFragment.class.getSimpleName(), opens(main, page.findViewById(R.id.my_bill)));
        assertEquals(center + MyNewsFragment.class.getSimpleName(), opens(main, page.findViewById(R.id.my_news)));
        assertEquals(center + SystemSettingsFragment.class.getSimpleName(), opens(main, page.findViewById(R.id.system_settings)));

        // The rows under the tabs, in the order shown.
        RecyclerView rows = (RecyclerView) page.findViewById(R.id.recycler_view_my_more_list);
        String[] expected = {
                WXPayEntryActivity.class.getSimpleName() + "/" + AccountFragment.class.getSimpleName(),
                center + MyVehicleFragment.class.getSimpleName(),
                center + MyOrdersRecordFragment.class.getSimpleName(),
                ChargeRecordActivity.class.getSimpleName(),
                center + AboutFragment.class.getSimpleName()};
        // The adapter must hold exactly these five rows, so an extra or missing row fails before
        // any row is tapped.
        assertEquals(expected.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            // Scrolling and a looper pass give the row at i a view holder; a row off screen has
            // none and findViewHolderForAdapterPosition would return null.
            rows.scrollToPosition(i);
            AppTestSupport.idleUntil(() -> true);
            // The account row opens WXPayEntryActivity, the charge record row opens
            // ChargeRecordActivity with no container fragment, and the other rows open
            // PersonalCenterActivity.
            assertEquals(expected[i], opens(main, rows.findViewHolderForAdapterPosition(i).itemView));
        }
    }

    /** Deposit, then "return deposit": the hint's confirm asks the main screen to refund (id 60). */
    @Test
    public void returningTheDepositGoesThroughTheMainScreenToTheServer() throws Exception {
        // A newly created member, so the server holds no deposit for it.
        AppTestSupport.signIn(AppTestSupport.newMember("13911100009"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = openMyPage(main);
        // The header's right text opens an AlertDialog list; item 1 is the entry that leads to the
        // hint.
        page.findViewById(R.id.txv_head_right).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(1);
        // HintDialogFragment is added with its class name as tag, which is how it is found here
        // and on the next line.
        AppTestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(
                HintDialogFragment.class.getName()) != null);
        Fragment hint = main.getSupportFragmentManager().findFragmentByTag(
                HintDialogFragment.class.getName());
        hint.getView().findViewById(R.id.btn_hint_confirm).performClick();
        // This toast comes from the server's answer for a member with no deposit, so waiting for
        // it shows the request reached the server.
        AppTestSupport.idleUntil(() -> "您未缴纳押金".equals(ShadowToast.getTextOfLatestToast()));
    }
}
