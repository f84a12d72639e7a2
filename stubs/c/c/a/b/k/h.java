// Stand-in for the tasks library's Task (c.c.a.b.k.h): the result of a piece of work that may finish later.
package c.c.a.b.k;

public abstract class h<TResult> {
    /** Whether the task has finished successfully. */
    public abstract boolean d();
}
