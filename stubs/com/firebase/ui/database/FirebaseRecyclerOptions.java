// Stand-in for FirebaseUI's FirebaseRecyclerOptions: the live list an adapter shows. The other
// two arguments (a lifecycle owner and such) are not used here.
package com.firebase.ui.database;

public class FirebaseRecyclerOptions<T> {
    private final FirebaseArray<T> snapshots;

    public FirebaseRecyclerOptions(FirebaseArray<T> snapshots, Object unused1, Object unused2) {
        this.snapshots = snapshots;
    }

    public FirebaseArray<T> getSnapshots() {
        return snapshots;
    }
}
