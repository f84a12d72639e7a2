package neuron.solutions.pk.careerguidance.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;

import neuron.solutions.pk.careerguidance.MainActivity;
import neuron.solutions.pk.careerguidance.features.authentication.SignInResultNotifier;

/**
 * Launcher: signs in anonymously, hands the result to SignInResultNotifier, then opens the main
 * screen and closes itself.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener runs on the main thread once the sign-in task completes.
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new SignInResultNotifier(this));

        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps the splash out of the back stack.
        finish();
    }
}
