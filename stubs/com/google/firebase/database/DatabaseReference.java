// Stand-in for the realtime database's DatabaseReference: a location that can be written to.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

public class DatabaseReference extends Query {
    private static long lastPushed;

    public DatabaseReference(Repo repo, Path path) {
        super(repo, path, new QueryParams(), false);
    }

    /** The reference at the (slash-separated) child path. */
    public DatabaseReference child(String path) {
        return new DatabaseReference(repo, this.path.child(path));
    }

    /** A new child whose key sorts, as a string, after every key pushed before in this process. */
    public DatabaseReference push() {
        long stamp;
        synchronized (DatabaseReference.class) {
            lastPushed = Math.max(System.currentTimeMillis() * 1000, lastPushed + 1);
            stamp = lastPushed;
        }
        // Unlike the library's 20-character push ids, this key is a dash and 19 digits.
        return child(String.format("-%019d", stamp));
    }

    /** Writes the value here (null removes it); the task is already successful. */
    public Task<Void> setValue(Object value) {
        repo.setValue(path, value);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** The last key of this location, null for the root. */
    public String getKey() {
        return path.getLastKey();
    }

    @Override
    public String toString() {
        return "DatabaseReference " + path;
    }
}
