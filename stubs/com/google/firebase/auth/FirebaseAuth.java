// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): anonymous sign-in on the
// device; field f is the signed-in user (null until sign-in).
package com.google.firebase.auth;

import c.c.a.b.k.d0;
import c.c.a.b.k.h;
import c.c.b.l.d_2;
import c.c.b.l.h0.b0;
import c.c.b.l.q;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public q f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Signs in as a new anonymous user with a fresh random uid; the task is already successful. */
    public h<d_2> signInAnonymously() {
        b0 user = new b0(UUID.randomUUID().toString().replace("-", ""));
        f = user;
        d0<d_2> task = new d0<>();
        task.setResult(new d_2(user));
        return task;
    }
}
