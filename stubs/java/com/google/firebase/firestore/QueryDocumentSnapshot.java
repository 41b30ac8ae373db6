// Replacement for Cloud Firestore's QueryDocumentSnapshot (library not served here): one document
// of a query result: its id and its fields.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot {

    private final String mId;
    private final Map<String, Object> mData;

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        mId = id;
        mData = data;
    }

    public String getId() {
        return mId;
    }

    /** The document's fields (a fresh map each call, like Firestore). */
    public Map<String, Object> getData() {
        return new java.util.HashMap<>(mData);
    }

    /** One field's value, or null. */
    public Object get(String field) {
        return mData.get(field);
    }

    boolean has(String field) {
        return mData.containsKey(field);
    }

    @Override
    public String toString() {
        return "QueryDocumentSnapshot{id=" + mId + ", data=" + mData + "}";
    }
}
