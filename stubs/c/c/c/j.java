// Stand-in for protobuf-lite's generated-message base (c.c.c.j): a message answers the steps of j.j_2 in
// its a(step, arg0, arg1); this base drives parsing (new instance, merge from the stream, make immutable),
// the initialized check and the parser, and holds the builder base, the parser and the merging visitor.
package c.c.c;

import java.io.IOException;

public abstract class j<M extends j<M, B>, B extends j.b_2<M, B>> implements p {

    /** The steps a message answers in a(step, arg0, arg1). */
    public enum j_2 {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** Combines a field of this message with the same field of another (VISIT). */
    public interface k {
        String a(boolean hasThis, String thisValue, boolean hasOther, String otherValue);

        long a(boolean hasThis, long thisValue, boolean hasOther, long otherValue);

        int a(boolean hasThis, int thisValue, boolean hasOther, int otherValue);

        <T> c.c.c.k.a_2<T> a(c.c.c.k.a_2<T> thisList, c.c.c.k.a_2<T> otherList);
    }

    /** The merging visitor: the other's value when it has one, else this one; lists are joined. */
    public static class i implements k {
        public static final i a = new i();

        @Override
        public String a(boolean hasThis, String thisValue, boolean hasOther, String otherValue) {
            return hasOther ? otherValue : thisValue;
        }

        @Override
        public long a(boolean hasThis, long thisValue, boolean hasOther, long otherValue) {
            return hasOther ? otherValue : thisValue;
        }

        @Override
        public int a(boolean hasThis, int thisValue, boolean hasOther, int otherValue) {
            return hasOther ? otherValue : thisValue;
        }

        @Override
        public <T> c.c.c.k.a_2<T> a(c.c.c.k.a_2<T> thisList, c.c.c.k.a_2<T> otherList) {
            c.c.c.k.a_2<T> merged = j.a(thisList);
            merged.addAll(otherList);
            return merged;
        }
    }

    /** Builder base: starts from a fresh changeable copy of the default instance. */
    public abstract static class b_2<M extends j<M, B>, B extends b_2<M, B>> {
        protected final M defaultInstance;
        protected M instance;

        @SuppressWarnings("unchecked")
        public b_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.a(j_2.NEW_MUTABLE_INSTANCE, null, null);
        }
    }

    /** Parser that reads new messages of its default instance's type. */
    public static class c_2<T extends j<T, ?>> implements q<T> {
        private final T defaultInstance;

        public c_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parsePartialFrom(f_2 input, h registry) throws l {
            return j.a(defaultInstance, input, registry);
        }
    }

    /** Answers one step; arguments and result depend on the step. */
    public abstract Object a(j_2 method, Object arg0, Object arg1);

    /** Makes this message immutable. */
    public void a() {
        a(j_2.MAKE_IMMUTABLE, null, null);
    }

    /** This message type's parser. */
    @SuppressWarnings("unchecked")
    public final q<M> d() {
        return (q<M>) a(j_2.GET_PARSER, null, null);
    }

    /** A changeable copy of a repeated field's list. */
    public static <E> c.c.c.k.a_2<E> a(c.c.c.k.a_2<E> list) {
        return new r<>(list);
    }

    /** Reads a new message of the default instance's type from the input and makes it immutable. */
    @SuppressWarnings("unchecked")
    public static <T extends j<T, ?>> T a(T defaultInstance, f_2 input, h registry) throws l {
        T message = (T) defaultInstance.a(j_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.a(j_2.MERGE_FROM_STREAM, input, registry);
        } catch (RuntimeException e) {
            // Messages wrap read errors unchecked; hand them back as the checked parse error.
            Throwable cause = e.getCause();
            if (cause instanceof l) {
                throw (l) cause;
            }
            if (cause instanceof IOException) {
                l error = new l(cause.getMessage());
                error.initCause(cause);
                throw error;
            }
            throw e;
        }
        message.a();
        return message;
    }

    /** Returns the message if it is initialized (IS_INITIALIZED answers non-null), else throws. */
    public static <T extends j<T, ?>> T a(T message) throws l {
        if (message.a(j_2.IS_INITIALIZED, Boolean.TRUE, null) == null) {
            throw new l("Message missing required fields: " + message.getClass().getName());
        }
        return message;
    }
}
