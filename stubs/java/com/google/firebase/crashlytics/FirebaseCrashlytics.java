// Stand-in for Firebase Crashlytics (Firebase is a host service, not used for real here): recorded
// exceptions go to the log only (tag "FirebaseCrashlytics"), nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal recorded", throwable);
    }
}
