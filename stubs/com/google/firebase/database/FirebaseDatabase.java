// Stand-in for the realtime database's FirebaseDatabase: c() the one process-wide in-memory database.
package com.google.firebase.database;

import c.c.b.n.z.m;
import c.c.b.n.z.p;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final p repo = new p();

    public static FirebaseDatabase c() {
        return INSTANCE;
    }

    /** The root reference. */
    public DatabaseReference b() {
        return new DatabaseReference(repo, new m());
    }
}
