package com.pribevex.stockscanner.utils.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.app.App;

import java.util.Map;

/**
 * Sends analytics events and user attributes to Firebase Analytics, and logs each one.
 * Failures of the analytics SDK are logged and never reach the caller.
 */
public class Analytic {

    private static final String TAG = "Analytic";

    public static void onEvent(String eventName) {
        onEvent(App.getAppContext(), eventName, new Bundle());
    }

    public static void onEvent(Context context, String eventName) {
        onEvent(context, eventName, new Bundle());
    }

    /**
     * Numbers go in as long or double, every other non-null value as its text; null values are
     * left out.
     */
    public static void onEvent(String eventName, Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value == null) {
                    continue;
                }
                if (value instanceof Integer || value instanceof Long || value instanceof Short) {
                    bundle.putLong(entry.getKey(), ((Number) value).longValue());
                } else if (value instanceof Double || value instanceof Float) {
                    bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
                } else {
                    bundle.putString(entry.getKey(), value.toString());
                }
            }
        }
        onEvent(App.getAppContext(), eventName, bundle);
    }

    public static void onEvent(Context context, String eventName, Bundle params) {
        Logger.t(TAG).d("event: %s %s", eventName, params);
        Context target = context != null ? context : App.getAppContext();
        if (target == null) {
            return;
        }
        try {
            FirebaseAnalytics.getInstance(target).logEvent(eventName, params);
        } catch (Exception e) {
            Logger.t(TAG).w("log event %s failed: %s", eventName, e);
        }
    }

    /**
     * Sets a user attribute (user property) that later events carry.
     */
    public static void setAttribute(String key, String value) {
        Logger.t(TAG).d("attribute: %s = %s", key, value);
        Context context = App.getAppContext();
        if (context == null) {
            return;
        }
        try {
            FirebaseAnalytics.getInstance(context).setUserProperty(key, value);
        } catch (Exception e) {
            Logger.t(TAG).w("set attribute %s failed: %s", key, e);
        }
    }
}
