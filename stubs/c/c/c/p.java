// Stand-in for protobuf-lite's message marker (c.c.c.p): the type shared by messages and their builders.
package c.c.c;

public interface p {
}
