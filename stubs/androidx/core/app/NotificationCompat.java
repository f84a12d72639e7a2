// Stand-in for the core library's NotificationCompat: its Builder collects the fields and builds a
// framework android.app.Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat {

    public static class Builder {
        private final Context context;
        private final String channelId;
        private CharSequence title;
        private CharSequence text;
        private boolean autoCancel;
        private Uri sound;
        /** Holds the small icon set by the caller ({@code mNotification.icon}). */
        public Notification mNotification = new Notification();
        /** The intent run when the notification is tapped. */
        public PendingIntent mContentIntent;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // In this stub only the small icon, title, text, auto-cancel, content intent and sound
            // reach the built Notification; every other NotificationCompat.Builder setting is
            // absent.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(autoCancel)
                    .setContentIntent(mContentIntent);
            if (sound != null) {
                builder.setSound(sound);
            }
            return builder.build();
        }
    }
}
