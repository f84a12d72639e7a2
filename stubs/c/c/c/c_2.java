// Stand-in for protobuf-lite's list base (c.c.c.c_2): a list with a "may change" flag c; while c is false,
// every change (add, set, remove, clear) throws UnsupportedOperationException.
package c.c.c;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> {
    /** Whether the list may still change. */
    public boolean c = true;

    /** Throws unless the list may change; subclasses call it before every change. */
    protected void ensureMutable() {
        if (!c) {
            throw new UnsupportedOperationException("list can no longer change");
        }
    }
}
