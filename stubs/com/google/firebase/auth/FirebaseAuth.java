// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): anonymous sign-in on the
// device; getCurrentUser() is the signed-in user (null until sign-in).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in as a new anonymous user with a fresh random uid; the task is already successful. */
    public Task<AuthResult> signInAnonymously() {
        // Unlike the library, this never reuses a signed-in anonymous user.
        currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setResult(new AuthResult());
        return source.getTask();
    }

    public void signOut() {
        currentUser = null;
    }
}
