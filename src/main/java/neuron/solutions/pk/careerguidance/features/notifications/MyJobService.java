package neuron.solutions.pk.careerguidance.features.notifications;

import android.util.Log;

import c.b.a.p;
import c.b.a.q;

/**
 * Job scheduled on each data message; it only logs.
 */
public class MyJobService extends q {
    public static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(final p job) {
        Log.d(TAG, "Performing long running task in scheduled job");
        // Returning false reports the work as finished, so no further work stays pending.
        return false;
    }

    @Override
    public boolean onStopJob(p job) {
        return false;
    }
}
