/*
 * Opens taxi-driver fragments in PersonalCenterActivity through an intent that names the fragment
 * class. It checks the dashboard, the order map, the pick-up route plan with navigation and trip
 * steps, order-record editing, and the vehicle replacement prompt. setUp signs in member 1, grants
 * coarse location and destroys the process-wide AMapNavi instance, so no route state is left over
 * from an earlier test. open() sets the controller and activity fields that current(), prompt()
 * and tearDown rely on, so each test calls it before any of those.
 */
package administrator.peak.com.hailvcharge.frg.taxi;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.NavigationActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.dialog.InfoPromptDialogFragment;
import administrator.peak.com.hailvcharge.entity.MyVehicleEntity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.google.gson.Gson;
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

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The taxi-driver screens in PersonalCenterActivity, with route planning on the navigation and location stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TaxiJobsTest {

    private ActivityController<PersonalCenterActivity> controller;
    private PersonalCenterActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.signIn(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The engine is one per process: start each test with a fresh one, as the app starts.
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).destroy();
    }

    @After
    public void tearDown() {
        // controller is still null if a test failed before open() ran.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void driverDashboardShowsStatusAndWaitingAnimationAndOpensTheOrder() throws Exception {
        // The dashboard texts come from the server's data for member 1. The waiting image must
        // show a running AnimationDrawable.
        View screen = open(DriverWorkerFragment.class);
        List<String> texts = AppTestSupport.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("今天已接: 8单"));
        assertTrue(texts.toString(), texts.contains("在线时长: 06:22:11"));
        assertTrue(texts.toString(), texts.contains("共计收入: 51.82元"));
        ImageView waiting = (ImageView) screen.findViewById(R.id.imv_is_send_order);
        assertTrue(((AnimationDrawable) waiting.getDrawable()).isRunning());

        // Tapping the order area replaces the dashboard with OrdersMapFragment in the same
        // container.
        tap(screen.findViewById(R.id.rel_driver_worker_order));
        AppTestSupport.idleUntil(() -> current() instanceof OrdersMapFragment);
    }

    @Test
    public void pickUpRoutePlanShowsTheRouteNavigatesAndStepsThroughTheTrip() throws Exception {
        // The flow goes dashboard, then order map, then take order, then pick-up route plan, each
        // step waiting for the next fragment.
        tap(open(DriverWorkerFragment.class).findViewById(R.id.rel_driver_worker_order));
        AppTestSupport.idleUntil(() -> current() instanceof OrdersMapFragment);
        tap(current().getView().findViewById(R.id.btn_orders_map_take));
        AppTestSupport.idleUntil(() -> current() instanceof PickUpRoutePlanFragment);
        View screen = current().getView();

        // First fix -> voice -> route calculation -> one tab per route.
        ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.lil_pick_up_route_plan_tab);
        // Tabs appear only after the location fix and the route calculation, so the test waits
        // before counting. Exactly one route is expected.
        AppTestSupport.idleUntil(() -> tabs.getChildCount() > 0);
        assertEquals(1, tabs.getChildCount());
        View tab = tabs.getChildAt(0);
        assertTrue(tab.isSelected());
        assertEquals("高速优先", text(tab, R.id.txv_route_plan_selected_name));
        String minutes = text(tab, R.id.txv_route_plan_selected_time);
        String length = text(tab, R.id.txv_route_plan_selected_distance);
        // Group 1 keeps the decimal kilometres, which are reused below to build the navigation
        // screen's text.
        Matcher km = Pattern.compile("(\\d+\\.\\d+)公里").matcher(length);
        assertTrue(length, km.matches());
        assertTrue(minutes, minutes.matches("\\d+分钟"));
        // The map shows the route: the camera spans from here to the fixed pick-up point.
        LatLng target = map(current()).getCameraPosition().target;
        // The camera target must lie strictly inside the asserted latitude range, which shows the
        // map moved to the route rather than staying where it was.
        assertTrue(target.toString(), target.latitude > 24.5 && target.latitude < 30.2);

        tap(screen.findViewById(R.id.imv_pick_up_navigation));
        NavigationActivity navigation = AppTestSupport.follow(activity);
        // The expected text is rebuilt from the tab. For example, "12.34公里" and "25分钟" give 全程
        // 12.3 公里，约 25 分钟, because %.1f rounds the parsed float.
        assertEquals(String.format(Locale.getDefault(), "全程 %.1f 公里，约 %s 分钟",
                        Float.parseFloat(km.group(1)), minutes.replace("分钟", "")),
                ((TextView) navigation.findViewById(R.id.txv_navigation_route)).getText().toString());

        TextView step = (TextView) screen.findViewById(R.id.btn_pick_up_confirm);
        // The same button walks the trip through 乘客上车, 开始计费 and 结束计费. The third tap returns to the
        // dashboard.
        assertEquals("乘客上车", step.getText().toString());
        tap(step);
        assertEquals("开始计费", step.getText().toString());
        tap(step);
        assertEquals("结束计费", step.getText().toString());
        tap(step);
        AppTestSupport.idleUntil(() -> current() instanceof DriverWorkerFragment);
    }

    @Test
    public void orderRecordsEditSelectAllAndDelete() throws Exception {
        View screen = open(MyOrdersRecordFragment.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view_my_orders_record);
        TextView headRight = (TextView) screen.findViewById(R.id.txv_head_right);
        // Children exist only after a layout, so the list is laid out before rows are read. The
        // adapter holds ten records.
        layOut(list);
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> row = AppTestSupport.visibleTexts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("12.02"));
        assertTrue(row.toString(), row.contains("0公里"));
        assertTrue(AppTestSupport.visibleTexts(screen).contains("订单记录"));
        assertEquals("编辑", headRight.getText().toString());

        // Edit mode turns the header into 全选 and shows the button bar. Tapping a row ticks it, and
        // the list is laid out again to read the rebound row.
        tap(headRight);
        assertEquals("全选", headRight.getText().toString());
        assertTrue(screen.findViewById(R.id.lil_my_orders_record_btn).isShown());
        tap(list.getChildAt(0));
        layOut(list);
        assertTrue(list.getChildAt(0).findViewById(R.id.imv_my_orders_record_checked).isSelected());
        tap(screen.findViewById(R.id.btn_color_edit_delete));
        // Deleting removes only the ticked row, so 10 becomes 9.
        assertEquals(9, list.getAdapter().getItemCount());

        // A second header tap selects every row, so delete then empties the list and the header
        // falls back to 全选.
        tap(headRight);
        assertEquals("取消全选", headRight.getText().toString());
        tap(screen.findViewById(R.id.btn_color_edit_delete));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("全选", headRight.getText().toString());

        // Cancel leaves edit mode: the header shows 编辑 again and the button bar hides.
        tap(screen.findViewById(R.id.btn_color_edit_cancel));
        assertEquals("编辑", headRight.getText().toString());
        assertFalse(screen.findViewById(R.id.lil_my_orders_record_btn).isShown());
    }

    /** Includes the mended slip: confirm replaces the vehicle, cancel keeps the earlier one. */
    @Test
    public void myVehicleListAndReplacePrompt() throws Exception {
        View screen = open(MyVehicleFragment.class);
        assertEquals("您暂无优惠券", ShadowToast.getTextOfLatestToast());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view_my_vehicle);
        assertEquals(0, list.getAdapter().getItemCount());

        // Nothing in the app fills the list yet: two vehicles are put into the adapter's list.
        Gson gson = new Gson();
        // field() returns the adapter's own list object, so the vehicles added to it appear after
        // notifyDataSetChanged.
        List<MyVehicleEntity> vehicles = field(list.getAdapter(), "vehicles");
        vehicles.add(gson.fromJson("{\"vehicleName\":\"比亚迪e6\",\"vehicleNumber\":\"浙A12345\"}", MyVehicleEntity.class));
        vehicles.add(gson.fromJson("{\"vehicleName\":\"北汽EU5\",\"vehicleNumber\":\"浙A67890\"}", MyVehicleEntity.class));
        list.getAdapter().notifyDataSetChanged();
        layOut(list);
        assertTrue(AppTestSupport.visibleTexts(list).contains("浙A67890"));

        // Tapping a row raises the replace prompt. Cancel leaves no row marked as selected.
        tap(list.getChildAt(1));
        InfoPromptDialogFragment prompt = prompt();
        assertTrue(AppTestSupport.visibleTexts(prompt.getView()).contains("确定要更换当前车辆吗？"));
        tap(prompt.getView().findViewById(R.id.btn_info_prompt_cancel));
        layOut(list);
        assertFalse(list.getChildAt(0).findViewById(R.id.imv_my_vehicle_selected).isShown());
        assertFalse(list.getChildAt(1).findViewById(R.id.imv_my_vehicle_selected).isShown());

        tap(list.getChildAt(1));
        // Confirm marks only the tapped row (index 1), and row 0 stays unmarked.
        tap(prompt().getView().findViewById(R.id.btn_info_prompt_confirm));
        layOut(list);
        assertFalse(list.getChildAt(0).findViewById(R.id.imv_my_vehicle_selected).isShown());
        assertTrue(list.getChildAt(1).findViewById(R.id.imv_my_vehicle_selected).isShown());
    }

    /** Opens the screen in PersonalCenterActivity as launchActivityWithTag does, with no bundle. */
    private View open(Class<? extends Fragment> fragment) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class);
        // Key 1 carries the fragment's class name, and key 0 carries a null bundle, cast as in
        // setup elsewhere to pick the overload.
        intent.putExtra(IntentKeys.getKey(1), fragment.getName());
        intent.putExtra(IntentKeys.getKey(0), (Bundle) null);
        controller = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup();
        activity = controller.get();
        // Waits until the container holds the requested fragment class and that fragment has a
        // view.
        AppTestSupport.idleUntil(() -> fragment.isInstance(current()) && current().getView() != null);
        return current().getView();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private InfoPromptDialogFragment prompt() throws Exception {
        AppTestSupport.idleUntil(() -> {
            // The dialog is found by its class name used as a tag, and counts only once its Dialog
            // is showing.
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(InfoPromptDialogFragment.class.getName());
            return f != null && ((InfoPromptDialogFragment) f).getDialog() != null
                    && ((InfoPromptDialogFragment) f).getDialog().isShowing();
        });
        return (InfoPromptDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(InfoPromptDialogFragment.class.getName());
    }

    private static com.amap.api.maps.AMap map(Fragment screen) {
        // The map comes from the SupportMapFragment nested in the screen's child fragment manager.
        return ((SupportMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.fragment_pick_up)).getMap();
    }

    /** A user's tap; the looper runs before the next one (ButterKnife ignores taps until it has). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // An exact 1080x1920 layout creates rows without a window.
        list.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
