// Stand-in for protobuf-lite's array list for repeated fields (c.c.c.r): an ArrayList-backed c_2;
// r.e is the shared empty list that never changes.
package c.c.c;

import java.util.ArrayList;
import java.util.Collection;

public final class r<E> extends c_2<E> implements k.a_2<E> {
    /** The shared empty list (c = false). */
    @SuppressWarnings("rawtypes")
    public static final r e = new r<>();

    static {
        e.c = false;
    }

    private final ArrayList<E> items;

    public r() {
        items = new ArrayList<>();
    }

    /** A changeable copy of the given elements. */
    public r(Collection<? extends E> elements) {
        items = new ArrayList<>(elements);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        modCount++;
        return items.remove(index);
    }
}
