// Stand-in for Firebase Cloud Messaging's received message (c.c.b.w.b_2), built from a start intent's
// extras. Own extra-key convention:
//   "from"                the sender;
//   "notification.title"  the notification part's title, "notification.body" its body (either one makes
//                         h() non-null); every key starting with "notification." belongs to that part;
//   any other key         a data entry (its value as a string).
package c.c.b.w;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public static final String KEY_FROM = "from";
    public static final String NOTIFICATION_PREFIX = "notification.";
    public static final String KEY_TITLE = NOTIFICATION_PREFIX + "title";
    public static final String KEY_BODY = NOTIFICATION_PREFIX + "body";

    /** The notification part of a message. */
    public static class Notification {
        public final String a;
        public final String b;

        public Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }

    /** The message's extras (holds "from"). */
    public Bundle c_4;

    public b_2(Bundle extras) {
        this.c_4 = extras != null ? extras : new Bundle();
    }

    /** The data entries: every extra except "from" and the notification keys. */
    @SuppressWarnings("deprecation")
    public Map<String, String> e() {
        Map<String, String> data = new HashMap<>();
        for (String key : c_4.keySet()) {
            if (key == null || key.equals(KEY_FROM) || key.startsWith(NOTIFICATION_PREFIX)) {
                continue;
            }
            Object value = c_4.get(key);
            data.put(key, value == null ? null : String.valueOf(value));
        }
        return data;
    }

    /** The notification part, or null when the message has none. */
    public Notification h() {
        if (!c_4.containsKey(KEY_TITLE) && !c_4.containsKey(KEY_BODY)) {
            return null;
        }
        return new Notification(c_4.getString(KEY_TITLE), c_4.getString(KEY_BODY));
    }
}
