/*
 * Collects string keys and values for the app's shared preferences, database paths, broadcasts and
 * messages, plus one array of broadcast actions. The no_internet and show values match the action
 * and extra that AppUtils.sendNoInternetBroadcast sends.
 */
package neuron.solutions.pk.careerguidance;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public interface Constants {

    /**
     * Shown text, not a key.
     */
    String just_now = "Just Now";

    String content = "content";
    String title = "title";
    String timestamp = "timestamp";
    String url = "url";
    String version = "version";
    String helpline = "+920000000000";

    String Users = "Users";
    String Notices = "Notices";
    String Helpline = "Helpline";
    String RATINGS = "RATINGS";
    String Notifications = "Notifications";
    String firebase_user_id = "firebase_user_id";
    String user_email = "user_email";
    String email = "email";
    String phone = "phone";
    String android_id = "android_id";
    String device_registration_id = "device_registration_id";


    String autoHide = "autoHide";
    /**
     * Must equal the action string AppUtils broadcasts, or receivers filtering on it never fire.
     */
    String no_internet = "no_internet";
    String show = "show";
    /**
     * Two system connectivity and Wi-Fi state-change actions plus one app action, "ok".
     */
    String[] actions = {ConnectivityManager.CONNECTIVITY_ACTION, WifiManager.WIFI_STATE_CHANGED_ACTION,
            "ok"};

    String never_ask = "never_ask";

    String onDrawerOpened = "onDrawerOpened";
    String onDrawerClosed = "onDrawerClosed";
    /**
     * Key, while kill_message names the text shown with it.
     */
    String kill_switch = "kill_switch";
    String delivery_message = "delivery_message";
    String kill_message = "kill_message";
    String Email = "admin@app.example";
    String fetching_notifications = "Fetching Notifications";
    String privacy_url = "privacy_url";
    String thanku = "thanku";
    String clear_cache = "clear_cache";
}
