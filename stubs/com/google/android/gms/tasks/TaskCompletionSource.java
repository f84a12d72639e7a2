// Stand-in for the tasks library's TaskCompletionSource: makes a task and completes it once by setResult;
// the task's completion listeners run through their executor.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskCompletionSource<TResult> {
    private final SourceTask<TResult> task = new SourceTask<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        // The result is dropped in this stub, unlike the tasks library, which keeps it for the
        // task's getResult.
        task.finish();
    }

    private static class SourceTask<TResult> extends Task<TResult> {
        private final List<Runnable> waiting = new ArrayList<>();
        private boolean complete;

        @Override
        public synchronized boolean isSuccessful() {
            return complete;
        }

        @Override
        public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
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

        private void finish() {
            List<Runnable> calls;
            synchronized (this) {
                if (complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                complete = true;
                calls = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (Runnable call : calls) {
                call.run();
            }
        }
    }
}
