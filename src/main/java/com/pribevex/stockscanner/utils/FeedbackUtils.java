package com.pribevex.stockscanner.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.app.Constant;
import com.pribevex.stockscanner.enumpackage.HasPremiumMark;

/**
 * Opens the user's mail app with a feedback mail: blank lines to write in, then the device, app
 * and premium status lines that support needs.
 */
public class FeedbackUtils {

    private static final String TAG = "FeedbackUtils";
    private static final String FEEDBACK_ADDRESS = "feedback@example.com";

    public static void sendEmail(Context context) {
        Context target = context != null ? context : App.getAppContext();
        if (target == null) {
            return;
        }
        String subject = target.getString(R.string.app_name) + " " + target.getString(R.string.app_feedback);
        String body = Constant.FEEDBACK_BLANK + HasPremiumMark.getFeedbackMark(HasPremiumMark.ALL_FEEDBACK_MARK);

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_ADDRESS));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{FEEDBACK_ADDRESS});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(intent, subject);
        if (!(target instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            target.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Logger.t(TAG).e("no mail app: %s", e);
        }
    }
}
