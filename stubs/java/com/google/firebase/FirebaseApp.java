// Stand-in for Firebase's FirebaseApp (Firebase is a host service, not used for real here): the app
// initialises it; nothing here reads it back.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private FirebaseApp() {
    }

    /** Initialises the default app. */
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
