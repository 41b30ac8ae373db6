package com.pribevex.stockscanner.utils;

/**
 * Device kind checks; the measuring is done by JudgePadManager.
 */
public class DeviceModelManager {

    public static boolean isPad() {
        return JudgePadManager.isPad();
    }
}
