/*
 * Tests login, registration, password recovery, SMS quick login, WeChat sign-in and phone binding
 * on WXEntryActivity against the in-process ChargeServer. Each test opens the activity on
 * LoginFragment and walks through pages that replace one another in fragment_container; waitFor
 * blocks until the expected page is current. SMS codes are read back from the server's log with
 * lastCode. Success shows as MainActivity being started while the login activity finishes;
 * failures show as toasts with the loading dialog hidden. The last test repoints the shared static
 * ApiUrls.baseUrl and restores it in finally so later tests reach the server again.
 */
package administrator.peak.com.hailvcharge.frg.login;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.config.ApiUrls;
import administrator.peak.com.hailvcharge.frg.MyFragment;
import administrator.peak.com.hailvcharge.util.LoginChecker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ChargeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login and account access (issue 6): the login screens in WXEntryActivity, opened as the My page
 * opens them, against the in-process server. Sign-out from the settings screen is tested in
 * SystemSettingsJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Replaced before every test; requestCode reads sent codes from it.
     */
    private ChargeServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /** The login screen as MyFragment.gotoLogin opens it. */
    private static WXEntryActivity openLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOut", false);
        // The bundle carries isOut false, as gotoLogin passes it.
        return AppTestSupport.open(WXEntryActivity.class, LoginFragment.class, bundle);
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static <T extends Fragment> T waitFor(final FragmentActivity activity, final Class<T> page) throws Exception {
        // The cast below cannot fail because the wait returns only once a page of that class is
        // current.
        AppTestSupport.idleUntil(() -> page.isInstance(shown(activity)));
        return page.cast(shown(activity));
    }

    private static void type(Fragment page, int id, String text) {
        ((TextView) page.getView().findViewById(id)).setText(text);
    }

    /** A tap, then the looper runs (ButterKnife lets the next tap through only after that). */
    private static void tap(Fragment page, int id) throws Exception {
        page.getView().findViewById(id).performClick();
        // The always-true wait lets the posted work run, so the next tap is not dropped.
        AppTestSupport.idleUntil(() -> true);
    }

    private static void waitForToast(final String text) throws Exception {
        AppTestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the screen starts MainActivity and closes, as LoginPresenter does after a login. */
    private static Intent waitForMain(final Activity from) throws Exception {
        // A one-element array lets the lambda keep the intent across polls.
        final Intent[] main = new Intent[1];
        AppTestSupport.idleUntil(() -> {
            // Drains started intents until MainActivity appears; other intents are consumed and
            // lost along the way.
            for (Intent next; main[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    main[0] = next;
                }
            }
            return main[0] != null;
        });
        // The login screen must close as it starts the main screen.
        assertTrue(from.isFinishing());
        return main[0];
    }

    private static boolean loadingShown() {
        // Treats the newest dialog as the loading dialog; false when no dialog was ever shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Asks for a code by tapping the screen's code button; the code as the server logged it. */
    private String requestCode(Fragment page, int codeButton, String phone) throws Exception {
        tap(page, codeButton);
        // Waiting for the sent toast makes sure the server has logged the code before it is read.
        waitForToast("验证码已发送");
        return server.lastCode(phone);
    }

    /** Types the phone and password on a new login screen and taps login. */
    private WXEntryActivity logIn(String phone, String password) throws Exception {
        WXEntryActivity login = openLogin();
        type(shown(login), R.id.edt_login_user_name, phone);
        type(shown(login), R.id.edt_login_password, password);
        tap(shown(login), R.id.btn_login);
        return login;
    }

    @Test
    public void passwordLoginOpensTheMainScreenAsTheMember() throws Exception {
        WXEntryActivity login = logIn("13800000001", "123456");
        // The recorded intent is launched by hand because Robolectric only records started
        // activities.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForMain(login)).setup().get();
        ((ViewGroup) main.findViewById(R.id.lil_main_tab)).getChildAt(2).performClick();
        final View myPage = myPage(main).getView();
        // Waits for the account's nickname from the server, showing the main screen runs as the
        // logged-in member.
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(myPage).contains("小明"));
    }

    private static MyFragment myPage(MainActivity main) {
        // Searches every attached fragment; fails if the tab tap attached no MyFragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return (MyFragment) fragment;
            }
        }
        throw new AssertionError("no My page");
    }

    @Test
    public void loginPromptsForEmptyFieldsAndShowsTheServersRefusal() throws Exception {
        WXEntryActivity login = openLogin();
        Fragment page = shown(login);
        tap(page, R.id.btn_login);
        // Checked with no wait: empty fields are refused on the click itself, before any request.
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());

        type(page, R.id.edt_login_user_name, "13800000001");
        type(page, R.id.edt_login_password, "wrong-611");
        tap(page, R.id.btn_login);
        waitForToast("密码错误");
        // The refusal must also hide the loading dialog and leave no login stored.
        assertFalse(loadingShown());
        assertFalse(LoginChecker.isLoggedIn(login));
    }

    @Test
    public void registerWithAnSmsCodeAndAPasswordLogsIn() throws Exception {
        String phone = "13961100001";
        WXEntryActivity login = openLogin();
        // The header's right button opens the first registration step.
        tap(shown(login), R.id.txv_head_right);
        RegisterFirstStepFragment first = waitFor(login, RegisterFirstStepFragment.class);
        type(first, R.id.edt_register_phone, phone);
        type(first, R.id.edt_register_code, requestCode(first, R.id.txv_register_code, phone));
        tap(first, R.id.btn_step);

        RegisterSecondStepFragment second = waitFor(login, RegisterSecondStepFragment.class);
        type(second, R.id.edt_register_password, "pw611a");
        type(second, R.id.edt_register_confirm_password, "pw611a");
        tap(second, R.id.btn_submit_login);
        waitForMain(login);
        // The success toast is checked only after the main screen has started.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // The new account's password works on the login screen.
        waitForMain(logIn(phone, "pw611a"));
    }

    @Test
    public void findPasswordSetsANewPasswordThatLogsIn() throws Exception {
        String phone = "13961100002";
        // Recovery needs an existing account, so the member is created first.
        AppTestSupport.newMember(phone);
        WXEntryActivity login = openLogin();
        tap(shown(login), R.id.txv_login_forget_password);
        RetrievePasswordFirstStepFragment first = waitFor(login, RetrievePasswordFirstStepFragment.class);
        type(first, R.id.edt_retrieve_password_phone, phone);
        type(first, R.id.edt_retrieve_password_code, requestCode(first, R.id.txv_retrieve_password_code, phone));
        tap(first, R.id.btn_retrieve_password_step);

        RetrievePasswordSecondStepFragment second = waitFor(login, RetrievePasswordSecondStepFragment.class);
        type(second, R.id.edt_retrieve_new_password, "new611");
        type(second, R.id.edt_retrieve_confirm_password, "new611");
        tap(second, R.id.btn_retrieve_submit_login);
        waitForMain(login);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Only the new password is tried; the old one is not checked.
        waitForMain(logIn(phone, "new611"));
    }

    @Test
    public void quickLoginBySmsCodeCreatesTheMemberAndLogsIn() throws Exception {
        String phone = "13961100003";
        WXEntryActivity login = openLogin();
        tap(shown(login), R.id.txv_login_mobile_quick_login);
        QuickLoginFragment quick = waitFor(login, QuickLoginFragment.class);
        type(quick, R.id.edt_qucik_login_phone, phone);
        String code = requestCode(quick, R.id.txv_quick_login_code, phone);
        // After the request the code button counts down, its text ending with the retry hint.
        String countdown = ((TextView) quick.getView().findViewById(R.id.txv_quick_login_code)).getText().toString();
        assertTrue(countdown, countdown.endsWith(login.getString(R.string.seconds_later_retry)));

        type(quick, R.id.edt_quick_login_code, code);
        tap(quick, R.id.btn_quick_login);
        waitForMain(login);
        // The phone had no account, so being logged in shows the member was created.
        assertTrue(LoginChecker.isLoggedIn(login));
    }

    @Test
    public void weChatLoginSendsTheAuthCodeOnAndShowsTheServersRefusal() throws Exception {
        WXEntryActivity login = openLogin();
        tap(shown(login), R.id.imb_wechat);
        // id 49 gives the app id; the WeChat SDK reports that WeChat is not installed here.
        waitForToast("您未安装微信客户端");

        // WeChat's sign-in reply as it reaches the host.
        SendAuth.Resp resp = new SendAuth.Resp();
        // The reply the WeChat SDK would hand to the host, delivered straight to onResp.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-611";
        login.onResp(resp);
        // This toast appears on receipt, before any request, so it is checked with no wait.
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        // The server then refuses the auth code, and the loading dialog must be gone.
        waitForToast("暂无法连接微信服务，请使用手机号登录");
        assertFalse(loadingShown());
    }

    @Test
    public void bindingAPhoneToAWeChatAccountLogsIn() throws Exception {
        String phone = "13961100004";
        WXEntryActivity login = openLogin();
        // As LoginFragment opens it when the WeChat account has no member yet.
        Bundle bundle = new Bundle();
        bundle.putString("unionid", "wx-union-611");
        ((LoginFragment) shown(login)).openFragment(BindingPhoneFragment.class.getName(), bundle, true);
        BindingPhoneFragment bind = waitFor(login, BindingPhoneFragment.class);

        type(bind, R.id.edt_phone_number_new, phone);
        type(bind, R.id.edt_verification_code, requestCode(bind, R.id.txv_binding_phone_verification_code, phone));
        tap(bind, R.id.btn_confirm);
        // Binding logs in just as the other routes do, ending on the main screen.
        waitForMain(login);
        assertEquals("微信注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingIsHiddenWhenTheServerCannotBeReached() throws Exception {
        // baseUrl is static and shared by every screen, so the original is kept and restored in
        // finally even when an assertion fails.
        String base = ApiUrls.baseUrl;
        ApiUrls.baseUrl = base + "unreachable/";
        try {
            WXEntryActivity login = openLogin();
            type(shown(login), R.id.edt_login_user_name, "13800000001");
            type(shown(login), R.id.edt_login_password, "123456");
            assertLoadingEnds(shown(login), R.id.btn_login);

            tap(shown(login), R.id.txv_login_mobile_quick_login);
            QuickLoginFragment quick = waitFor(login, QuickLoginFragment.class);
            type(quick, R.id.edt_qucik_login_phone, "13961100006");
            type(quick, R.id.edt_quick_login_code, "123456");
            assertLoadingEnds(quick, R.id.btn_quick_login);

            Bundle phone = new Bundle();
            phone.putString("userPhone", "13961100006");
            // The second registration and recovery steps are opened directly with userPhone,
            // skipping the code check of their first steps.
            WXEntryActivity register = AppTestSupport.open(WXEntryActivity.class, RegisterSecondStepFragment.class, phone);
            type(shown(register), R.id.edt_register_password, "pw611");
            type(shown(register), R.id.edt_register_confirm_password, "pw611");
            assertLoadingEnds(shown(register), R.id.btn_submit_login);

            WXEntryActivity retrieve = AppTestSupport.open(WXEntryActivity.class, RetrievePasswordSecondStepFragment.class, phone);
            type(shown(retrieve), R.id.edt_retrieve_new_password, "pw611");
            type(shown(retrieve), R.id.edt_retrieve_confirm_password, "pw611");
            assertLoadingEnds(shown(retrieve), R.id.btn_retrieve_submit_login);
        } finally {
            ApiUrls.baseUrl = base;
        }
    }

    /** The tap shows the loading dialog; the failed request hides it and shows the error. */
    private static void assertLoadingEnds(Fragment page, int button) throws Exception {
        // A bare performClick instead of tap: tap runs pending work first and could hide the
        // dialog before it is checked.
        page.getView().findViewById(button).performClick();
        assertTrue(loadingShown());
        AppTestSupport.idleUntil(() -> !loadingShown());
        // Every failed request must end with the server-network error toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error_server),
                ShadowToast.getTextOfLatestToast());
    }
}
