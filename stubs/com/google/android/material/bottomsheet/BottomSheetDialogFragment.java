// Stand-in for the material library's BottomSheetDialogFragment: a framework
// DialogFragment shown through the support FragmentManager wrapper.
package com.google.android.material.bottomsheet;

import android.app.DialogFragment;

import androidx.fragment.app.FragmentManager;

public class BottomSheetDialogFragment extends DialogFragment {
    public void show(FragmentManager manager, String tag) {
        show(manager.getFrameworkFragmentManager(), tag);
    }
}
