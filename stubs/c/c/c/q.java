// Stand-in for protobuf-lite's message parser (c.c.c.q): reads one message from an input reader.
package c.c.c;

public interface q<M> {
    /** Reads a message from the input up to its end or current limit; required fields are not checked. */
    M parsePartialFrom(f_2 input, h registry) throws l;
}
