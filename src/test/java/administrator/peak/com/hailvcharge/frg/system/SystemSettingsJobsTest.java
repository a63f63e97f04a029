/*
 * Tests the settings screens that PersonalCenterActivity hosts, against the shared ChargeServer:
 * the push switch, cache clearing, the routes to change password, skins and sign-out, the password
 * form's checks and the server's answer, and reskinning between green and red. Tests that need an
 * untouched account register a fresh member directly over HTTP with post(), which sends JSON to
 * server.baseUrl() and parses the reply, and then sign in with that member's id. Every tap goes
 * through click, which lets the main looper run so the next tap is accepted. tearDown resets
 * SkinManager so that a skin picked in one test does not carry into the next.
 */
package administrator.peak.com.hailvcharge.frg.system;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.frg.user.ModifyPasswordFragment;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.LoginChecker;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.ChargeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Settings, change password and skins, in PersonalCenterActivity as MyFragment opens settings. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsJobsTest {

    /**
     * Opaque ARGB colour expected from a header's ColorDrawable after the green skin is picked.
     */
    private static final int GREEN = 0xFF43A047;

    private ChargeServer server;

    @Before
    public void setUp() {
        // Kept for newMember and post, which talk to the server directly rather than through the
        // app.
        server = AppTestSupport.server();
    }

    @After
    public void tearDown() {
        // The skin manager keeps its resources for the process.
        SkinManager.getInstance().reset();
    }

    @Test
    public void settingsReadsAndSwitchesPushAndClearsTheCache() throws Exception {
        // Each test registers its own phone number, so this member's config starts in the server's
        // default state and other tests' members stay separate.
        AppTestSupport.signIn(newMember("13900121501", "123456"));
        // 3072 bytes are written before the screen opens, so the cache size it reads is 3072 /
        // 1024 = 3KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t.bin");
        try (OutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        PersonalCenterActivity activity = openSettings();
        final View push = activity.findViewById(R.id.imv_msg_notification_check);
        // push::isSelected is polled until the config request answers and the switch shows it.
        AppTestSupport.idleUntil(push::isSelected); // the server has push on for new members

        // The switch change is checked on the server by reading the member's config directly, with
        // memberId taken from the app's preferences.
        click(activity, R.id.imv_msg_notification_check);
        AppTestSupport.idleUntil(() -> !push.isSelected());
        assertEquals(0, post("memberInfo/1.0/getMemberConfig", "{\"memberId\":" + memberId() + "}")
                .getJSONObject("record").getInt("isPush"));

        TextView count = (TextView) activity.findViewById(R.id.txv_setting_cache_count);
        // Read right after opening, before the app's own responses add to the cache.
        assertEquals("3KB", count.getText().toString());
        // Only the toast's prefix is matched, because the cleared size is not fixed.
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        click(activity, R.id.rel_setting_clear_cache);
        // Volley's replies have joined the cache since the screen opened.
        AppTestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已清理缓存: "));
        assertEquals("0.0B", count.getText().toString());
        // Clearing removes files in the cache directory, not just the displayed count.
        assertFalse(cached.exists());
    }

    @Test
    public void settingsOpensPasswordAndSkinsAndSignsOut() throws Exception {
        // No member is signed in here, so change password leads to WXEntryActivity with
        // LoginFragment instead of the form.
        PersonalCenterActivity guest = openSettings();
        click(guest, R.id.txv_setting_modify_password);
        FragmentActivity login = AppTestSupport.follow(guest);
        assertTrue(login instanceof WXEntryActivity);
        assertTrue(shown(login) instanceof LoginFragment);

        // Once signed in, the same activity swaps the form into its container, and back returns to
        // the settings fragment. The skin page behaves the same way.
        AppTestSupport.signIn(1);
        PersonalCenterActivity activity = openSettings();
        click(activity, R.id.txv_setting_modify_password);
        AppTestSupport.idleUntil(() -> shown(activity) instanceof ModifyPasswordFragment);
        activity.onBackPressed();
        AppTestSupport.idleUntil(() -> shown(activity) instanceof SystemSettingsFragment);
        click(activity, R.id.txv_setting_skin_peeler);
        AppTestSupport.idleUntil(() -> shown(activity) instanceof SkinPeelerFragment);
        activity.onBackPressed();
        AppTestSupport.idleUntil(() -> shown(activity) instanceof SystemSettingsFragment);

        // Sign-out opens the login screen, clears the login state and finishes the settings
        // activity.
        click(activity, R.id.txv_setting_out_account);
        FragmentActivity signedOut = AppTestSupport.follow(activity);
        assertTrue(shown(signedOut) instanceof LoginFragment);
        assertFalse(LoginChecker.isLoggedIn(signedOut));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePasswordSendsOldAndNewAndShowsPromptsAndTheServersAnswer() throws Exception {
        // A fresh member with password 123456, so changing it does not affect member 1, whom other
        // tests sign in as.
        AppTestSupport.signIn(newMember("13900121502", "123456"));
        PersonalCenterActivity activity = openSettings();
        click(activity, R.id.txv_setting_modify_password);
        AppTestSupport.idleUntil(() -> shown(activity) instanceof ModifyPasswordFragment);
        int confirm = R.id.btn_modify_password_confirm_modify;

        // The empty and mismatch checks are local, so their toasts are read at once. A wrong old
        // password needs the server, so the test waits for that toast.
        click(activity, confirm);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, "654321", "654321", "654320");
        click(activity, confirm);
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, "111111", "654321", "654321");
        click(activity, confirm);
        AppTestSupport.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected change keeps the form open.
        assertFalse(activity.isFinishing());

        type(activity, "123456", "654321", "654321");
        click(activity, confirm);
        AppTestSupport.idleUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success finishes the activity. Logging in with the new password then returns code 10000,
        // which shows that the server stored it.
        assertTrue(activity.isFinishing());
        assertEquals(10000, post("memberInfo/1.0/login",
                "{\"phoneNumber\":\"13900121502\",\"password\":\"654321\"}").getInt("code"));
    }

    @Test
    public void pickingGreenReskinsTheSkinPageAndMainPagesAndRedRestoresThem() throws Exception {
        // MainActivity is built first, so that its fragments exist and can be checked for the
        // reskin.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalCenterActivity activity = openSettings();
        click(activity, R.id.txv_setting_skin_peeler);
        AppTestSupport.idleUntil(() -> shown(activity) instanceof SkinPeelerFragment);
        int red = RuntimeEnvironment.getApplication().getResources().getColor(R.color.color_inc_head);
        // Nothing has been saved yet, so row 2 (red) shows the tick.
        assertEquals(2, tickedRow(activity)); // nothing saved yet: the default red skin

        // Green waits for the 加载成功 toast and then one more looper pass, so the reskin posted after
        // loading lands before the colours are checked.
        click(activity, R.id.txv_skin_green);
        AppTestSupport.idleUntil(() -> "加载成功".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.idleUntil(() -> true);
        assertEquals(0, tickedRow(activity));
        assertEquals(GREEN, headerColor(shown(activity).getView()));
        // Every fragment of MainActivity must carry the new header colour, not only the skin page.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            assertEquals(page.toString(), GREEN, headerColor(page.getView()));
        }

        // Switching back to red has no toast to wait for, so a single looper pass is used.
        click(activity, R.id.txv_skin_red);
        AppTestSupport.idleUntil(() -> true);
        assertEquals(2, tickedRow(activity));
        assertEquals(red, headerColor(shown(activity).getView()));
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            assertEquals(page.toString(), red, headerColor(page.getView()));
        }
    }

    private static PersonalCenterActivity openSettings() {
        // Opens settings inside PersonalCenterActivity with null arguments.
        return AppTestSupport.open(PersonalCenterActivity.class, SystemSettingsFragment.class, null);
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran once. */
    private static void click(FragmentActivity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // The condition is always true, so this only lets the main looper run, as the ButterKnife
        // note above requires.
        AppTestSupport.idleUntil(() -> true);
    }

    private static void type(FragmentActivity activity, String old, String fresh, String repeat) {
        ((EditText) activity.findViewById(R.id.edt_modify_password_ord)).setText(old);
        ((EditText) activity.findViewById(R.id.edt_modify_password_new)).setText(fresh);
        ((EditText) activity.findViewById(R.id.edt_modify_password_repeat)).setText(repeat);
    }

    /** The skin row that shows the tick on its right: 0 green, 1 blue, 2 red, -1 none. */
    private static int tickedRow(FragmentActivity activity) {
        // Index 2 of getCompoundDrawables is the right-hand drawable. The assertion inside the
        // loop fails if more than one row shows a tick.
        int[] rows = {R.id.txv_skin_green, R.id.txv_skin_biue, R.id.txv_skin_red};
        int ticked = -1;
        for (int i = 0; i < rows.length; i++) {
            if (((TextView) activity.findViewById(rows[i])).getCompoundDrawables()[2] != null) {
                assertEquals(-1, ticked);
                ticked = i;
            }
        }
        return ticked;
    }

    /** The header colour; the map and list pages call their header rel_head. */
    private static int headerColor(View page) {
        assertNotNull(page);
        // rel_the_inc_head is tried first; pages that lack it fall back to rel_head.
        View head = page.findViewById(R.id.rel_the_inc_head);
        if (head == null) {
            head = page.findViewById(R.id.rel_head);
        }
        // The background is expected to be a plain ColorDrawable; any other drawable fails the
        // cast.
        return ((ColorDrawable) head.getBackground()).getColor();
    }

    private static long memberId() {
        // Returns the member id stored under key 2, or -1 when nothing is stored.
        return PreferenceUtils.getLong2(RuntimeEnvironment.getApplication(), IntentKeys.getKey(2), -1L);
    }

    /** Registers a member on the server (code, verification, register) and returns its id. */
    private long newMember(String phone, String password) throws Exception {
        // The three calls must run in this order: send a code, verify it with the value
        // server.lastCode returns for the phone, then register. The id comes from record.userId in
        // the reply.
        post("common/1.0/sendVerificationCode", "{\"phonenumber\":\"" + phone + "\",\"verificationType\":0}");
        post("common/1.0/verifyCode", "{\"phonenumber\":\"" + phone + "\",\"verification\":\""
                + server.lastCode(phone) + "\",\"verificationType\":0}");
        JSONObject reply = post("memberInfo/1.0/register",
                "{\"phoneNumber\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        return reply.getJSONObject("record").getLong("userId");
    }

    private JSONObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // setDoOutput(true) makes HttpURLConnection send the request as a POST, with the JSON
        // body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter reads the whole reply as one token. getInputStream throws on an HTTP
        // error status, which fails the test.
        try (InputStream in = connection.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }
}
