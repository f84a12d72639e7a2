// Stand-in for the material library's SnackbarManager: shows one snackbar at a
// time and hides it on the main looper once its timeout has passed.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

public class SnackbarManager {
    /** What the manager shows and hides (a snackbar's view). */
    public interface Callback {
        void show();

        void dismiss();
    }

    private static SnackbarManager instance;

    private Handler handler;
    private Callback current;
    private final Runnable hideCurrent = () -> {
        Callback shown = current;
        current = null;
        if (shown != null) {
            shown.dismiss();
        }
    };

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Shows the callback's snackbar now, hiding any other shown one, and hides it after the timeout:
     * milliseconds when positive, -1 short (1500 ms), 0 long (2750 ms), -2 never.
     */
    public void show(int timeout, Callback callback) {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(hideCurrent);
        if (current != null && current != callback) {
            current.dismiss();
        }
        current = callback;
        callback.show();
        if (timeout != -2) {
            handler.postDelayed(hideCurrent, timeout > 0 ? timeout : timeout == -1 ? 1500 : 2750);
        }
    }
}
