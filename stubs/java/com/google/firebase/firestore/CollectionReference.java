// Replacement for Cloud Firestore's CollectionReference (library not served here): a query over a
// whole collection of the backend stand-in (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, Collections.emptyList());
    }
}
