/*
 * Checks the update flow against the content server. Each test sets the update.versionCode system
 * property before the check runs: with 1 nothing is offered, and with 2 a dialog appears. Results
 * are read back from StatHelper log lines, and a finished download is seen as a posted
 * notification.
 */
package cn.valberex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;

import cn.valberex.weiniang.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @After
    public void reset() {
        // Cleared after each test so a leftover value cannot change the next test's update check.
        System.clearProperty("update.versionCode");
    }

    @Test
    public void newerIsOfferedSameIsNot() {
        System.setProperty("update.versionCode", "1");
        TestSupport.launch();
        // The 0, 1 and 2 in these events are the values of NO_UPDATE, OFFERED and DOWNLOADED in
        // UpdateHelper.
        TestSupport.waitUntil(() -> logged("event update_result_0"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        System.setProperty("update.versionCode", "2");
        MainActivity activity = TestSupport.launch();
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("阅读更流畅") && logged("event update_result_1"));
        TestSupport.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitUntil(() -> logged("event update_result_2"));
        Notification done = notification(activity);
        // The finished notification carries the launcher icon and the update_done title.
        assertEquals(R.mipmap.icon_launcher, done.getSmallIcon().getResId());
        assertEquals(activity.getString(R.string.update_done), shadowOf(done).getContentTitle());
    }

    @Test
    public void demoButtons() {
        cn.valberex.stub.ContentServer.start();
        // The appupdate package's own MainActivity, whose three buttons ask with a dialog,
        // download at once, and toast when already on the newest version.
        Activity demo = Robolectric.buildActivity(com.norvolor.appupdate.activity.MainActivity.class).setup().get();
        assertEquals("检查更新", TitleBarTest.text(demo.findViewById(R.id.btn_update_ask)));
        TestSupport.tap(demo.findViewById(R.id.btn_update_ask));
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        TestSupport.tap(demo.findViewById(R.id.btn_update_now));
        TestSupport.waitUntil(() -> notification(demo) != null
                && demo.getString(R.string.update_done).equals(shadowOf(notification(demo)).getContentTitle()));
        System.setProperty("update.versionCode", "1");
        TestSupport.tap(demo.findViewById(R.id.btn_update_tell));
        TestSupport.waitUntil(() -> ShadowToast.showedToast("已是最新版本"));
        // Only the ask button opened a dialog; downloading at once and the newest-version toast
        // add none.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    /**
     * True when any StatHelper log message starts with text.
     */
    static boolean logged(String text) { return ShadowLog.getLogsForTag("StatHelper").stream().anyMatch(l -> l.msg.startsWith(text)); }

    static Notification notification(Context c) {
        // The first posted notification, or null when none has been posted.
        return shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().stream().findFirst().orElse(null);
    }
}
