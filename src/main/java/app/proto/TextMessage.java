package app.proto;

import c.c.c.j;
import c.c.c.l;
import c.c.c.q;

import java.io.IOException;

/**
 * Generated message holding one string field, text_, as field 1; empty string is its unset value.
 */
public final class TextMessage extends j<TextMessage, TextMessage.Builder> implements TextMessageOrBuilder {
    public static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    public static volatile q<TextMessage> PARSER;
    public String text_ = "";

    static {
        // The shared default instance is finished at class load, before any caller can reach it.
        DEFAULT_INSTANCE.a();
    }

    public static final class Builder extends j.b_2<TextMessage, Builder> implements TextMessageOrBuilder {
        public Builder(MethodToInvokeSwitchMap switchMap) {
            super(TextMessage.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object a(j.j_2 method, Object arg0, Object arg1) {
        // Cases follow ordinal order of the method enum, not the numbers in
        // MethodToInvokeSwitchMap.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                j.k visitor = (j.k) arg0;
                TextMessage textMessage = (TextMessage) arg1;
                // Each side counts as present only when non-empty, so an empty string never
                // overrides a set one.
                this.text_ = visitor.a(!this.text_.isEmpty(), this.text_, true ^ textMessage.text_.isEmpty(), textMessage.text_);
                return this;
            case 2:
                c.c.c.f_2 input = (c.c.c.f_2) arg0;
                c.c.c.h registry = (c.c.c.h) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (l) null;
                            }
                            // A tag of 0 means end of input; tag 10 is field 1 as
                            // length-delimited, read as a string.
                            int i = input.i();
                            if (i != 0) {
                                if (i != 10) {
                                    // Unknown tags are skipped; a false return ends the loop like
                                    // end of input.
                                    if (input.e(i)) {
                                        continue;
                                    }
                                } else {
                                    this.text_ = input.h();
                                    continue;
                                }
                            }
                            done = true;
                        } finally {
                        }
                    } catch (l e) {
                        // Parse errors are wrapped unchecked because this method declares no
                        // checked exceptions.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new l(e.getMessage()));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new TextMessage();
            case 5:
                return new Builder(null);
            case 6:
                break;
            case 7:
                // Double-checked lazy init; PARSER is volatile so other threads see a fully built
                // parser.
                if (PARSER == null) {
                    synchronized (TextMessage.class) {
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
}
