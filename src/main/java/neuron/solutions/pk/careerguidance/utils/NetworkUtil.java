package neuron.solutions.pk.careerguidance.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * @return true when the active network is connected or connecting, false when there is none
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connecting counts as connected, so true does not mean a request will already get
        // through.
        return info != null && info.isConnectedOrConnecting();
    }
}
