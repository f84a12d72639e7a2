// Stand-in for the material library's bottom-sheet dialog fragment (c.c.a.c.p.c): a framework
// DialogFragment shown through the support FragmentManager wrapper.
package c.c.a.c.p;

import android.app.DialogFragment;

import androidx.fragment.app.FragmentManager;

public class c_2 extends DialogFragment {
    public void show(FragmentManager manager, String tag) {
        show(manager.getFrameworkFragmentManager(), tag);
    }
}
