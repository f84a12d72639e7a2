/*
 * Bottom sheet that offers two ways to reach support, both read from the app preferences through
 * AppUtils: the "Helpline" number and the "email" address. The number is shown on screen and used
 * for dialing. Tapping email opens a chooser for a prefilled message, and tapping call opens the
 * dialer. Each action dismisses the sheet after starting its intent, and the submit button only
 * closes it.
 */
package neuron.solutions.pk.careerguidance.features.neurons;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util.AppUtils;

import neuron.solutions.pk.careerguidance.R;

public class ContactDialog extends BottomSheetDialogFragment {

    public LinearLayout email_us_ll, call_us_ll;
    public Button submit;
    public TextView helpline;

    public ContactDialog() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_contact_dialog, container, false);
       email_us_ll = view.findViewById(R.id.email_us);
       call_us_ll = view.findViewById(R.id.call_us);
       submit = view.findViewById(R.id.submit);
       helpline = view.findViewById(R.id.help);
       return view;
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submit.setOnClickListener(view1 -> {
            dismiss();
        });

        // Each preference read falls back to a built-in default when its key is absent.
        if (getContext() != null)
            helpline.setText(AppUtils.getPreferences(getContext()).getString("Helpline", "+15550100000"));

        email_us_ll.setOnClickListener(view1 -> {
            Intent email = new Intent(Intent.ACTION_SENDTO);
            // Address, subject and body are each URI-encoded, so spaces, newlines and symbols such
            // as '&' or '?' cannot break the mailto query. The subject is the app name; the body
            // is a greeting followed by the helpline number.
            email.setData(Uri.parse("mailto:" + Uri.encode(AppUtils.getPreferences(getContext()).getString("email", "support@contact.example")) +
                    "?subject=" + Uri.encode(getString(R.string.app_name)) + "&body=" + Uri.encode("Dear Support Team, \n\n\n\n\n\n\n\n" + AppUtils.getPreferences(getContext()).getString("Helpline", "+15550100000"))));
            startActivity(Intent.createChooser(email, "Send mail..."));
            dismiss();
        });

        call_us_ll.setOnClickListener(view1 -> {
            if(getContext() != null) {
                // ACTION_DIAL only fills in the dialer and leaves placing the call to the user.
                // fromParts puts the number in as the scheme-specific part, encoding it as needed.
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", AppUtils.getPreferences(getContext()).getString("Helpline", "+15550100000"), null)));
                dismiss();
            }
        });
    }

}
