/*
 * Builds a small modal loading dialog and later closes it, catching the runtime errors that
 * showing or dismissing a window can throw. createLoadingDialog returns the dialog whether or not
 * it was shown; the caller keeps it, as EjectDialog does in App.loadingDialog, and later passes it
 * to closeDialog.
 */
package com.pribevex.stockscanner.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.databinding.DialogLoadingBinding;

/**
 * A small modal spinner with an optional text (dialog_loading layout).
 */
public class LoadingDialogUtils {

    private static final String TAG = "LoadingDialogUtils";

    /**
     * Builds the dialog and shows it when the context is a running activity; with any other
     * context the dialog is returned without being shown.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog loadingDialog = new Dialog(context, R.style.SaveAlertDialog);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        // A message of only spaces, such as the single space EjectDialog passes, hides the text so
        // only the spinner shows.
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg.trim())) {
            binding.tipTextView.setVisibility(View.GONE);
        } else {
            binding.tipTextView.setText(msg);
        }
        // Back cancels the dialog, but a touch outside does not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(binding.getRoot());
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            try {
                loadingDialog.show();
            } catch (RuntimeException e) {
                Logger.t(TAG).w("show loading dialog failed: %s", e);
            }
        }
        return loadingDialog;
    }

    public static void closeDialog(Dialog dialog) {
        // A null or already hidden dialog is skipped, so a second call does nothing.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                Logger.t(TAG).w("dismiss loading dialog failed: %s", e);
            }
        }
    }
}
