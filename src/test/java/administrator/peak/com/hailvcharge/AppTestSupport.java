/*
 * Tests call server() first, in setUp. It starts one shared server, points the app at it through
 * system properties, and clears the state that earlier tests left behind in process-wide
 * singletons. The other helpers rely on that server and on the paused main looper. They open and
 * follow activities, sign a member in, post setup requests, and run the looper until a condition
 * holds. visibleTexts walks a view tree so tests can check what the screen shows.
 */
package administrator.peak.com.hailvcharge;

import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.module.manager.AppManager;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.ChargeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start: the replacement server in-process, the settings that point
 * the app at it and at the stand-in location, and waiting on the paused main looper.
 */
public final class AppTestSupport {

    /** Near the server's seeded stations. */
    public static final String LOCATION = "30.2741,120.1551";

    /**
     * One server serves the whole test process. The first server call creates it, and every later
     * test reuses it.
     */
    private static ChargeServer server;

    private AppTestSupport() {
    }

    /**
     * Only the first call's port is used. Later calls return the running server whatever port they
     * ask for, but they still redo all the per-test resets below.
     */
    public static synchronized ChargeServer server(int port) {
        if (server == null) {
            server = ChargeServer.start(port);
        }
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("stub.location", LOCATION);
        // Storage is mounted, as on a device, so the app's files go to Robolectric's temporary folders.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Activities of earlier tests leave the process-wide stack.
        while (AppManager.getInstance().getActivityCount() > 0) {
            // The loop ends only once finishTopActivity has taken each activity off AppManager's
            // count.
            AppManager.getInstance().finishTopActivity();
        }
        // ButterKnife ignores clicks until the re-enable it posted after a click has run; a test that
        // ended before idling (or failed) leaves it unrun, which would swallow the next tests' clicks.
        try {
            // These fields are found by name. If a library no longer has them, the reflective
            // failure becomes an IllegalStateException and every test's setup fails.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps the first test's storage folders, but each test has its own.
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Glide outlives a test: a load whose finishing message went with the ended test's looper
        // stays pending, and later loads of the same picture would wait on it. Each test gets a new Glide.
        com.bumptech.glide.Glide.tearDown();
        return server;
    }

    /**
     * Port 0 only matters when no server is running yet.
     */
    public static ChargeServer server() {
        return server(0);
    }

    /** Signed in as the server's seeded member, as LoginPresenter leaves it. */
    public static void signIn(long memberId) {
        // Key 2 of IntentKeys holds the signed-in member id.
        PreferenceUtils.putLong2(RuntimeEnvironment.getApplication(), IntentKeys.getKey(2), memberId);
    }

    /** Opens the host with the fragment the way launchActivityWithTag asks for it. */
    public static <T extends Activity> T open(Class<T> host, Class<?> fragment, Bundle bundle) {
        // Key 1 carries the fragment's class name and key 0 its arguments. setup() takes the
        // activity through create, start and resume before the method returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
        intent.putExtra(IntentKeys.getKey(1), fragment.getName());
        intent.putExtra(IntentKeys.getKey(0), bundle);
        return Robolectric.buildActivity(host, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second follow on
        // the same activity sees the next one. The intent must name its component, because an
        // implicit one makes getComponent return null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        Class<T> host = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(host, intent).setup().get();
    }

    /** A request to the in-process server as the app sends it (for a test's setup); the reply's record. */
    public static Object post(String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The "\\A" delimiter makes the scanner return the whole reply body as one token.
        java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        org.json.JSONObject reply = new org.json.JSONObject(in.next());
        // Any code other than 10000 fails the test, with the path and the reply in the message. On
        // success, opt returns the record, or null when the reply has none.
        if (reply.getInt("code") != 10000) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply.opt("record");
    }

    /** A new member with this phone (quick login by SMS code on the server); its id. */
    public static long newMember(String phone) throws Exception {
        // The code must be requested first, because verifyCode is sent with the server's lastCode
        // for this phone. The phone is pasted into the JSON unescaped, so it has to be plain
        // digits.
        post("common/1.0/sendVerificationCode", "{\"phonenumber\":\"" + phone + "\",\"verificationType\":1}");
        org.json.JSONObject record = (org.json.JSONObject) post("common/1.0/verifyCode", "{\"phonenumber\":\"" + phone
                + "\",\"verification\":\"" + server.lastCode(phone) + "\",\"verificationType\":1}");
        return record.getLong("userId");
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The condition is checked only after a full idle pass. Even a condition that already
        // holds runs the looper once, which is why idleUntil(() -> true) serves to flush pending
        // messages. The loop sleeps 20 ms between passes so that background threads can post their
        // replies.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** The texts of the shown TextViews under the view, in layout order (a pager's current page only). */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown looks at the view and all its ancestors, so a hidden branch is skipped as a
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A pager keeps neighbouring pages laid out side by side. Only the child whose
                // left edge equals the pager's scroll offset is the current page. Example: with
                // pages 1080 px wide and current item 1, scrollX is 1080, so only the child at
                // left 1080 is read.
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    collect(child, texts);
                }
            }
        }
    }
}
