// Stand-in for protobuf-lite's checked parse error (c.c.c.l): the bytes are not a valid message.
package c.c.c;

import java.io.IOException;

public class l extends IOException {
    public l(String message) {
        super(message);
    }
}
