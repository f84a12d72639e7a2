/*
 * Drives both screens the way a user would, through helpers at the end: openDrawer clicks the
 * toolbar's ImageButton, tap clicks the drawer row tagged with a menu id, shown finds a fragment,
 * and connectivityChange sends the platform broadcast and drains the main looper. Most tests loop
 * over SCREENS, launching a fresh activity each pass. nextStarted consumes started intents one at
 * a time, so each assertion sees the earliest one not yet taken.
 */
package neuron.solutions.pk.careerguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import neuron.solutions.pk.careerguidance.features.neurons.ContactDialog;
import neuron.solutions.pk.careerguidance.features.neurons.rating.RatingDialog;

/** The drawer, the back key and the connectivity bar of both screens, and the contact dialog. */
public class NavigationTest extends AppTestBase {
    /**
     * Both screens carry the same drawer, back handling and connectivity bars, so most tests run
     * once per entry.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(MainActivity.class, PrivacyPolicyActivity.class);

    /** Stops the status bars' 5 s auto-hide threads so none broadcasts into a later test. */
    @After
    public void stopStatusThreads() {
        // statusThreads matches by anonymous class name, so only threads created by the two
        // screens are interrupted.
        statusThreads().forEach(Thread::interrupt);
    }

    @Test
    public void toolbarButtonOpensDrawerOfMenuItemsCheckedOnResumeAndTapRunsItemAndCloses() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity a = launch(screen);
            openDrawer(a);
            NavigationView nav = a.findViewById(R.id.nav_view_side);
            assertEquals(View.VISIBLE, nav.getVisibility());
            // Drawer opening and closing are observed through the broadcast the screen sends, read
            // back by lastBroadcast.
            assertEquals("onDrawerOpened", lastBroadcast());
            Menu menu = nav.getMenu();
            // One drawer row per menu item, in menu order, each showing its item's title.
            assertEquals(menu.size(), nav.getChildCount());
            for (int i = 0; i < menu.size(); i++) {
                assertEquals(menu.getItem(i).getTitle(), ((TextView) nav.getChildAt(i)).getText());
            }
            // Each screen checks its own item when resumed: home on the main screen, disclaimer on
            // the privacy screen.
            int own = screen == MainActivity.class ? R.id.nav_home : R.id.nav_disclaimer;
            assertTrue(menu.findItem(own).isChecked());

