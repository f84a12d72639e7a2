// Stand-in for FirebaseUI's FirebaseArray: the query's children, parsed, in key order, kept up
// to date while listening.
package com.firebase.ui.database;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;

import java.util.ArrayList;
import java.util.List;


public class FirebaseArray<T> {
    private final Query query;
    private final ClassSnapshotParser<T> parser;
    private final List<T> models = new ArrayList<>();
    private ValueEventRegistration registration;

    public FirebaseArray(Query query, ClassSnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    /** Starts following the query; onChange runs (on the main thread) after every new list of children. */
    public void startListening(Runnable onChange) {
        if (registration != null) {
            return;
        }
        // Rebuilds the whole list on each value; the library follows child events and notifies
        // each item.
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                models.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    models.add(parser.parseSnapshot(child));
                }
                onChange.run();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.w("FirebaseArray", "Listening cancelled: " + error);
            }
        };
        registration = new ValueEventRegistration(query.repo, listener, query.getSpec());
        query.addEventRegistration(registration);
    }

    /** Stops following the query and empties the list. */
    public void stopListening() {
        if (registration != null) {
            query.removeEventRegistration(registration);
            registration = null;
        }
        models.clear();
    }

    public int size() {
        return models.size();
    }

    public T get(int index) {
        return models.get(index);
    }
}
