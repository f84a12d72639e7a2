// Stand-in for the job dispatcher's driver: runs a job at once by
// starting its job service (a JobService) with the job's tag in the extra EXTRA_TAG.
package com.firebase.jobdispatcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ServiceDriver {
    public static final String EXTRA_TAG = "job.tag";

    public final Context context;

    public ServiceDriver(Context context) {
        this.context = context;
    }

    /** Whether the class of this name can be loaded and is a job service. */
    public boolean isJobService(String serviceClassName) {
        try {
            Class<?> type = Class.forName(serviceClassName, false, context.getClassLoader());
            return JobService.class.isAssignableFrom(type);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Starts the job's service; returns whether it was started. */
    public boolean start(Job job) {
        Intent intent = new Intent().setClassName(context, job.getService()).putExtra(EXTRA_TAG, job.getTag());
        ComponentName started = context.startService(intent);
        return started != null;
    }
}
