package neuron.solutions.pk.careerguidance.features.neurons;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import neuron.solutions.pk.careerguidance.R;

/**
 * Bottom-sheet style dialog saying a newer version exists; its button opens this app's store page.
 */
public class UpdateDialog extends BottomSheetDialogFragment {

    public Button update;

    public UpdateDialog() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_dialog, container, false);

        update = view.findViewById(R.id.update);
        // The store is opened before dismiss(), while the fragment is still attached to its
        // activity.
        update.setOnClickListener(view1 -> {
            openStorePage();
            dismiss();
        });

        return view;
    }

    /**
     * Opens the store app on this package, or the web store page when no app handles market URIs.
     */
    private void openStorePage() {
        Activity activity = getActivity();
        // A detached fragment has no activity, and then nothing is opened.
        if (activity == null) {
            return;
        }
        String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        // The slide animation applies to whichever of the two starts succeeded.
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
}
