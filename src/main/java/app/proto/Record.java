package app.proto;

import c.c.c.j;
import c.c.c.l;
import c.c.c.q;
import c.c.c.r;

import java.io.IOException;

/**
 * Generated message with twelve scalar fields plus a repeated TextMessage list; empty string and 0
 * count as unset.
 */
public final class Record extends j<Record, Record.Builder> implements RecordOrBuilder {
    public static final Record DEFAULT_INSTANCE = new Record();
    public static volatile q<Record> PARSER;
    public String author_;
    public int bitField0_;
    public String title_ = "";
    public long timestamp_;
    public String content_;
    public long updatedAt_;
    public long duration_;
    public String url_;
    public String imageUrl_;
    public String category_;
    public String description_;
    public String source_;
    public int rating_;
    public c.c.c.k.a_2<TextMessage> messages_;

    static {
        DEFAULT_INSTANCE.a();
    }

    /**
     * All string fields start empty rather than null, which the merge and isEmpty checks rely on.
     */
    public Record() {
        String str = "";
        this.author_ = str;
        this.content_ = str;
        this.url_ = str;
        this.imageUrl_ = str;
        this.category_ = str;
        this.description_ = str;
        this.source_ = str;
        // Starts on the shared list r.e; parsing copies it before the first add, so this list
        // itself is never written here.
        this.messages_ = (c.c.c.k.a_2<TextMessage>) (c.c.c.k.a_2) r.e;
    }

    public static final class Builder extends j.b_2<Record, Builder> implements RecordOrBuilder {
        public Builder(MethodToInvokeSwitchMap switchMap) {
            super(Record.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object a(j.j_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                j.k visitor = (j.k) arg0;
                Record record = (Record) arg1;
                // Each merge passes "has value" as non-empty or non-zero, so a zero or empty field
                // in either side is treated as absent.
                this.title_ = visitor.a(!this.title_.isEmpty(), this.title_, !record.title_.isEmpty(), record.title_);
                this.author_ = visitor.a(!this.author_.isEmpty(), this.author_, !record.author_.isEmpty(), record.author_);
                this.timestamp_ = visitor.a(this.timestamp_ != 0, this.timestamp_, record.timestamp_ != 0, record.timestamp_);
                this.content_ = visitor.a(!this.content_.isEmpty(), this.content_, !record.content_.isEmpty(), record.content_);
                this.updatedAt_ = visitor.a(this.updatedAt_ != 0, this.updatedAt_, record.updatedAt_ != 0, record.updatedAt_);
                this.duration_ = visitor.a(this.duration_ != 0, this.duration_, record.duration_ != 0, record.duration_);
                this.url_ = visitor.a(!this.url_.isEmpty(), this.url_, !record.url_.isEmpty(), record.url_);
                this.imageUrl_ = visitor.a(!this.imageUrl_.isEmpty(), this.imageUrl_, !record.imageUrl_.isEmpty(), record.imageUrl_);
                this.category_ = visitor.a(!this.category_.isEmpty(), this.category_, !record.category_.isEmpty(), record.category_);
                this.description_ = visitor.a(!this.description_.isEmpty(), this.description_, !record.description_.isEmpty(), record.description_);
                this.source_ = visitor.a(!this.source_.isEmpty(), this.source_, !record.source_.isEmpty(), record.source_);
                this.rating_ = visitor.a(this.rating_ != 0, this.rating_, record.rating_ != 0, record.rating_);
                this.messages_ = visitor.a(this.messages_, record.messages_);
                // Bits are combined only for the visitor j.i.a; other visitors leave bitField0_
                // untouched.
                if (visitor == j.i.a) {
                    this.bitField0_ |= record.bitField0_;
                }
                return this;
            case 2:
                c.c.c.f_2 input = (c.c.c.f_2) arg0;
                c.c.c.h registry = (c.c.c.h) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        if (false) {
                            throw (l) null;
                        }
                        // Tag = field number << 3 | wire type: e.g. 24 = 3<<3|0 is field 3 varint,
                        // 106 = 13<<3|2 is field 13 length-delimited.
                        int i = input.i();
                        // A field seen twice keeps its last value; only messages_ accumulates.
                        switch (i) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.title_ = input.h();
                                continue;
                            case 18:
                                this.author_ = input.h();
                                continue;
                            case 24:
                                this.timestamp_ = input.e();
                                continue;
                            case 34:
                                this.content_ = input.h();
                                continue;
                            case 40:
                                this.updatedAt_ = input.e();
                                continue;
                            case 48:
                                this.duration_ = input.e();
                                continue;
                            case 58:
                                this.url_ = input.h();
                                continue;
                            case 66:
                                this.imageUrl_ = input.h();
                                continue;
                            case 74:
                                this.category_ = input.h();
                                continue;
                            case 82:
                                this.description_ = input.h();
                                continue;
                            case 90:
                                this.source_ = input.h();
                                continue;
                            case 96:
                                // Field 12 (tag 96) is read into an int, the others with varint
                                // wire type into longs.
                                this.rating_ = input.d();
                                continue;
                            case 106:
                                c.c.c.k.a_2<TextMessage> list = this.messages_;
                                // Flag c tells whether the list may be changed; if not, a
                                // changeable copy replaces it before adding.
                                if (!((c.c.c.c_2) list).c) {
                                    this.messages_ = j.a(list);
                                }
                                // Each element is parsed as a nested TextMessage using the same
                                // extension registry.
                                this.messages_.add(input.a(TextMessage.DEFAULT_INSTANCE.d(), registry));
                                continue;
                            default:
                                // Unknown fields are skipped; if skipping reports false the loop
                                // stops as at end of input.
                                if (!input.e(i)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (l e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new l(e.getMessage()));
                    }
                }
                break;
            // Clears the list's changeable flag so the finished message's list can no longer be
            // added to.
            case 3:
                ((c.c.c.c_2) this.messages_).c = false;
                return null;
            case 4:
                return new Record();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                // Double-checked lazy init guarded by the class lock; volatile makes the published
                // parser visible.
                if (PARSER == null) {
                    synchronized (Record.class) {
                        if (PARSER == null) {
                            PARSER = new j.c_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses a whole byte array into a Record; any failure is rethrown unchanged, including
     * checked ones.
     */
    public static Record parseFrom(byte[] bytes) {
        try {
            c.c.c.h registry = c.c.c.h.a();
            int length = bytes.length;
            c.c.c.f_2 input = new c.c.c.f_2(bytes, 0, length, false);
            try {
                if (false) {
                    throw (l) null;
                }
                // Limits reading to the array length; a failure here becomes
                // IllegalArgumentException.
                input.b(length);
            } catch (l e) {
                throw new IllegalArgumentException(e);
            }
            j message = j.a(DEFAULT_INSTANCE, input, registry);
            // Checks the last tag read was 0, i.e. the stream ended cleanly.
            input.a(0);
            // Validates the parsed message before it is returned.
            j.a(message);
            return (Record) message;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape; the declared return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
