// Stand-in for FirebaseUI's FirebaseRecyclerOptions (c.b.b.b.e_2): the live list an adapter shows. The other
// two arguments (a lifecycle owner and such) are not used here.
package c.b.b.b;

public class e_2<T> {
    private final d_2<T> snapshots;

    public e_2(d_2<T> snapshots, Object unused1, Object unused2) {
        this.snapshots = snapshots;
    }

    public d_2<T> getSnapshots() {
        return snapshots;
    }
}
