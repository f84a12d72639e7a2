package neuron.solutions.pk.careerguidance.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Hooks the keyboard's "done" action of a text field.
 */
public final class ImeHelper {

    private ImeHelper() {
    }

    /**
     * Calls the listener when the IME "done" action fires or Enter is pressed in the field.
     */
    public static void setImeOnDoneListener(EditText doneEditText, final DonePressedListener listener) {
        doneEditText.setOnEditorActionListener((view, actionId, event) -> {
            // Returning true consumes the action, so the field's own handling of done does not
            // also run.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener.onDonePressed();
                return true;
            }
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Enter arrives as a down and an up event; react once and consume both.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    listener.onDonePressed();
                }
                // The up event is consumed too, or it would reach the field as a separate Enter.
                return true;
            }
            // Other actions go on to the field's default handling, such as next or search.
            return false;
        });
    }

    public interface DonePressedListener {
        void onDonePressed();
    }
}
