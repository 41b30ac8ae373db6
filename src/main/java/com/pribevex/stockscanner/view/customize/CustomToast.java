package com.pribevex.stockscanner.view.customize;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.pribevex.stockscanner.databinding.CustomToastBinding;

/**
 * Toast with an icon chosen by its kind (custom_toast layout). Only one is on screen at a time: a
 * new one cancels the one still showing.
 */
public class CustomToast {

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ALERT = 3;
    public static final int INFORMATION = 4;

    private static Toast mToast;

    /**
     * Shows the message for a short time in the middle of the screen. The text is also the toast's
     * own text, so accessibility services read it.
     */
    public static void showToast(Context context, String message, int type) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (mToast != null) {
            mToast.cancel();
        }
        CustomToastBinding binding = CustomToastBinding.inflate(LayoutInflater.from(context));
        binding.txtToast.setText(message);
        binding.imgToast.setImageResource(getIcon(type));

        Toast toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        mToast = toast;
    }

    /**
     * An unknown kind shows the information icon.
     */
    private static int getIcon(int type) {
        switch (type) {
            case SUCCESS:
                return android.R.drawable.checkbox_on_background;
            case WARNING:
                return android.R.drawable.ic_dialog_alert;
            case ALERT:
                return android.R.drawable.stat_notify_error;
            case INFORMATION:
            default:
                return android.R.drawable.ic_dialog_info;
        }
    }
}
