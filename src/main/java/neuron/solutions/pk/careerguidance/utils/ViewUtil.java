package neuron.solutions.pk.careerguidance.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small view helpers.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Hides the soft keyboard from the focused view, or from the window when nothing has focus.
     * Does nothing for a null activity or one without a window yet.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // peekDecorView returns null rather than creating the decor before setContentView. Its
        // window token still identifies the window.
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().peekDecorView();
        }
        // With neither a focused view nor a decor view there is no token, and nothing is hidden.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
