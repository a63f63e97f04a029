/*
 * Robolectric tests for the About screen, opened in PersonalCenterActivity against the
 * ChargeServer stub from AppTestSupport. They cover the server-loaded company details, the dial,
 * website and guide links, and the full update flow: offer dialog, download service, success
 * dialog and installer intent. A last test covers a failed download with no screen open. Helpers
 * find the shown fragment by the container id and the hint dialog by its class-name tag. Every tap
 * is followed by a looper run, so each step sees the previous one's results.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.act.UrlActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.StoragePaths;
import administrator.peak.com.hailvcharge.dialog.HintDialogFragment;
import administrator.peak.com.hailvcharge.download.DownloadFileServices;
import administrator.peak.com.hailvcharge.frg.user.About_1_Fragment;
import administrator.peak.com.hailvcharge.frg.web.CurrencyWebFragment;
import administrator.peak.com.hailvcharge.network.RequestManager;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.techsum.tomorrow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import stubserver.ChargeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About (in PersonalCenterActivity, as MyMoreAdapter opens it), its pages and the update download. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {

    /**
     * The stub is used here for its base URL, which the loaded web page must start with.
     */
    private ChargeServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @Test
    public void aboutShowsTheServersRecordDialsAndOpensWebsiteAndGuide() throws Exception {
        PersonalCenterActivity activity = openAbout();
        // The company phone label appears only once the server reply has filled the page, so the
        // assertions wait for it.
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(activity.getWindow().getDecorView()).contains("公司电话"));
        assertEquals(activity.getString(R.string.company_address, "示例区示例路1号"),
                ((TextView) activity.findViewById(R.id.txv_about_address)).getText().toString());

        // A device with a dialer.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dialer");
        // The filter matches ACTION_DIAL with a tel: URI. Registering it lets such an intent
        // resolve to this dialer in the shadow package manager.
        IntentFilter dialing = new IntentFilter(Intent.ACTION_DIAL);
        dialing.addCategory(Intent.CATEGORY_DEFAULT);
        dialing.addDataScheme("tel");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(dialer, dialing);
        click(activity, R.id.txv_about_company_phone);
        // getNextStartedActivity consumes the recorded intent, so later checks see only the
        // activities started after it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:000-000-0000", started.getDataString());

        click(activity, R.id.txv_about_company_website);
        UrlActivity web = AppTestSupport.follow(activity);
        assertTrue(shown(web) instanceof CurrencyWebFragment);
        WebView webView = (WebView) web.findViewById(R.id.web_view_currency);
        // The page URL is the stub's base plus files/about.html, so it comes from the server's
        // reply, not a fixed address.
        assertEquals(server.baseUrl() + "files/about.html", shadowOf(webView).getLastLoadedUrl());

        click(activity, R.id.txv_about_explain);
        PersonalCenterActivity guide = AppTestSupport.follow(activity);
        assertTrue(shown(guide) instanceof About_1_Fragment);
        assertTrue(AppTestSupport.visibleTexts(guide.getWindow().getDecorView()).contains("操作指引"));
    }

    /**
     * Nothing in the app sends request 37 (About's "check for updates" goes to Bugly's Beta), so
     * the test sends it for AboutFragment, which handles its reply; from there on it is the app's
     * own path: hint dialog type 3, DownloadFileServices, broadcast_type 1, type 5, installer.
     */
    @Test
    public void newerVersionOffersTheUpdateDownloadsItAndHandsItToTheInstaller() throws Exception {
        PersonalCenterActivity activity = openAbout();
        AppTestSupport.idleUntil(() -> AppTestSupport.visibleTexts(activity.getWindow().getDecorView()).contains("公司电话"));
        Fragment about = shown(activity);
        // Request 37 is sent on AboutFragment's behalf, with AboutFragment as the reply handler,
        // so the reply reaches the same code the screen uses.
        RequestManager.getInstance(activity).request(about, 37, null, (AboutFragment) about);
        // The dialog is searched by tag and needs its view created before its texts can be read.
        AppTestSupport.idleUntil(() -> hint(activity) != null && hint(activity).getView() != null);
        // Version 1.1.0 comes from the stub's reply to request 37.
        assertEquals(activity.getString(R.string.version_upgrade_title, "1.1.0"), hintText(activity, R.id.txv_hint_dialog_frg_title));
        assertEquals(activity.getString(R.string.backstage_upgrade), hintText(activity, R.id.btn_hint_confirm));

        // Storage write permission is granted before the confirm tap, so the tap can go on to
        // start the download service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(hint(activity).getView().findViewById(R.id.btn_hint_confirm));
        // Robolectric records started services but does not run them. The test builds the service
        // from the recorded intent and delivers onStartCommand itself, with flags 0 and start id
        // 1.
        Intent download = shadowOf(activity).getNextStartedService();
        assertNotNull(download);
        Robolectric.buildService(DownloadFileServices.class, download).create().startCommand(0, 1);
        assertEquals("正在为您后台更新", ShadowToast.getTextOfLatestToast());

        // The success dialog uses the same tag as the offer. Waiting until its confirm button
        // reads install_now tells the two apart.
        AppTestSupport.idleUntil(() -> hint(activity) != null && hint(activity).getView() != null
                && activity.getString(R.string.install_now).equals(hintText(activity, R.id.btn_hint_confirm)));
        assertEquals(activity.getString(R.string.download_success), hintText(activity, R.id.txv_hint_dialog_frg_title));
        File apk = new File(StoragePaths.getStorageDir(2), "hailv-1.1.0.apk");
        // The saved file must have exactly as many bytes as the stub serves for that path.
        assertEquals(served("files/apk/hailv-1.1.0.apk"), apk.length());

        click(hint(activity).getView().findViewById(R.id.btn_hint_confirm));
        // The installer gets a content URI with the read grant flag, not a file path; the last
        // four assertions check exactly that.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue(install.getDataString(), install.getDataString().endsWith("/hailv-1.1.0.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aDownloadThatFailsWithNoScreenOpenPostsTheFailureNotice() throws Exception {
        // As AboutFragment starts it, for a file the server doesn't have.
        Intent download = new Intent(RuntimeEnvironment.getApplication(), DownloadFileServices.class);
        // Extras are set as AboutFragment sets them, pointing at a file the stub does not serve.
        download.putExtra(IntentKeys.getKey(13), server.baseUrl() + "files/apk/none.apk");
        download.putExtra(IntentKeys.getKey(15), "none.apk");
        // The same storage directory the update test checks for the saved APK.
        download.putExtra(IntentKeys.getKey(14), StoragePaths.getStorageDir(2));
        Robolectric.buildService(DownloadFileServices.class, download).create().startCommand(0, 1);
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        AppTestSupport.idleUntil(() -> {
            // Each wait advances the main looper by 3 s, so delayed posts run until exactly one
            // notification has been posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return shadowOf(notices).size() == 1;
        });
    }

    private static PersonalCenterActivity openAbout() {
        // The About fragment is opened with no arguments.
        return AppTestSupport.open(PersonalCenterActivity.class, AboutFragment.class, null);
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Returns null before any hint dialog has been shown.
     */
    private static HintDialogFragment hint(FragmentActivity activity) {
        return (HintDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HintDialogFragment.class.getName());
    }

    private static String hintText(FragmentActivity activity, int id) {
        return ((TextView) hint(activity).getView().findViewById(id)).getText().toString();
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran once. */
    private static void click(FragmentActivity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    private static void click(View view) throws Exception {
        view.performClick();
        // A condition that holds at once, so the call is used only for the looper run that the tap
        // needs.
        AppTestSupport.idleUntil(() -> true);
    }

    /**
     * Counts the stub's bytes one at a time. The relative path resolves against ChargeServer's own
     * package.
     */
    private static long served(String path) throws Exception {
        long size = 0;
        try (InputStream in = ChargeServer.class.getResourceAsStream(path)) {
            while (in.read() != -1) {
                size++;
            }
        }
        return size;
    }
}
