/*
 * Treats the device as a tablet when its screen diagonal is at least 7 inches, working this out
 * once and caching the answer in a static field for the rest of the process.
 */
package com.pribevex.stockscanner.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

public class JudgePadManager {
    private static Boolean isPad;

    public static boolean isPad(Context mContext) {

        // Later calls return the cached value, whatever context they pass.
        if (isPad == null) {

            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            // Each side in inches is pixels over dots per inch. For example, 1200 by 1920 pixels
            // at 240 dpi gives 5 by 8 inches and a diagonal of about 9.4, so the device counts as
            // a tablet.
            float screenWidth = displayMetrics.widthPixels / displayMetrics.xdpi;

            float screenHeight = displayMetrics.heightPixels / displayMetrics.ydpi;

            double size = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));

            isPad = size >= 7;
        }

        return isPad;
    }

    public static boolean isPad() {
        return isPad(Utils.getApp());
    }
}
