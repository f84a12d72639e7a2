/*
 * Drives one cold start and prints what it produced instead of asserting. The fake network and
 * settings are set first, and the Notices data is written before any activity exists. Each idle of
 * the main looper lets queued sign-in and database callbacks run before the next step reads their
 * results. The read helper registers a listener, idles, then unregisters, so it returns whatever
 * was delivered in that window.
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
import android.view.View;
import android.webkit.WebView;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;
import java.util.Map;

import neuron.solutions.pk.careerguidance.splash.SplashActivity;

/**
 * Starts the app in Robolectric, the host here, as a phone would: a connected network, an
 * ANDROID_ID, and the "Notices" entry an administrator would have written to the new, empty
 * database. Then it launches SplashActivity, follows the activity it starts and prints the screen.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi NetworkInfo as the active network makes a check like
        // NetworkUtil.isNetworkConnected, which asks isConnectedOrConnecting on the active
        // network, return true.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e21b47d68");

        Map<String, Object> notices = new HashMap<>();
        notices.put("url", "https://guidance.example/");
        notices.put("privacy_url", "https://guidance.example/privacy");
        // Takes the installed package's own versionCode, so the stored version equals the running
        // app's.
        notices.put("version", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        notices.put("Helpline", "+15550100001");
        notices.put("email", "help@guidance.example");
        // Written before SplashActivity starts, so the entry is already in the database when the
        // main screen looks it up.
        FirebaseDatabase.getInstance().getReference().child("Notices").setValue(notices);

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the tasks queued on the main thread, including the sign-in completion listener that
        // SplashActivity attaches there.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Builds whichever activity SplashActivity started, from its recorded intent, so the class
        // need not be named here.
        Activity shown = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        System.out.println("activity shown: " + shown.getClass().getSimpleName());
        // Relies on the anonymous sign-in having completed during the idle calls above.
        System.out.println("signed-in uid: " + FirebaseAuth.getInstance().getCurrentUser().getUid());
        System.out.println("web view asked to load: "
                + shadowOf((WebView) shown.findViewById(R.id.activity_main_webview)).getLastLoadedUrl());
        System.out.println("Users/" + androidId + "/device_registration_id: "
                + read(FirebaseDatabase.getInstance().getReference().child("Users").child(androidId).child("device_registration_id")));
        for (int id : new int[]{R.id.connected, R.id.not_connected, R.id.no_internet_dialog, R.id.progress_circular}) {
            View view = shown.findViewById(id);
            // GONE and INVISIBLE both print as hidden.
            System.out.println(app.getResources().getResourceEntryName(id) + ": "
                    + (view.getVisibility() == View.VISIBLE ? "visible" : "hidden"));
        }
    }

    /** Reads one value the way the app's screens do, through a registered listener. */
    private static Object read(DatabaseReference ref) {
        // A one-element array lets the anonymous listener store its result in a captured local.
        Object[] value = new Object[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.b();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        ValueEventRegistration registration = new ValueEventRegistration(ref.repo, listener, ref.getSpec());
        ref.addEventRegistration(registration);
        // Delivery happens on the main looper, so value stays null unless data arrived during this
        // idle; onCancelled leaves it null too.
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the registration stops later changes from writing into the discarded array.
        ref.removeEventRegistration(registration);
        return value[0];
    }
}
