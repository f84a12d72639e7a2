package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Static helpers around shared preferences and the no-internet broadcast.
 */
public final class AppUtils {

    //To access the app shared preferences
    public static SharedPreferences getPreferences(Context context) {
        // Every caller reads the same private preferences file, so keys must not clash across
        // features.
        return context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
    }

    //Send the no_internet broadcast carrying the show flag
    public static void sendNoInternetBroadcast(Context context, boolean isEmpty) {
        // Receivers must listen for action "no_internet" and read extra "show".
        context.sendBroadcast(new Intent("no_internet").putExtra("show", isEmpty));
    }
}
