/*
 * Shows a web page whose address comes from the "Notices" node of the Firebase Realtime Database,
 * inside a drawer layout, with bars that report network status. onCreate binds the views, sets up
 * the WebView and attaches a value listener to "Notices"; when a snapshot passes the "privacy_url"
 * check, that entry is loaded, its "version" is compared with the installed version code, and
 * contact texts are cached in preferences. onResume registers the broadcast receivers and onPause
 * unregisters them. The "no_internet" receiver calls showStatusBar, whose delayed thread may send
 * "autoHide" to clear the bars. onDestroy removes the database registration that onCreate added.
 */
package neuron.solutions.pk.careerguidance;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;

import com.google.android.material.navigation.NavigationView;

import app.util.AppUtils;

import java.util.List;
import java.util.Objects;

import neuron.solutions.pk.careerguidance.features.neurons.ContactDialog;
import neuron.solutions.pk.careerguidance.features.neurons.UpdateDialog;
import neuron.solutions.pk.careerguidance.features.neurons.rating.RatingDialog;
import neuron.solutions.pk.careerguidance.utils.NetworkUtil;
import neuron.solutions.pk.careerguidance.utils.ViewUtil;

public class PrivacyPolicyActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public WebView webView;
    public LinearLayout connected;
    public LinearLayout not_connected;
    public Toolbar toolbar ;
    /**
     * Must be true, together with onPause being false, for showStatusBar to change either bar.
     */
    public boolean activity_state = true;
    /**
     * Set in onPause and cleared in onResume, so showStatusBar leaves the bars alone while the
     * activity is paused.
     */
    public boolean onPause = false;
    /**
     * Set by onResume so that connectivity_change skips the first matching intent after each
     * resume; the receiver then clears it.
     */
    public boolean onResumed = false;
    public CardView no_internet_dialog;
    public NavigationView navigationView;
    public boolean navigatingHome = false;
    /**
     * Registered only on API N and above; for each Constants.actions[0] intent except the first
     * after a resume, it passes the current connectivity to AppUtils.sendNoInternetBroadcast.
     */
    public BroadcastReceiver connectivity_change = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction() != null && intent.getAction().equals(Constants.actions[0])){
                if (!onResumed) {
                    AppUtils.sendNoInternetBroadcast(context, NetworkUtil.isNetworkConnected(context));
                }
                // Clearing it here means only one intent per resume is skipped, and later ones are
                // forwarded.
                onResumed = false;
            }
        }
    };
    /**
     * Fired by the "autoHide" broadcast from showStatusBar's delayed thread; it hides both bars,
     * and the null checks cover a layout without them.
     */
    public BroadcastReceiver autoHide = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(connected != null) {
                connected.setVisibility(View.GONE);
            }
            if(not_connected != null) {
                not_connected.setVisibility(View.GONE);
            }
        }
    };
    /**
     * The last connectivity state taken by no_internet; the autoHide thread reads it again after
     * its delay, so a newer offline update cancels a pending hide.
     */
    public boolean show = false;

    /**
     * For Constants.actions[0] it measures connectivity itself; for any other action it receives,
     * such as "no_internet", it reads the "show" extra, and a missing extra counts as offline.
     */
    public BroadcastReceiver no_internet = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws when the intent has no action, unlike the null check in
            // connectivity_change.
            if (Objects.requireNonNull(intent.getAction()).equals(Constants.actions[0])) {
                show = NetworkUtil.isNetworkConnected(getApplicationContext());
            } else {
                show = intent.getBooleanExtra("show", false);
            }
            if (show) {
                showStatusBar(true);
            } else {
                showStatusBar(false);
            }
        }
    };
    /**
     * Guards the unregister call in onPause, because connectivity_change is registered only on API
     * N and above.
     */
    public boolean connectivity_change_registered = false;
    /**
     * Kept together with noticesRegistration so that onDestroy removes the same registration
     * onCreate added.
     */
    public Query noticesRef;
    public ValueEventRegistration noticesRegistration;
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);
        webView = (WebView) findViewById(R.id.activity_main_webview);
        DrawerLayout drawer;
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_circular);

        setTitle(getString(R.string.privacy));
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        not_connected = (LinearLayout) findViewById(R.id.not_connected);
        connected = (LinearLayout) findViewById(R.id.connected);
        no_internet_dialog = (CardView) findViewById(R.id.no_internet_dialog);
        Button open_wifi = (Button) findViewById(R.id.open_wifi);
        // The toolbar, drawer toggle and navigation listener are set up only when the layout has a
        // drawer; otherwise toolbar and navigationView stay null, which onBackPressed and onResume
        // allow for.
        if(drawer != null) {
             toolbar = (Toolbar) findViewById(R.id.toolbar);
            if(toolbar != null) {
                toolbar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            setSupportActionBar(toolbar);
            // The overrides call the superclass and then send "onDrawerOpened" and
            // "onDrawerClosed" broadcasts for other receivers.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close){
                @Override
                public void a(View drawerView) {
                    super.a(drawerView);
                    sendBroadcast(new Intent("onDrawerOpened"));
                }

                @Override
                public void b(View drawerView) {
                    super.b(drawerView);
                    sendBroadcast(new Intent("onDrawerClosed"));
                }
            };
            drawer.a(toggle);
            toggle.a();
            navigationView = (NavigationView) findViewById(R.id.nav_view_side);
            if(navigationView != null){
                navigationView.setNavigationItemSelectedListener(this);
            }
        }
        // When offline at creation, the offline card replaces the spinner; onPageFinished hides
        // the card again once a page loads.
        Boolean internet_connected = NetworkUtil.isNetworkConnected(getApplicationContext());
        if (!internet_connected) {
            no_internet_dialog.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        // Opens the system settings screen so the user can turn on a network.
        open_wifi.setOnClickListener(view -> startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0));

        WebSettings webSettings = webView.getSettings();
        // The anonymous subclass keeps PsWebViewClient's in-view link loading and adds the reveal
        // of the WebView when a page finishes.
        webView.setWebViewClient(new PsWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                no_internet_dialog.setVisibility(View.GONE);
            }
        });
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // The listener covers the whole "Notices" node, so a change to any child calls
        // onDataChange again and reloads the page.
        Query databaseReference = FirebaseDatabase.getInstance().getReference().child("Notices");
        // Read from the database

        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("onDataChange: ", dataSnapshot.toString());
                if(dataSnapshot.b("privacy_url")) {
                    String url = (String) dataSnapshot.a("privacy_url").b();
                    webView.loadUrl(url);
                    // The update dialog appears whenever the stored version differs from
                    // versionCode in either direction; for example, stored 12 against installed 11
                    // shows it, and 11 against 11 does not.
                    long version = (long) dataSnapshot.a("version").b();
                    if (version != getVersion()) {
                        showUpdateDialog();
                    }
                    // Each of the three texts is cached only when present and non-empty, so an
                    // empty database value keeps the previously stored one.
                    if(dataSnapshot.b("Helpline")){
                        String helpline = (String) dataSnapshot.a("Helpline").b();
                        if(helpline != null && !helpline.isEmpty()) {
                            AppUtils.getPreferences(getApplicationContext()).edit().putString("Helpline", helpline).apply();
                        }
                    }
                    if(dataSnapshot.b("email")){
                        String email = (String) dataSnapshot.a("email").b();
                        if(email != null && !email.isEmpty()) {
                            AppUtils.getPreferences(getApplicationContext()).edit().putString("email", email).apply();
                        }
                    }
                    if(dataSnapshot.b("thanku")){
                        String thank = (String) dataSnapshot.a("thanku").b();
                        if(thank != null && !thank.isEmpty()) {
                            AppUtils.getPreferences(getApplicationContext()).edit().putString("thanku", thank).apply();
                        }
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value
            }
        };
        // Updates keep arriving and reloading the page until onDestroy removes the listener.
        noticesRef = databaseReference;
        // The registration object is built here, not just the listener passed, so that the exact
        // object can be handed to removeEventRegistration in onDestroy.
        noticesRegistration = new ValueEventRegistration(databaseReference.repo, listener, databaseReference.getSpec());
        databaseReference.addEventRegistration(noticesRegistration);

    }

    /**
     * Shows ContactDialog only when applicationInForeground passes, hiding the keyboard first; the
     * fragment manager's tag is the dialog's own tag.
     */
    private void showContactUsDialog() {
        if (applicationInForeground()) {
            ViewUtil.hideKeyboard(this);
            FragmentManager fm = getSupportFragmentManager();
            fm.a();
            ContactDialog ratingDialogFragment = new ContactDialog();
            ratingDialogFragment.show(fm,
                    ratingDialogFragment.getTag());
        }

    }

    private void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("No Internet Connected")
                .setTitle("PRDB Connectivity")
                .setPositiveButton("Open-Wifi",
                        (dialog, id) -> startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0));
        builder.setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(dialog -> {
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.primary_dark));
            positiveButton.setBackgroundColor(getResources().getColor(R.color.white));
            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.accent));
            negativeButton.setBackgroundColor(getResources().getColor(R.color.white));
        });
        alertDialog.show();
    }

    /**
     * Counts the app as in the foreground when the first entry from getRunningAppProcesses has
     * this package's name, ignoring case; returns false when the service or the list is
     * unavailable.
     */
    public boolean applicationInForeground() {
        ActivityManager manager =
                (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> procInfo = null;
        if (manager != null) {
            procInfo = manager.getRunningAppProcesses();
        }
        return procInfo != null && procInfo.get(0).processName.equalsIgnoreCase(getPackageName());
    }

    /**
     * Returns the installed versionCode, which onDataChange compares with the database "version"
     * value.
     */
    public int getVersion() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionCode;
    }

    @Override
    public void onBackPressed() {
        // Unless navigatingHome is set, back is handled first by the drawer branch at
        // Gravity.START, then by WebView history, and only then by the default behaviour that
        // finishes the activity.
        if (!navigatingHome) {

            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if(drawer != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
                if (drawer.d(Gravity.START)) {
                    drawer.a(Gravity.START);
                    return;
                } else if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Every item ends with the drawer call at Gravity.START and returns true, so the selected item
     * is shown as checked.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        final int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        switch (id) {

            case R.id.nav_playstore:
                // Tries the market: URI first; if no app handles it, ActivityNotFoundException
                // falls back to the https store page for the same package.
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);

                break;

            case R.id.nav_feedback:
                showRating();
                break;
            case R.id.nav_home:
                // With navigatingHome set, onBackPressed skips the drawer and history handling and
                // goes straight to the default back behaviour.
                navigatingHome = true;
                onBackPressed();
                break;
            case R.id.nav_contact:
                showContactUsDialog();
                break;
            default:
                break;
        }
        drawer.a(Gravity.START);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResumed is cleared so that the next resume starts a fresh skip for
        // connectivity_change.
        onPause = true;
        onResumed =false;
        if(no_internet != null) {
            unregisterReceiver(no_internet);
        }
        // connectivity_change is unregistered only when it was registered, because that happens on
        // API N and above only.
        if(connectivity_change != null && connectivity_change_registered) {
            unregisterReceiver(connectivity_change);
        }
        if(autoHide != null) {
            unregisterReceiver(autoHide);
        }
    }
    @Override
    public void onDestroy() {
        // Removes the same listener registration that onCreate added, so no later database update
        // reloads the WebView of this destroyed activity.
        noticesRef.removeEventRegistration(noticesRegistration);
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewUtil.hideKeyboard(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        onPause = false;
        onResumed = true;
        // The receivers are registered on every resume and removed in onPause, so they act only
        // while the activity is in front.
        registerReceiver(no_internet, new IntentFilter("no_internet"));
        registerReceiver(autoHide, new IntentFilter("autoHide"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivity_change, new IntentFilter(Constants.actions[0])
            );
            connectivity_change_registered = true;
        }
        // Bars are cleared on resume when the app is in the foreground, so a status left from
        // before the pause does not stay up.
        boolean isAppOnForeground = applicationInForeground();
        if (isAppOnForeground) {
            if(connected != null) {
                connected.setVisibility(View.GONE);
            }
            if(not_connected != null) {
                not_connected.setVisibility(View.GONE);
            }
        }
        if(navigationView != null) {
            // Marks the disclaimer entry as this screen's item in the drawer each time the
            // activity returns.
            navigationView.setCheckedItem(R.id.nav_disclaimer);
        }
    }

    /**
     * Shows RatingDialog under the same foreground and keyboard rules as showContactUsDialog.
     */
    public void showRating(){
        if (applicationInForeground()) {
            ViewUtil.hideKeyboard(this);
            FragmentManager fm = getSupportFragmentManager();
            fm.a();
            RatingDialog ratingDialogFragment = new RatingDialog();
            ratingDialogFragment.show(fm,
                    ratingDialogFragment.getTag());
        }
    }
    /**
     * Shows the connected or offline bar for the given state, and only once the views are bound
     * and the activity is active and not paused.
     */
    public void showStatusBar(boolean connection) {
        if(not_connected != null && connected != null) {
            if (activity_state && !onPause) {
                if (connection) {
                    not_connected.setVisibility(View.GONE);
                    connected.setVisibility(View.VISIBLE);
                } else {
                    not_connected.setVisibility(View.VISIBLE);
                    // The click listener is attached only once, so repeated offline updates do not
                    // replace it.
                    if (!not_connected.hasOnClickListeners()) {
                        not_connected.setOnClickListener(v -> showNoInternetDialog());
                    }
                    connected.setVisibility(View.GONE);
                }
                // After 5 seconds, an "autoHide" broadcast hides the bar only when still connected;
                // the offline bar stays until the next update.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Looper.prepare();
                            Thread.sleep(5000);
                            // connection is this call's value while show is read again after 5000
                            // ms, so both must be true; for example, going online and then offline
                            // within 5 s sends no broadcast.
                            if (connection && show) {
                                sendBroadcast(new Intent("autoHide"));
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }else{
            // Logged when either bar view is missing, and no bar changes.
            Log.e("showStatusBar: ", "??");
        }
    }
    /**
     * Unlike the contact and rating dialogs, this has no foreground check, and onDataChange calls
     * it on every update in which the versions differ.
     */
    public void showUpdateDialog() {
        ViewUtil.hideKeyboard(this);
        FragmentManager fm = getSupportFragmentManager();
        fm.a();
        UpdateDialog ratingDialogFragment = new UpdateDialog();
        ratingDialogFragment.show(fm, ratingDialogFragment.getTag());
    }
}
