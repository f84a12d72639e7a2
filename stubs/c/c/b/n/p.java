// Stand-in for the realtime database's Query (c.c.b.n.p): a location in the data (repo a, path b) with its
// parameters (c_4) and whether an ordering is set (d); listeners are attached through registrations.
package c.c.b.n;

import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QuerySpec;

import c.c.b.n.z.c1.j;
import c.c.b.n.z.m;

public class p {
    public final c.c.b.n.z.p a;
    public final m b;
    public final j c_4;
    public final boolean d;

    public p(c.c.b.n.z.p repo, m path, j params, boolean orderingSet) {
        a = repo;
        b = path;
        c_4 = params;
        d = orderingSet;
    }

    /** What this query listens to. */
    public QuerySpec a() {
        return new QuerySpec(b, c_4);
    }

    /** Attaches the registration: its listener gets the value now and after every change. */
    public void a(ValueEventRegistration registration) {
        registration.getRepo().addEventRegistration(registration);
    }

    public void removeEventRegistration(ValueEventRegistration registration) {
        registration.getRepo().removeEventRegistration(registration);
    }
}
