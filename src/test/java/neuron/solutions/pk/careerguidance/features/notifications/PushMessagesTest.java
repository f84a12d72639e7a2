/*
 * Checks what MyFirebaseMessagingService does with incoming messages, delivered as service intents
 * built by receive. A message with a notification part is stored under Notifications/<ANDROID_ID>
 * with title, content and timestamp, plus firebase_user_id when a user is signed in. It also posts
 * a notification whose tap opens SplashActivity. A data part starts MyJobService instead.
 * PushNotificationsActivity must list the stored notifications newest first, including ones that
 * arrive while it is open. nextJob and notifications read back the started service and the posted
 * notifications.
 */
package neuron.solutions.pk.careerguidance.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.Map;

import neuron.solutions.pk.careerguidance.AppTestBase;
import neuron.solutions.pk.careerguidance.R;
import neuron.solutions.pk.careerguidance.splash.SplashActivity;

public class PushMessagesTest extends AppTestBase {

    /** Delivers a message as the messaging stand-in does; a null title and body mean no notification part. */
    private void receive(String title, String body, String data) {
        // KEY_FROM is set on every message, whatever parts it has.
        Intent intent = new Intent(app, MyFirebaseMessagingService.class).putExtra(RemoteMessage.KEY_FROM, "sender");
        if (title != null) {
            // Title and body are set together, so a non-null title with a null body puts a null
            // body extra.
            intent.putExtra(RemoteMessage.KEY_TITLE, title).putExtra(RemoteMessage.KEY_BODY, body);
        }
        if (data != null) {
            // The data part is carried under the single key "kind".
            intent.putExtra("kind", data);
        }
        // create then startCommand runs delivery once, and idle lets the database writes finish.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        idle();
    }

    private Map<?, ?> stored() {
        return (Map<?, ?>) read("Notifications/" + ANDROID_ID);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    /**
     * Gives null when no service was started; otherwise the started service must be MyJobService.
     */
    private Intent nextJob() {
        Intent job = shadowOf(app).getNextStartedService();
        if (job != null) {
            assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());
        }
        return job;
    }

    @Test
    public void receivedMessageIsStoredRunsJobAndPostsNotification() {
        // Signing in first is what makes the record carry firebase_user_id.
        FirebaseAuth.getInstance().signInAnonymously();
        long before = System.currentTimeMillis();
        receive("Admissions open", "Apply by Friday", "news");

        assertEquals(1, stored().size());
        for (Object entry : stored().values()) {
            Map<?, ?> note = (Map<?, ?>) entry;
            assertEquals("Admissions open", note.get("title"));
            assertEquals("Apply by Friday", note.get("content"));
            assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), note.get("firebase_user_id"));
            long time = (Long) note.get("timestamp");
            assertTrue(time >= before && time <= System.currentTimeMillis());
        }

        // The job is run from its started intent and must stop itself.
        MyJobService job = Robolectric.buildService(MyJobService.class, nextJob()).create().startCommand(0, 1).get();
        assertTrue(shadowOf(job).isStoppedBySelf());

        // Checked after the job has run: the first notification carries the message title and text
        // and the app logo.
        Notification posted = notifications().getAllNotifications().get(0);
        assertEquals("Admissions open", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Apply by Friday", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.app_logo, posted.getSmallIcon().getResId());
        // The tap action must be an activity PendingIntent aimed at SplashActivity.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertTrue(shadowOf(posted.contentIntent).isActivityIntent());
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void listShowsStoredNotificationsNewestFirstAndNewArrivals() {
        receive("First", "one", null);
        receive("Second", "two", null);
        PushNotificationsActivity list = launch(PushNotificationsActivity.class);
        // A dialog shows at launch and must be gone within one second.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Arrives while the list is open and must appear at the top.
        receive("Third", "three", null);
        ViewGroup rows = list.findViewById(R.id.notification_list);
        String[][] expected = {{"Third", "three"}, {"Second", "two"}, {"First", "one"}};
        assertEquals(expected.length, rows.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], ((TextView) rows.getChildAt(i).findViewById(R.id.notification_title)).getText().toString());
            assertEquals(expected[i][1], ((TextView) rows.getChildAt(i).findViewById(R.id.notification_content)).getText().toString());
        }
    }

    @Test
    public void dataOnlySchedulesJobOnlyAndNotificationOnlySchedulesNothing() {
        // Data only: nothing is stored and nothing posted, but a job is started.
        receive(null, null, "refresh");
        assertNull(stored());
        assertTrue(notifications().getAllNotifications().isEmpty());
        assertNotNull(nextJob());

        // Notification only: with no sign-in in this test, the record lacks firebase_user_id, one
        // notification is posted, and no job starts.
        receive("Result day", "Check your marks", null);
        Map<?, ?> note = (Map<?, ?>) stored().values().iterator().next();
        assertEquals(1, stored().size());
        assertEquals("Result day", note.get("title"));
        assertEquals("Check your marks", note.get("content"));
        assertFalse(note.containsKey("firebase_user_id"));
        assertEquals(1, notifications().size());
        assertNull(nextJob());
    }
}
