/*
 * Opens the charging details screen for a gun that the member is not charging on. It advances the
 * looper clock past the screen's delayed request and waits for the hint dialog. It then checks the
 * dialog's layout and that confirming finishes the host.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.AppTestSupport;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.frg.details.device.ChargingDetailsFragment;

import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.techsum.tomorrow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hint dialog's one-button form (cancel hidden), as the charging screen shows type 7. */
@RunWith(RobolectricTestRunner.class)
public class HintDialogJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void withCancelHiddenTheConfirmButtonIsResizedAndClosesTheScreen() throws Exception {
        // Member 1 is signed in, and the charger and gun are ones where this member has no charge
        // running.
        AppTestSupport.signIn(1);
        Bundle charging = new Bundle(); // as ChargeTerminalDetailsFragment opens it
        charging.putString("chargNo", "330100000102");
        charging.putString("gunNo", "A1");
        PersonalCenterActivity activity = AppTestSupport.open(PersonalCenterActivity.class, ChargingDetailsFragment.class, charging);
        // The screen asks for the gun's charge after 3 s; nobody of ours is charging there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppTestSupport.idleUntil(() -> hint(activity) != null && hint(activity).getView() != null);

        View view = hint(activity).getView();
        assertEquals(View.GONE, view.findViewById(R.id.btn_hint_cancel).getVisibility());
        View confirm = view.findViewById(R.id.btn_hint_confirm);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) confirm.getLayoutParams();
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.hint_dialog_frg_btn_confirm_width), params.width);
        assertEquals(Gravity.RIGHT, params.gravity);

        // One tap is expected to close the screen. The looper run lets the work that the click
        // posted finish before the check.
        confirm.performClick();
        AppTestSupport.idleUntil(() -> true);
        assertTrue(activity.isFinishing());
    }

    /**
     * The dialog is looked up by its tag, which is its class name. The result is null until the
     * dialog has been added.
     */
    private static HintDialogFragment hint(PersonalCenterActivity activity) {
        return (HintDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HintDialogFragment.class.getName());
    }
}
