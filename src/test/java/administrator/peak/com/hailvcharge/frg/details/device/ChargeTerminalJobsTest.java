/*
 * Exercises a charging station's terminal tab against the stub server's seeded station 1, whose
 * three piles are described on STATION. openTerminals builds the station screen from an intent,
 * switches to the second tab and waits until all three piles are in the adapter. The tests then
 * act through tap, row and sheet, and read back with numbers and shownFree. Rows are fetched by
 * adapter position after a scroll, so a read does not depend on which rows happen to be laid out.
 * The last test bypasses the screen and feeds ChargeTerminalAdapter hand-built entities to check
 * its sort directly.
 */
package administrator.peak.com.hailvcharge.frg.details.device;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.ChargeActivity;
import administrator.peak.com.hailvcharge.act.ChargeStationDetailsActivity;
import administrator.peak.com.hailvcharge.adpter.ChargeTerminalAdapter;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.dialog.ScreenPileDialogFragment;
import administrator.peak.com.hailvcharge.entity.ChargeTerminalEntity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.techsum.tomorrow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The terminal tab of a station: pile list, sorting, filter sheet and number search, gun choice. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTerminalJobsTest {

    /** West Lake: 101 DC new (two guns, free), 102 AC old (one gun), 103 DC new (faulty). */
    private static final long STATION = 1;

    @Before
    public void setUp() {
        // Only the stub server is started; no member is signed in for these tests.
        AppTestSupport.server();
    }

    /** The station screen as its openers start it, switched to the terminal tab. */
    private static ChargeStationDetailsActivity openTerminals() throws Exception {
        Bundle bundle = new Bundle();
        // station_id goes into a Bundle, which is itself put as the single extra under
        // IntentKeys.getKey(0).
        bundle.putLong("station_id", STATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeStationDetailsActivity.class);
        intent.putExtra(IntentKeys.getKey(0), bundle);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have been made.
        ChargeStationDetailsActivity a = Robolectric.buildActivity(ChargeStationDetailsActivity.class, intent).setup().get();
        // Child 1 of the tab strip is the second tab, the terminal one.
        tap(((android.view.ViewGroup) a.findViewById(R.id.lil_station_details_tab)).getChildAt(1));
        // Both checks are needed: the adapter can be attached before the reply fills it, and 3 is
        // the seeded pile count.
        AppTestSupport.idleUntil(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 3);
        return a;
    }

    private static RecyclerView list(ChargeStationDetailsActivity a) {
        return (RecyclerView) a.findViewById(R.id.recycler_view_charge_terminal);
    }

    private static void tap(View view) throws Exception {
        // performClick returns false when no click listener ran, so a view that ignores the tap
        // fails here rather than passing silently.
        assertTrue(view.performClick());
        AppTestSupport.idleUntil(() -> true);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // The scroll comes first because findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        list.scrollToPosition(position);
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The pile numbers shown, top down. */
    private static List<String> numbers(ChargeStationDetailsActivity a) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list(a).getAdapter().getItemCount(); i++) {
            // The label prefix is stripped so callers compare bare pile numbers.
            out.add(((TextView) row(list(a), i).findViewById(R.id.txv_charge_terminal_no)).getText().toString().replace("终端编号：", ""));
        }
        return out;
    }

    private static boolean shownFree(View row) {
        ImageView state = (ImageView) row.findViewById(R.id.imv_charge_terminal_use_state);
        // Free is judged by which drawable resource the state icon was created from, not by any
        // text.
        return shadowOf(state.getDrawable()).getCreatedFromResId() == R.mipmap.collection_free;
    }

    private static View sheet(ChargeStationDetailsActivity a) throws Exception {
        // The filter sheet is a dialog fragment tagged with its class name; its view is looked up
        // once the tap's work has run.
        tap(a.findViewById(R.id.rel_charge_terminal_screen));
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(ScreenPileDialogFragment.class.getName());
        return f.getView();
    }

    @Test
    public void terminalTabListsThePilesSortsThemAndFiltersBySheetAndNumber() throws Exception {
        ChargeStationDetailsActivity a = openTerminals();
        List<String> shown = AppTestSupport.visibleTexts(row(list(a), 0));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("终端编号：330100000101", "充电类型：直流快充", "接口标准：新国标")));
        // Free first (the default): no free pile below one that is not free.
        boolean busySeen = false;
        for (int i = 0; i < 3; i++) {
            boolean free = shownFree(row(list(a), i));
            assertFalse(free && busySeen);
            busySeen |= !free;
        }
        tap(a.findViewById(R.id.txv_charge_terminal_slow_charge_first));
        // Slow first puts 102, the only AC pile, at the top; quick first then moves it to the
        // bottom, position 2 of 0 to 2.
        assertEquals("330100000102", numbers(a).get(0));
        tap(a.findViewById(R.id.txv_charge_terminal_quick_charge_first));
        assertEquals("330100000102", numbers(a).get(2));

        // Filter sheet: faulty piles only.
        View sheet = sheet(a);
        // With only the fault choice confirmed, the list must shrink to the faulty pile 103.
        tap(sheet.findViewById(R.id.txv_pile_screen_fault));
        tap(sheet.findViewById(R.id.txv_pile_screen_confirm));
        AppTestSupport.idleUntil(() -> list(a).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("330100000103"), numbers(a));

        // Again: the fault choice is kept and can be undone; the number box searches.
        sheet = sheet(a);
        // Reopening shows the earlier choice still selected, so a second tap clears it.
        assertTrue(sheet.findViewById(R.id.txv_pile_screen_fault).isSelected());
        tap(sheet.findViewById(R.id.txv_pile_screen_fault));
        tap(sheet.findViewById(R.id.txv_pile_screen_quick_charge));
        ((EditText) sheet.findViewById(R.id.edt_pile_screen_pile_num)).setText("0101");
        tap(sheet.findViewById(R.id.txv_pile_screen_confirm));
        AppTestSupport.idleUntil(() -> list(a).getAdapter().getItemCount() == 1
                && "330100000101".equals(numbers(a).get(0)));
    }

    private static AlertDialog gunDialog() throws Exception {
        // The title check tells the gun chooser apart from any other alert that might be the
        // latest one shown.
        AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "选择充电枪".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()))
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static List<String> items(AlertDialog dialog) {
        List<String> out = new ArrayList<>();
        // Reads the list labels through the Robolectric shadow of the dialog.
        for (CharSequence c : shadowOf(dialog).getItems()) {
            out.add(c.toString());
        }
        return out;
    }

    @Test
    public void aPileRowOffersItsGunsAndTheChosenGunOpensTheTerminal() throws Exception {
        ChargeStationDetailsActivity a = openTerminals();
        // The row is found by its number, because the sort decides its position.
        tap(row(list(a), numbers(a).indexOf("330100000101")));
        AlertDialog guns = gunDialog();
        assertEquals(Arrays.asList("A1", "A2"), items(guns));
        // Item 1 is the second gun, A2, so the opened terminal must show A2 rather than the first
        // gun.
        shadowOf(guns).clickOnItem(1);
        ChargeActivity terminal = AppTestSupport.follow(a);
        assertTrue(terminal.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ChargeTerminalDetailsFragment);
        AppTestSupport.idleUntil(() -> "330100000101".equals(((TextView) terminal.findViewById(R.id.txv_charge_terminal_no)).getText().toString()));
        assertEquals("A2", ((TextView) terminal.findViewById(R.id.txv_charge_terminal_serial_gunnumber)).getText().toString());

        // A pile with one gun offers just that one.
        tap(row(list(a), numbers(a).indexOf("330100000103")));
        assertEquals(Arrays.asList("A1"), items(gunDialog()));
    }

    @Test
    public void freeFirstSortRanksAMissingShowStatusLast() throws Exception {
        ChargeStationDetailsActivity a = openTerminals();
        // The last ChargeTerminalFragment found among the activity's fragments becomes the
        // adapter's constructor argument.
        ChargeTerminalFragment page = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChargeTerminalFragment) {
                page = (ChargeTerminalFragment) f;
            }
        }
        // A row with a work status but no show status, between a busy and a free one.
        ArrayList<ChargeTerminalEntity> rows = GsonHolder.getGson().fromJson(
                "[{\"number\":\"busy\",\"showStatus\":1,\"workStatus\":2},{\"number\":\"unknown\",\"workStatus\":0},"
                        + "{\"number\":\"free\",\"showStatus\":0,\"workStatus\":0}]",
                new TypeToken<ArrayList<ChargeTerminalEntity>>() { }.getType());
        // A fresh adapter rather than the one on screen, so the sort is checked on these three
        // rows alone.
        ChargeTerminalAdapter adapter = new ChargeTerminalAdapter(page);
        adapter.setEntities(rows);
        // Show status 0 ranks first and 1 next, while the row without a show status goes last even
        // though its work status matches the free row's.
        assertEquals("free", adapter.getEntity(0).getNumber());
        assertEquals("busy", adapter.getEntity(1).getNumber());
        assertEquals("unknown", adapter.getEntity(2).getNumber());
    }
}
