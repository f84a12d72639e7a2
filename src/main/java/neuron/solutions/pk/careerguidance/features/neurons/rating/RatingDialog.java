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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c.c.a.b.k.d0;
import c.c.a.b.k.h;
import c.c.a.b.k.j;
import c.c.a.c.g0.o;
import c.c.a.c.p.c_2;
import c.c.b.l.h0.b0;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import c.c.b.n.q;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import neuron.solutions.pk.careerguidance.R;
import neuron.solutions.pk.careerguidance.utils.ImeHelper;
import neuron.solutions.pk.careerguidance.utils.ViewUtil;

public class RatingDialog extends c_2 {

    public EditText rtEditText;
    public Button submit;
    public ImageView cancel_action;
    public boolean ratingSubmitted = false;
    public TextView heading, characters;
    public int limit = 0;
    public boolean posted = false;
    public Activity activity;
    public RatingBar ratingBar;

    public RatingDialog() {
        // Required empty public constructor
    }

    private void makeSnackbar(String message) {
        if (getActivity() != null) {
            Snackbar sp = Snackbar.a(getActivity().findViewById(android.R.id.content),
                    message, Snackbar.LENGTH_LONG);
            o smgr = o.b();
            int fwTimeout;
            // -2 is the indefinite duration and must not be passed to the accessibility timeout
            // lookup.
            if (sp.e == -2) {
                // Indefinite duration is passed through unchanged
                fwTimeout = -2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 3: icon and text content flags
                fwTimeout = sp.q.getRecommendedTimeoutMillis(sp.e, 3);
            } else {
                fwTimeout = sp.e;
            }
            smgr.a(fwTimeout, sp.n_2);
        }

    }

    public SharedPreferences pref;

    private SharedPreferences getPref(){
        if(pref == null){
            pref = Objects.requireNonNull(getActivity()).getSharedPreferences("AppPref",Context.MODE_PRIVATE);
        }
        return pref;
    }

    /**
     * Plain dismiss is ignored until a submit has finished, so the dialog cannot be closed by the
     * normal paths mid-rating; the cancel button calls the parent directly to get out.
     */
    @Override
    public void dismiss() {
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
                // 280 is the limit: at 250 typed characters the counter shows 30 and limit is 30.
                characters.setText(String.valueOf(280 - rtEditText.getText().length()));
                limit = 280 - rtEditText.getText().length();

                // Past 200 characters the counter turns to the accent colour and is made visible
                // if hidden.
                if (rtEditText.getText().length() > 200) {
                    characters.setTextColor(getResources().getColor(R.color.accent));
                    if (characters.getVisibility() == View.GONE) characters.setVisibility(View.VISIBLE);
                } else {
                    characters.setTextColor(getResources().getColor(R.color.primary_dark));
                }
            }
        });

        submit.setOnClickListener(view12 -> {
            // Ratings are stored under the signed-in user's id; this throws if no user is signed
            // in.
            DatabaseReference query = FirebaseDatabase.c().b().a("RATINGS").a(((b0) Objects.requireNonNull(FirebaseAuth.getInstance().f)).d.c_4);
            Map<String, Object> map = new HashMap<>();
            // Falls back to an empty id when sign-in never stored one.
            map.put("android_id",getPref().getString("android_id",""));
            map.put("rating", Objects.requireNonNull(rtEditText.getText().toString()));
            map.put("time", q.a);
            map.put("stars", ratingBar.getRating());


            h<Void> setTask = query.c().a(map);
            ((d0<Void>) setTask).a(j.a, task -> {
                // Set before dismiss so the overridden dismiss actually closes the dialog, whether
                // or not the write succeeded.
                ratingSubmitted = true;
                boolean result = task.d();
                dismiss();
                // The snackbar is attached to the activity's content view, so it still shows after
                // the dialog is gone.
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
            super.dismiss();
        });
    }
}
