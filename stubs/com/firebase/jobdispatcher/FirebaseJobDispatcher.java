// Stand-in for the job dispatcher's FirebaseJobDispatcher: schedule(job) checks the job and runs it at once
// through its driver, which starts the job's service.
package com.firebase.jobdispatcher;

import android.content.Context;

public class FirebaseJobDispatcher {
    public static final int RESULT_SCHEDULED = 0;
    public static final int RESULT_INVALID_JOB = 1;
    public static final int RESULT_NOT_STARTED = 2;

    /** The driver that starts job services. */
    public final ServiceDriver driver;

    public FirebaseJobDispatcher(Context context) {
        this.driver = new ServiceDriver(context);
    }

    /** Schedules the job; RESULT_SCHEDULED (0) when its service was started. */
    public int schedule(Job job) {
        if (!new ValidationEnforcer(driver).validate(job).isEmpty()) {
            return RESULT_INVALID_JOB;
        }
        return driver.start(job) ? RESULT_SCHEDULED : RESULT_NOT_STARTED;
    }
}
