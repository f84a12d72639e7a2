/*
 * Checks the feedback RatingDialog that the MainActivity drawer opens. A submit stores one entry
 * under RATINGS/<uid> with the android id, text, stars and time, closes the dialog, and shows a
 * snackbar that is gone after four seconds. The other test covers the remaining-characters counter
 * and its colour, IME done hiding the keyboard, dismiss() leaving the dialog open, and cancel
 * closing it without writing. openFeedback sets main, which snackbarText reads, so it must run
 * first.
 */
package neuron.solutions.pk.careerguidance.features.neurons.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;


import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import neuron.solutions.pk.careerguidance.AppTestBase;
import neuron.solutions.pk.careerguidance.MainActivity;
import neuron.solutions.pk.careerguidance.R;

public class RatingDialogTest extends AppTestBase {
    private MainActivity main;

    /** Opens Feedback from the drawer as a user does and returns the dialog shown. */
    private RatingDialog openFeedback() {
        main = launch(MainActivity.class);
        ViewGroup drawer = main.findViewById(R.id.nav_view_side);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // Rows are matched by identity of their tag with the feedback MenuItem.
            if (drawer.getChildAt(i).getTag() == main.navigationView.getMenu().findItem(R.id.nav_feedback)) {
                drawer.getChildAt(i).performClick();
            }
        }
        idle();
        // The first RatingDialog found must already be showing; finding none fails the test.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof RatingDialog) {
                assertTrue(((RatingDialog) f).getDialog().isShowing());
                return (RatingDialog) f;
            }
        }
        throw new AssertionError("Feedback opened no RatingDialog");
    }

    /**
     * The snackbar is taken to be the last child of the content view; null means it has gone.
     */
    private TextView snackbarText() {
        ViewGroup content = main.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? (TextView) last : null;
    }

    @Test
    public void submitWritesRatingClosesDialogAndShowsSnackbar() {
        RatingDialog rating = openFeedback();
        rating.ratingBar.setRating(4);
        rating.rtEditText.setText("Very helpful");
        // before and the time read after the click bound the stored timestamp.
        long before = System.currentTimeMillis();
        rating.submit.performClick();
        idle();

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<?, ?> ratings = (Map<?, ?>) read("RATINGS/" + uid);
        // Exactly one child sits under the user's node; its key is not checked.
        assertEquals(1, ratings.size());
        Map<?, ?> stored = (Map<?, ?>) ratings.values().iterator().next();
        assertEquals(ANDROID_ID, stored.get("android_id"));
        assertEquals("Very helpful", stored.get("rating"));
        // Stars come back as a Long, so 4 is compared as 4L.
        assertEquals(4L, stored.get("stars"));
        long time = (Long) stored.get("time");
        assertTrue(time >= before && time <= System.currentTimeMillis());

        assertFalse(rating.isAdded());
        assertEquals("Rating submitted!", snackbarText().getText().toString());
        // Four seconds on the main looper must remove the snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(snackbarText());
    }

    @Test
    public void counterImeDoneDismissAndCancel() {
        RatingDialog rating = openFeedback();
        // The counter shows the characters left: 200 gives 80 and 201 gives 79. Its colour turns
        // from primary_dark to accent between those two lengths.
        rating.rtEditText.setText("x".repeat(200));
        assertEquals("80", rating.characters.getText().toString());
        assertEquals(main.getColor(R.color.primary_dark), rating.characters.getCurrentTextColor());
        rating.rtEditText.setText("x".repeat(201));
        assertEquals("79", rating.characters.getText().toString());
        assertEquals(main.getColor(R.color.accent), rating.characters.getCurrentTextColor());
        assertEquals(View.VISIBLE, rating.characters.getVisibility());

        InputMethodManager imm = main.getSystemService(InputMethodManager.class);
        imm.showSoftInput(rating.rtEditText, 0);
        // The IME done action must hide the soft keyboard that was just shown.
        rating.rtEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // dismiss() must leave the dialog added and showing.
        rating.dismiss();
        idle();
        assertTrue(rating.isAdded() && rating.getDialog().isShowing());

        // Only cancel closes it, and nothing is written under RATINGS.
        rating.cancel_action.performClick();
        idle();
        assertFalse(rating.isAdded());
        assertNull(read("RATINGS"));
    }
}
