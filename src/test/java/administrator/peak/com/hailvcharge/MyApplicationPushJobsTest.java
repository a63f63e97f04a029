/*
 * Signs in member 1 and opens the bill list so that a fragment is shown. It then hands two push
 * messages to PushAgent, one after the other. After each message it runs the looper until the
 * expected log line appears under the receiver's class name. At the end it checks that the system
 * shows exactly one notification and what its title is.
 */
package administrator.peak.com.hailvcharge;

import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.frg.bill.MyBillFragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * MyApplication's Umeng handlers on the push stand-in: a custom message goes to the shown
 * fragment as a local broadcast on its tag, a notification's raw message to the current
 * activity (broadcast_type 3). Both receivers only log what they get.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationPushJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void customMessageReachesTheShownFragmentAndRawMessageTheCurrentActivity() throws Exception {
        AppTestSupport.signIn(1);
        Bundle bill = new Bundle();
        bill.putInt("billType", 0); // as MyFragment opens the bills
        // Member 1 is signed in and the bill arguments are given, so MyBillFragment is the
        // fragment shown and can receive the custom message on its tag.
        AppTestSupport.open(PersonalCenterActivity.class, MyBillFragment.class, bill);
        PushAgent push = PushAgent.getInstance(RuntimeEnvironment.getApplication());

        push.deliver(new UMessage(new JSONObject(
                "{\"display_type\":\"custom\",\"body\":{\"custom\":\"bill-t1215\"}}")));
        AppTestSupport.idleUntil(() -> logged(MyBillFragment.class.getName(), "UMengMsg:bill-t1215"));

        String raw = "{\"display_type\":\"notification\",\"body\":{\"title\":\"充电结束\",\"text\":\"请支付账单\"}}";
        push.deliver(new UMessage(new JSONObject(raw)));
        // The expected log line uses JSONObject's own string form of the message, not the literal
        // raw text.
        AppTestSupport.idleUntil(() -> logged(PersonalCenterActivity.class.getName(), "raw: " + new JSONObject(raw)));
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The custom message must not have posted a notification, so only the one from the
        // notification message is counted.
        assertEquals(1, shown.size());
        assertEquals("充电结束", shadowOf(shown.get(0)).getContentTitle().toString());
    }

    /**
     * Looks for an exact match over every log line of the tag. ShadowLog keeps lines for the whole
     * test, so a line logged earlier also counts.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