            // One tap must both show the contact dialog and close the drawer.
            tap(a, R.id.nav_contact);
            assertNotNull(shown(a, ContactDialog.class));
            assertEquals(View.GONE, nav.getVisibility());
            assertEquals("onDrawerClosed", lastBroadcast());
        }
    }

    @Test
    public void homeKeepsMainButLeavesPrivacyPolicy() {
        Activity main = launch(MainActivity.class);
        openDrawer(main);
        tap(main, R.id.nav_home);
        // Home on the main screen neither finishes it nor starts anything; a null from nextStarted
        // shows no intent went out.
        assertFalse(main.isFinishing());
        assertNull(nextStarted());

        Activity privacy = launch(PrivacyPolicyActivity.class);
        openDrawer(privacy);
        tap(privacy, R.id.nav_home);
        // On the privacy screen the same tap finishes the activity.
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void disclaimerOpensPrivacyPolicyAndFeedbackOpensRating() {
        Activity main = launch(MainActivity.class);
        // tap clicks the row directly, so the drawer need not be open first.
        tap(main, R.id.nav_disclaimer);
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
        for (Class<? extends Activity> screen : SCREENS) {
            Activity a = launch(screen);
            tap(a, R.id.nav_feedback);
            assertNotNull(shown(a, RatingDialog.class));
        }
    }

    @Test
    public void playStoreOpensMarketLinkElseWebPageOfSameId() {
        String id = app.getPackageName();
        String web = "https://play.google.com/store/apps/details?id=" + id;
        // Robolectric does not check intents against installed activities by default, so the
        // market link starts as is.
        for (Class<? extends Activity> screen : SCREENS) {
            tap(launch(screen), R.id.nav_playstore);
            assertEquals(Uri.parse("market://details?id=" + id), nextStarted().getData());
        }
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // Registering a browser only for the web link and then turning on activity checks leaves
        // nothing to handle the market link, so the screens must fall back to the web page for the
        // same package id.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        for (Class<? extends Activity> screen : SCREENS) {
            tap(launch(screen), R.id.nav_playstore);
            assertEquals(Uri.parse(web), nextStarted().getData());
        }
    }

    @Test
    public void backClosesOpenDrawerElseGoesBackInPageHistoryElseLeaves() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity a = launch(screen);
            WebView web = a.findViewById(R.id.activity_main_webview);
            // Two history entries give the web view one page to go back to.
            shadowOf(web).pushEntryToHistory("https://guidance.example/");
            shadowOf(web).pushEntryToHistory("https://guidance.example/next");
            openDrawer(a);
            // The first back only closes the open drawer and leaves the page history untouched.
            a.onBackPressed();
            assertEquals(View.GONE, a.findViewById(R.id.nav_view_side).getVisibility());
            assertEquals(0, shadowOf(web).getGoBackInvocations());
            // With the drawer shut, back goes one page back and the screen stays.
            a.onBackPressed();
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertFalse(a.isFinishing());
            // At the first entry there is no page left, so back finishes the screen without
            // another goBack.
            a.onBackPressed();
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void offlineStartShowsNoInternetCardWhoseButtonOpensSettings() {
        // Going offline before launch makes the screen start with the no-internet card instead of
        // the progress indicator.
        setOnline(false);
        for (Class<? extends Activity> screen : SCREENS) {
            Activity a = launch(screen);
            assertEquals(View.VISIBLE, a.findViewById(R.id.no_internet_dialog).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.progress_circular).getVisibility());
            a.findViewById(R.id.open_wifi).performClick();
            assertEquals(Settings.ACTION_SETTINGS, nextStarted().getAction());
        }
    }

    @Test
    public void connectivityChangeAfterResumeShowsConnectedBarThatHidesItselfAfterFiveSeconds() throws Exception {
        Activity a = launch(MainActivity.class);
        View bar = a.findViewById(R.id.connected);
        // The first broadcast after launch leaves the connected bar hidden; only a second one
        // shows it, which is why later tests send two.
        connectivityChange();
        assertEquals(View.GONE, bar.getVisibility());
        connectivityChange();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Waiting up to 7 s per thread covers the 5 s auto-hide delay; the idle then runs any work
        // those threads queued on the main looper.
        for (Thread thread : statusThreads()) {
            thread.join(7000);
        }
        idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void notConnectedBarTapOpensDialogWhoseButtonsOpenSettingsOrClose() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity a = launch(screen);
            // Offline is set after launch, so the two broadcasts below switch the screen to the
            // not-connected bar.
            setOnline(false);
            connectivityChange();
            connectivityChange();
            View bar = a.findViewById(R.id.not_connected);
            assertEquals(View.VISIBLE, bar.getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.connected).getVisibility());

            bar.performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("No Internet Connected", shadowOf(dialog).getMessage().toString());
            // The positive button opens system settings; the negative one below only dismisses.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(Settings.ACTION_SETTINGS, nextStarted().getAction());

            bar.performClick();
            dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
            assertNull(nextStarted());
            // Back online so the next screen in the loop launches connected.
            setOnline(true);
        }
    }

    @Test
    public void pageStartedOfflineReloadsOnceWhenConnectionIsBack() {
        Activity a = launch(MainActivity.class);
        WebView web = a.findViewById(R.id.activity_main_webview);
        setOnline(false);
        // This makes loadUrl call the web view client's page callbacks, so the screen sees a page
        // start while offline.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        web.loadUrl("https://guidance.example/");
        idle();
        setOnline(true);
        // Once the connection is back the page reloads exactly once, and a further broadcast adds
        // no second reload.
        connectivityChange();
        connectivityChange();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        connectivityChange();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void contactDialogShowsStoredHelplineAndMailsOrDialsStoredValues() {
        // commit writes synchronously, so the values are stored before the dialog reads them; mode
        // 0 is MODE_PRIVATE.
        app.getSharedPreferences("AppPref", 0).edit().putString("Helpline", "+15557654321")
                .putString("email", "help@guidance.example").commit();
        assertContactDialog("+15557654321", "help@guidance.example");
    }

    @Test
    public void contactDialogFallsBackToBuiltInNumberAndAddress() {
        // With nothing stored under AppPref, the dialog must show its built-in number and address.
        assertContactDialog("+15550100000", "support@contact.example");
    }

    /** Opens Contact from the drawer; checks the shown number, Email us, Call us and the close button. */
    private void assertContactDialog(String helpline, String email) {
        Activity a = launch(MainActivity.class);
        ContactDialog dialog = openContact(a);
        assertEquals(helpline, dialog.helpline.getText().toString());
        // Email us must start a chooser wrapping a mailto SENDTO intent with the app name as
        // subject; only the part up to the first ampersand is compared.
        dialog.email_us_ll.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getData().getSchemeSpecificPart().startsWith(email + "?subject="
                + a.getString(R.string.app_name) + "&"));
        assertClosed(a);

        openContact(a).call_us_ll.performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.fromParts("tel", helpline, null), dial.getData());
        assertClosed(a);

        openContact(a).submit.performClick();
        assertClosed(a);
    }

    private ContactDialog openContact(Activity a) {
        tap(a, R.id.nav_contact);
        return shown(a, ContactDialog.class);
    }

    private void assertClosed(Activity a) {
        // Dismissal runs as a fragment transaction; idling lets it finish before the lookup.
        idle();
        assertNull(shown(a, ContactDialog.class));
    }

    /**
     * Clicks each ImageButton child of the toolbar; the test relies on that being the drawer
     * toggle.
     */
    private static void openDrawer(Activity a) {
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Taps the drawer row of the menu item with this id. */
    private static void tap(Activity a, int itemId) {
        // Drawer rows carry their MenuItem as the view tag; the idle lets the click's handlers and
        // fragment transactions finish.
        ViewGroup nav = a.findViewById(R.id.nav_view_side);
        for (int i = 0; i < nav.getChildCount(); i++) {
            if (((MenuItem) nav.getChildAt(i).getTag()).getItemId() == itemId) {
                nav.getChildAt(i).performClick();
            }
        }
        idle();
    }

    private static <T> T shown(Activity a, Class<T> type) {
        // Searches the platform fragment manager and returns the first fragment of the type, or
        // null when none is attached.
        for (Fragment fragment : a.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private void connectivityChange() {
        // Only the action is sent, so receivers must read the state from the ConnectivityManager
        // that setOnline configured.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private String lastBroadcast() {
        // Expects at least one broadcast to have been sent; an empty list throws here.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    private static List<Thread> statusThreads() {
        List<Thread> threads = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Anonymous classes are named Outer$N, so this keeps threads whose class is an
            // anonymous class of either screen, scanning every live thread.
            if (thread.getClass().getName().matches(".*\\.(MainActivity|PrivacyPolicyActivity)\\$\\d+")) {
                threads.add(thread);
            }
        }
        return threads;
    }
}
