/*
 * Follows one launch from SplashActivity to MainActivity. Notices is seeded with a page URL, the
 * splash must finish itself and sign in, and the device token must end up under the Users entry
 * for ANDROID_ID. The started MainActivity must then load the seeded URL in its web view.
 */
package neuron.solutions.pk.careerguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import neuron.solutions.pk.careerguidance.splash.SplashActivity;

public class LaunchTest extends AppTestBase {

    @Test
    public void launchSignsInShowsMainWritesTokenAndLoadsNoticesUrl() throws Exception {
        Map<String, Object> notices = new HashMap<>();
        notices.put("url", "https://guidance.example/");
        notices.put("version", 1);
        ref("Notices").setValue(notices);

        // The idle after setup lets the sign-in callback and the work it queues run before the
        // checks below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(splash.isFinishing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), read("Users/" + ANDROID_ID + "/device_registration_id"));

        Intent started = nextStarted();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // MainActivity is built from the intent the splash started, so any extras it carries reach
        // the screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        idle();
        WebView webView = main.findViewById(R.id.activity_main_webview);
        assertEquals("https://guidance.example/", shadowOf(webView).getLastLoadedUrl());
    }
}
