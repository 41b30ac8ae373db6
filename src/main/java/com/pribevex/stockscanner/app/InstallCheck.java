/*
 * Logs one debug line tagged "InstallCheck" when install() runs; it does nothing else.
 */
package com.pribevex.stockscanner.app;

import com.orhanobut.logger.Logger;

public class InstallCheck {
    public static final String TAG = "InstallCheck";

    public static void install() {
        Logger.t(TAG).d("install release check");
    }
}
