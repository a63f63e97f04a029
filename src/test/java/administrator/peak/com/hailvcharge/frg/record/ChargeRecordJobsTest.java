/*
 * Drives ChargeRecordActivity under Robolectric against a freshly started ChargeServer that holds
 * only the seeded records. It checks two tabs. On the charge-record tab it checks row contents,
 * opening station details, edit mode with select-all, and deletion. On the frequent-stations tab
 * it checks distance, details and navigation. setUp points ApiUrls.baseUrl at the private server
 * before signing in and building the activity, and tearDown undoes this in reverse. The helpers
 * find a page's RecyclerView once its fragment has a view, force a layout so rows exist, and find
 * rows by the text they show rather than by position.
 */
package administrator.peak.com.hailvcharge.frg.record;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.ChargeRecordActivity;
import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.config.ApiUrls;
import administrator.peak.com.hailvcharge.config.IntentKeys;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.techsum.tomorrow.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ChargeServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Charge records and frequent stations in ChargeRecordActivity, opened as the My menu opens it (member 1). */
@RunWith(RobolectricTestRunner.class)
public class ChargeRecordJobsTest {

    private ActivityController<ChargeRecordActivity> controller;
    private ChargeRecordActivity activity;
    private ChargeServer seeded;

    @Before
    public void setUp() {
        // Only the side effect of this call is used; its returned server is not kept, because
        // requests here go to the seeded server once baseUrl is replaced below.
        AppTestSupport.server();
        // A server of its own, with only the seeded records: the charging tests add records of
        // member 1 to the shared one, and those come first in the list.
        seeded = ChargeServer.start(0);
        // Must come before signIn and buildActivity so that every request the screen makes from
        // its first load reaches the seeded server.
        ApiUrls.baseUrl = seeded.baseUrl();
        AppTestSupport.signIn(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // As MyMoreAdapter launches it: launchActivity(ChargeRecordActivity.class, null).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeRecordActivity.class);
        // The cast picks the putExtra(String, Bundle) overload; a bare null would not compile,
        // since several overloads accept it.
        intent.putExtra(IntentKeys.getKey(0), (Bundle) null);
        // setup() runs create, start and resume, so the tab fragments are attached before the
        // tests look for them.
        controller = Robolectric.buildActivity(ChargeRecordActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The activity is destroyed first, while its server still runs, and only then is the URL
        // restored and the server stopped.
        controller.pause().stop().destroy();
        // Restores the URL from the api.base.url system property, which is null if that property
        // is not set.
        ApiUrls.baseUrl = System.getProperty("api.base.url");
        seeded.stop();
    }

    @Test
    public void chargeRecordsListOpenTheStationAndDeleteTheTickedRecord() throws Exception {
        RecyclerView list = list(ChargeRecordFragment.class, R.id.recycler_view_charge_record);
        // Two laid-out rows means the seeded records have arrived; checking earlier would find an
        // empty list.
        AppTestSupport.idleUntil(() -> laidOutRows(list) >= 2);
        List<String> texts = AppTestSupport.visibleTexts(rowWith(list, "西湖文化广场充电站"));
        assertTrue(texts.toString(), texts.contains("充电量：40度"));
        assertTrue(texts.toString(), texts.contains("充电时长：00:40:00"));

        // Opening a row sends its station id in the bundle under key 0; this row's station id is
        // 1.
        tap(rowWith(list, "西湖文化广场充电站").findViewById(R.id.rel_item_charge_record));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeStationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getBundleExtra(IntentKeys.getKey(0)).getLong("station_id"));

        TextView edit = (TextView) activity.findViewById(R.id.txv_head_right);
        TextView selectAll = (TextView) activity.findViewById(R.id.txv_charge_record_select_all);
        // Edit mode turns the header text into 完成 and shows the edit bar. Select-all toggles
        // between 取消全选 and 全选, so two taps leave nothing ticked and delete only shows the prompt
        // toast.
        tap(edit);
        assertEquals("完成", edit.getText().toString());
        assertTrue(activity.findViewById(R.id.lil_charge_record_edit).isShown());
        tap(selectAll);
        assertEquals("取消全选", selectAll.getText().toString());
        tap(selectAll);
        assertEquals("全选", selectAll.getText().toString());
        tap(activity.findViewById(R.id.txv_charge_record_delete));
        assertEquals("请勾选您要删除的项", ShadowToast.getTextOfLatestToast());

        // With one row ticked, the delete goes to the server, so the test waits for the 删除成功 toast
        // before checking that the row has gone.
        tap(rowWith(list, "钱江新城市民中心充电站").findViewById(R.id.imv_charge_record_check));
        tap(activity.findViewById(R.id.txv_charge_record_delete));
        AppTestSupport.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rowTexts(list).toString().contains("钱江新城市民中心充电站"));
    }

