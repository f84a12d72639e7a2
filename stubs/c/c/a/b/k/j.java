// Stand-in for the tasks library's TaskExecutors (c.c.a.b.k.j): field a runs work on the main thread.
package c.c.a.b.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    /** Posts each command to the main looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private j() {
    }
}
