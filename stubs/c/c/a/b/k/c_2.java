// Stand-in for the tasks library's OnCompleteListener (c.c.a.b.k.c_2): told when a task finishes.
package c.c.a.b.k;

public interface c_2<TResult> {
    void onComplete(h<TResult> task);
}
