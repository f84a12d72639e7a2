/*
 * Receives Firebase Cloud Messaging messages, keeps a copy of each in the Realtime Database under
 * Notifications/<device ANDROID_ID>, and shows a system notification. onCreate prepares the auth
 * object and that database reference before any message arrives. onMessageReceived routes each
 * message by its payload. A data payload stores the notification part right away and schedules a
 * background job. A notification body leads to sendNotification, which stores the message only
 * when the data payload is empty, so each message is stored at most once.
 * PushNotificationsActivity lists the same database path.
 */
package neuron.solutions.pk.careerguidance.features.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.ValidationEnforcer;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import neuron.solutions.pk.careerguidance.R;
import neuron.solutions.pk.careerguidance.splash.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "HMyFirebaseService";

    // Firebase auth
    public FirebaseAuth fAuth;

    // Firebase database
    public DatabaseReference fNotesDatabase = null;

    /***
     * Schedule MyJobService as a background job
     */
    private void scheduleJob() {
        // The validator wraps the dispatcher's driver and checks the job as it is built. The job
        // names MyJobService and a fixed tag, and no trigger or constraints are set on the
        // builder.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(this);
        ValidationEnforcer validator = new ValidationEnforcer(dispatcher.driver);
        Job.Builder jobBuilder = new Job.Builder(validator);
        jobBuilder.serviceClassName = MyJobService.class.getName();
        jobBuilder.tag = "my-job-tag";
        dispatcher.schedule(jobBuilder.build());
    }

    /**
     * Create push notification in app
     *
     * @param messageTitle Title of message
     * @param messageBody Body of message
     * @param data Data payload of the message
     */
    private void sendNotification(String messageTitle, String messageBody, Map<String, String> data) {
        // Database: a message with a data payload was already stored by onMessageReceived
        if (fNotesDatabase != null && data.isEmpty()) {
            // Reached only for messages without a data payload, since messages with one were
            // stored by onMessageReceived. The user id is added only when someone is signed in,
            // and the timestamp is filled in by the server.
            Map<String, Object> noteData = new HashMap<>();
            noteData.put("content", messageBody);
            noteData.put("title", messageTitle);
            noteData.put("timestamp", ServerValue.TIMESTAMP);
            FirebaseUser firebaseUser = fAuth.getCurrentUser();
            if (firebaseUser != null) {
                noteData.put(
                        "firebase_user_id", firebaseUser.getUid());
            }
            // The write runs asynchronously, and the local notification below is shown without
            // waiting for it.
            fNotesDatabase.push().setValue(noteData)
                    .addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> task.isSuccessful());
        }

        // Tapping the notification starts SplashActivity; CLEAR_TOP removes any activities above
        // an existing instance of it.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes the pending intent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.mNotification.icon = R.drawable.app_logo;
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setContentTitle(messageTitle);
        // Auto-cancel is off, so tapping does not remove the notification from the shade.
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.mContentIntent = pendingIntent;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // A fixed id of 0 means each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            if(fNotesDatabase != null) {
                Map<String, Object> remoteNotificationData = new HashMap<>();
                // Only the notification part is stored; the data map itself is only logged. A
                // message with data but no notification part is not stored at all.
                if(remoteMessage.getNotification() != null) {
                    if(remoteMessage.getNotification().getTitle() != null)
                        remoteNotificationData.put("title", remoteMessage.getNotification().getTitle());
                    if(remoteMessage.getNotification().getBody() != null)
                        remoteNotificationData.put("content", remoteMessage.getNotification().getBody());
                    remoteNotificationData.put("timestamp", ServerValue.TIMESTAMP);
                    FirebaseUser firebaseUser = fAuth.getCurrentUser();
                    if (firebaseUser != null) {
                        remoteNotificationData.put(
                                "firebase_user_id", firebaseUser.getUid());
                    }
                    fNotesDatabase.push().setValue(remoteNotificationData)
                            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> task.isSuccessful());
                }
            }

            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // Every data message schedules a job, whether or not anything was stored.
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            // A notification part without a body shows nothing, though its title may already have
            // been stored above.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getData());
        }
    }

    /**
     * Log completion of a short lived task.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialise Firebase auth object
        fAuth = FirebaseAuth.getInstance();

        // Uses the system ANDROID_ID directly, not the copy the sign-in listener caches in
        // preferences. The two paths therefore name the device the same way only when those values
        // match.
        String android_id = Settings.Secure.getString(Objects.requireNonNull(
                        getApplicationContext()).getContentResolver(),
                Settings.Secure.ANDROID_ID);
        fNotesDatabase = FirebaseDatabase.getInstance().getReference().child("Notifications").child(android_id);
    }
}
