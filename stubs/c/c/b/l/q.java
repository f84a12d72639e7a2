// Stand-in for the sign-in library's FirebaseUser (c.c.b.l.q): the base type of a signed-in user.
package c.c.b.l;

public abstract class q {
}
