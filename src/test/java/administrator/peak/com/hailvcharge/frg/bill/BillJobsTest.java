/*
 * Tests the bill screens as a signed-in member 1, starting each test from MyBillFragment in
 * PersonalCenterActivity with billType 0. Tests wait for list rows, read visible texts, then tap
 * through to the bill detail or the year/month overview and back to a month's bill. RecyclerViews
 * are measured and laid out by hand through layOut before rows are counted or read, because
 * children exist only after layout. Expected dates are computed from the current clock so they
 * line up with the seeded recharge ten days ago and a charge about three days ago.
 */
package administrator.peak.com.hailvcharge.frg.bill;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.techsum.tomorrow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ChargeServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My bill, the year/month overview and the bill detail, as the My tab opens them (member 1's seeded bills). */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {

    private ChargeServer server;
    private PersonalCenterActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.signIn(1);
        Bundle bundle = new Bundle();
        // With 0 the list is expected to mix income and spending, which the first test checks by
        // finding both recharge and charge rows.
        bundle.putInt("billType", 0);
        activity = AppTestSupport.open(PersonalCenterActivity.class, MyBillFragment.class, bundle);
    }

    @Test
    public void myBillListsTheMembersTransactions() throws Exception {
        // Waits for at least one laid-out row of this month's list.
        View screen = waitForRows(MyBillFragment.class, R.id.recycler_view_this_month_bill, 1);
        List<String> texts = AppTestSupport.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("我的账单"));
        assertTrue(texts.toString(), texts.contains("月账单"));
        assertTrue(texts.toString(), texts.contains("余额充值"));
        assertTrue(texts.toString(), texts.contains("100元"));
        assertTrue(texts.toString(), texts.contains("充电消费"));
    }

    @Test
    public void aBillRowOpensItsDetail() throws Exception {
        View screen = waitForRows(MyBillFragment.class, R.id.recycler_view_this_month_bill, 1);
        // The 100 yuan recharge by Alipay made ten days ago (other tests may add newer ones).
        Calendar recharged = Calendar.getInstance();
        recharged.add(Calendar.DAY_OF_MONTH, -10);
        // Formatted the same way the row shows its date, so a plain substring match finds the
        // recharge row.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(recharged.getTime());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view_this_month_bill);
        View row = null;
        // Stops at the first matching row; only laid-out children are scanned.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            List<String> texts = AppTestSupport.visibleTexts(list.getChildAt(i));
            if (texts.contains("100元") && texts.toString().contains(day)) {
                row = list.getChildAt(i);
            }
        }
        // On failure, the message lists every row's texts.
        assertTrue(rowTexts(list).toString(), row != null);
        // Read before the tap so the detail's time can be matched against it.
        String time = ((TextView) row.findViewById(R.id.txv_this_month_bill_time)).getText().toString();
        tap(row);

        // The create date is filled only from the detail reply, so a non-empty date means the
        // reply has arrived.
        AppTestSupport.idleUntil(() -> current() instanceof BillDetailsFragment
                && ((TextView) current().getView().findViewById(R.id.txv_bill_details_create_date)).length() > 0);
        List<String> texts = AppTestSupport.visibleTexts(current().getView());
        assertTrue(texts.toString(), texts.contains("账单详情"));
        assertTrue(texts.toString(), texts.contains("100元"));
        assertTrue(texts.toString(), texts.contains("余额充值"));
        assertTrue(texts.toString(), texts.contains("充值方式"));
        assertTrue(texts.toString(), texts.contains("支付宝"));
        assertTrue(texts.toString(), texts.contains(time));
    }

    @Test
    public void leavingTheDetailBeforeItsReplyDropsTheReply() throws Exception {
        View screen = waitForRows(MyBillFragment.class, R.id.recycler_view_this_month_bill, 1);
        // The server answers nothing while the test holds it: the detail is left first.
        synchronized (server) {
            tap(((RecyclerView) screen.findViewById(R.id.recycler_view_this_month_bill)).getChildAt(0));
            AppTestSupport.idleUntil(() -> current() instanceof BillDetailsFragment);
            // Back is pressed while the detail request is still unanswered.
            activity.onBackPressed();
            AppTestSupport.idleUntil(() -> current() instanceof MyBillFragment);
        }
        // Waits one real second after releasing the server, so the held reply arrives. Staying on
        // MyBillFragment shows the late reply did not bring the detail back.
        long answered = System.currentTimeMillis() + 1000;
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > answered);
        assertTrue(current() instanceof MyBillFragment);
    }

    /** Includes the mended slip: picking a year reloads the month list with that year. */
    @Test
    public void monthOverviewReloadsForThePickedYearAndOpensAMonth() throws Exception {
        View screen = waitForRows(MyBillFragment.class, R.id.recycler_view_this_month_bill, 1);
        tap(screen.findViewById(R.id.txv_head_right));
        AppTestSupport.idleUntil(() -> current() instanceof MonthBillFragment);
        View overview = current().getView();
        TextView heading = (TextView) overview.findViewById(R.id.txv_this_month_bill);
        // The overview opens on income, so the switch offers spending.
        assertEquals("切换到消费", ((TextView) overview.findViewById(R.id.txv_bill_switch)).getText().toString());

        // The 100 yuan recharge was made ten days ago; the year shown first is this year.
        Calendar recharged = Calendar.getInstance();
        recharged.add(Calendar.DAY_OF_MONTH, -10);
        int year = recharged.get(Calendar.YEAR);
        RecyclerView months = (RecyclerView) overview.findViewById(R.id.recycler_view_month_bill);
        // The first year shown is the current one, which holds the recharge unless ten days ago
        // fell in the previous year. For example, on 5 January the recharge is dated 26 December,
        // and this year's income list may stay empty.
        if (year == Calendar.getInstance().get(Calendar.YEAR)) {
            waitForRows(MonthBillFragment.class, R.id.recycler_view_month_bill, 1);
        }

        // 2015 holds no bills, so the list must empty. The heading changes right after the pick,
        // without waiting for a reply.
        pickYear(overview, 2015);
        assertEquals("2015年收入账单", heading.getText().toString());
        AppTestSupport.idleUntil(() -> months.getAdapter().getItemCount() == 0);

        pickYear(overview, year);
        assertEquals(year + "年收入账单", heading.getText().toString());
        waitForRows(MonthBillFragment.class, R.id.recycler_view_month_bill, 1);

        // Consumption: the charge paid three days ago (its month is looked for in its year).
        String income = rowTexts(months).toString();
        tap(overview.findViewById(R.id.txv_bill_switch));
        assertEquals(year + "年消费账单", heading.getText().toString());
        assertEquals("切换到收入", ((TextView) overview.findViewById(R.id.txv_bill_switch)).getText().toString());
        AppTestSupport.idleUntil(() -> !rowTexts(months).toString().equals(income));
        Calendar charged = Calendar.getInstance();
        // -3 × 24 × 60 + 40 = -4280 minutes, that is three days minus forty minutes before now.
        charged.add(Calendar.MINUTE, -3 * 24 * 60 + 40);
        if (charged.get(Calendar.YEAR) != year) {
            pickYear(overview, charged.get(Calendar.YEAR));
        }
        String month = new SimpleDateFormat("yyyy-MM").format(charged.getTime());
        // Calendar.MONTH counts from 0, hence the +1. For example, MONTH 2 gives "3月". The current
        // month is labeled 本月 instead.
        String label = month.equals(new SimpleDateFormat("yyyy-MM").format(new Date()))
                ? "本月" : (charged.get(Calendar.MONTH) + 1) + "月";
        AppTestSupport.idleUntil(() -> rowTexts(months).toString().contains(label));
        View row = rowWith(months, label);
        String total = ((TextView) row.findViewById(R.id.txv_month_bill_money)).getText().toString();
        tap(row);

        // Tapping a month opens MyBillFragment for that month, whose heading is the yyyy-MM string
        // plus 账单.
        View bill = waitForRows(MyBillFragment.class, R.id.recycler_view_this_month_bill, 1);
        List<String> texts = AppTestSupport.visibleTexts(bill);
        assertTrue(texts.toString(), texts.contains(month + "账单"));
        assertTrue(texts.toString(), texts.contains("本月您共消费" + total + "元"));
        assertTrue(texts.toString(), texts.contains("充电消费"));
        // The month's spending bill lists charges only, so the recharge must be absent.
        assertFalse(texts.toString(), texts.contains("余额充值"));
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Waits until the fragment shown has at least that many rows laid out; returns its view. */
    private View waitForRows(Class<?> fragment, int recyclerId, int rows) throws Exception {
        AppTestSupport.idleUntil(() -> {
            // Stays false until a fragment of the wanted class is shown with its view created.
            if (!fragment.isInstance(current()) || current().getView() == null) {
                return false;
            }
            RecyclerView list = (RecyclerView) current().getView().findViewById(recyclerId);
            layOut(list);
            return list.getChildCount() >= rows;
        });
        return current().getView();
    }

    private static void layOut(RecyclerView list) {
        // A fixed 1080×1920 exact size gives the list room to lay out rows; the count is read
        // right after.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static List<List<String>> rowTexts(RecyclerView list) {
        layOut(list);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppTestSupport.visibleTexts(list.getChildAt(i)));
        }
        return rows;
    }

    private static View rowWith(RecyclerView list, String text) {
        List<List<String>> rows = rowTexts(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                // rowTexts walks the same children in the same order, so the index maps back to
                // the child view.
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows);
    }

    /** A user's tap; the looper runs before the next one (ButterKnife ignores taps until it has). */
    private static void tap(View view) {
        view.performClick();
        // Runs every task posted so far, which the next tap needs before it is accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickYear(View overview, int year) throws Exception {
        tap(overview.findViewById(R.id.txv_bill_year));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Only the year matters; month 0 and day 1 are placeholders.
        picker.updateDate(year, 0, 1);
        // The positive button fires the picker's listener, which reloads the list for the new
        // year.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> !picker.isShowing());
    }
}
