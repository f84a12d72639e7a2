// Stand-in for the realtime database's FirebaseDatabase: getInstance() is the one process-wide in-memory
// database.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Repo repo = new Repo();

    /**
     * Unlike the real one, needs no FirebaseApp.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(repo, new Path());
    }
}
