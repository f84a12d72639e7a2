/*
 * Wraps a remotely configured web page in a WebView, with a side drawer, connectivity banners and
 * several dialogs. onCreate lays out the views, saves this device's token under Users/<android_id>
 * when online, sets up the WebView and subscribes to the Firebase "Notices" node. Each Notices
 * snapshot can load the page URL, clear the cache, open a kill or update dialog, and save contact
 * strings to preferences. onResume registers three receivers and onPause unregisters them. The
 * connectivity receiver passes state on through AppUtils, the no_internet receiver calls
 * showStatusBar, and a timed autoHide broadcast hides the banners again; the onPause, onResumed,
 * show and hasFailedLoad flags link these steps.
 */
package neuron.solutions.pk.careerguidance;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.iid.FirebaseInstanceId;

import app.util.AppUtils;

import java.util.List;
import java.util.Objects;

import neuron.solutions.pk.careerguidance.features.neurons.CGDialog;
import neuron.solutions.pk.careerguidance.features.neurons.ContactDialog;
import neuron.solutions.pk.careerguidance.features.neurons.UpdateDialog;
import neuron.solutions.pk.careerguidance.features.neurons.rating.RatingDialog;
import neuron.solutions.pk.careerguidance.utils.NetworkUtil;
import neuron.solutions.pk.careerguidance.utils.ViewUtil;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * showStatusBar changes the banners only while this is true; no code in this class sets it
     * false.
     */
    public boolean activity_state = true;
    /**
     * Set true in onPause and false in onResume; showStatusBar leaves the banners alone while it
     * is true.
     */
    public boolean onPause = false;
    /**
     * Set true by onResume and cleared by the next connectivity broadcast, so that first broadcast
     * after resuming is swallowed instead of forwarded.
     */
    public boolean onResumed = false;
    /**
     * Set when a page starts loading while offline; the next showStatusBar(true) reloads the
     * WebView once and clears it.
     */
    public boolean hasFailedLoad = false;

    /**
     * Registered in onResume only on API 24 and above, and connectivity_change_registered records
     * that.
     */
    public BroadcastReceiver connectivity_change = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context_interface, Intent intent) {
            // Checking the action for null first keeps equals from throwing on an intent that has
            // no action.
            if (intent.getAction() != null && intent.getAction().equals(Constants.actions[0])) {
                boolean connected = NetworkUtil.isNetworkConnected(context_interface);
                // Example: resume, then a connectivity broadcast arrives. onResumed is true, so
                // nothing is forwarded and the flag is cleared; a second broadcast then forwards
                // the current connected state.
                if (!onResumed) {
                    AppUtils.sendNoInternetBroadcast(context_interface, connected);
                }

                onResumed = false;
            }
        }
    };
    /**
     * Hides both banners. Registered for the "autoHide" action, which the timer thread in
     * showStatusBar sends five seconds after the connected banner is shown.
     */
    public BroadcastReceiver autoHide = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context_interface, Intent intent) {
            if (connected != null) {
                connected.setVisibility(View.GONE);
            }
            if (not_connected != null) {
                not_connected.setVisibility(View.GONE);
            }
        }
    };
    public CardView no_internet_dialog;
    public NavigationView navigationView;
    public Toolbar toolbar;
    /**
     * Lets onPause unregister connectivity_change only when onResume actually registered it.
     */
    public boolean connectivity_change_registered = false;
    /**
     * Cached lazily by getPref; read it through getPref, because it stays null until that method
     * first runs.
     */
    public SharedPreferences pref;
    public LinearLayout not_connected;
    public LinearLayout connected;
    /**
     * Last connectivity state written by no_internet; the auto-hide thread reads it again after
     * its delay.
     */
    public boolean show = false;
    public BroadcastReceiver no_internet = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws when the action is null. For Constants.actions[0] the state is
            // measured live; for any other action it comes from the "show" extra, which is false
            // when absent.
            if (Objects.requireNonNull(intent.getAction()).equals(Constants.actions[0])) {
                show = NetworkUtil.isNetworkConnected(getApplicationContext());
                boolean connected = MainActivity.this.show;
            } else {
                show = intent.getBooleanExtra("show", false);
            }
            // Example: a "no_internet" intent with show=true leads to showStatusBar(true), the
            // connected banner.
            if (show) {
                showStatusBar(true);
            } else {
                showStatusBar(false);
            }
        }
    };
    public WebView webView;
    public DatabaseReference noticesRef;
    public ValueEventRegistration noticesRegistration;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        webView = findViewById(R.id.activity_main_webview);
        ProgressBar progressBar = findViewById(R.id.progress_circular);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        not_connected = findViewById(R.id.not_connected);
        connected = findViewById(R.id.connected);
        no_internet_dialog = findViewById(R.id.no_internet_dialog);
        Button openSettings = findViewById(R.id.open_wifi);
        // The drawer, toolbar and navigation listener are set up only when the layout has a
        // drawer_layout; otherwise toolbar and navigationView stay null.
        if (drawerLayout != null) {
            toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            setSupportActionBar(toolbar);

            // Each override calls super first and then broadcasts "onDrawerOpened" or
            // "onDrawerClosed".
            ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                /** Called when a drawer has settled in a completely open state. */
                @Override
                public void a(View drawerView) {
                    super.a(drawerView);
                    sendBroadcast(new Intent("onDrawerOpened"));
                }

                /** Called when a drawer has settled in a completely closed state. */
                @Override
                public void b(View drawerView) {
                    super.b(drawerView);
                    sendBroadcast(new Intent("onDrawerClosed"));
                }
            };
            // Set the drawer toggle as the DrawerListener
            drawerLayout.a(drawerToggle);
            drawerToggle.a();
            navigationView = findViewById(R.id.nav_view_side);
            if (navigationView != null) {
                navigationView.setNavigationItemSelectedListener(this);
            }

        }

        // Offline start: the no-internet card is shown and the spinner hidden, and no Firebase
        // user write takes place. The WebView setup and Notices subscription below still run.
        if (!NetworkUtil.isNetworkConnected(getApplicationContext())) {
            no_internet_dialog.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            // The stored id wins over the system ANDROID_ID. It is saved only once, so the Users
            // key stays the same on later launches.
            String androidId = getPref().getString("android_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

            if (!getPref().contains("android_id")) {
                getPref().edit().putString("android_id", androidId).apply();
            }


            // Rewrites the current instance token under Users/<androidId>/device_registration_id
            // on every online launch.
            FirebaseDatabase.getInstance().getReference().child("Users").child(androidId).
                    child("device_registration_id").setValue(FirebaseInstanceId.getInstance().getToken());
        }

        // Opens the system settings screen; the request code 0 is not read anywhere in this class.
        openSettings.setOnClickListener(v -> startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0));

        WebSettings webSetting = webView.getSettings();
        // Removes the "; wv" token from the default user agent, so the page receives a user agent
        // without it.
        String newUA = webSetting.getUserAgentString().replace("; wv", "");
        webSetting.setUserAgentString(newUA);
        // The client calls PsWebViewClient's onPageStarted only while online. An offline start
        // sets hasFailedLoad so a later reconnect can reload the page.
        webView.setWebViewClient(new PsWebViewClient(this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
                    super.onPageStarted(view, url, favicon);
                } else {
                    hasFailedLoad = true;
                }
                Log.e("onPageStarted: ", url);
                // While a page loads, the WebView is hidden and the spinner is shown;
                // onPageFinished reverses this.
                if (webView.getVisibility() == View.VISIBLE) {
                    webView.setVisibility(View.GONE);
                }
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                if (MainActivity.this.webView.getVisibility() == View.GONE) {
                    MainActivity.this.webView.setVisibility(View.VISIBLE);
                }

                // Any finished page also dismisses the no-internet card shown at an offline start.
                if (no_internet_dialog.getVisibility() == View.VISIBLE) {
                    no_internet_dialog.setVisibility(View.GONE);
                }
            }
        });
        webSetting.setAllowContentAccess(true);
        webSetting.setJavaScriptEnabled(true);

        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("Notices");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The handler runs once for the current Notices data and again after every change.
                Log.e("onDataChange: ", dataSnapshot.toString());

                // The kill dialog opens only when kill_switch is true and kill_message is a
                // non-empty string. The message is passed to CGDialog in a Bundle under the key
                // "kill_message".
                if (dataSnapshot.b("kill_switch")) {
                    boolean show = (Boolean) dataSnapshot.a("kill_switch").b();
                    if (dataSnapshot.b("kill_message")) {
                        String kill_message = (String) dataSnapshot.a("kill_message").b();
                        if (show && kill_message != null && !kill_message.isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("kill_message", kill_message);
                            showCGDialog(bundle);
                        }
                    }

                }
                // With clear_cache true, the app cache is switched off, the cache including disk
                // files is cleared, and the app cache is switched back on.
                if (dataSnapshot.b("clear_cache")) {
                    if (dataSnapshot.a("clear_cache").b() != null && (Boolean) dataSnapshot.a("clear_cache").b()) {
                        WebSettings webSettings = webView.getSettings();
                        webSettings.setAppCacheEnabled(false);
                        webView.clearCache(true);
                        webSettings.setAppCacheEnabled(true);

                    }
                }

                // The URL is loaded again on each snapshot that has one. Helpline, email and
                // thanku are read only inside this branch, so they are handled only when url is
                // non-null.
                if (dataSnapshot.b("url")) {
                    String URL_ = null;
                    if (dataSnapshot.a("url").b() != null) {
                        URL_ = (String) dataSnapshot.a("url").b();
                        webView.loadUrl(URL_);
                        // The remote Long is compared with the int versionCode after widening. Any
                        // difference, higher or lower, opens the update dialog: version 12 against
                        // versionCode 11 shows it, and 11 against 11 does not.
                        if (dataSnapshot.b("version") && dataSnapshot.a("version").b() != null && ((Long) dataSnapshot.a("version").b()) != getVersion()) {
                            showUpdateDialog();
                        }
                        if (dataSnapshot.b("Helpline")) {
                            String helpline = (String) dataSnapshot.a("Helpline").b();
                            if (helpline != null && !helpline.isEmpty()) {
                                // Empty or null strings are skipped, so the value saved earlier
                                // under "Helpline" is kept; email and thanku below follow the same
                                // rule.
                                AppUtils.getPreferences(getApplicationContext()).edit().putString("Helpline", helpline).apply();
                            }
                        }
                        if (dataSnapshot.b("email")) {
                            String email = (String) dataSnapshot.a("email").b();
                            if (email != null && !email.isEmpty()) {
                                AppUtils.getPreferences(getApplicationContext()).edit().putString("email", email).apply();
                            }
                        }
                        if (dataSnapshot.b("thanku")) {
                            String thanku = (String) dataSnapshot.a("thanku").b();
                            if (thanku != null && !thanku.isEmpty()) {
                                AppUtils.getPreferences(getApplicationContext()).edit().putString("thanku", thanku).apply();
                            }
                        }
                    }
                }
            }

            // Read errors are ignored, and the page keeps whatever was last loaded.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        // Registers the listener for ongoing changes, so every later edit to "Notices" runs this
        // handler again, reloading the URL each time, until onDestroy removes it.
        noticesRef = ref;
        noticesRegistration = new ValueEventRegistration(ref.repo, valueEventListener, ref.getSpec());
        ref.addEventRegistration(noticesRegistration);
    }

    /**
     * Opens the contact dialog, but only when applicationInForeground is true, with the keyboard
     * hidden first.
     */
    private void showContactUsDialog() {
        if (applicationInForeground()) {

            ViewUtil.hideKeyboard(this);

            FragmentManager ft = getSupportFragmentManager();
            ft.a();
            ContactDialog contactDialog = new ContactDialog();
            contactDialog.show(ft, contactDialog.getTag());
        }
    }

    /**
     * Opened by tapping the not-connected banner. "Open-Wifi" launches the system settings and
     * "Cancel" dismisses the dialog.
     */
    private void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("No Internet Connected").setTitle("PRDB Connectivity")
                .setPositiveButton("Open-Wifi", (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0));
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        // Button colours are set in the show listener because getButton returns the buttons only
        // once the dialog is showing.
        alert.setOnShowListener(dialogInterface -> {
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_dark));
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(getResources().getColor(R.color.white));
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.accent));
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(getResources().getColor(R.color.white));
        });
        alert.show();
    }

    /**
     * Compares the first running process name with the package name, ignoring case. Returns false
     * when the ActivityManager or its process list is null.
     */
    public boolean applicationInForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> services = null;
        if (activityManager != null) {
            services = activityManager.getRunningAppProcesses();
        }
        return (services != null && services.get(0).processName
                .equalsIgnoreCase(getPackageName()));
    }

    /**
     * Returns the app preferences, loading them on first use.
     *
     * @return shared preference
     */
    public SharedPreferences getPref() {
        if (pref == null) {
            pref = getSharedPreferences("AppPref", MODE_PRIVATE);
        }
        return pref;
    }

    /**
     * Returns this package's versionCode, which the Notices handler compares with the remote
     * "version".
     */
    public int getVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionCode;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            drawerLayout.setDrawerListener(new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close));
            if (drawerLayout.d(GravityCompat.START)) {
                drawerLayout.a(GravityCompat.START);
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Intent intent = null;
        int id = item.getItemId();
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        switch (id) {
            case R.id.nav_home:
                // MainActivity.class always equals itself, so this branch builds no intent and
                // Home starts nothing.
                if (getPackageName() != null && !MainActivity.class.equals(MainActivity.class)) {
                    intent = new Intent();
                    ComponentName cn = new ComponentName(getApplicationContext(), MainActivity.class);
                    intent.setComponent(cn);
                }

                break;
            case R.id.nav_contact:
                showContactUsDialog();
                break;
            case R.id.nav_disclaimer:
                // The classes differ, so the disclaimer item always starts PrivacyPolicyActivity
                // through the intent below.
                if (getPackageName() != null && !MainActivity.class.equals(PrivacyPolicyActivity.class)) {
                    intent = new Intent();
                    ComponentName cn = new ComponentName(getApplicationContext(), PrivacyPolicyActivity.class);
                    intent.setComponent(cn);
                }

                break;
            case R.id.nav_playstore:
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Tries the market: URI first. If no activity can handle it, the same details
                    // page opens over https.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                break;
            case R.id.nav_feedback:
                showRating();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }

        drawerLayout.a(GravityCompat.START);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause = true;
        onResumed = false;

        if (no_internet != null) {
            unregisterReceiver(no_internet);
        }
        if (connectivity_change != null && connectivity_change_registered) {
            unregisterReceiver(connectivity_change);
        }
        if (autoHide != null) {
            unregisterReceiver(autoHide);
        }

    }

    @Override
    public void onDestroy() {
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
        registerReceiver(no_internet, new IntentFilter("no_internet"));
        registerReceiver(autoHide, new IntentFilter("autoHide"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivity_change, new IntentFilter(Constants.actions[0]));
            connectivity_change_registered = true;
        }
        if (applicationInForeground()) {

            if (connected != null) {
                connected.setVisibility(View.GONE);
            }
            if (not_connected != null) {
                not_connected.setVisibility(View.GONE);
            }
        }
        if (navigationView != null) {

            navigationView.setCheckedItem(R.id.nav_home);
        }

    }

    /**
     * Shows CGDialog with the given arguments, such as the kill message, only while the app is in
     * the foreground.
     */
    public void showCGDialog(Bundle bundle) {
        if (applicationInForeground()) {

            ViewUtil.hideKeyboard(this);

            FragmentManager ft = getSupportFragmentManager();
            ft.a();
            CGDialog contactDialog = new CGDialog();
            contactDialog.setArguments(bundle);
            contactDialog.show(ft, contactDialog.getTag());
        }
    }

    /**
     * Shows the rating dialog chosen from the feedback drawer item, only while the app is in the
     * foreground.
     */
    public void showRating() {
        if (applicationInForeground()) {
            ViewUtil.hideKeyboard(this);

            FragmentManager ft = getSupportFragmentManager();
            ft.a();
            RatingDialog ratingDialog = new RatingDialog();
            ratingDialog.show(ft, ratingDialog.getTag());
        }
    }

    /**
     * Updates the banners only when both exist, the app is in the foreground, activity_state is
     * true and the activity is not paused. Example: show=true with hasFailedLoad set displays the
     * connected banner, reloads the page and clears the flag.
     */
    public void showStatusBar(boolean show) {
        if (not_connected != null && this.connected != null && applicationInForeground()) {
            if (activity_state && !onPause) {
                if (show) {
                    not_connected.setVisibility(View.GONE);
                    this.connected.setVisibility(View.VISIBLE);
                    if (webView != null && hasFailedLoad) {
                        webView.reload();
                        hasFailedLoad = false;
                    }
                } else {
                    not_connected.setVisibility(View.VISIBLE);
                    // The click listener is attached only once, however often the offline banner
                    // is shown.
                    if (!not_connected.hasOnClickListeners()) {
                        not_connected.setOnClickListener(v -> showNoInternetDialog());
                    }
                    this.connected.setVisibility(View.GONE);
                }
                // Hides the connected bar again after five seconds
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // The delay runs on a new thread, so the UI thread is not blocked
                            // during the five-second wait.
                            Looper.prepare();

                            // After 5000 ms the "autoHide" broadcast hides the bars, but only for
                            // the connected case and while still connected; the not-connected bar
                            // stays until the next status change.
                            Thread.sleep(5000);
                            // Both the argument and the field must still be true. If connectivity
                            // dropped during the wait, show is false and no autoHide is sent.
                            if (show && MainActivity.this.show) {
                                sendBroadcast(new Intent("autoHide"));
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                };

                thread.start();
            }
        } else {
            // Reached when a banner view is missing or the app is not in the foreground; nothing
            // is changed.
            Log.e("showStatusBar: ", "??");
        }
    }

    /**
     * Unlike the other dialog helpers, this one shows UpdateDialog without checking
     * applicationInForeground.
     */
    public void showUpdateDialog() {
        ViewUtil.hideKeyboard(this);

        FragmentManager ft = getSupportFragmentManager();
        ft.a();
        UpdateDialog contactDialog = new UpdateDialog();
        contactDialog.show(ft, contactDialog.getTag());
    }
}
