/*
 * Checks Record.parseFrom against byte arrays built with protobuf's CodedOutputStream. One input
 * sets all twelve scalar fields plus two nested TextMessage entries, another mixes repeated and
 * unknown fields, and a set of damaged inputs must each raise InvalidProtocolBufferException.
 * Assertions read the parsed fields directly.
 */
package app.proto;

import static org.junit.Assert.*;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RecordTest {
    /**
     * Lets a lambda write fields while still throwing IOException, which the standard functional
     * interfaces do not allow.
     */
    interface W { void w(CodedOutputStream o) throws IOException; }

    private static byte[] bytes(W w) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        CodedOutputStream o = CodedOutputStream.newInstance(b);
        w.w(o);
        // CodedOutputStream buffers internally; without flush the array would miss the buffered
        // bytes.
        o.flush();
        return b.toByteArray();
    }

    private static byte[] msg(String text) throws IOException {
        return bytes(o -> o.writeString(1, text));
    }

    private static List<String> texts(Record r) {
        // Collects each nested message's text in order, as a list comparable with equals.
        return Arrays.asList(r.messages_.stream().map(m -> m.text_).toArray(String[]::new));
    }

    private static final byte[] FULL;
    static {
        try {
            FULL = bytes(o -> {
                o.writeString(1, "Title"); o.writeString(2, "Ann");
                // The int64 values exceed the 32-bit range and -7 is negative, which as a varint
                // takes ten bytes, so the decoder must handle full-width values.
                o.writeInt64(3, 5_000_000_000L); o.writeString(4, "Body");
                o.writeInt64(5, 6_000_000_000L); o.writeInt64(6, -7L);
                o.writeString(7, "http://u"); o.writeString(8, "http://i");
                o.writeString(9, "Cat"); o.writeString(10, "Desc");
                o.writeString(11, "Src"); o.writeInt32(12, 4);
                // Field 13 appears twice; each occurrence appends one nested message, in order.
                o.writeByteArray(13, msg("first")); o.writeByteArray(13, msg("second"));
            });
        } catch (IOException e) { throw new AssertionError(e); }
    }

    @Test
    public void parsesEveryFieldAndNestedMessages() {
        Record r = Record.parseFrom(FULL);
        assertEquals(Arrays.asList("Title", "Ann", "Body", "http://u", "http://i", "Cat", "Desc", "Src"),
                Arrays.asList(r.title_, r.author_, r.content_, r.url_, r.imageUrl_, r.category_,
                        r.description_, r.source_));
        assertEquals(5_000_000_000L, r.timestamp_);
        assertEquals(6_000_000_000L, r.updatedAt_);
        assertEquals(-7L, r.duration_);
        assertEquals(4, r.rating_);
        assertEquals(Arrays.asList("first", "second"), texts(r));
    }

    @Test
    public void lastValueWinsUnknownFieldsSkippedListFrozen() throws IOException {
        Record r = Record.parseFrom(bytes(o -> {
            o.writeString(1, "old"); o.writeInt64(3, 1L); o.writeInt32(12, 1);
            o.writeByteArray(13, msg("a"));
            // Unknown fields 20 to 23 use varint, fixed64, length-delimited and fixed32 encodings;
            // each must be skipped.
            o.writeInt64(20, 9L); o.writeFixed64(21, 9L); o.writeString(22, "x"); o.writeFixed32(23, 9);
            // Wire types 3 and 4 open and close a group on field 24 holding a field 1; the whole
            // group must be skipped without throwing.
            o.writeTag(24, 3); o.writeInt32(1, 9); o.writeTag(24, 4);
            // A nested message with an unknown field ahead of its text checks that nested parsing
            // skips unknowns too.
            o.writeByteArray(13, bytes(m -> { m.writeInt64(5, 1L); m.writeString(1, "b"); }));
            // Repeated scalar fields keep the last value: title, timestamp and rating end as new,
            // 2 and 2.
            o.writeString(1, "new"); o.writeInt64(3, 2L); o.writeInt32(12, 2);
        }));
        assertEquals("new", r.title_);
        assertEquals(2L, r.timestamp_);
        assertEquals(2, r.rating_);
        assertEquals(Arrays.asList("a", "b"), texts(r));

        TextMessage m = r.messages_.get(0);
        // The parsed list rejects every mutation, and the size check below shows none took effect.
        assertThrows(UnsupportedOperationException.class, () -> r.messages_.add(m));
        assertThrows(UnsupportedOperationException.class, () -> r.messages_.remove(0));
        assertThrows(UnsupportedOperationException.class, () -> r.messages_.set(0, m));
        assertThrows(UnsupportedOperationException.class, () -> r.messages_.clear());
        // A record with no field 13 still gets a list that rejects add.
        Record empty = Record.parseFrom(bytes(o -> o.writeString(1, "t")));
        assertThrows(UnsupportedOperationException.class, () -> empty.messages_.add(m));
        assertEquals(2, r.messages_.size());
    }

    @Test
    public void truncatedOrMalformedInputThrows() {
        byte[][] bad = {
            Arrays.copyOf(FULL, FULL.length - 1),   // inside the last nested message
            {10, 5, 'a', 'b'},                      // string shorter than its length
            {24, (byte) 0x80},                      // varint cut off
            {106, 5, 10, 1, 'a'},                   // nested message longer than input
            {0},                                    // tag with field number 0
            {15},                                   // wire type 7
            {12},                                   // end-group with no group
            {10, 1, (byte) 0xFF},                   // invalid UTF-8
        };
        for (byte[] b : bad) {
            // Each bad input is tried separately, with its bytes as the failure message, so one
            // passing case cannot hide another.
            assertThrows(Arrays.toString(b), InvalidProtocolBufferException.class, () -> Record.parseFrom(b));
        }
    }
}
