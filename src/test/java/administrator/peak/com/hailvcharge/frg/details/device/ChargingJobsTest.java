/*
 * Drives the terminal screen (ChargeActivity with ChargeTerminalDetailsFragment) and the charging
 * screen (PersonalCenterActivity with ChargingDetailsFragment) against the ChargeServer stub.
 * Charges are also started, stopped and paid directly through the stub's endpoints by the start,
 * stop and settle helpers. Elapsed charging time comes from advancing the stub's clock with
 * advanceMinutes. tearDown restores payment mode 1, clears ZhimaPayState and settles member 1, so
 * each test starts with member 1 holding no open charge or unpaid bill. Helpers read texts by id,
 * find dialogs among the fragment manager's fragments and poll the charging screen's figures.
 */
package administrator.peak.com.hailvcharge.frg.details.device;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.ChargeActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.config.ZhimaPayState;
import administrator.peak.com.hailvcharge.dialog.ChargeBillDialogFragment;
import administrator.peak.com.hailvcharge.dialog.HintDialogFragment;
import administrator.peak.com.hailvcharge.dialog.UnpaidBillDialogFragment;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.frg.user.AccountFragment;
import administrator.peak.com.hailvcharge.frg.user.PayToPartnersFragment;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.network.RequestManager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;
import com.techsum.tomorrow.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.ChargeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Terminal details, the checks before a charge, start, live progress, stop and settle. */
@RunWith(RobolectricTestRunner.class)
public class ChargingJobsTest {

    /** 30 kW DC pile with one gun, one price all day (0.60 + 0.50 service). */
    private static final String PILE = "330100000301";
    /** 7 kW AC pile with two guns. */
    private static final String AC_PILE = "330100000201";

