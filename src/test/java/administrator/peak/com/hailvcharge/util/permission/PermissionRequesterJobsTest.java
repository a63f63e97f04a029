package administrator.peak.com.hailvcharge.util.permission;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.frg.user.UserInfoFragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.techsum.tomorrow.R;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PermissionRequester on AndPermission 1.1.2, from its caller: MyFragment's profile row asks for
 * the camera (703) before opening the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.signIn(1);
        // Storage is granted, so the map's storage request, sent whenever the station list
        // arrives, doesn't come between the activities that the profile row starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void grantedCameraOpensTheProfile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapProfile(main);
        PersonalCenterActivity profile = AppTestSupport.follow(main);
        assertTrue(profile.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof UserInfoFragment);
    }

    @Test
    public void permanentlyDeniedCameraShowsTheSettingsPrompt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog prompt = settingsPrompt(main);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> true);
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void cancellingTheSettingsPromptAsksNoMore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog prompt = settingsPrompt(main);
        // The system's own permission request, started before the prompt, is no concern here.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idleUntil(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The profile row tapped with the camera refused for good: the prompt to open the settings. */
    private static AlertDialog settingsPrompt(MainActivity main) throws Exception {
        tapProfile(main);
        // AndPermission asks through its own activity: first whether to show a rationale (no:
        // "don't ask again" was chosen), then the system request, which the user denies.
        Activity rationale = AppTestSupport.follow(main);
        assertTrue(rationale instanceof PermissionActivity);
        Activity request = AppTestSupport.follow(main);
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AppTestSupport.idleUntil(() -> true);

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.permission_title_permission_failed), shadowOf(prompt).getTitle().toString());
        return prompt;
    }

    private static void tapProfile(MainActivity main) throws Exception {
        AppTestSupport.idleUntil(() -> true);
        main.findViewById(R.id.rel_my_info).performClick();
        AppTestSupport.idleUntil(() -> true);
    }
}
