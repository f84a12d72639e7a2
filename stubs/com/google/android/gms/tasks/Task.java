// Stand-in for the tasks library's Task: the result of a piece of work that may finish later.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    /** Whether the task has finished successfully. */
    public abstract boolean isSuccessful();

    /** Adds a completion listener, run through the executor once complete (at once if it already is). */
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
