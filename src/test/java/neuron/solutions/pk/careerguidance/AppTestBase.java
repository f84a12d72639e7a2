/*
 * Resets shared app state before each test: clears the database, signs out, sets the fixed
 * ANDROID_ID and goes online. Subclasses then use the helpers to toggle the network, drain the
 * main looper, reach or read database paths, launch a screen and take the next started intent.
 */
package neuron.solutions.pk.careerguidance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A phone as the host gives it: online, with an ANDROID_ID, a new empty database and nobody signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Public so subclasses can build the Users paths keyed by this id.
     */
    public static final String ANDROID_ID = "5f3a9c0e21b47d68";
    public Application app;

    @Before
    public void setUpPhone() {
        app = RuntimeEnvironment.getApplication();
        // FirebaseDatabase and FirebaseAuth are process-wide singletons, so data and sign-in left
        // by an earlier test would carry over without these two resets.
        FirebaseDatabase.getInstance().getReference().repo.reset();
        FirebaseAuth.getInstance().signOut();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        setOnline(true);
    }

    public void setOnline(boolean online) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network makes a check such as NetworkUtil.isNetworkConnected report
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    /** The value stored at the path, as a listener would read it. */
    public static Object read(String path) {
        DatabaseReference ref = ref(path);
        // Takes the repo's current snapshot directly rather than waiting for a listener callback.
        return ref.repo.getSnapshot(ref.path).b();
    }

    /** Signs in and opens the activity the way SplashActivity does. */
    public <T extends Activity> T launch(Class<T> activity) {
        // The sign-in task is not awaited; the idle after setup lets it complete along with the
        // activity's own queued work.
        FirebaseAuth.getInstance().signInAnonymously();
        T shown = Robolectric.buildActivity(activity, new Intent(app, activity)).setup().get();
        idle();
        return shown;
    }

    public Intent nextStarted() {
        // Each call removes the intent it returns; null means nothing further was started.
        return shadowOf(app).getNextStartedActivity();
    }
}
