// Stand-in for protobuf-lite's input reader (c.c.c.f_2): reads the wire format of a byte range by handing
// each read to protobuf-javalite's CodedInputStream. Reads throw its parse errors as IOException, which the
// messages turn into c.c.c.l; the limit and last-tag checks throw c.c.c.l themselves.
package c.c.c;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class f_2 {
    private final CodedInputStream in;

    /** Reads buf[off, off + len); an immutable buffer may be shared by what is read from it. */
    public f_2(byte[] buf, int off, int len, boolean immutable) {
        in = CodedInputStream.newInstance(buf, off, len);
        in.enableAliasing(immutable);
    }

    /** The next tag, or 0 at the end of the input or the current limit. */
    public int i() throws IOException {
        return in.readTag();
    }

    /** A length-delimited UTF-8 string. */
    public String h() throws IOException {
        return in.readStringRequireUtf8();
    }

    /** A varint read as a 64-bit value. */
    public long e() throws IOException {
        return in.readInt64();
    }

    /** A varint read as a 32-bit value. */
    public int d() throws IOException {
        return in.readInt32();
    }

    /** Skips the field of the given tag; false when the tag ends a group. */
    public boolean e(int tag) throws IOException {
        return in.skipField(tag);
    }

    /** Throws unless the last tag read was the given one (0: the input ended cleanly). */
    public void a(int tag) throws l {
        try {
            in.checkLastTagWas(tag);
        } catch (InvalidProtocolBufferException e) {
            throw error(e);
        }
    }

    /** Limits reading to the next byteLimit bytes; returns the previous limit. */
    public int b(int byteLimit) throws l {
        try {
            return in.pushLimit(byteLimit);
        } catch (InvalidProtocolBufferException e) {
            throw error(e);
        }
    }

    /** A nested message: its length, then its fields read by the parser within that length. */
    public <T extends j<T, ?>> T a(q<T> parser, h registry) throws IOException {
        int length = in.readRawVarint32();
        int oldLimit = b(length);
        T message = parser.parsePartialFrom(this, registry);
        a(0);
        in.popLimit(oldLimit);
        return message;
    }

    private static l error(InvalidProtocolBufferException e) {
        l error = new l(e.getMessage());
        error.initCause(e);
        return error;
    }
}
