// Stand-in for FirebaseUI's FirebaseArray (c.b.b.b.d_2): the query's children, parsed, in key order, kept up
// to date while listening.
package c.b.b.b;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;

import java.util.ArrayList;
import java.util.List;

import c.c.b.n.p;

public class d_2<T> {
    private final p query;
    private final b_2<T> parser;
    private final List<T> models = new ArrayList<>();
    private ValueEventRegistration registration;

    public d_2(p query, b_2<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    /** Starts following the query; onChange runs (on the main thread) after every new list of children. */
    public void startListening(Runnable onChange) {
        if (registration != null) {
            return;
        }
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
        registration = new ValueEventRegistration(query.a, listener, query.a());
        query.a(registration);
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
