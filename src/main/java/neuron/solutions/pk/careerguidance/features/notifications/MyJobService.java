/*
 * Job service targeted by the messaging service's scheduled job; it does nothing beyond logging.
 */
package neuron.solutions.pk.careerguidance.features.notifications;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    public static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(final JobParameters job) {
        Log.d(TAG, "Performing long running task in scheduled job");
        // Returning false reports the job as finished at once, and onStopJob's false asks for no
        // retry.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
