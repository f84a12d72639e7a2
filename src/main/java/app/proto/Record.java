/*
 * Holds a record of twelve scalar fields plus a repeated list of TextMessage entries, with the
 * protobuf-lite code that writes and reads it. writeTo and getSerializedSize emit fields 1 to 13
 * in ascending order and skip empty strings and zeros. dynamicMethod picks the runtime's operation
 * by enum position: merge through a visitor, read from a CodedInputStream, freeze, or create an
 * instance, builder or parser. One frozen DEFAULT_INSTANCE serves as the parser's prototype.
 * parseFrom uses it to turn a byte array into a new record and rethrows any failure unchanged.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Fields are public and read directly by the merge, parse and write code below, so their names and
 * types must stay in step with all three.
 */
public final class Record extends GeneratedMessageLite<Record, Record.Builder> implements RecordOrBuilder {
    /**
     * Frozen by the static block below; returned by several dynamicMethod cases and used as the
     * prototype for PARSER.
     */
    public static final Record DEFAULT_INSTANCE = new Record();
    /**
     * Built lazily in the GET_PARSER case; volatile so a parser created by one thread is seen
     * fully built by others.
     */
    public static volatile Parser<Record> PARSER;
    public String author_;
    public int bitField0_;
    /**
     * Set by its initializer, while the constructor sets the other string fields, so no string
     * field starts out null and the isEmpty checks never see null.
     */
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
    /**
     * Field 13; each element is a nested TextMessage written as its own length-delimited entry.
     */
    public Internal.ProtobufList<TextMessage> messages_;

