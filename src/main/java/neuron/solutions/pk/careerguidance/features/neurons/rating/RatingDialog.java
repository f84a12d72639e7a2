/*
 * Bottom sheet that collects a star rating and a written review and posts them to the Realtime
 * Database. A live counter shows how many of 280 characters remain. Submit pushes one record under
 * RATINGS/<signed-in uid> holding the cached "android_id", the text, a server timestamp and the
 * stars. The dismiss() override keeps the sheet open until the write completes, and the cancel
 * icon calls the parent dismiss to close it anyway. The outcome is reported in a snackbar on the
 * host activity.
 */
package neuron.solutions.pk.careerguidance.features.neurons.rating;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import neuron.solutions.pk.careerguidance.R;
import neuron.solutions.pk.careerguidance.utils.ImeHelper;
import neuron.solutions.pk.careerguidance.utils.ViewUtil;

public class RatingDialog extends BottomSheetDialogFragment {

    public EditText rtEditText;
    public Button submit;
    public ImageView cancel_action;
    /**
     * Gate for the dismiss() override; it becomes true once the database write finishes, whether
     * it succeeded or failed.
     */
    public boolean ratingSubmitted = false;
    public TextView heading, characters;
    /**
     * Remaining characters out of 280, refreshed on each edit; it goes negative once the text is
     * longer than 280.
     */
    public int limit = 0;
    /**
     * True only after a successful write; a failed write sets it back to false.
     */
    public boolean posted = false;
    public Activity activity;
    public RatingBar ratingBar;

    public RatingDialog() {
        // Required empty public constructor
    }

    /**
     * Anchors a long snackbar to the activity's content view, because the sheet itself is being
     * dismissed at that point. The timeout passed to SnackbarManager is normally the raw duration.
     * An indefinite snackbar stays indefinite, and on Android 10 and later the accessibility
     * manager supplies a recommended timeout for content with icons and text.
     */
    private void makeSnackbar(String message) {
        if (getActivity() != null) {
            Snackbar sp = Snackbar.make(getActivity().findViewById(android.R.id.content),
                    message, Snackbar.LENGTH_LONG);
            SnackbarManager smgr = SnackbarManager.getInstance();
            int fwTimeout;
            if (sp.duration == Snackbar.LENGTH_INDEFINITE) {
                // Indefinite duration is passed through unchanged
                fwTimeout = Snackbar.LENGTH_INDEFINITE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Icon and text content flags
                fwTimeout = sp.accessibilityManager.getRecommendedTimeoutMillis(sp.duration,
                        AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else {
                fwTimeout = sp.duration;
            }
            smgr.show(fwTimeout, sp.managerCallback);
        }

    }

    public SharedPreferences pref;

    private SharedPreferences getPref(){
        if(pref == null){
            // Same "AppPref" store where the sign-in listener caches "android_id". requireNonNull
            // throws if the fragment is no longer attached to an activity.
            pref = Objects.requireNonNull(getActivity()).getSharedPreferences("AppPref",Context.MODE_PRIVATE);
        }
        return pref;
    }

    @Override
    public void dismiss() {
        // Calls to dismiss() are ignored until a rating has been stored.
        if (ratingSubmitted) {
            super.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rate_dialog, container, false);

        heading = view.findViewById(R.id.heading);
        rtEditText = view.findViewById(R.id.rtEditText);
        characters = view.findViewById(R.id.characters);
        submit = view.findViewById(R.id.submit);
        cancel_action = view.findViewById(R.id.cancel_action);
        ratingBar = view.findViewById(R.id.ratingBar);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImeHelper.setImeOnDoneListener(rtEditText, () -> ViewUtil.hideKeyboard(activity));

        rtEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: 230 characters shows 50 in the accent colour, while 120 characters
                // shows 160 in the dark primary colour.
                characters.setText(String.valueOf(280 - rtEditText.getText().length()));
                limit = 280 - rtEditText.getText().length();

                // The counter is revealed once the text passes 200 characters and is not hidden
                // again when the text shrinks.
                if (rtEditText.getText().length() > 200) {
                    characters.setTextColor(getResources().getColor(R.color.accent));
                    if (characters.getVisibility() == View.GONE) characters.setVisibility(View.VISIBLE);
                } else {
                    characters.setTextColor(getResources().getColor(R.color.primary_dark));
                }
            }
        });

        submit.setOnClickListener(view12 -> {
            // Requires a signed-in user; without one, requireNonNull throws and nothing is
            // written. push() adds a new child each time, so repeated submits keep every rating.
            DatabaseReference query = FirebaseDatabase.getInstance().getReference().child("RATINGS").child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid());
            Map<String, Object> map = new HashMap<>();
            // This is an empty string when the sign-in listener has never cached an id.
            map.put("android_id",getPref().getString("android_id",""));
            map.put("rating", Objects.requireNonNull(rtEditText.getText().toString()));
            map.put("time", ServerValue.TIMESTAMP);
            map.put("stars", ratingBar.getRating());


            Task<Void> setTask = query.push().setValue(map);
            setTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> {
                // Set before dismiss() so the override actually closes the sheet, on success or
                // failure.
                ratingSubmitted = true;
                boolean result = task.isSuccessful();
                dismiss();
                if (result) {
                    makeSnackbar("Rating submitted!");
                    posted = true;
                } else {
                    posted = false;
                    makeSnackbar("Error. Rating not submitted!");
                }
            });
        });

        cancel_action.setOnClickListener(view1 -> {
            // Bypasses the override, so cancel closes the sheet even though nothing was submitted.
            super.dismiss();
        });
    }
}
