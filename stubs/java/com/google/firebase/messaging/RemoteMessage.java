// Stand-in for Firebase Messaging's RemoteMessage (library not served here): a push message made
// from a Bundle laid out like the message intent's extras: "from" is the sender,
// "gcm.notification.title" / "gcm.notification.body" make the notification part, and every other
// key not starting with "google." or "gcm." (nor "from", "message_type", "collapse_key") is a data
// entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle mBundle;
    private Map<String, String> mData;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public String getFrom() {
        return mBundle.getString("from");
    }

    public Map<String, String> getData() {
        if (mData == null) {
            Map<String, String> data = new HashMap<>();
            for (String key : mBundle.keySet()) {
                if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                        || key.equals("message_type") || key.equals("collapse_key")) {
                    continue;
                }
                Object value = mBundle.get(key);
                if (value != null) {
                    data.put(key, String.valueOf(value));
                }
            }
            mData = Collections.unmodifiableMap(data);
        }
        return mData;
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        if (mBundle.containsKey("gcm.notification.title") || mBundle.containsKey("gcm.notification.body")) {
            return new Notification(mBundle.getString("gcm.notification.body"));
        }
        return null;
    }

    public static class Notification {
        private final String mBody;

        Notification(String body) {
            mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }
}
