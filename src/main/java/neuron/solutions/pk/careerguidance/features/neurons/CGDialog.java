/*
 * Bottom sheet that shows one message and an OK button that dismisses it. The text comes from the
 * "kill_message" argument; without that key the layout's own text is kept.
 */
package neuron.solutions.pk.careerguidance.features.neurons;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import neuron.solutions.pk.careerguidance.R;

public class CGDialog extends BottomSheetDialogFragment {

    public TextView message;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the default bottom-sheet dialog unchanged.
        return super.onCreateDialog(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cg_dialog, container, false);



        // Kept as a field because onViewCreated, which runs after this method, sets its text from
        // the arguments.
        message = view.findViewById(R.id.message);

        Button ok = view.findViewById(R.id.ok);

        ok.setOnClickListener(view1 -> dismiss());


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("kill_message")){
            message.setText(bundle.getString("kill_message"));
        }
    }
}
