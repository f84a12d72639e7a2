// Stand-in for the sign-in library's user implementation (c.c.b.l.h0.b0): field d holds its details.
package c.c.b.l.h0;

import c.c.b.l.q;

public class b0 extends q {
    public final UserInfo d;

    public b0(String uid) {
        d = new UserInfo(uid);
    }
}
