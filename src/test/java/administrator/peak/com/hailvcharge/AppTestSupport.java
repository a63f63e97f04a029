package administrator.peak.com.hailvcharge;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ChargeServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start: the replacement server in-process, the settings that point
 * the app at it and at the stand-in location, and waiting on the paused main looper.
 */
public final class AppTestSupport {

    /** Near the server's seeded stations. */
    public static final String LOCATION = "30.2741,120.1551";

    private static ChargeServer server;

    private AppTestSupport() {
    }

    public static synchronized ChargeServer server(int port) {
        if (server == null) {
            server = ChargeServer.start(port);
        }
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("stub.location", LOCATION);
        return server;
    }

    public static ChargeServer server() {
        return server(0);
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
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

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
