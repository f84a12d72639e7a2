// Stand-in for the core library's notification builder (b.g.e.i, NotificationCompat.Builder):
// collects the fields and builds a framework android.app.Notification.
package b.g.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class i {
    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private boolean autoCancel;
    private Uri sound;
    /** Holds the small icon set by the caller ({@code O.icon}). */
    public Notification O = new Notification();
    /** The intent run when the notification is tapped. */
    public PendingIntent f;

    public i(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets the text. */
    public i a(CharSequence text) {
        this.text = text;
        return this;
    }

    /** Sets the title. */
    public i b(CharSequence title) {
        this.title = title;
        return this;
    }

    public i a(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public i a(Uri sound) {
        this.sound = sound;
        return this;
    }

    /** Builds the notification. */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(O.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .setContentIntent(f);
        if (sound != null) {
            builder.setSound(sound);
        }
        return builder.build();
    }
}
