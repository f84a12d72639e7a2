// Stand-in for the realtime database's ServerValue: TIMESTAMP is the server-timestamp placeholder,
// stored as the write's time in milliseconds.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public final class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
