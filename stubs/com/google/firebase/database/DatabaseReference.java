// Stand-in for the realtime database's DatabaseReference: a location that can be written to.
package com.google.firebase.database;

import c.c.a.b.k.d0;
import c.c.a.b.k.h;
import c.c.b.n.p;
import c.c.b.n.z.c1.j;
import c.c.b.n.z.m;

public class DatabaseReference extends p {
    private static long lastPushed;

    public DatabaseReference(c.c.b.n.z.p repo, m path) {
        super(repo, path, new j(), false);
    }

    /** The reference at the (slash-separated) child path. */
    public DatabaseReference a(String path) {
        return new DatabaseReference(a, b.child(path));
    }

    /** A new child whose key sorts, as a string, after every key pushed before in this process. */
    public DatabaseReference c() {
        long stamp;
        synchronized (DatabaseReference.class) {
            lastPushed = Math.max(System.currentTimeMillis() * 1000, lastPushed + 1);
            stamp = lastPushed;
        }
        return a(String.format("-%019d", stamp));
    }

    /** Writes the value here (null removes it); the task is already successful. */
    public h<Void> a(Object value) {
        a.setValue(b, value);
        d0<Void> task = new d0<>();
        task.setResult(null);
        return task;
    }

    /** The last key of this location, null for the root. */
    public String getKey() {
        return b.getLastKey();
    }

    @Override
    public String toString() {
        return "DatabaseReference " + b;
    }
}
