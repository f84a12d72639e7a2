// Stand-in for the tasks library's task implementation (c.c.a.b.k.d0): completed once by setResult or
// setException; completion listeners run through their executor.
package c.c.a.b.k;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class d0<TResult> extends h<TResult> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    @Override
    public synchronized boolean d() {
        return complete && exception == null;
    }

    /** Adds a completion listener, run through the executor once complete (at once if it already is). */
    public h<TResult> a(Executor executor, c_2<TResult> listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    public void setResult(TResult result) {
        finish(result, null);
    }

    public void setException(Exception e) {
        finish(null, Objects.requireNonNull(e, "exception"));
    }

    /** The value given to setResult (null until then or after a failure). */
    public synchronized TResult getResult() {
        return result;
    }

    private void finish(TResult value, Exception e) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
