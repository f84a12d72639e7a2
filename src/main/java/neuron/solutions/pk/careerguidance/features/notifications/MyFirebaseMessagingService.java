package neuron.solutions.pk.careerguidance.features.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import b.g.e.i;

import c.b.a.e_2;
import c.b.a.l;
import c.b.a.y;
import c.c.a.b.k.d0;
import c.c.a.b.k.j;
import c.c.b.l.h0.b0;
import com.google.firebase.database.DatabaseReference;
import c.c.b.n.q;
import c.c.b.w.b_2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;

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
        e_2 dispatcher = new e_2(this);
        y validator = new y(dispatcher.a);
        l.b_2 jobBuilder = new l.b_2(validator);
        jobBuilder.b = MyJobService.class.getName();
        jobBuilder.d = "my-job-tag";
        dispatcher.a(jobBuilder.j());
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
            Map<String, Object> noteData = new HashMap<>();
            noteData.put("content", messageBody);
            noteData.put("title", messageTitle);
            noteData.put("timestamp", q.a);
            c.c.b.l.q firebaseUser = fAuth.f;
            if (firebaseUser != null) {
                noteData.put(
                        "firebase_user_id", ((b0) firebaseUser).d.c_4);
            }
            ((d0<Void>) fNotesDatabase.c().a(noteData))
                    .a(j.a, task -> task.d());
        }

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT means the tap intent can be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        i notificationBuilder = new i(this, channelId);
        notificationBuilder.O.icon = R.drawable.app_logo;
        notificationBuilder.a(messageBody);
        notificationBuilder.b(messageTitle);
        notificationBuilder.a(false);
        notificationBuilder.a(defaultSoundUri);
        notificationBuilder.f = pendingIntent;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // A fixed id of 0 makes each new notification replace the previous one.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.a());
        }
    }

    @Override
    public void onMessageReceived(b_2 remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.c_4.getString("from"));

        // Check if message contains a data payload.
        if (remoteMessage.e().size() > 0) {
            if(fNotesDatabase != null) {
                Map<String, Object> remoteNotificationData = new HashMap<>();
                // Stored only when the message also carries a notification part; data-only
                // messages still schedule the job.
                if(remoteMessage.h() != null) {
                    if(remoteMessage.h().a != null)
                        remoteNotificationData.put("title", remoteMessage.h().a);
                    if(remoteMessage.h().b != null)
                        remoteNotificationData.put("content", remoteMessage.h().b);
                    remoteNotificationData.put("timestamp", q.a);
                    c.c.b.l.q firebaseUser = fAuth.f;
                    if (firebaseUser != null) {
                        remoteNotificationData.put(
                                "firebase_user_id", ((b0) firebaseUser).d.c_4);
                    }
                    ((d0<Void>) fNotesDatabase.c().a(remoteNotificationData))
                            .a(j.a, task -> task.d());
                }
            }

            Log.d(TAG, "Message data payload: " + remoteMessage.e());

            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.h() != null && remoteMessage.h().b != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.h().b);
            sendNotification(remoteMessage.h().a, remoteMessage.h().b, remoteMessage.e());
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

        // Entries are keyed by the system id read directly, not the one kept in "AppPref", so the
        // two can differ.
        String android_id = Settings.Secure.getString(Objects.requireNonNull(
                        getApplicationContext()).getContentResolver(),
                Settings.Secure.ANDROID_ID);
        fNotesDatabase = com.google.firebase.database.FirebaseDatabase.c().b().a("Notifications").a(android_id);
    }
}
