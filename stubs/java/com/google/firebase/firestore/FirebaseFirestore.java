// Replacement for Cloud Firestore's FirebaseFirestore (library not served here; Firestore is a
// server): collections are read over HTTP from the backend stand-in, GET <base>/firestore/<name>,
// which answers a JSON array of documents (each an object with an "_id" and its fields). <base> is
// the system property "stockscanner.backend" (the app's backend setting, e.g.
// "http://127.0.0.1:8765"); unset, a placeholder host that answers nothing. Reads run on a
// background thread.
package com.google.firebase.firestore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFirestore {

    static final String DEFAULT_BASE = "https://firestore.example";
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final ExecutorService mExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "firestore-fetch");
        t.setDaemon(true);
        return t;
    });

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be empty.");
        }
        return new CollectionReference(this, collectionPath);
    }

    /** The backend base URL without a trailing slash. */
    static String baseUrl() {
        String base = System.getProperty("stockscanner.backend", DEFAULT_BASE);
        if (base == null || base.trim().isEmpty()) {
            base = DEFAULT_BASE;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }
}
