// Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging.FirebaseMessagingService):
// each start intent carries one message in its extras (keys as in RemoteMessage), handed to
// onMessageReceived; the service then stops for that start.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Main thread here; the real service delivers on a background thread.
            onMessageReceived(new RemoteMessage(intent != null ? intent.getExtras() : null));
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /** Called for each received message; subclasses handle it (by default it is ignored). */
    public void onMessageReceived(RemoteMessage message) {
    }
}
