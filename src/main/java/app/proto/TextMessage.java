/*
 * Holds one string field and the protobuf-lite code that writes, sizes, merges and parses it, and
 * Record uses it as the element type of its field 13. writeTo and getSerializedSize emit field 1
 * only when the text is non-empty. dynamicMethod dispatches on the same enum positions as Record.
 * Reading stops at end of input or an end-group tag, and it skips unknown fields.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextMessage extends GeneratedMessageLite<TextMessage, TextMessage.Builder> implements TextMessageOrBuilder {
    /**
     * Frozen in the static block and used as the parser's prototype; Record reads nested entries
     * through its parser.
     */
    public static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    public static volatile Parser<TextMessage> PARSER;
    /**
     * Starts empty, never null, so the isEmpty checks are always valid.
     */
    public String text_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextMessage, Builder> implements TextMessageOrBuilder {
        public Builder(MethodToInvokeSwitchMap switchMap) {
            super(TextMessage.DEFAULT_INSTANCE);
        }
    }

    // MessageLite asks for these two: they write the fields MERGE_FROM_STREAM reads, leaving out
    // unset ones (empty string, 0).
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Example: text "ok" writes tag 10, length 2, two bytes, 4 bytes in all.
        if (!this.text_.isEmpty()) {
            output.writeString(1, this.text_);
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached after the first call; -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.text_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.text_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TextMessage textMessage = (TextMessage) arg1;
                // An empty string on either side counts as unset when the visitor chooses the
                // value.
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !textMessage.text_.isEmpty(), textMessage.text_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // Tag 10 is field 1, length-delimited, and is read as UTF-8 text; 0
                            // marks end of input.
                            int i = input.readTag();
                            if (i != 0) {
                                if (i != 10) {
                                    // Unknown tags are skipped and dropped; a false result, on an
                                    // end-group tag, ends the loop like tag 0.
                                    if (input.skipField(i)) {
                                        continue;
                                    }
                                } else {
                                    this.text_ = input.readStringRequireUtf8();
                                    continue;
                                }
                            }
                            done = true;
                        } finally {
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            case 3:
                // Nothing to freeze: the only field is an immutable string.
                return null;
            case 4:
                return new TextMessage();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                // Double-checked lazy creation; volatile PARSER lets other threads see the
                // finished parser.
                if (PARSER == null) {
                    synchronized (TextMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
