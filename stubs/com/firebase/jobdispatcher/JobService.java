// Stand-in for the job dispatcher's JobService: each start runs onStartJob with the start
// intent's tag; a job that returns false is done and the service stops itself; jobs still running when
// the service is destroyed get onStopJob.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public abstract class JobService extends Service {
    private final List<JobParameters> running = new ArrayList<>();

    /** Runs the job; true when work goes on after returning. */
    public abstract boolean onStartJob(JobParameters job);

    /** The job is stopped before it finished; true to run it again later. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        // The library's JobService returns a binder here; this stub gives null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobParameters job = new JobParameters(intent != null ? intent.getStringExtra(ServiceDriver.EXTRA_TAG) : null);
        if (onStartJob(job)) {
            running.add(job);
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        for (JobParameters job : running) {
            onStopJob(job);
        }
        running.clear();
        super.onDestroy();
    }
}