    @Test
    public void frequentStationsShowDistanceOpenAStationAndNavigate() throws Exception {
        // Child 1 of the tab strip is the frequent-stations tab, which hides the header's edit
        // button.
        tap(((ViewGroup) activity.findViewById(R.id.lil_charge_record_tab)).getChildAt(1));
        assertFalse(activity.findViewById(R.id.txv_head_right).isShown());
        RecyclerView list = list(CommonSiteFragment.class, R.id.recycler_view_common_site);
        // The distance is worked out once the stand-in location (AppTestSupport.LOCATION) is fixed.
        AppTestSupport.idleUntil(() -> laidOutRows(list) >= 2 && ((TextView) rowWith(list, "钱江新城市民中心充电站")
                .findViewById(R.id.txv_list_station_distance)).length() > 0);
        // The row is looked up again after the wait, because the earlier layout passes may have
        // rebound the children.
        View row = rowWith(list, "钱江新城市民中心充电站");
        // The distance only appears once a location fix exists, so this exact value depends on the
        // location the support code provides.
        assertEquals("6.27km", ((TextView) row.findViewById(R.id.txv_list_station_distance)).getText().toString());
        assertTrue(AppTestSupport.visibleTexts(row).contains("类型：公共桩"));

        tap(row.findViewById(R.id.rel_charge_station_details));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeStationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // This row's station id is 4, which is passed the same way as on the records tab.
        assertEquals(4L, opened.getBundleExtra(IntentKeys.getKey(0)).getLong("station_id"));

        tap(row.findViewById(R.id.txv_list_station_navigation));
        // AmapNaviPage keeps the parameters of the last navigation request, so the end point's
        // name and latitude (to 1e-9) show which row asked for the route.
        assertEquals("钱江新城市民中心充电站", AmapNaviPage.getInstance().getLastParams().getEndPoi().getName());
        assertEquals(30.2450, AmapNaviPage.getInstance().getLastParams().getEndPoi().getCoordinate().latitude, 1e-9);
    }

    /** A user's tap; the looper runs before the next one (ButterKnife ignores taps until it has). */
    private static void tap(View view) {
        view.performClick();
        // Runs the tasks the click posted, so their effects are visible to the next assertion and
        // the next tap is accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(Class<? extends Fragment> page, int id) throws Exception {
        // page() is called again on each poll, because the fragment may be attached before its
        // view is created.
        AppTestSupport.idleUntil(() -> page(page) != null && page(page).getView() != null);
        return (RecyclerView) page(page).getView().findViewById(id);
    }

    private Fragment page(Class<? extends Fragment> page) {
        // Returns the first fragment of the requested class, or null while none is attached yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static int laidOutRows(RecyclerView list) {
        // Measuring and laying out at an exact 1080x4000 makes the RecyclerView create child views
        // without a window. The tall height lets every seeded row fit. getChildCount counts
        // laid-out views, not adapter items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    private static List<List<String>> rowTexts(RecyclerView list) {
        // The list is laid out first, so the indices of the rows match the current children.
        laidOutRows(list);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppTestSupport.visibleTexts(list.getChildAt(i)));
        }
        return rows;
    }

    private static View rowWith(RecyclerView list, String text) {
        List<List<String>> rows = rowTexts(list);
        // A row's index here equals its child index, because both come from the same layout pass.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every row's texts, so a failure shows what the list actually
        // displayed.
        throw new AssertionError("no row shows " + text + ": " + rows);
    }
}
