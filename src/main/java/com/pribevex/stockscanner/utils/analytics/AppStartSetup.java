package com.pribevex.stockscanner.utils.analytics;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.TimeUtils;
import com.pribevex.stockscanner.utils.sp.SPUtils;

import java.util.Date;
import java.util.UUID;

/**
 * Records the app's start-up data in the "saga_app_start_up_sp" preferences: the install time in
 * seconds and an install id (both written once, on the first start) and the launch count.
 */
public class AppStartSetup {

    private static final String TAG = "AppStartSetup";

    private static final String SP_NAME = "saga_app_start_up_sp";
    private static final String KEY_INSTALL_TIMESTAMP = "install_timestamp";
    private static final String KEY_INSTALL_ID = "install_id";
    private static final String KEY_LAUNCH_COUNT = "launch_count";

    /**
     * Called once per process start: records the install on the first start and counts the
     * launch.
     */
    public static synchronized void setup() {
        Context context = App.getAppContext();
        recordInstall(context);
        int count = getLaunchCount() + 1;
        SPUtils.put(context, SP_NAME, KEY_LAUNCH_COUNT, count);
        Logger.t(TAG).i("app start setup, launch count: %d", count);
    }

    private static synchronized void recordInstall(Context context) {
        if (!SPUtils.contains(context, SP_NAME, KEY_INSTALL_TIMESTAMP)) {
            SPUtils.put(context, SP_NAME, KEY_INSTALL_TIMESTAMP, TimeUtils.getTimestampSecond());
            SPUtils.put(context, SP_NAME, KEY_INSTALL_ID, UUID.randomUUID().toString());
        }
    }

    /**
     * Install time in seconds; recorded now if setup has not run yet.
     */
    public static Long getSetupTime() {
        Context context = App.getAppContext();
        recordInstall(context);
        return (Long) SPUtils.get(context, SP_NAME, KEY_INSTALL_TIMESTAMP, TimeUtils.getTimestampSecond());
    }

    public static String getInstallId() {
        Context context = App.getAppContext();
        recordInstall(context);
        return (String) SPUtils.get(context, SP_NAME, KEY_INSTALL_ID, "");
    }

    /**
     * How many times the app has started, counting this start; 0 before the first setup.
     */
    public static int getLaunchCount() {
        return (Integer) SPUtils.get(App.getAppContext(), SP_NAME, KEY_LAUNCH_COUNT, 0);
    }

    /**
     * True while the app is on the calendar day it was installed (a new user).
     */
    public static boolean isFirstStartInDay() {
        return TimeUtils.isSameDate(new Date(getSetupTime() * 1000), new Date());
    }
}
