/*
 * Shows a dialog on the main thread after Constant.CLICK_DIALOG milliseconds, and skips it if the
 * activity is null or finishing by then; callers supply the dialog through DialogCallback.
 */
package com.pribevex.stockscanner.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pribevex.stockscanner.app.Constant;

public class DialogDelayUtil {
    public static void dialogDelay(Activity activity, DialogCallback dialogCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Delay the execution of the task by CLICK_DIALOG milliseconds
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the delay ends rather than when posting, because the
                        // activity can start finishing while it waits; the Runnable keeps the
                        // activity referenced until then.
                        if (activity == null) {
                            return;
                        }
                        if (activity.isFinishing()) {
                            return;
                        }
                        dialogCallback.displayDialog(activity);
                    }
                },
                Constant.CLICK_DIALOG
        );
    }
    public interface DialogCallback{
        public void displayDialog(Activity activity);
    }
}
