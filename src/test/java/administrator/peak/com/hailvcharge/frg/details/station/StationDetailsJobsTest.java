/*
 * Drives the station details screen under Robolectric against the in-process ChargeServer that
 * setUp fetches. Each test opens ChargeStationDetailsActivity and waits for the detail reply to be
 * bound. It then taps through to the photo viewer, the unit-price list, the comment list or one of
 * the two correction reports. Every helper acts on a view and then lets AppTestSupport.idleUntil
 * run pending work until a condition holds, so assertions see the screen after the asynchronous
 * replies. The report tests count the server's recorded errorReports before and after a submit,
 * then check the fields of the newest one.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.adpter.StationInfoErrorAdapter;
import administrator.peak.com.hailvcharge.act.ChargeActivity;
import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.StoragePaths;
import administrator.peak.com.hailvcharge.dialog.ErrorCorrectionDialogFragment;
import administrator.peak.com.hailvcharge.dialog.SelectDialogFragment;
import administrator.peak.com.hailvcharge.picture.DisPlayPictureDialogFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.techsum.tomorrow.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.ChargeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A station's details tab and what it opens: photos, unit prices, comments, error reports. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailsJobsTest {

    /** Qianjiang civic centre: a DC pile with two free guns, an AC pile with a faulty gun, one photo. */
    private static final long STATION = 4;

    /**
     * Replaced before every test; the report tests read its recorded error reports, so it must be
     * set before any submit.
     */
    private ChargeServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /** As the marker sheet, the station list and the records open it. */
    private static ChargeStationDetailsActivity openStation(long id) {
        // The id travels inside a Bundle stored under the extra key IntentKeys.getKey(0), so the
        // activity finds it only under that key.
        Bundle bundle = new Bundle();
        bundle.putLong("station_id", id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeStationDetailsActivity.class);
        intent.putExtra(IntentKeys.getKey(0), bundle);
        // setup() runs the lifecycle through resume, so the detail request has started but may not
        // be answered when this returns.
        return Robolectric.buildActivity(ChargeStationDetailsActivity.class, intent).setup().get();
    }

    private static ChargeStationDetailsActivity openLoaded(long id) throws Exception {
        ChargeStationDetailsActivity a = openStation(id);
        // The address text doubles as the sign that the detail reply is bound; tests start from
        // here so they never read the empty layout.
        AppTestSupport.idleUntil(() -> "杭州市上城区解放东路18号市民中心停车场".equals(text(a, R.id.txv_list_station_address)));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(View view) throws Exception {
        // performClick returns false when the view has no click listener, so an unwired view fails
        // here; the always-true wait then lets the posted work run.
        assertTrue(view.performClick());
        AppTestSupport.idleUntil(() -> true);
    }

    private static Fragment shown(Activity host) {
        // The host swaps its pages into R.id.fragment_container, so this yields whichever page is
        // current.
        return ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static <T extends Fragment> T dialog(FragmentActivity host, Class<T> type) {
        // Dialogs are found by a tag equal to their class name; the result is null while no such
        // dialog is attached.
        return type.cast(host.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // RecyclerView binds holders only for laid-out positions, so the list is scrolled first
        // and the holder is awaited, since it stays null until layout runs.
        list.scrollToPosition(position);
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitForToast(String text) throws Exception {
        // Compares only the latest toast, so this returns at once if that toast already has the
        // text.
        AppTestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailsShowTheStationAndItsPhotoOpensTheViewer() throws Exception {
        // The price is read from the server first, so the screen is checked against whatever it
        // quotes: a price P must appear as P followed by 元/度.
        String price = ((JSONObject) AppTestSupport.post("chargStation/1.0/getDetail", "{\"id\":" + STATION + "}")).getString("currentPrice");
        ChargeStationDetailsActivity a = openLoaded(STATION);
        List<String> shown = AppTestSupport.visibleTexts(a.getWindow().getDecorView());
        // The two pile summaries match the station fixture: two free guns of two on one pile and
        // none free of one on the other.
        for (String s : new String[]{"钱江新城市民中心充电站", price + "元/度", "全天开放", "0571-85000004", "余额支付",
                "类型：公共", "空闲2/共2", "空闲0/共1", "1/1"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The distance gets its own wait because it need not be set when the address is.
        AppTestSupport.idleUntil(() -> "6.27km".equals(text(a, R.id.txv_list_station_distance)));
        ImageView picture = (ImageView) a.findViewById(R.id.imv_list_station_picture);
        // getCreatedFromResId() == -1 means the drawable was not made from a resource, so a
        // placeholder from resources does not satisfy the wait; only the loaded picture does.
        AppTestSupport.idleUntil(() -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1);

        tap(picture);
        DisPlayPictureDialogFragment viewer = dialog(a, DisPlayPictureDialogFragment.class);
        ViewPager pages = (ViewPager) viewer.getView().findViewById(R.id.hacky_view_pager_photo);
        // The viewer's pager holds one page per station photo, and the fixture has one.
        assertEquals(1, pages.getAdapter().getCount());
        // The full-size photo arrives from the server and the loading sign goes.
        AppTestSupport.idleUntil(() -> {
            // ViewPager creates its page views lazily, so the first child can be missing while the
            // wait runs.
            View page = pages.getChildCount() == 0 ? null : pages.getChildAt(0);
            if (page == null) return false;
            ImageView photo = (ImageView) page.findViewById(R.id.picture_photo_view);
            return photo.getDrawable() != null && shadowOf(photo.getDrawable()).getCreatedFromResId() == -1
                    && page.findViewById(R.id.picture_loading_gif).getVisibility() == View.GONE;
        });
    }

    @Test
    public void unitPricesListThePricePeriods() throws Exception {
        ChargeStationDetailsActivity a = openLoaded(STATION);
        tap(a.findViewById(R.id.txv_charge_unitPrice));
        // The tap starts another activity rather than a dialog; follow yields it so its page can
        // be inspected.
        Activity prices = AppTestSupport.follow(a);
        assertTrue(prices instanceof ChargeActivity);
        assertTrue(shown(prices) instanceof ChargeUnitPriceFragment);
        RecyclerView list = (RecyclerView) prices.findViewById(R.id.recycler_view_unit_price);
        // Three periods cover the whole day: 00-08, 08-22 and 22-24.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        String[][] expected = {{"00:00-08:00", "0.45", "0.7"}, {"08:00-22:00", "1.05", "0.7"}, {"22:00-24:00", "0.45", "0.7"}};
        for (int i = 0; i < expected.length; i++) {
            // Each row must show exactly these texts in this order, so any extra visible label in
            // a row fails the test.
            assertEquals(Arrays.asList(expected[i]), AppTestSupport.visibleTexts(row(list, i)));
        }
    }

    @Test
    public void commentsListTheCommentsAndOneOpensItsDetails() throws Exception {
        ChargeStationDetailsActivity a = openLoaded(STATION);
        tap(a.findViewById(R.id.rel_charge_station_detail_comment));
        ChargeActivity comments = AppTestSupport.follow(a);
        assertTrue(shown(comments) instanceof RidersCommentFragment);
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.recycler_view_rider_comment);
        // Asserted with no wait, so the list must already be filled when follow returns.
        assertEquals(10, list.getAdapter().getItemCount());
        // Position 3 is the comment with three replies, whose details are opened next.
        List<String> first = AppTestSupport.visibleTexts(row(list, 3));
        assertTrue(first.toString(), first.contains("j嘎嘎的观点") && first.contains("觉得法拉伐角度来说撒酒疯了?")
                && first.contains("查看全部3条回复"));

        // The row tap replaces the list with the detail page in the same container; no new
        // activity starts.
        tap(row(list, 3));
        assertTrue(shown(comments) instanceof RidersCommentDetailsFragment);
        List<String> details = AppTestSupport.visibleTexts(shown(comments).getView());
        assertTrue(details.toString(), details.contains("拉拉") && details.contains("经理发了放假啊拉法基拉法基算了"));
    }

    /** The correction sheet's option with this text opens its report screen. */
    private static ChargeActivity openReport(ChargeStationDetailsActivity a, int option) throws Exception {
        // The option is a string resource id; its text is matched against each row of the
        // correction sheet.
        tap(a.findViewById(R.id.rel_charge_station_detail_error_correction));
        View sheet = dialog(a, ErrorCorrectionDialogFragment.class).getView();
        RecyclerView options = (RecyclerView) sheet.findViewById(R.id.rec_select_dialog_option);
        String label = a.getString(option);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            // The sheet's rows are TextViews themselves, so the row view is cast directly; row is
            // called again for the tap because the holder may be rebound.
            if (label.equals(((TextView) row(options, i)).getText().toString())) {
                tap(row(options, i));
                return AppTestSupport.follow(a);
            }
        }
        // Reached only when no row carries the label.
        throw new AssertionError(label + " not offered");
    }

    /** Taps the report's first picture cell and gives back the chooser's options. */
    private static RecyclerView photoOptions(ChargeActivity report, AdapterView<?> grid) throws Exception {
        // The grid starts with a single cell, the one that asks for a picture.
        AppTestSupport.idleUntil(() -> grid.getChildCount() == 1);
        // performItemClick with position 0 and id 0 fires the grid's item listener without any
        // touch events.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppTestSupport.idleUntil(() -> dialog(report, SelectDialogFragment.class) != null);
        return (RecyclerView) dialog(report, SelectDialogFragment.class).getView().findViewById(R.id.rec_select_dialog_option);
    }

    private static Map<String, Object> lastReport(ChargeServer server) {
        List<Map<String, Object>> reports = server.errorReports();
        // Throws when nothing has been recorded; callers compare sizes first, so a missing report
        // fails there with a clearer message.
        return reports.get(reports.size() - 1);
    }

    @Test
    public void addressReportSendsTheUsersPositionAsLatitudeAndLongitude() throws Exception {
        ChargeStationDetailsActivity a = openLoaded(STATION);
        ChargeActivity report = openReport(a, R.string.address_error);
        assertTrue(shown(report) instanceof StationAddressErrorFragment);
        View submit = report.findViewById(R.id.btn_address_error_submit);
        // Enabled once the stand-in location has a fix.
        AppTestSupport.idleUntil(submit::isEnabled);

        // An empty description is turned away with a toast before anything counts as sent.
        tap(submit);
        waitForToast("错误信息不能为空");

        // Read after the refused tap, so only the valid submit is counted.
        int before = server.errorReports().size();
        ((EditText) report.findViewById(R.id.edt_station_error_appoint)).setText("入口在解放东路北侧");
        tap(submit);
        waitForToast("提交成功");
        assertEquals(before + 1, server.errorReports().size());
        Map<String, Object> sent = lastReport(server);
        assertEquals(STATION, sent.get("stationId"));
        // The address report is type 1; the info report below is type 0.
        assertEquals(1, sent.get("type"));
        assertEquals("入口在解放东路北侧", sent.get("description"));
        // Coordinates are compared as strings, so they must be sent formatted to exactly these
        // four decimals.
        assertEquals("30.2741", sent.get("gaodeLatitude"));
        assertEquals("120.1551", sent.get("gaodeLongitude"));
    }

    @Test
    public void infoReportUploadsThePickedPhotoAndSendsItWithTheText() throws Exception {
        ChargeStationDetailsActivity a = openLoaded(STATION);
        ChargeActivity report = openReport(a, R.string.info_error);
        assertTrue(shown(report) instanceof StationInfoErrorFragment);

        // The first cell of the grid asks for a picture: from the album.
        AdapterView<?> grid = (AdapterView<?>) report.findViewById(R.id.grv_station_error_info_picture);
        RecyclerView options = photoOptions(report, grid);
        assertEquals("相册", ((TextView) row(options, 0).findViewById(R.id.txv_select_dialog_title)).getText().toString());
        tap(row(options, 0));
        ShadowActivity shadow = shadowOf(report);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The started intent is a chooser that wraps the ACTION_PICK intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File photo = new File(report.getCacheDir(), "station-error.png");
        // A real 8x8 PNG is written so the screen can decode the picked file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Delivers the file Uri as the album's reply to the exact intent that was started.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The grid grows from one cell to two: the picked photo plus the cell that asks for
        // another.
        AppTestSupport.idleUntil(() -> grid.getChildCount() == 2);

        View submit = report.findViewById(R.id.btn_error_info_submit);
        tap(submit);
        // A photo alone is not enough; the text is still required.
        waitForToast("反馈信息不能为空");

        int before = server.errorReports().size();
        ((EditText) report.findViewById(R.id.edt_station_error_info)).setText("营业时间已改为早七点");
        tap(submit);
        waitForToast("提交成功");
        assertEquals(before + 1, server.errorReports().size());
        Map<String, Object> sent = lastReport(server);
        assertEquals(STATION, sent.get("stationId"));
        assertEquals(0, sent.get("type"));
        assertEquals("营业时间已改为早七点", sent.get("description"));
        // The uploaded file is on the server under the path the report names.
        String images = (String) sent.get("images");
        // images is a JSON string; a visitPath under upload/ shows the file was uploaded before
        // the report was sent.
        assertTrue(images, images.contains("\"visitPath\":\"upload/"));
    }

    @Test
    public void infoReportUploadsAPhotoTakenWithTheCamera() throws Exception {
        // Granted before the screen opens, so picking the camera starts the capture at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChargeActivity report = openReport(openLoaded(STATION), R.string.info_error);
        AdapterView<?> grid = (AdapterView<?>) report.findViewById(R.id.grv_station_error_info_picture);
        // Option 1 is the camera; option 0 is the album used in the test above.
        tap(row(photoOptions(report, grid), 1));

        // The camera writes the photo where the app's provider address points and returns no data.
        ShadowActivity shadow = shadowOf(report);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the Uri's last segment is used as the file name; the photo is written under
        // StoragePaths.getStorageDir(0), where the screen reads it back.
        File photo = new File(StoragePaths.getStorageDir(0), output.getLastPathSegment());
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Null data, as a camera that wrote to EXTRA_OUTPUT returns, so the screen must load the
        // photo from the output path.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        AppTestSupport.idleUntil(() -> grid.getChildCount() == 2);
        // Width 8 proves the bitmap came from the written file; entity 0 is the new photo, ahead
        // of the add cell.
        assertEquals(8, ((StationInfoErrorAdapter) grid.getAdapter()).getEntities().get(0).getBitmap().getWidth());

        ((EditText) report.findViewById(R.id.edt_station_error_info)).setText("桩旁新装了雨棚");
        tap(report.findViewById(R.id.btn_error_info_submit));
        waitForToast("提交成功");
        Map<String, Object> sent = lastReport(server);
        assertEquals("桩旁新装了雨棚", sent.get("description"));
        assertTrue((String) sent.get("images"), ((String) sent.get("images")).contains("\"visitPath\":\"upload/"));
    }
}
