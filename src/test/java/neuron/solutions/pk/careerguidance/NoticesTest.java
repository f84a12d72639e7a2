/*
 * Checks how MainActivity and PrivacyPolicyActivity act on the Notices record. They load its url
 * or privacy_url into the web view, copy Helpline, email and thanku into the AppPref preferences,
 * clear the cache, and show a kill dialog or an update dialog. Each test seeds the record with
 * notices() before a screen starts. Later writes through ref must reach a screen while it is open,
 * but must leave it alone once it is destroyed. The helpers pref, assertStored, shown and web read
 * the results back from preferences, fragments and the web view.
 */
package neuron.solutions.pk.careerguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.MenuItem;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import neuron.solutions.pk.careerguidance.features.neurons.CGDialog;
import neuron.solutions.pk.careerguidance.features.neurons.UpdateDialog;

public class NoticesTest extends AppTestBase {
    /**
     * The store path shared by the market: URI and the https page that the update test expects.
     */
    private static final String STORE = "details?id=neuron.solutions.pk.careerguidance";

    /**
     * urlKey names the field that receives the page address, so a test picks url or privacy_url;
     * the other fields are the baseline that every test starts from.
     */
    private static Map<String, Object> notices(String urlKey, Object... more) {
        Map<String, Object> notices = new HashMap<>();
        notices.put(urlKey, "https://guidance.example/");
        notices.put("version", 1);
        notices.put("Helpline", "0300-1234567");
        notices.put("email", "help@guidance.example");
        notices.put("thanku", "Thank you");
        // Extra arguments are read as key/value pairs, and a key that is already present replaces
        // the baseline value (for example "version", 2). An odd count throws on more[i + 1].
        for (int i = 0; i < more.length; i += 2) {
            notices.put((String) more[i], more[i + 1]);
        }
        // The whole map is written before any screen starts, so the first read a screen makes
        // already sees these values.
        ref("Notices").setValue(notices);
        return notices;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences pref() {
        return app.getSharedPreferences("AppPref", 0);
    }

    private void assertStored(String helpline, String email, String thanku) {
        assertEquals(helpline, pref().getString("Helpline", null));
        assertEquals(email, pref().getString("email", null));
        assertEquals(thanku, pref().getString("thanku", null));
    }

    /**
     * Gives the first fragment of the type, or null, so tests can assert that a dialog is absent.
     */
    private static <T> T shown(Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.activity_main_webview);
    }

    @Test
    public void mainFollowsNoticesAndLaterWrites() {
        // Sets kill_switch with a message and clear_cache together, so one launch covers both.
        notices("url", "kill_switch", true, "kill_message", "Closed for exams", "clear_cache", true);
        MainActivity main = launch(MainActivity.class);
        WebView webView = web(main);

        assertEquals("https://guidance.example/", shadowOf(webView).getLastLoadedUrl());
        assertStored("0300-1234567", "help@guidance.example", "Thank you");
        assertTrue(shadowOf(webView).wasClearCacheCalled());
        // The baseline version 1 must not bring up the update dialog.
        assertNull(shown(main, UpdateDialog.class));
        CGDialog kill = shown(main, CGDialog.class);
        assertEquals("Closed for exams", kill.message.getText().toString());
        // Pressing ok and then idling must remove the kill dialog.
        kill.getView().findViewById(R.id.ok).performClick();
        idle();
        assertNull(shown(main, CGDialog.class));

        // The client must claim the link (return true) and still load it in the same web view.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://guidance.example/fsc"));
        assertEquals("https://guidance.example/fsc", shadowOf(webView).getLastLoadedUrl());

        // A write after launch must reach the open screen without a relaunch.
        ref("Notices/url").setValue("https://guidance.example/new");
        idle();
        assertEquals("https://guidance.example/new", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void closedScreensStopFollowingNotices() {
        // The same check runs for both screens, and notices() reseeds the record on each pass.
        for (Class<? extends Activity> screen : List.of(MainActivity.class, PrivacyPolicyActivity.class)) {
            notices("url", "privacy_url", "https://guidance.example/privacy");
            ActivityController<? extends Activity> closed = Robolectric.buildActivity(screen).setup();
            idle();
            WebView webView = web(closed.get());
            String loaded = shadowOf(webView).getLastLoadedUrl();
            // After destroy, writes to both url fields must leave the last loaded page unchanged.
            closed.pause().stop().destroy();
            ref("Notices/url").setValue("https://guidance.example/new");
            ref("Notices/privacy_url").setValue("https://guidance.example/new");
            idle();
            assertEquals(loaded, shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void disclaimerOpensPrivacyPageThatFollowsNotices() {
        notices("url", "privacy_url", "https://guidance.example/privacy");
        MainActivity main = launch(MainActivity.class);
        ViewGroup drawer = main.findViewById(R.id.nav_view_side);
        // Drawer rows carry their MenuItem as a tag; only the disclaimer row is clicked.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            if (((MenuItem) row.getTag()).getItemId() == R.id.nav_disclaimer) {
                row.performClick();
            }
        }
        // Preferences are wiped after the click, so the assertStored below proves that the privacy
        // screen stores the values itself.
        pref().edit().clear().commit();

        Intent started = nextStarted();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        // The screen is built from the intent that the click started.
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        idle();
        assertEquals("https://guidance.example/privacy", shadowOf(web(privacy)).getLastLoadedUrl());
        assertStored("0300-1234567", "help@guidance.example", "Thank you");
        assertNull(shown(privacy, UpdateDialog.class));
    }

    @Test
    public void emptyValuesKeepStoredOnesAndEmptyKillMessageShowsNoDialog() {
        // Old values are stored first; the empty strings in the record must not overwrite them. An
        // empty kill_message with kill_switch true must show no dialog.
        pref().edit().putString("Helpline", "old").putString("email", "old@x").putString("thanku", "Thanks").commit();
        notices("url", "Helpline", "", "email", "", "thanku", "", "kill_switch", true, "kill_message", "");
        MainActivity main = launch(MainActivity.class);
        assertStored("old", "old@x", "Thanks");
        assertNull(shown(main, CGDialog.class));

        // The same rule is checked on the privacy screen.
        notices("privacy_url", "Helpline", "", "email", "", "thanku", "");
        Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        idle();
        assertStored("old", "old@x", "Thanks");
    }

    @Test
    public void otherVersionShowsUpdateDialogOpeningStoreOrItsWebPage() {
        // Version 2 brings up UpdateDialog, and its update button must first try the market: URI.
        notices("url", "version", 2);
        MainActivity main = launch(MainActivity.class);
        shown(main, UpdateDialog.class).update.performClick();
        assertEquals(Uri.parse("market://" + STORE), nextStarted().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.activityInfo.name = "com.browser.Main";
        // With a browser registered only for the https store page, checkActivities(true) makes an
        // unresolved market: intent fail. The dialog is then expected to open the web page
        // instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        notices("privacy_url", "version", 2);
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        idle();
        shown(privacy, UpdateDialog.class).update.performClick();
        assertEquals(web.getData(), nextStarted().getData());
    }
}
