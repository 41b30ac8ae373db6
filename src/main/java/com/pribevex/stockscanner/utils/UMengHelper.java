package com.pribevex.stockscanner.utils;

import android.content.Context;

import com.blankj.utilcode.util.ProcessUtils;

public class UMengHelper {
    private static final String TAG = "UMengHelper";

    /**
     * Initialize only when not running in the main process.
     * @param application
     */
    public static void preInit(Context application) {
        // init runs only outside the main process, so the main process skips it here.
        if (!isMainProcess()) {
            init(application);
        }
    }

    /**
     * Check main process
     * @return
     */
    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess();
    }

    public static void init(Context application) {
    }

}
