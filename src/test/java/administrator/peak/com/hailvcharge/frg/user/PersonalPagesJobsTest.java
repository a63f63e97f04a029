/*
 * Checks the personal info, collections and system messages screens in PersonalCenterActivity
 * against the in-process server. Each test registers its own member with AppTestSupport.newMember,
 * so data never mixes between tests. A test seeds server state with AppTestSupport.post, opens the
 * page through AppTestSupport.open and acts with tap. It then opens the page again in a new
 * activity to confirm that its changes were stored on the server, not only in the current view.
 * Rows are reached through row(), which scrolls a position into view and lets the looper run so
 * that a view holder exists.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.dialog.SelectDialogFragment;
import administrator.peak.com.hailvcharge.frg.system.SystemNewsFragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.techsum.tomorrow.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal pages (issue 11) in PersonalCenterActivity, opened as the My page opens them:
 * personal info, collections and messages, against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPagesJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /** A new member, signed in. */
    private static long signedIn(String phone) throws Exception {
        // Registration and sign-in happen before any page opens, so the page's first load is made
        // as this member.
        long member = AppTestSupport.newMember(phone);
        AppTestSupport.signIn(member);
        return member;
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static View view(Fragment page, int id) {
        // Assumes the page already has a view; callers wait for that first.
        return page.getView().findViewById(id);
    }

    private static String text(Fragment page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    /** A tap, then the looper runs (ButterKnife lets the next tap through only after that). */
    private static void tap(View view) throws Exception {
        view.performClick();
        // The condition is always true, so this only lets the main looper run once more.
        AppTestSupport.idleUntil(() -> true);
    }

    private static void waitForToast(final String text) throws Exception {
        // Matches the latest toast exactly; an earlier toast with different text keeps the wait
        // going.
        AppTestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row's view, scrolled into the list first. */
    private static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppTestSupport.idleUntil(() -> true);
        // Without the scroll and looper pass, a row outside the laid-out range has no holder, and
        // .itemView would throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static File image(File file) throws Exception {
        file.getParentFile().mkdirs();
        // Parent directories are created first, then an 8x8 RGB PNG (all black, since a new
        // BufferedImage is zero-filled) is written, giving the app a real image file to read.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void personalInfoShowsTheProfileSavesEditsAndChangesTheAvatar() throws Exception {
        final String phone = "13911100002";
        long member = signedIn(phone);
        PersonalCenterActivity host = AppTestSupport.open(PersonalCenterActivity.class, UserInfoFragment.class, null);
        final Fragment page = shown(host);
        // Waits for the profile to load. The card id field shows the member's id.
        AppTestSupport.idleUntil(() -> phone.equals(text(page, R.id.txv_user_info_mobile)));
        assertEquals(String.valueOf(member), text(page, R.id.txv_user_info_card_id));

        ((TextView) view(page, R.id.edt_user_info_name)).setText("王六一");
        ((TextView) view(page, R.id.edt_user_info_nickname)).setText("六一");
        tap(view(page, R.id.txv_user_info_female));
        tap(view(page, R.id.txv_user_info_birth_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the field reads 1995-05-06.
        picker.updateDate(1995, 4, 6);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1995-05-06", text(page, R.id.txv_user_info_birth_date));
        tap(view(page, R.id.btn_user_info_Preservation));
        waitForToast("保存成功");

        // Avatar: album, crop, upload, save (the crop goes to external storage).
        tap(view(page, R.id.imv_user_info_head));
        // The choice dialog is found by its class name used as a tag. Option 0 must read the album
        // string.
        SelectDialogFragment choice = (SelectDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(SelectDialogFragment.class.getName());
        RecyclerView options = (RecyclerView) choice.getView().findViewById(R.id.rec_select_dialog_option);
        assertEquals(host.getString(R.string.album), ((TextView) row(options, 0).findViewById(R.id.txv_select_dialog_title)).getText().toString());
        tap(row(options, 0));
        ShadowActivity shadow = shadowOf(host);
        // The album choice starts an ACTION_PICK request. Its result carries a file URI to the PNG
        // written in the cache directory.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = image(new File(host.getCacheDir(), "album611.png"));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop request names its output file in EXTRA_OUTPUT. An image is written there before
        // the result is delivered, so the upload finds a real file.
        image(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitForToast("头像修改成功");

        // Opened again, the screen shows what was saved.
        final Fragment again = shown(AppTestSupport.open(PersonalCenterActivity.class, UserInfoFragment.class, null));
        // A new host reloads from the server, so the waited nickname and the asserted fields show
        // what was saved.
        AppTestSupport.idleUntil(() -> "六一".equals(text(again, R.id.edt_user_info_nickname)));
        assertEquals("王六一", text(again, R.id.edt_user_info_name));
        assertEquals("1995-05-06", text(again, R.id.txv_user_info_birth_date));
        assertTrue(view(again, R.id.txv_user_info_female).isSelected());
        assertFalse(view(again, R.id.txv_user_info_male).isSelected());
        // The server's detail for the member must hold a head image path under upload/, which
        // shows the avatar was stored.
        JSONObject detail = (JSONObject) AppTestSupport.post("memberInfo/1.0/getDetail", "{\"userId\":" + member + "}");
        assertTrue(detail.getString("headImgPath"), detail.getString("headImgPath").startsWith("upload/"));
    }

    @Test
    public void collectionsListOpenDetailsAndDeleteInABatch() throws Exception {
        long member = signedIn("13911100003");
        // Piles 101 and 201 are collected directly on the server before the page opens, so its
        // first load returns two items.
        for (int pile : new int[]{101, 201}) {
            AppTestSupport.post("memberCollectionDevice/1.0/collectionOrCancel",
                    "{\"memberId\":" + member + ",\"deviceId\":" + pile + ",\"isCollection\":true}");
        }
        PersonalCenterActivity host = AppTestSupport.open(PersonalCenterActivity.class, MyCollectionFragment.class, null);
        Fragment page = shown(host);
        final RecyclerView list = (RecyclerView) view(page, R.id.recycler_view_my_collection);
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        String first = AppTestSupport.visibleTexts(row(list, 0)).toString();
        String second = AppTestSupport.visibleTexts(row(list, 1)).toString();
        assertTrue(first + second, (first + second).contains("西湖文化广场充电站") && (first + second).contains("武林广场充电站"));

        // A tap opens the terminal's station details.
        tap(row(list, 0).findViewById(R.id.rel_my_collection_item));
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(ChargeStationDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row order is not asserted, so the expected station id (1 or 2) is chosen from the text
        // of the first row.
        assertEquals(first.contains("西湖文化广场充电站") ? 1L : 2L, details.getBundleExtra(IntentKeys.getKey(0)).getLong("station_id"));

        // Edit: select all, clear, pick the first row, delete.
        tap(view(page, R.id.txv_head_right));
        assertEquals(View.VISIBLE, view(page, R.id.lil_collection_btn).getVisibility());
        assertEquals(host.getString(R.string.select_all), text(page, R.id.txv_head_right));
        tap(view(page, R.id.txv_head_right));
        assertEquals(host.getString(R.string.cancel_all_selected), text(page, R.id.txv_head_right));
        tap(view(page, R.id.txv_head_right));
        tap(row(list, 0).findViewById(R.id.rel_my_collection_item));
        assertTrue(row(list, 0).findViewById(R.id.imv_my_collection_checked).isSelected());
        tap(view(page, R.id.btn_color_edit_delete));
        waitForToast("删除成功");
        assertEquals(1, list.getAdapter().getItemCount());

        // A fresh page must show one item, and its texts must equal the row that was not deleted.
        final RecyclerView reopened = (RecyclerView) view(shown(AppTestSupport.open(PersonalCenterActivity.class,
                MyCollectionFragment.class, null)), R.id.recycler_view_my_collection);
        AppTestSupport.idleUntil(() -> reopened.getAdapter().getItemCount() == 1);
        assertEquals(second, AppTestSupport.visibleTexts(row(reopened, 0)).toString());
    }

    @Test
    public void messagesListAndDeleteTheSelectedOne() throws Exception {
        signedIn("13911100004");
        // MyFragment opens the messages page with no arguments.
        PersonalCenterActivity host = AppTestSupport.open(PersonalCenterActivity.class, MyNewsFragment.class, null);
        tap(view(shown(host), R.id.rel_my_news_system_news));
        AppTestSupport.idleUntil(() -> shown(host) instanceof SystemNewsFragment);
        Fragment page = shown(host);
        final RecyclerView list = (RecyclerView) view(page, R.id.recycler_view_system_news);
        // The new member's message list holds three items, with 设备维护通知 first.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(AppTestSupport.visibleTexts(row(list, 0)).contains("设备维护通知"));

        tap(view(page, R.id.txv_head_right));
        assertEquals(View.VISIBLE, view(page, R.id.lil_system_news_btn).getVisibility());
        // Ticking the first row and deleting it goes through the server, so the test waits for the
        // toast before checking that 2 items remain.
        tap(row(list, 0).findViewById(R.id.imv_systems_news_check));
        assertTrue(row(list, 0).findViewById(R.id.imv_systems_news_check).isSelected());
        tap(view(page, R.id.btn_system_news_edit_delete));
        waitForToast("删除成功");
        assertEquals(2, list.getAdapter().getItemCount());

        PersonalCenterActivity again = AppTestSupport.open(PersonalCenterActivity.class, MyNewsFragment.class, null);
        tap(view(shown(again), R.id.rel_my_news_system_news));
        AppTestSupport.idleUntil(() -> shown(again) instanceof SystemNewsFragment);
        final RecyclerView reopened = (RecyclerView) view(shown(again), R.id.recycler_view_system_news);
        // After reopening, 2 items remain and the first row is no longer 设备维护通知.
        AppTestSupport.idleUntil(() -> reopened.getAdapter().getItemCount() == 2);
        assertFalse(AppTestSupport.visibleTexts(row(reopened, 0)).contains("设备维护通知"));
    }
}
