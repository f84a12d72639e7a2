// Stand-in for the realtime database's listener wrapper (c.c.b.n.n): hands every call for its query on to
// the app's listener, so later changes keep arriving.
package c.c.b.n;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class n implements ValueEventListener {
    private final p query;
    private final ValueEventListener listener;

    public n(p query, ValueEventListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        listener.onDataChange(snapshot);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        listener.onCancelled(error);
    }

    @Override
    public String toString() {
        return "listener on " + query.b;
    }
}
