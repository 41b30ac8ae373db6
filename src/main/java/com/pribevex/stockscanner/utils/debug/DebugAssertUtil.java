package com.pribevex.stockscanner.utils.debug;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

/**
 * Marks code paths that should never be reached: debug builds stop there, release builds only log.
 */
public class DebugAssertUtil {

    private static final String TAG = "DebugAssertUtil";

    public static void debugAssert() {
        if (PackageInfoUtil.isDebug()) {
            throw new AssertionError("unexpected code path");
        }
        Logger.t(TAG).e("unexpected code path", new Throwable());
    }
}