    static {
        // Runs the MAKE_IMMUTABLE case, freezing the default's message list so it cannot be
        // appended to.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Numeric fields keep Java's 0, which writeTo treats as unset, like the empty strings set
     * here.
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
        // Starts on the shared empty list; parsing copies it before the first add, so this list
        // itself is never written here.
        this.messages_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Record, Builder> implements RecordOrBuilder {
        public Builder(MethodToInvokeSwitchMap switchMap) {
            super(Record.DEFAULT_INSTANCE);
        }
    }

    // MessageLite asks for these two: they write the fields MERGE_FROM_STREAM reads, leaving out
    // unset ones (empty string, 0).
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Example: title "Hi" writes tag byte 10, length byte 2, then two bytes, 4 bytes in all;
        // an empty title writes nothing.
        if (!this.title_.isEmpty()) {
            output.writeString(1, this.title_);
        }
        if (!this.author_.isEmpty()) {
            output.writeString(2, this.author_);
        }
        if (this.timestamp_ != 0) {
            output.writeInt64(3, this.timestamp_);
        }
        if (!this.content_.isEmpty()) {
            output.writeString(4, this.content_);
        }
        if (this.updatedAt_ != 0) {
            output.writeInt64(5, this.updatedAt_);
        }
        if (this.duration_ != 0) {
            output.writeInt64(6, this.duration_);
        }
        if (!this.url_.isEmpty()) {
            output.writeString(7, this.url_);
        }
        if (!this.imageUrl_.isEmpty()) {
            output.writeString(8, this.imageUrl_);
        }
        if (!this.category_.isEmpty()) {
            output.writeString(9, this.category_);
        }
        if (!this.description_.isEmpty()) {
            output.writeString(10, this.description_);
        }
        if (!this.source_.isEmpty()) {
            output.writeString(11, this.source_);
        }
        if (this.rating_ != 0) {
            output.writeInt32(12, this.rating_);
        }
        // An empty list writes nothing; each element repeats tag 13, so the order of the list is
        // kept on the wire.
        for (int i = 0; i < this.messages_.size(); i++) {
            output.writeMessage(13, this.messages_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; once stored, the size is returned without looking at the
        // fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each check mirrors writeTo exactly; if one side skips a field the other writes, the size
        // no longer matches the bytes written.
        if (!this.title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.title_);
        }
        if (!this.author_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.author_);
        }
        if (this.timestamp_ != 0) {
            // Example: timestamp 1 costs 1 tag byte plus 1 varint byte, 2 bytes; negative longs
            // take 10 varint bytes.
            size += CodedOutputStream.computeInt64Size(3, this.timestamp_);
        }
        if (!this.content_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.content_);
        }
        if (this.updatedAt_ != 0) {
            size += CodedOutputStream.computeInt64Size(5, this.updatedAt_);
        }
        if (this.duration_ != 0) {
            size += CodedOutputStream.computeInt64Size(6, this.duration_);
        }
        if (!this.url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, this.url_);
        }
        if (!this.imageUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, this.imageUrl_);
        }
        if (!this.category_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, this.category_);
        }
        if (!this.description_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, this.description_);
        }
        if (!this.source_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, this.source_);
        }
        if (this.rating_ != 0) {
            size += CodedOutputStream.computeInt32Size(12, this.rating_);
        }
        for (int i = 0; i < this.messages_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(13, this.messages_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the positions MethodToInvokeSwitchMap fills: 0 IS_INITIALIZED, 1 VISIT, 2
        // MERGE_FROM_STREAM, 3 MAKE_IMMUTABLE, 4 NEW_MUTABLE_INSTANCE, 5 NEW_BUILDER, 6
        // GET_DEFAULT_INSTANCE, 7 GET_PARSER.
        switch (method.ordinal()) {
            case 0:
                // Answers without checking any field, so parseFrom's isInitialized test does not
                // reject records for missing fields.
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Record record = (Record) arg1;
                // The presence flags are non-empty or non-zero, so an empty string or zero in
                // either record counts as unset; the visitor chooses which value is kept.
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !record.title_.isEmpty(), record.title_);
                this.author_ = visitor.visitString(!this.author_.isEmpty(), this.author_, !record.author_.isEmpty(), record.author_);
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0, this.timestamp_, record.timestamp_ != 0, record.timestamp_);
                this.content_ = visitor.visitString(!this.content_.isEmpty(), this.content_, !record.content_.isEmpty(), record.content_);
                this.updatedAt_ = visitor.visitLong(this.updatedAt_ != 0, this.updatedAt_, record.updatedAt_ != 0, record.updatedAt_);
                this.duration_ = visitor.visitLong(this.duration_ != 0, this.duration_, record.duration_ != 0, record.duration_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !record.url_.isEmpty(), record.url_);
                this.imageUrl_ = visitor.visitString(!this.imageUrl_.isEmpty(), this.imageUrl_, !record.imageUrl_.isEmpty(), record.imageUrl_);
                this.category_ = visitor.visitString(!this.category_.isEmpty(), this.category_, !record.category_.isEmpty(), record.category_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !record.description_.isEmpty(), record.description_);
                this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !record.source_.isEmpty(), record.source_);
                this.rating_ = visitor.visitInt(this.rating_ != 0, this.rating_, record.rating_ != 0, record.rating_);
                // Lists are handed whole to the visitor, which decides how the two lists combine.
                this.messages_ = visitor.visitList(this.messages_, record.messages_);
                // Bits are combined only for MergeFromVisitor.INSTANCE; other visitors leave bitField0_
                // untouched.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= record.bitField0_;
                }
                return this;
            case 2:
                // Reads into this instance; scalar fields seen again overwrite the earlier value,
                // while field 13 appends.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag is field number times 8 plus wire type: 10 is field 1 with type 2
                        // (length-delimited).
                        int i = input.readTag();
                        switch (i) {
                            // Tag 0 is returned at the end of input and stops the loop.
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.title_ = input.readStringRequireUtf8();
                                continue;
                            case 18:
                                this.author_ = input.readStringRequireUtf8();
                                continue;
                            case 24:
                                // 24 is field 3 with type 0, a varint; 40 and 48 are fields 5 and
                                // 6 the same way.
                                this.timestamp_ = input.readInt64();
                                continue;
                            case 34:
                                this.content_ = input.readStringRequireUtf8();
                                continue;
                            case 40:
                                this.updatedAt_ = input.readInt64();
                                continue;
                            case 48:
                                this.duration_ = input.readInt64();
                                continue;
                            case 58:
                                this.url_ = input.readStringRequireUtf8();
                                continue;
                            case 66:
                                this.imageUrl_ = input.readStringRequireUtf8();
                                continue;
                            case 74:
                                this.category_ = input.readStringRequireUtf8();
                                continue;
                            case 82:
                                this.description_ = input.readStringRequireUtf8();
                                continue;
                            case 90:
                                this.source_ = input.readStringRequireUtf8();
                                continue;
                            case 96:
                                this.rating_ = input.readInt32();
                                continue;
                            case 106:
                                // 106 is field 13 with type 2; each occurrence adds one
                                // TextMessage.
                                Internal.ProtobufList<TextMessage> list = this.messages_;
                                // isModifiable() tells whether the list may be changed; if not, a
                                // changeable copy replaces it before adding.
                                if (!list.isModifiable()) {
                                    this.messages_ = GeneratedMessageLite.mutableCopy(list);
                                }
                                this.messages_.add(input.readMessage(TextMessage.DEFAULT_INSTANCE.getParserForType(), registry));
                                continue;
                            default:
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also stops the loop.
                                if (!input.skipField(i)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod declares no checked exceptions;
                        // an IOException is first turned into an InvalidProtocolBufferException
                        // carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // Falls through to return DEFAULT_INSTANCE; the parsed values stay in this
                // instance.
                break;
            case 3:
                // Only the list needs freezing; the other fields hold immutable values.
                this.messages_.makeImmutable();
                return null;
            case 4:
                return new Record();
            case 5:
                // The Builder constructor starts from DEFAULT_INSTANCE, so a new builder holds an
                // empty record.
                return new Builder(null);
            case 6:
                // Breaks to the final return, which hands back DEFAULT_INSTANCE.
                break;
            case 7:
                // Double-checked: the outer test skips locking once PARSER exists, the inner one
                // stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (Record.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any position beyond the eight listed above is rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * A null array fails at bytes.length with a NullPointerException, which is rethrown as is.
     */
    public static Record parseFrom(byte[] bytes) {
        try {
            int length = bytes.length;
            CodedInputStream input = CodedInputStream.newInstance(bytes, 0, length);
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // Limits reading to the whole array, so parsing stops at its end with tag 0.
                input.pushLimit(length);
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException(e);
            }
            // Builds a new instance and runs MERGE_FROM_STREAM on it with the input.
            Record message = GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input);
            // Throws if parsing stopped on an end-group tag instead of the end of the array.
            input.checkLastTagWas(0);
            if (!message.isInitialized()) {
                throw new UninitializedMessageException(message).asInvalidProtocolBufferException().setUnfinishedMessage(message);
            }
            return (Record) message;
        } catch (Throwable t) {
            // Catches everything, including errors raised above, and rethrows it unchanged, so
            // callers may get checked InvalidProtocolBufferException without a throws clause.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable leaves as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
