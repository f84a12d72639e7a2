// Stand-in for the support library's AppCompatActivity: a framework Activity whose Toolbar becomes
// the action bar (the app theme has none) and whose fragments go through the framework manager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager supportFragmentManager;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            // The library keeps its own manager; this one wraps the framework manager.
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }
}
