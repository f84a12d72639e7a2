// Stand-in for the sign-in library's AuthResult (c.c.b.l.d_2): the outcome of a sign-in, holding its user.
package c.c.b.l;

public class d_2 {
    private final q user;

    public d_2(q user) {
        this.user = user;
    }

    public q getUser() {
        return user;
    }
}
