// Stand-in for the job dispatcher (c.b.a.e_2): a(job) checks the job and runs it at once through its
// driver (field a), which starts the job's service.
package c.b.a;

import android.content.Context;

public class e_2 {
    public static final int RESULT_SCHEDULED = 0;
    public static final int RESULT_INVALID_JOB = 1;
    public static final int RESULT_NOT_STARTED = 2;

    /** The driver that starts job services. */
    public final ServiceDriver a;

    public e_2(Context context) {
        this.a = new ServiceDriver(context);
    }

    /** Schedules the job; RESULT_SCHEDULED (0) when its service was started. */
    public int a(l job) {
        if (!new y(a).validate(job).isEmpty()) {
            return RESULT_INVALID_JOB;
        }
        return a.start(job) ? RESULT_SCHEDULED : RESULT_NOT_STARTED;
    }
}
