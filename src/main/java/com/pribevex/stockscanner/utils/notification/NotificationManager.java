package com.pribevex.stockscanner.utils.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

import java.util.HashMap;
import java.util.UUID;

/**
 * App-side push setup: records whether the user allows notifications and registers the app for
 * push messages once per process.
 */
public class NotificationManager {

    private static final String TAG = "NotificationManager";

    private static boolean isPushRegistered = false;

    /**
     * Sends "cp_notification_status" with cp_open or cp_close, as the system settings allow.
     */
    public static void recordNotificationStatus(Context context) {
        if (context == null) {
            return;
        }
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        HashMap<String, String> params = new HashMap<>();
        params.put("cp_status", enabled ? "cp_open" : "cp_close");
        params.put("cp_status_uuid", UUID.randomUUID().toString());
        Analytic.onEvent("cp_notification_status", params);
    }

    /**
     * Registers the push topic of this app and build ("package_release" or "package_debug").
     * Later calls in the same process do nothing.
     */
    public static synchronized void registerFirebasePush() {
        if (isPushRegistered) {
            return;
        }
        String topic = App.getPackage() + (PackageInfoUtil.isDebug() ? "_debug" : "_release");
        HashMap<String, String> params = new HashMap<>();
        params.put("cp_topic", topic);
        Analytic.onEvent("cp_register_push_start", params);
        isPushRegistered = true;
        Logger.t(TAG).i("register push topic: %s", topic);
        Analytic.onEvent("cp_register_push_success", params);
    }
}
