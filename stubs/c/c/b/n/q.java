// Stand-in for the realtime database's ServerValue (c.c.b.n.q): a is the server-timestamp placeholder,
// stored as the write's time in milliseconds.
package c.c.b.n;

import java.util.Collections;
import java.util.Map;

public final class q {
    public static final Map<String, String> a = Collections.singletonMap(".sv", "timestamp");

    private q() {
    }
}
