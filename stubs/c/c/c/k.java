// Stand-in for protobuf-lite's internal list types (c.c.c.k): holds the repeated-field list type k.a_2.
package c.c.c;

import java.util.List;

public interface k {
    /** A repeated field's list; one that is no longer changeable refuses changes. */
    interface a_2<E> extends List<E> {
    }
}
