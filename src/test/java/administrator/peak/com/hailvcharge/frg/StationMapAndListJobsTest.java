/*
 * Robolectric tests of MainActivity's map page, FindPileFragment with its AMap SupportMapFragment,
 * and its station list page, StationListFragment, run against the stub ChargeServer kept in the
 * server field. Helpers read the markers on the map's screen, tap a marker by projecting its
 * coordinate to pixels, find dialog fragments by their class-name tag, and scroll list rows into
 * view before reading them. Several tests first wait until the station names are stored in
 * preferences, because search suggestions come from that store and a later reply with the same
 * stamp must not reload it. Permissions are granted per test through the shadow application, and
 * they decide whether storage prompts appear at all. Each test ends by calling
 * ChargingJobsTest.settle.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.ChargeActivity;
import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.dialog.MarkerDialogFragment;
import administrator.peak.com.hailvcharge.dialog.ScreenStationDialogFragment;
import administrator.peak.com.hailvcharge.frg.details.device.ChargingDetailsFragment;
import administrator.peak.com.hailvcharge.frg.details.device.ChargingJobsTest;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.ChargeServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map and station-list tabs of MainActivity: markers, search, filters, locate, traffic, banner, list, recent. */
@RunWith(RobolectricTestRunner.class)
public class StationMapAndListJobsTest {

    /**
     * Station coordinates compared by equals with marker positions, camera targets and navigation
     * end points.
     */
    private static final LatLng WEST_LAKE = new LatLng(30.2779, 120.1645);
    private static final LatLng WULIN = new LatLng(30.272, 120.163);
    private static final LatLng HUANGLONG = new LatLng(30.2683, 120.1395);

