// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId): a random token for this
// install, made once per process and kept.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** This install's token. */
    public synchronized String getToken() {
        // Never null here, unlike the real getToken().
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
