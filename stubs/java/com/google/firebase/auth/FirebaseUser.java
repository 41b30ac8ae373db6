// Stand-in for Firebase Auth's FirebaseUser (library not served here): a local anonymous user whose
// ID token is an unsigned JWT ("alg":"none") naming its uid, made here without any server.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {

    private final String mUid;
    private final long mCreatedSeconds = System.currentTimeMillis() / 1000L;

    FirebaseUser(String uid) {
        mUid = uid;
    }

    /** A completed task with the user's token (the same token unless forceRefresh). */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long issued = forceRefresh ? System.currentTimeMillis() / 1000L : mCreatedSeconds;
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        String payload = "{\"sub\":\"" + mUid + "\",\"user_id\":\"" + mUid + "\",\"iat\":" + issued
                + ",\"exp\":" + (issued + 3600) + ",\"firebase\":{\"sign_in_provider\":\"anonymous\"}}";
        return Tasks.forResult(new GetTokenResult(b64(header) + "." + b64(payload) + "."));
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