    /**
     * Kept so a test can move the server's clock forward with advanceMinutes.
     */
    private ChargeServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, whether it passed or threw, as @After methods always do.
        ChargingJobsTest.settle(1);
    }

    private static void grant(String... permissions) {
        // Grants go to the application's shadow, so they hold for every activity built later in
        // the same test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static <T extends Fragment> T page(FragmentActivity host, Class<T> type) {
        // Pager pages are found by type among the host's fragments; the first match wins, and none
        // fails the test.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static SupportMapFragment mapFragment(MainActivity main) {
        // The map fragment is a child of FindPileFragment, so it is looked up in that fragment's
        // child manager, not the activity's.
        return (SupportMapFragment) page(main, FindPileFragment.class).getChildFragmentManager().findFragmentById(R.id.find_pile_map);
    }

    private static List<LatLng> markers(AMap map) {
        List<LatLng> out = new ArrayList<>();
        // getMapScreenMarkers lists the markers within the current view, so a cluster counts once
        // and the list shrinks or grows as the camera moves.
        for (Marker m : map.getMapScreenMarkers()) {
            out.add(m.getPosition());
        }
        return out;
    }

    private static List<String> markerIds(AMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            // Ids, unlike positions, tell a redrawn marker from the one it replaced; the last test
            // relies on that to see the map rebuilt with the same two positions.
            out.add(m.getId());
        }
        return out;
    }

    /** A finger tap on the map where the marker at this point is drawn. */
    private static void tapMarker(MainActivity main, LatLng at) {
        AMap map = mapFragment(main).getMap();
        // toScreenLocation turns the coordinate into pixels within the map view, so the touch
        // lands where the marker is drawn.
        android.graphics.Point p = map.getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        View view = mapFragment(main).getView();
        // DOWN and UP at the same point and time give a tap with no movement, which reads as a
        // marker tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    /** A click as the user makes it; the looper then runs (ButterKnife takes the next click only after that). */
    private static void tap(View view) throws Exception {
        // performClick returns true only when a click listener ran, so tapping a view with no
        // listener fails the test here.
        assertTrue(view.performClick());
        AppTestSupport.idleUntil(() -> true);
    }

    private static <T extends Fragment> T dialog(FragmentActivity host, Class<T> type) {
        // Dialogs are shown with their class name as tag; this returns null until shown.
        return type.cast(host.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Fragment shown(Activity host) {
        return ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static MainActivity mainWithNamesStored() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first station-list reply stores the station names (the app's storage task) and their stamp.
        AppTestSupport.idleUntil(() -> !"0".equals(PreferenceUtils.getString2(RuntimeEnvironment.getApplication(), IntentKeys.getKey(18), "0")));
        return main;
    }

    private static List<String> rowNames(RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        // Each row is scrolled into view before being read, since the RecyclerView binds holders
        // only near the screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.txv_list_station_name));
        }
        return names;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // scrollToPosition only asks for a layout; the holder exists after the looper has run,
        // hence the wait.
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mapShowsClusteredStationsAndAMarkerOpensTheStationSheet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AMap map = mapFragment(main).getMap();
        // Around the user at zoom 12: West Lake and Wulin (672 m apart) share one marker.
        AppTestSupport.idleUntil(() -> markers(map).size() == 2);
        assertTrue(markers(map).contains(WEST_LAKE));
        assertTrue(markers(map).contains(HUANGLONG));
        // The camera's starting target, the point the map is centred on before any locate-me tap.
        assertEquals(new LatLng(30.2741, 120.1551), map.getCameraPosition().target);

        // Tapping the cluster zooms in until its stations stand apart.
        tapMarker(main, WEST_LAKE);
        // After the zoom Wulin has a marker of its own, while West Lake keeps one.
        AppTestSupport.idleUntil(() -> markers(map).contains(WULIN));
        assertTrue(markers(map).contains(WEST_LAKE));

        tapMarker(main, WULIN);
        AppTestSupport.idleUntil(() -> dialog(main, MarkerDialogFragment.class) != null);
        View sheet = dialog(main, MarkerDialogFragment.class).getView();
        List<String> shown = AppTestSupport.visibleTexts(sheet);
        // The sheet shows the station name, its distance, its type and two free/total counts, the
        // second with no piles at all at this station.
        for (String s : new String[]{"武林广场充电站", "793.77m", "类型：公共", "空闲2/共3", "空闲0/共0"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The station picture comes from the server.
        ImageView picture = (ImageView) sheet.findViewById(R.id.imv_list_station_picture);
        // -1 means the picture was not inflated from a resource, so the server's image has
        // replaced the placeholder.
        AppTestSupport.idleUntil(() -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1);

        tap(sheet.findViewById(R.id.txv_list_station_navigation));
        // AmapNaviPage keeps the parameters of its last start; the navigation tap must pass the
        // station's name and coordinate as the end point.
        Poi end = AmapNaviPage.getInstance().getLastParams().getEndPoi();
        assertEquals("武林广场充电站", end.getName());
        assertEquals(WULIN, end.getCoordinate());

        tap(sheet.findViewById(R.id.txv_marker_dialog_details));
        // The details tap starts ChargeStationDetailsActivity from main; follow yields it.
        Activity details = AppTestSupport.follow(main);
        assertTrue(details instanceof ChargeStationDetailsActivity);
        // The address appears only once the station's details have arrived from the server.
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(details.getWindow().getDecorView()).contains("杭州市下城区武林广场1号"));
    }

    @Test
    public void searchSuggestsNamesFromTheLocalStoreAndPicksAStationOnMapAndList() throws Exception {
        // Storage is granted so the names can be stored without a prompt, and coarse location so
        // the map can locate the user.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = mainWithNamesStored();

        AutoCompleteTextView mapSearch = (AutoCompleteTextView) page(main, FindPileFragment.class).getView().findViewById(R.id.edt_auto_view);
        // Typing 黄龙 must suggest exactly the one stored name, which is then picked.
        pick(mapSearch, "黄龙", "黄龙小区私人充电桩");
        AppTestSupport.idleUntil(() -> dialog(main, MarkerDialogFragment.class) != null
                && dialog(main, MarkerDialogFragment.class).getView() != null);
        assertTrue(AppTestSupport.visibleTexts(dialog(main, MarkerDialogFragment.class).getView()).contains("黄龙小区私人充电桩"));
        AMap map = mapFragment(main).getMap();
        // Picking on the map centres the camera on the station and leaves only its marker, with
        // its sheet open.
        assertEquals(HUANGLONG, map.getCameraPosition().target);
        assertEquals(Arrays.asList(HUANGLONG), markers(map));
        // The sheet is closed before switching to the list.
        tap(dialog(main, MarkerDialogFragment.class).getView().findViewById(R.id.txv_marker_dialog_cancel));

        tap(main.findViewById(R.id.txv_list));
        View listPage = page(main, StationListFragment.class).getView();
        RecyclerView list = (RecyclerView) listPage.findViewById(R.id.recycler_view_station_list);
        // The unfiltered list holds four stations.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        AutoCompleteTextView listSearch = (AutoCompleteTextView) listPage.findViewById(R.id.edt_auto_view);
        pick(listSearch, "武林", "武林广场充电站");
        // On the list, picking a suggestion narrows the rows to that station.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("武林广场充电站"), rowNames(list));
        // Clearing the box brings the whole list back.
        listSearch.setText("");
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
    }

    /** Types the text, waits for the suggestion and picks it from the drop-down. */
    private static void pick(AutoCompleteTextView box, String typed, String name) throws Exception {
        box.requestFocus();
        box.setText(typed);
        // Suggestions are filtered off the main thread, so the wait holds until the adapter has
        // exactly one.
        AppTestSupport.idleUntil(() -> box.getAdapter().getCount() == 1);
        // The suggestion's row is built with the box's parent as parent, and its text must be the
        // expected name.
        assertEquals(name, ((TextView) box.getAdapter().getView(0, null, (android.view.ViewGroup) box.getParent())).getText().toString());
        // Without a shown drop-down the popup's list has no child to click.
        if (!box.isPopupShowing()) {
            box.showDropDown();
        }
        // The popup is read from the private field mPopup by reflection, so the suggestion can be
        // clicked the way a tap on the list would be.
        java.lang.reflect.Field field = AutoCompleteTextView.class.getDeclaredField("mPopup");
        field.setAccessible(true);
        ListPopupWindow popup = (ListPopupWindow) field.get(box);
        AppTestSupport.idleUntil(() -> popup.getListView().getChildCount() == 1);
        // performItemClick returns true when the item was clicked; the box then holds the picked
        // name.
        assertTrue(popup.performItemClick(0));
        assertEquals(name, box.getText().toString());
    }

    @Test
    public void storageGrantedOnTheSettingsScreenStoresTheStationNames() throws Exception {
        // Nothing is granted here, so the station-list reply must ask for storage.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The station-list reply asks for storage; the user, who chose "don't ask again", denies it.
        AppTestSupport.idleUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Storage is the first permission of the request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The denial is delivered straight to the activity, and the dialog that follows is the one
        // pointing to the settings screen.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The positive button leads on to the app's settings screen.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings;
        // Activities started for a result come out in order; the permission requests also appear
        // there, so earlier intents are skipped until the settings one.
        do { // past the system's permission requests
            settings = shadowOf(main).getNextStartedActivityForResult().intent;
        } while (!android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction()));
        // There the user grants it and comes back; the settings screen sets no result.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // receiveResult delivers the settings screen's answer, RESULT_CANCELED with no data, after
        // the grant above.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // The names are stored only after the return from settings, once storage is granted.
        AppTestSupport.idleUntil(() -> !"0".equals(PreferenceUtils.getString2(RuntimeEnvironment.getApplication(), IntentKeys.getKey(18), "0")));
    }

    @Test
    public void filtersSendTheMaskAndTheMapAndListShowOnlyMatchingStations() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AMap map = mapFragment(main).getMap();
        // Both markers are waited for first, so the filtered map is compared with the full one.
        AppTestSupport.idleUntil(() -> markers(map).size() == 2);

        // Map: private piles only.
        tap(main.findViewById(R.id.imv_find_pile_screen));
        AppTestSupport.idleUntil(() -> dialog(main, ScreenStationDialogFragment.class) != null);
        View sheet = dialog(main, ScreenStationDialogFragment.class).getView();
        // Choosing the option and confirming are separate taps; the wait after confirm ends only
        // when Huanglong is the single marker.
        tap(sheet.findViewById(R.id.txv_pile_screen_private_pile));
        tap(sheet.findViewById(R.id.txv_pile_screen_confirm));
        AppTestSupport.idleUntil(() -> markers(map).equals(Arrays.asList(HUANGLONG)));

        // List: fast and new standard (stations with both).
        tap(main.findViewById(R.id.txv_list));
        View listPage = page(main, StationListFragment.class).getView();
        RecyclerView list = (RecyclerView) listPage.findViewById(R.id.recycler_view_station_list);
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        ((Spinner) listPage.findViewById(R.id.spinner_charge_device_speed)).setSelection(1);
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        ((Spinner) listPage.findViewById(R.id.spinner_charge_device_interface)).setSelection(1);
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The two remaining stations, in list order.
        assertEquals(Arrays.asList("西湖文化广场充电站", "钱江新城市民中心充电站"), rowNames(list));
    }

    /** The user stands at the point and taps "locate me" until the map is centred there. */
    private static void locateMe(MainActivity main, LatLng at) throws Exception {
        // setStubLocation gives the location client this point before locate is tapped.
        AMapLocationClient.setStubLocation(at.latitude, at.longitude);
        AMap map = mapFragment(main).getMap();
        View locate = main.findViewById(R.id.imv_find_pile_location);
        // The tap is repeated inside the wait, since locate only moves the map once the station
        // data is ready; each pass taps again until the camera target equals the point.
        AppTestSupport.idleUntil(() -> {
            tap(locate);
            return at.equals(map.getCameraPosition().target);
        });
    }

    @Test
    public void locateMeMovesTheMapToTheUserAndTrafficToggles() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AMap map = mapFragment(main).getMap();
        // Waits until the map has been centred on its starting point before the user moves.
        AppTestSupport.idleUntil(() -> new LatLng(30.2741, 120.1551).equals(map.getCameraPosition().target));

        // The user walks on; "locate me" follows once the station data is ready.
        locateMe(main, new LatLng(30.25, 120.2));
        // Locating leaves the zoom at 12.
        assertEquals(12f, map.getCameraPosition().zoom, 0);

        // On the next start the station names are already stored; "locate me" works there too.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AMap againMap = mapFragment(again).getMap();
        AppTestSupport.idleUntil(() -> new LatLng(30.25, 120.2).equals(againMap.getCameraPosition().target));
        locateMe(again, new LatLng(30.26, 120.21));

        // The traffic button and map used here are the first activity's.
        View traffic = main.findViewById(R.id.imv_find_pile_traffic);
        // Each tap toggles both the button's selection and the map's traffic layer, so two taps
        // return both to off.
        tap(traffic);
        assertTrue(traffic.isSelected());
        assertTrue(map.isTrafficEnabled());
        tap(traffic);
        assertFalse(traffic.isSelected());
        assertFalse(map.isTrafficEnabled());
    }

    @Test
    public void chargingBannerShowsTheLiveFiguresEvery30SecondsAndOpensTheCharge() throws Exception {
        // Member 1 is signed in so MainActivity asks for that member's charge.
        AppTestSupport.signIn(1);
        // The charge is started on the server directly, so the banner has to come from
        // MainActivity's own poll.
        AppTestSupport.post("device/1.0/startCharg", "{\"memberId\":1,\"plieNumber\":\"330100000301\",\"gunNo\":\"A1\",\"chargWay\":1}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> main.findViewById(R.id.txv_is_charging_detail_hint) != null
                && main.findViewById(R.id.txv_is_charging_detail_hint).isShown());
        assertEquals("正在充电...", text(main.getWindow().getDecorView(), R.id.txv_is_charging_detail_hint));
        // The charge has just started, so its duration is at most one minute.
        assertTrue(figure(main, R.id.txv_is_charging_detail_long_time, "分钟\n充电时长") <= 1);

        // Ten minutes later on the server; the next poll (30 s) shows it: 30 kW for 10 min at 1.10 元/度.
        server.advanceMinutes(10);
        // idleFor advances the main looper's clock by 30 seconds, running the delayed poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AppTestSupport.idleUntil(() -> figure(main, R.id.txv_is_charging_detail_long_time, "分钟\n充电时长") >= 10);
        // 30 kW for 10 minutes gives 30 × 10 / 60 = 5 度, and 5 × 1.10 = 5.5 元; the >= allows for
        // time past ten minutes.
        assertTrue(figure(main, R.id.txv_is_charging_detail_electricity, "度\n已充电量") >= 5);
        assertTrue(figure(main, R.id.txv_is_charging_detail_cost, "元\n当前费用") >= 5.5);

        // The tap goes to the hint's parent, the banner container.
        tap(((View) main.findViewById(R.id.txv_is_charging_detail_hint).getParent()));
        // getNextStartedActivity gives only the intent, so the charge screen is built from it
        // below.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), opened.getComponent().getClassName());
        // Kept by its controller so the screen can be left at the end: its meter polling stops then.
        ActivityController<ChargeActivity> charging = Robolectric.buildActivity(ChargeActivity.class, opened).setup();
        try {
            assertTrue(shown(charging.get()) instanceof ChargingDetailsFragment);
            // The title shows the station of pile 330100000301 once the charge details have
            // loaded.
            AppTestSupport.idleUntil(() -> "黄龙小区私人充电桩".equals(text(charging.get().getWindow().getDecorView(), R.id.txv_head_left_title)));
        } finally {
            // In finally, so the charge screen is torn down even when an assertion above fails.
            charging.pause().stop().destroy();
        }
    }

    /** The number of a banner figure "value + unit + newline + hint". */
    private static double figure(MainActivity main, int id, String suffix) {
        String s = text(main.getWindow().getDecorView(), id);
        assertTrue(s, s.endsWith(suffix));
        // For "5.5元\n当前费用" the suffix is cut off and 5.5 is parsed; the assertion above fails
        // first if the unit or hint differ.
        return Double.parseDouble(s.substring(0, s.length() - suffix.length()));
    }

    @Test
    public void stationListShowsDistancesNearestFirstNavigatesAndOpensDetails() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.txv_list));
        RecyclerView list = (RecyclerView) page(main, StationListFragment.class).getView().findViewById(R.id.recycler_view_station_list);
        // The wait also requires the nearest row's distance, so the order asserted next is read
        // once distances are in place.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4
                && "793.77m".equals(text(row(list, 0), R.id.txv_list_station_distance)));
        // Rows run nearest first: Wulin at 793.77 m leads, Huanglong at 1.63 km is third.
        assertEquals(Arrays.asList("武林广场充电站", "西湖文化广场充电站", "黄龙小区私人充电桩", "钱江新城市民中心充电站"), rowNames(list));
        View first = row(list, 0);
        List<String> shown = AppTestSupport.visibleTexts(first);
        for (String s : new String[]{"793.77m", "类型：公共", "空闲2/共3", "1/1"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertEquals("1.63km", text(row(list, 2), R.id.txv_list_station_distance));

        // The navigation link in a list row starts navigation to that row's station.
        tap(row(list, 2).findViewById(R.id.txv_list_station_navigation));
        assertEquals("黄龙小区私人充电桩", AmapNaviPage.getInstance().getLastParams().getEndPoi().getName());

        // Tapping the row itself, not its link, opens the station details.
        tap(row(list, 2));
        Activity details = AppTestSupport.follow(main);
        assertTrue(details instanceof ChargeStationDetailsActivity);
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(details.getWindow().getDecorView()).contains("杭州市西湖区黄龙路5号黄龙小区12幢"));
    }

    @Test
    public void mapAndListSwitchAndRecentOpensLoginOrTheRecentStations() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager_main);
        tap(main.findViewById(R.id.txv_list));
        // The pager holds the map at item 0 and the list at item 1; each page's button switches to
        // the other.
        assertEquals(1, pager.getCurrentItem());
        tap(main.findViewById(R.id.txv_station_list_map));
        assertEquals(0, pager.getCurrentItem());

        // Logged out, the recent-stations button leads to WXEntryActivity with LoginFragment.
        tap(main.findViewById(R.id.txv_find_pile_near_future));
        Activity login = AppTestSupport.follow(main);
        assertTrue(login instanceof WXEntryActivity);
        assertTrue(shown(login) instanceof LoginFragment);

        AppTestSupport.signIn(1);
        // After sign-in the same button opens the recent stations for member 1.
        tap(main.findViewById(R.id.txv_find_pile_near_future));
        Activity recent = AppTestSupport.follow(main);
        assertTrue(recent instanceof PersonalCenterActivity);
        assertTrue(shown(recent) instanceof NearFutureChargeFragment);
        RecyclerView rows = (RecyclerView) recent.findViewById(R.id.recycler_view_near_future_charge);
        // At least two rows, the two stations checked below.
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() >= 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(row(rows, i), R.id.txv_near_future_station_name));
        }
        // Member 1 charged at West Lake three days ago and at Qianjiang a week ago.
        int westLake = names.indexOf("西湖文化广场充电站");
        // West Lake, charged more recently, must come before Qianjiang.
        assertTrue(names.toString(), westLake >= 0 && westLake < names.indexOf("钱江新城市民中心充电站"));
        tap(row(rows, westLake));
        Activity details = AppTestSupport.follow(recent);
        assertTrue(details instanceof ChargeStationDetailsActivity);
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(details.getWindow().getDecorView()).contains("杭州市下城区中山北路西湖文化广场地下停车场B1"));
    }

    @Test
    public void aSecondStationListReplyWithTheSameNameStampDoesNotReloadTheNames() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = mainWithNamesStored();
        // Without the storage permission now, a reload would have to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = (RecyclerView) page(main, StationListFragment.class).getView().findViewById(R.id.recycler_view_station_list);
        tap(main.findViewById(R.id.txv_list));
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        AMap map = mapFragment(main).getMap();
        // Marker ids before the map is shown again, to prove the markers are redrawn.
        List<String> before = markerIds(map);
        tap(main.findViewById(R.id.txv_station_list_map));
        // Returning to the map gives a second station-list reply; new ids with still two markers
        // show the map was rebuilt from it.
        AppTestSupport.idleUntil(() -> markers(map).size() == 2 && !markerIds(map).equals(before));
        // No permission was asked, so the names were not reloaded for a reply with the same stamp.
        assertNull(shadowOf(main).getLastRequestedPermission());
    }
}
