/*
 * Runs the wallet screens end to end under Robolectric against a stub charge server. Each test
 * signs a member in, opens a host activity on a given fragment and clicks views. It then idles the
 * main looper until a toast, a text or a list row appears and compares it with values read back
 * from the server through plain posts. setUp takes the shared server and clears ZhimaPayState.
 * tearDown resets the Alipay stub, member 1's payment flag and ZhimaPayState, then calls
 * ChargingJobsTest.settle(1), so state changed by one test is put back before the next.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.ChargeActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.ZhimaPayState;
import administrator.peak.com.hailvcharge.dialog.HintDialogFragment;
import administrator.peak.com.hailvcharge.frg.details.device.ChargeTerminalDetailsFragment;
import administrator.peak.com.hailvcharge.frg.details.device.ChargingJobsTest;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.network.RequestManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.volley.RequestQueue;
import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.ChargeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance and recharge, deposit, withdraw, paying a charge to partners with a coupon, coupons. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private static final String PILE = "330100000301";
    /**
     * Milliseconds in one day, used to build expected validity dates: a coupon received at time t
     * and valid 30 days shows day(t) and day(t + 30 * DAY).
     */
    private static final long DAY = 86400000L;

    private ChargeServer server;

    @Before
    public void setUp() {
        // The server instance is fetched again for every test, so setPayment and advanceMinutes
        // act on the one the app talks to.
        server = AppTestSupport.server();
        ZhimaPayState.clear();
    }

    @After
    public void tearDown() throws Exception {
        PayTask.setPaid(false);
        server.setPayment(1, false);
        ZhimaPayState.clear();
        // Runs after every test, including those that used unpaidRecord to leave member 1 with a
        // stopped charge that was not paid.
        ChargingJobsTest.settle(1);
    }

    @Test
    public void accountShowsTheBalanceAndRechargesByAlipayOrWechat() throws Exception {
        AppTestSupport.signIn(1);
        WXPayEntryActivity a = AppTestSupport.open(WXPayEntryActivity.class, AccountFragment.class, null);
        // The expected text comes from the server's own balance rather than a fixed number, so it
        // holds whatever earlier tests recharged.
        String balance = "¥" + DecimalRounder.roundToString(balance(1), 2, true, "");
        // The balance view is filled only once the fragment's detail request answers, so the test
        // polls the text instead of reading it straight away.
        AppTestSupport.idleUntil(() -> balance.equals(text(a, R.id.txv_account_money)));

        assertEquals("请输入充值金额", toastAfterClick(a, R.id.btn_account_confirm_charge));
        EditText amount = (EditText) a.findViewById(R.id.edt_account_charge_money);
        // A lone decimal point is not kept by the amount field, which is left empty.
        amount.setText(".");
        assertEquals("", amount.getText().toString());
        amount.setText("0");
        assertEquals("充值金额不能为0元", toastAfterClick(a, R.id.btn_account_confirm_charge));
        click(a, R.id.txv_account_selected_100);
        assertEquals("100", amount.getText().toString());

        // PayTask's paid flag is still false here (tearDown resets it), so the first Alipay
        // confirm fails; setting it true makes the very same click succeed.
        click(a, R.id.txv_account_alipay_check);
        assertEquals("充值失败", toastAfterClick(a, R.id.btn_account_confirm_charge));
        PayTask.setPaid(true);
        assertEquals("充值成功", toastAfterClick(a, R.id.btn_account_confirm_charge));

        click(a, R.id.txv_account_wechat_check);
        // No WeChat client exists under Robolectric, so confirm stops at the not-installed toast;
        // the WeChat reply is then fed in by hand, errCode -2 giving the cancel toast.
        assertEquals("您未安装微信客户端", toastAfterClick(a, R.id.btn_account_confirm_charge));
        assertEquals("已取消支付", wechatReply(a, -2));
    }

    @Test
    public void depositAskedForByTheChargeCheckIsPaidOnTheDepositScreen() throws Exception {
        // With this flag set, the server asks member 1 for a deposit when a charge is started;
        // tearDown clears it again.
        server.setPayment(1, true);
        AppTestSupport.signIn(1);
        Bundle bundle = new Bundle();
        bundle.putString("device_number", PILE);
        bundle.putString("gun_number", "A1");
        ChargeActivity t = AppTestSupport.open(ChargeActivity.class, ChargeTerminalDetailsFragment.class, bundle);
        // Charging is pressed only after the terminal details have loaded, which shows as the pile
        // number in its view.
        AppTestSupport.idleUntil(() -> PILE.equals(text(t, R.id.txv_charge_terminal_no)));
        t.findViewById(R.id.btn_charge).performClick();
        // The hint dialog is found by its class-name tag once the charge check has answered.
        AppTestSupport.idleUntil(() -> t.getSupportFragmentManager().findFragmentByTag(HintDialogFragment.class.getName()) != null);
        View hint = t.getSupportFragmentManager().findFragmentByTag(HintDialogFragment.class.getName()).getView();
        assertEquals("需要交付押金才能进行充电,金额：200元", text(hint, R.id.txv_hint_dialog_frg_text));
        assertEquals("支付押金", text(hint, R.id.btn_hint_confirm));
        hint.findViewById(R.id.btn_hint_confirm).performClick();

        // follow returns the activity that the dialog's confirm button started, here the deposit
        // host.
        WXPayEntryActivity d = AppTestSupport.follow(t);
        assertTrue(shownFragment(d) instanceof DepositFragment);
        assertEquals("200元", text(d, R.id.txv_account_selected_200));
        click(d, R.id.txv_account_alipay_check);
        assertEquals("支付押金失败", toastAfterClick(d, R.id.btn_account_confirm_charge));
        click(d, R.id.txv_account_wechat_check);
        assertEquals("您未安装微信客户端", toastAfterClick(d, R.id.btn_account_confirm_charge));
        // errCode 0 reports success; the screen then closes after a delay, which idleFor covers by
        // moving the looper clock two seconds on.
        assertEquals("支付押金成功", wechatReply(d, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(d.isFinishing());
    }

    @Test
    public void withdrawScreenTogglesTheBankCardBetweenSaveAndModify() throws Exception {
        AppTestSupport.signIn(1);
        WXPayEntryActivity a = AppTestSupport.open(WXPayEntryActivity.class, AccountFragment.class, null);
        click(a, R.id.btn_account_withdraw);
        assertTrue(shownFragment(a) instanceof WithdrawalsFragment);
        assertEquals("提现", text(a, R.id.txv_head_left_title));
        assertEquals("可提现余额：1999元", text(a, R.id.txv_account_withdrawals_balance));
        View card = a.findViewById(R.id.edt_account_withdrawals_bank_card_no);
        // The button flips each press: the first press disables the card field and shows the
        // modify label, the second enables it again and shows the save label.
        click(a, R.id.btn_account_withdrawals_modify);
        assertEquals("修改", text(a, R.id.btn_account_withdrawals_modify));
        assertFalse(card.isEnabled());
        click(a, R.id.btn_account_withdrawals_modify);
        assertEquals("保存", text(a, R.id.btn_account_withdrawals_modify));
        assertTrue(card.isEnabled());
    }

    @Test
    public void unpaidChargeIsPaidToPartnersWithACouponPickedFromTheAvailableOnes() throws Exception {
        AppTestSupport.signIn(1);
        // Creates a real owed charge on the server so the screen and the bundle refer to an
        // existing record id and amount.
        JSONObject owed = unpaidRecord();
        WXPayEntryActivity p = AppTestSupport.open(WXPayEntryActivity.class, PayToPartnersFragment.class, partnerBundle(owed));
        assertEquals("待支付订单", text(p, R.id.txv_head_left_title));
        assertEquals("您有充电费用未支付", text(p, R.id.txv_account_charge_money));
        // This line is exactly the attr3 text that partnerBundle passed in, so the screen shows
        // the caller's string as given.
        assertEquals("充电金额：" + owed.getDouble("totalAmount") + "元", text(p, R.id.txv_account_selected_200));

        click(p, R.id.tv_to_select_coupon);
        // The start intent is peeked, not consumed, before follow takes the picker; it is needed
        // later to route the picker's result back to p.
        Intent request = shadowOf(p).peekNextStartedActivity();
        PersonalCenterActivity s = AppTestSupport.follow(p);
        assertTrue(shownFragment(s) instanceof SelectCouponFragment);
        // The picker lists both coupons; the 80% one is the member's coupon 2, used below for its
        // receive time.
        AppTestSupport.idleUntil(() -> row(s, "充电8折券") != null && row(s, "5元抵用券") != null);
        // Valid 30 days from when the member received it.
        long received = userCoupon(2).getLong("createTime");
        assertEquals("生效: " + day(received) + "\u3000截止: " + day(received + 30 * DAY), text(row(s, "充电8折券"), R.id.tv_item_mybag_3));
        row(s, "充电8折券").performClick();
        click(s, R.id.tv_bag_to_pay);
        assertTrue(s.isFinishing());
        // Robolectric does not carry a result between activities by itself, so the picker's result
        // code and intent are handed to p by hand.
        shadowOf(p).receiveResult(request, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());

        TextView after = (TextView) p.findViewById(R.id.tv_to_select_after);
        AppTestSupport.idleUntil(after::isShown);
        assertEquals("充电8折券", text(p, R.id.tv_to_select_coupon));
        assertTrue(after.getText().toString().startsWith("用券后价格："));
        // substring(6) drops the six-character price prefix. Example: totalAmount 12.34 gives
        // 12.34 * 80 = 987.2, rounded to 987, then 9.87 expected within 0.001.
        assertEquals(Math.round(owed.getDouble("totalAmount") * 80) / 100.0, Double.parseDouble(after.getText().toString().substring(6)), 0.001);

        // With no method picked yet, confirm goes the WeChat way and stops at the not-installed
        // toast.
        assertEquals("您未安装微信客户端", toastAfterClick(p, R.id.btn_account_confirm_charge));
        click(p, R.id.txv_account_alipay_check);
        assertEquals("支付失败", toastAfterClick(p, R.id.btn_account_confirm_charge));
        PayTask.setPaid(true);
        assertEquals("支付成功", toastAfterClick(p, R.id.btn_account_confirm_charge));
        // A successful payment closes the partner screen, which is awaited rather than checked at
        // once.
        AppTestSupport.idleUntil(p::isFinishing);
    }

    @Test
    public void leavingPartnerPaymentDropsTheCouponPriceStillOnItsWay() throws Exception {
        AppTestSupport.signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtra(IntentKeys.getKey(1), PayToPartnersFragment.class.getName());
        intent.putExtra(IntentKeys.getKey(0), partnerBundle(unpaidRecord()));
        // Built by hand instead of with AppTestSupport.open so the controller can destroy the
        // activity; key 1 names the fragment class and key 0 carries its arguments.
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        WXPayEntryActivity p = controller.get();
        click(p, R.id.tv_to_select_coupon);
        // Stands in for the picker's reply with the same extras it returns (couponId, isUse,
        // title), without running SelectCouponFragment.
        Intent picked = new Intent().putExtra("couponId", userCoupon(2).getInt("id")).putExtra("isUse", true).putExtra("title", "充电8折券");
        AtomicBoolean finished = new AtomicBoolean();
        // Marks when the payMoney request, the one the coupon result triggers, has finished on the
        // app's queue.
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().endsWith("payMoney")) {
                finished.set(true);
            }
        };
        queue().addRequestEventListener(listener);
        try {
            // Delivering the coupon result sends the price request; the screen is destroyed at
            // once so the reply lands after it is gone.
            shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), 340, picked);
            controller.pause().stop().destroy();
            // The price reply must not reach the closed screen (it would touch its unbound views).
            AppTestSupport.idleUntil(finished::get);
        } finally {
            // The queue belongs to the RequestManager singleton and outlives this test, so the
            // listener is always removed.
            queue().removeRequestEventListener(listener);
        }
    }

    @Test
    public void myCouponsByTabAndACouponReceivedInTheCentre() throws Exception {
        AppTestSupport.signIn(1);
        PersonalCenterActivity m = AppTestSupport.open(PersonalCenterActivity.class, MyCouponFragment.class, null);
        // The first tab lists both of member 1's coupons, but not the holiday coupon checked next.
        AppTestSupport.idleUntil(() -> titles(m).contains("5元抵用券") && titles(m).contains("充电8折券"));
        assertFalse(titles(m).contains("新春3元券"));
        click(m, R.id.tv_coupon3);
        // Switching to the third tab reloads the list; the wait lasts until the old rows are gone
        // and the holiday coupon is shown.
        AppTestSupport.idleUntil(() -> titles(m).contains("新春3元券") && !titles(m).contains("5元抵用券"));

        // A new member starts on their own coupon screen, where the centre button leads to the
        // coupons that can be received.
        AppTestSupport.signIn(AppTestSupport.newMember("13991000201"));
        PersonalCenterActivity mine = AppTestSupport.open(PersonalCenterActivity.class, MyCouponFragment.class, null);
        click(mine, R.id.tv_bag_to_center);
        PersonalCenterActivity centre = AppTestSupport.follow(mine);
        assertTrue(shownFragment(centre) instanceof GetCouponFragment);
        AppTestSupport.idleUntil(() -> row(centre, "满50减10") != null);
        long now = System.currentTimeMillis();
        // A centre coupon shows as valid from the next day until the fifteenth day, counted from
        // the test's current time.
        assertEquals("生效: " + day(now + DAY) + "\u3000截止: " + day(now + 15 * DAY), text(row(centre, "满50减10"), R.id.tv_item_mybag_3));
        row(centre, "满50减10").performClick();
        AppTestSupport.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The coupon screen is opened again so its list is fetched afresh and must now hold the
        // coupon just received.
        PersonalCenterActivity again = AppTestSupport.open(PersonalCenterActivity.class, MyCouponFragment.class, null);
        AppTestSupport.idleUntil(() -> titles(again).contains("满50减10"));
    }

    @Test
    public void aRefusedCouponListStillHidesTheLoadingDialog() throws Exception {
        AppTestSupport.signIn(99999); // a member the server does not know
        PersonalCenterActivity m = AppTestSupport.open(PersonalCenterActivity.class, MyCouponFragment.class, null);
        // The first list load is refused by the server, which shows up as the unknown-user toast.
        AppTestSupport.idleUntil(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A tab switch shows the loading dialog again; the check is that the refused reply also
        // hides it.
        m.findViewById(R.id.tv_coupon2).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        AppTestSupport.idleUntil(() -> !loading.isShowing());
    }

    // ---------------------------------------------------------------- helpers

    /** As ChargingDetailsFragment and ChargeTerminalDetailsFragment send the unpaid record. */
    private static Bundle partnerBundle(JSONObject owed) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("attr1", PILE);
        // The record id goes in as a string and attr3 as ready-made display text, as the fragment
        // reads them.
        bundle.putString("attr2", String.valueOf(owed.getLong("id")));
        bundle.putString("attr3", "充电金额：" + owed.getDouble("totalAmount") + "元");
        return bundle;
    }

    /** A finished charge of member 1 left unpaid (stopped but not settled). */
    private JSONObject unpaidRecord() throws Exception {
        // Field names are spelled as the server's start and stop endpoints expect; the same body
        // serves both calls.
        String body = "{\"memberId\":1,\"plieNumber\":\"" + PILE + "\",\"gunNo\":\"A1\",\"chargWay\":1}";
        AppTestSupport.post("device/1.0/startCharg", body);
        // Moves the server clock so the stopped charge spans four minutes of server time.
        server.advanceMinutes(4);
        AppTestSupport.post("device/1.0/stopCharg", body);
        return unpaidOf(1);
    }

    private static JSONObject unpaidOf(long member) throws Exception {
        return ((JSONObject) AppTestSupport.post("memberTransactionRecord/1.0/selecNoPay", "{\"cardNo\":" + member + "}"))
                .getJSONObject("chargRecord");
    }

    /** Member 1's own copy of the coupon. */
    private static JSONObject userCoupon(long couponId) throws Exception {
        // The query filters on isUse 0; the loop matches on couponId, not on the row's own id.
        JSONArray mine = (JSONArray) AppTestSupport.post("userCoupon/1.0/selectMyCouponList", "{\"userId\":1,\"isUse\":0}");
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).getLong("couponId") == couponId) {
                return mine.getJSONObject(i);
            }
        }
        // Failing here names the missing coupon instead of leaving a null to fail later.
        throw new AssertionError("member 1 has no coupon " + couponId);
    }

    private static double balance(long member) throws Exception {
        return ((JSONObject) AppTestSupport.post("memberInfo/1.0/getDetail", "{\"userId\":" + member + "}")).getDouble("balance");
    }

    private static RequestQueue queue() throws Exception {
        // The private queue is read by reflection so listeners go on the same queue the app's
        // requests use.
        Field field = RequestManager.class.getDeclaredField("queue");
        field.setAccessible(true);
        return (RequestQueue) field.get(RequestManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    private static String day(long millis) {
        // Formats in the JVM's default time zone, the same conversion the expected date strings
        // rely on.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // The always-true condition makes this a plain idle step after the click rather than a
        // wait for a given result.
        AppTestSupport.idleUntil(() -> true);
    }

    private static String toastAfterClick(Activity a, int id) throws Exception {
        // The toast count is taken first, so a toast whose text matches an earlier one still
        // counts as new.
        int before = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        AppTestSupport.idleUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** WeChat's pay reply, as it reaches the host. */
    private static String wechatReply(WXPayEntryActivity a, int errCode) {
        int before = ShadowToast.shownToastCount();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // onResp is called directly on the activity, and the count is checked with no idling, so
        // the toast must be raised within onResp.
        a.onResp(resp);
        assertTrue(ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Fragment shownFragment(Activity a) {
        // Every host shows its current fragment in fragment_container, so this is the screen that
        // is visible now.
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The coupon list's row with this title, or null. */
    private static View row(Activity a, String title) {
        // Only child views attached to the list are scanned, so rows that are not laid out are not
        // found; the null lets idleUntil keep polling.
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_view_my_vehicle);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.tv_item_mybag_1))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> titles(Activity a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_view_my_vehicle);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.tv_item_mybag_1));
        }
        return titles;
    }
}
