// Stand-in for Firebase Auth's FirebaseAuth (library not served here): no user until
// signInAnonymously(), which makes a local anonymous user (kept for the process) and completes at
// once; nothing talks to a server.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser mCurrentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    /** Signs in anonymously (keeping an anonymous user already signed in). */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (mCurrentUser == null) {
            mCurrentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        }
        return Tasks.forResult(new AuthResult() {
        });
    }
}