    /**
     * Gives each test its stub for clock and payment-mode changes and the lock that holds replies.
     */
    private ChargeServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Cleared before each test as well as after, so no test inherits Zhima state.
        ZhimaPayState.clear();
    }

    @After
    public void tearDown() throws Exception {
        // Undoes tests that switch to partner mode 2; every other test expects mode 1.
        server.setPayment(1, false);
        ZhimaPayState.clear();
        settle(1);
    }

    @Test
    public void terminalDetailsShowPileGunPriceAndBalanceAndCollectThePile() throws Exception {
        AppTestSupport.signIn(1);
        ChargeActivity a = openTerminal(PILE, "A1");
        // Formatted exactly as the screen shows it: two decimals with the 元 unit.
        String balance = DecimalRounder.roundToString(balance(1), 2, true, "元");
        AppTestSupport.idleUntil(() -> balance.equals(text(a, R.id.txv_charge_terminal_balance))
                && PILE.equals(text(a, R.id.txv_charge_terminal_no)));
        List<String> shown = AppTestSupport.visibleTexts(a.getWindow().getDecorView());
        // The 1.10 rate is the pile's 0.60 energy price plus 0.50 service.
        for (String s : new String[]{"空闲", "旧国标", "直流快充", "时段：00:00-24:00", "电费：1.10元/度", "A1"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertTrue(a.findViewById(R.id.btn_charge).isEnabled());
        // The collected state (id 33) follows the details reply; it must be in before the tap.
        final long loaded = System.currentTimeMillis() + 500;
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() > loaded);

        View star = a.findViewById(R.id.imv_head_right);
        star.performClick();
        AppTestSupport.idleUntil(star::isSelected);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        star.performClick();
        AppTestSupport.idleUntil(() -> !star.isSelected());
        assertEquals("收藏已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chargeSendsTheLoggedOutToLoginThePoorToRechargeAndTheOwingToTheirBill() throws Exception {
        // No member is signed in yet, so the tap must lead to login.
        ChargeActivity out = openTerminal(PILE, "A1");
        clickCharge(out);
        Activity login = AppTestSupport.follow(out);
        assertTrue(login instanceof WXEntryActivity);
        assertTrue(shownFragment(login) instanceof LoginFragment);

        // A freshly created member has a zero balance, which triggers the recharge hint.
        AppTestSupport.signIn(AppTestSupport.newMember("13991000101"));
        ChargeActivity poor = openTerminal(PILE, "A1");
        clickCharge(poor);
        AppTestSupport.idleUntil(() -> dialog(poor, HintDialogFragment.class) != null);
        View hint = dialog(poor, HintDialogFragment.class).getView();
        assertEquals("您的账户余额为0元，余额不足，请先充值", text(hint, R.id.txv_hint_dialog_frg_text));
        assertEquals("去充值", text(hint, R.id.btn_hint_confirm));
        hint.findViewById(R.id.btn_hint_confirm).performClick();
        Activity recharge = AppTestSupport.follow(poor);
        assertTrue(recharge instanceof WXPayEntryActivity);
        assertTrue(shownFragment(recharge) instanceof AccountFragment);

        AppTestSupport.signIn(1);
        // A four-minute charge that is stopped but left unpaid gives member 1 an open bill.
        start(1, PILE, "A1");
        server.advanceMinutes(4);
        stop(1, PILE);
        double owed = ((JSONObject) AppTestSupport.post("memberTransactionRecord/1.0/selecNoPay", "{\"cardNo\":1}"))
                .getJSONObject("chargRecord").getDouble("totalAmount");
        double before = balance(1);
        ChargeActivity owing = openTerminal(PILE, "A1");
        clickCharge(owing);
        AppTestSupport.idleUntil(() -> dialog(owing, UnpaidBillDialogFragment.class) != null);
        View bill = dialog(owing, UnpaidBillDialogFragment.class).getView();
        // owed is concatenated with Java's double formatting. For example, 2.2 gives "充电金额：2.2元".
        assertEquals("充电金额：" + owed + "元", text(bill, R.id.txv_unpaid_dialog_account_of_money));
        bill.findViewById(R.id.btn_unpaid_confirm).performClick();
        // Paid from the balance, the check runs again and the charge goes ahead.
        AppTestSupport.idleUntil(() -> shadowOf(owing).peekNextStartedActivity() != null);
        // Paying the bill must take exactly the owed amount from the balance; 0.001 absorbs double
        // rounding.
        assertEquals(before - owed, balance(1), 0.001);
        assertTrue(shownFragment(AppTestSupport.follow(owing)) instanceof ChargingDetailsFragment);
    }

    @Test
    public void chargeStartsTheGunAndOpensTheChargingScreen() throws Exception {
        AppTestSupport.signIn(1);
        ChargeActivity a = openTerminal(PILE, "A1");
        clickCharge(a);
        AppTestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("您正在当前设备充电", ShadowToast.getTextOfLatestToast());
        Activity charging = AppTestSupport.follow(a);
        assertTrue(charging instanceof PersonalCenterActivity);
        assertTrue(shownFragment(charging) instanceof ChargingDetailsFragment);
        AppTestSupport.idleUntil(() -> "黄龙小区私人充电桩".equals(text(charging, R.id.txv_head_left_title)));
    }

    @Test
    public void chargingScreenShowsTheMeterAsTheServerClockAdvances() throws Exception {
        AppTestSupport.signIn(1);
        start(1, PILE, "A1");
        PersonalCenterActivity a = openCharging(PILE, "A1");
        // The first figures: 400 V and a 20 % ring on the DC pile.
        waitForFigures(() -> "400V".equals(text(a, R.id.txv_charging_voltage))
                && "20%".equals(text(a, R.id.txv_charging_ring_press)));
        assertEquals("75A", text(a, R.id.txv_charging_electric_current));
        assertEquals("30kW", text(a, R.id.txv_charging_power));

        server.advanceMinutes(6);
        // Ten virtual seconds let the screen's next poll run and fetch figures for the advanced
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppTestSupport.idleUntil(() -> "25%".equals(text(a, R.id.txv_charging_ring_press)));
        // 6 minutes at 30 kW (plus the real seconds the test took) at 1.10 a kWh.
        assertTrue(text(a, R.id.txv_charging_time_long), text(a, R.id.txv_charging_time_long).startsWith("00:06:"));
        // 6 min is 0.1 h, and 0.1 h × 30 kW = 3 kWh; 3 kWh × 1.10 = 3.3 yuan. The tolerances cover
        // the real seconds the test adds.
        assertEquals(3.0, number(a, R.id.txv_charging_charged_amount, "度"), 0.5);
        assertEquals(3.3, number(a, R.id.txv_charging_total_cost, "元"), 0.55);
    }

    @Test
    public void stopSettlesFromTheBalanceAndShowsTheBill() throws Exception {
        AppTestSupport.signIn(1);
        start(1, PILE, "A1");
        server.advanceMinutes(4);
        PersonalCenterActivity a = openCharging(PILE, "A1");
        // The ring comes with the pile's reply; the charge is ended once the screen shows it.
        waitForFigures(() -> "400V".equals(text(a, R.id.txv_charging_voltage)) && a.findViewById(R.id.imv_charging_ring) != null);
        double before = balance(1);

        a.findViewById(R.id.btn_end_charge).performClick();
        AppTestSupport.idleUntil(() -> !"结束充电".equals(text(a, R.id.btn_end_charge)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppTestSupport.idleUntil(() -> dialog(a, ChargeBillDialogFragment.class) != null);
        View bill = dialog(a, ChargeBillDialogFragment.class).getView();
        // Read from the balance, not the screen. Four minutes at 30 kW is 2 kWh, or 2.2 yuan,
        // hence the check that more than 2 was paid.
        double paid = before - balance(1);
        assertTrue(String.valueOf(paid), paid > 2);
        assertEquals("充电金额：" + DecimalRounder.roundDouble(paid, 2, true) + "元", text(bill, R.id.txv_charge_bill_money));
        assertTrue(text(bill, R.id.txv_charge_bill_long_time), text(bill, R.id.txv_charge_bill_long_time).startsWith("充电时长：00:04:"));
        assertTrue(text(bill, R.id.txv_charge_bill_electricity), text(bill, R.id.txv_charge_bill_electricity).startsWith("充电电量：2"));
    }

    @Test
    public void aChargeWhosePileReplyIsLostStillEndsAndShowsTheBill() throws Exception {
        AppTestSupport.signIn(1);
        start(1, PILE, "A1");
        server.advanceMinutes(4);
        final PersonalCenterActivity a;
        // The server answers nothing while the test holds it; the pile's reply (id 12) is lost.
        synchronized (server) {
            a = openCharging(PILE, "A1");
            // Cancelling the fragment's pending requests while replies are held means the pile
            // reply never lands.
            RequestManager.getInstance(a).cancel(shownFragment(a));
        }
        a.findViewById(R.id.btn_end_charge).performClick();
        AppTestSupport.idleUntil(() -> !"结束充电".equals(text(a, R.id.btn_end_charge)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppTestSupport.idleUntil(() -> dialog(a, ChargeBillDialogFragment.class) != null);
        // The ring only comes with the pile's reply, so the bill is shown without it.
        assertNull(a.findViewById(R.id.imv_charging_ring));
    }

    @Test
    public void inPartnerModeTheSettledChargeGoesToPartnerPayment() throws Exception {
        // In mode 2 the settled charge is not taken from the balance but sent to partner payment.
        server.setPayment(2, false);
        AppTestSupport.signIn(1);
        ChargeActivity t = openTerminal(PILE, "A1");
        clickCharge(t);
        AppTestSupport.idleUntil(() -> shadowOf(t).peekNextStartedActivity() != null);
        Activity a = AppTestSupport.follow(t);
        // The ring comes with the pile's reply; the charge is ended once the screen shows it.
        waitForFigures(() -> "400V".equals(text(a, R.id.txv_charging_voltage)) && a.findViewById(R.id.imv_charging_ring) != null);

        a.findViewById(R.id.btn_end_charge).performClick();
        AppTestSupport.idleUntil(() -> !"结束充电".equals(text(a, R.id.btn_end_charge)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppTestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Activity pay = AppTestSupport.follow(a);
        assertTrue(pay instanceof WXPayEntryActivity);
        assertTrue(shownFragment(pay) instanceof PayToPartnersFragment);
        assertEquals("您有充电费用未支付", text(pay, R.id.txv_account_charge_money));
        assertTrue(text(pay, R.id.txv_account_selected_200), text(pay, R.id.txv_account_selected_200).contains("充电金额："));
    }

    @Test
    public void chargingScreenFollowsTheGunItWasOpenedFor() throws Exception {
        AppTestSupport.signIn(1);
        start(1, AC_PILE, "A2");
        // Later, another member charges on gun A1 of the same pile (started in partner mode: no balance).
        server.advanceMinutes(1);
        long other = AppTestSupport.newMember("13991000102");
        // The other member starts in mode 2 and needs no balance; mode 1 is restored before the
        // screen opens.
        server.setPayment(2, false);
        start(other, AC_PILE, "A1");
        server.setPayment(1, false);
        try {
            PersonalCenterActivity a = openCharging(AC_PILE, "A2");
            // 220 V and 31.8 A are the figures shown for gun A2. No hint dialog may appear despite
            // the other member's charge on the same pile.
            waitForFigures(() -> "220V".equals(text(a, R.id.txv_charging_voltage)));
            assertEquals("31.8A", text(a, R.id.txv_charging_electric_current));
            assertNull(dialog(a, HintDialogFragment.class));
        } finally {
            // tearDown settles only member 1, so the other member's charge is stopped here.
            stop(other, AC_PILE);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static ChargeActivity openTerminal(String pile, String gun) {
        Bundle bundle = new Bundle();
        bundle.putString("device_number", pile);
        bundle.putString("gun_number", gun);
        return AppTestSupport.open(ChargeActivity.class, ChargeTerminalDetailsFragment.class, bundle);
    }

    /** As ChargeTerminalDetailsFragment opens it. */
    private static PersonalCenterActivity openCharging(String pile, String gun) {
        Bundle bundle = new Bundle();
        bundle.putString("chargNo", pile);
        bundle.putString("gunNo", gun);
        return AppTestSupport.open(PersonalCenterActivity.class, ChargingDetailsFragment.class, bundle);
    }

    private static void clickCharge(Activity a) throws Exception {
        // Waits until the details show the pile number before tapping; the wait checks PILE, so
        // this helper fits only that pile.
        AppTestSupport.idleUntil(() -> PILE.equals(text(a, R.id.txv_charge_terminal_no)));
        a.findViewById(R.id.btn_charge).performClick();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        TextView view = (TextView) root.findViewById(id);
        // A missing view reads as "", so polling conditions can run before the screen has built
        // it.
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Waits for the charging screen's figures. A figures reply (id 18) that comes before the pile's
     * (id 12) is dropped, and the screen's next poll (every 10 s) brings them.
     */
    private static void waitForFigures(java.util.concurrent.Callable<Boolean> shown) throws Exception {
        AppTestSupport.idleUntil(() -> {
            if (shown.call()) {
                return true;
            }
            // Each failed check advances the looper ten virtual seconds, the poll interval, so the
            // next poll can bring the figures.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return false;
        });
    }

    private static double number(Activity a, int id, String unit) {
        String text = text(a, id);
        assertTrue(text, text.endsWith(unit));
        // Strips the unit before parsing. For example, "3.02度" with unit 度 gives 3.02.
        return Double.parseDouble(text.substring(0, text.length() - unit.length()));
    }

    private static Fragment shownFragment(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The dialog of this class shown by the screen, or null. */
    private static <T extends DialogFragment> T dialog(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // A dialog whose view is not created yet is skipped, so callers can read texts from
            // the returned dialog's view.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static double balance(long member) throws Exception {
        // Reads the balance from the stub, independent of what any screen shows.
        return ((JSONObject) AppTestSupport.post("memberInfo/1.0/getDetail", "{\"userId\":" + member + "}")).getDouble("balance");
    }

    private static void start(long member, String pile, String gun) throws Exception {
        // The JSON body is built by hand with the stub's field names, including plieNumber and
        // chargWay 1.
        AppTestSupport.post("device/1.0/startCharg",
                "{\"memberId\":" + member + ",\"plieNumber\":\"" + pile + "\",\"gunNo\":\"" + gun + "\",\"chargWay\":1}");
    }

    private static void stop(long member, String pile) throws Exception {
        // gunNo is sent empty; only the member and pile are given.
        AppTestSupport.post("device/1.0/stopCharg", "{\"memberId\":" + member + ",\"plieNumber\":\"" + pile + "\",\"gunNo\":\"\"}");
    }

    /** Ends and pays the member's open charge, so later tests find the member free. */
    public static void settle(long member) throws Exception {
        String pile = ((JSONObject) AppTestSupport.post("device/1.0/getChargingPlieNumberByMemberId",
                "{\"memberId\":" + member + "}")).getString("plieNumber");
        // An empty pile number means the member has no open charge, so nothing is stopped.
        if (!pile.isEmpty()) {
            stop(member, pile);
        }
        Object unpaid = ((JSONObject) AppTestSupport.post("memberTransactionRecord/1.0/selecNoPay",
                "{\"cardNo\":" + member + "}")).opt("chargRecord");
        // opt returns something other than a JSONObject when no unpaid record exists. Otherwise
        // the bill is paid without a coupon.
        if (unpaid instanceof JSONObject) {
            AppTestSupport.post("memberTransactionRecord/1.0/payNoPay", "{\"cardNo\":" + member + ",\"isCoupon\":false,\"userCouponId\":0}");
        }
    }
}
