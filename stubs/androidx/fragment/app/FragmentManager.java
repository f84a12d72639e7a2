// Stand-in for the fragment library's FragmentManager: wraps the
// framework android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Runs the pending fragment transactions now. */
    public boolean a() {
        return manager.executePendingTransactions();
    }

    public android.app.FragmentManager getFrameworkFragmentManager() {
        return manager;
    }
}
