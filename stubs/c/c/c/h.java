// Stand-in for protobuf-lite's extension registry (c.c.c.h): the messages here use no extensions, so the
// registry is the one shared empty instance handed along while parsing.
package c.c.c;

public final class h {
    private static final h EMPTY = new h();

    private h() {
    }

    public static h a() {
        return EMPTY;
    }
}
