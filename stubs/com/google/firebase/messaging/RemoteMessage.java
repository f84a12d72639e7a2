// Stand-in for Firebase Cloud Messaging's RemoteMessage, built from a start intent's
// extras. Own extra-key convention:
//   "from"                the sender;
//   "notification.title"  the notification part's title, "notification.body" its body (either one makes
//                         getNotification() non-null); every key starting with "notification." belongs
//                         to that part;
//   any other key         a data entry (its value as a string).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public static final String KEY_FROM = "from";
    public static final String NOTIFICATION_PREFIX = "notification.";
    public static final String KEY_TITLE = NOTIFICATION_PREFIX + "title";
    public static final String KEY_BODY = NOTIFICATION_PREFIX + "body";

    /** The notification part of a message. */
    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    /** The message's extras. */
    private final Bundle bundle;

    public RemoteMessage(Bundle extras) {
        this.bundle = extras != null ? extras : new Bundle();
    }

    /** The sender. */
    public String getFrom() {
        return bundle.getString(KEY_FROM);
    }

    /** The data entries: every extra except "from" and the notification keys. */
    @SuppressWarnings("deprecation")
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (key == null || key.equals(KEY_FROM) || key.startsWith(NOTIFICATION_PREFIX)) {
                continue;
            }
            Object value = bundle.get(key);
            data.put(key, value == null ? null : String.valueOf(value));
        }
        return data;
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        if (!bundle.containsKey(KEY_TITLE) && !bundle.containsKey(KEY_BODY)) {
            return null;
        }
        return new Notification(bundle.getString(KEY_TITLE), bundle.getString(KEY_BODY));
    }
}
