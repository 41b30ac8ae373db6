/*
 * Builds newline-terminated device and app description text, either one field or all of them, for
 * the type passed to getFeedbackMark. Each private helper reads one value on demand from
 * App.getAppContext(), Build or the package manager. The device id helper may create and store a
 * random UUID on first use, and the id is then passed through
 * PackageInfoUtil.getUUIDAttachPremiumStatus before output. Nothing is cached between calls.
 */
package com.pribevex.stockscanner.enumpackage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.ReadFileUtil;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

import java.util.UUID;

public enum HasPremiumMark {

    ALL_FEEDBACK_MARK,

    APP_NAME,
    PHONE_MODEL,
    PHONE_VERSION,
    PHONE_UUID,
    APP_VERSION;

    /**
     * ALL_FEEDBACK_MARK yields five lines in this order: model, app version, labelled OS release,
     * app name and id. Every other constant yields just its own line. A null type throws
     * NullPointerException at the switch.
     */
    public static String getFeedbackMark(HasPremiumMark type) {

        StringBuilder feedbackMark = new StringBuilder();

        switch (type) {

            case ALL_FEEDBACK_MARK:
                feedbackMark.append(getPhoneModel());
                feedbackMark.append("\n");

                feedbackMark.append(getAppVersion());
                feedbackMark.append("\n");

                // The OS release is prefixed with the feedback_android_field label here and in
                // PHONE_VERSION, so both outputs read the same.
                feedbackMark.append(App.getAppContext().getString(R.string.feedback_android_field));
                feedbackMark.append(getPhoneVersion());
                feedbackMark.append("\n");

                feedbackMark.append(getAppName());
                feedbackMark.append("\n");

                feedbackMark.append(PackageInfoUtil.getUUIDAttachPremiumStatus(getPhoneUUID()));
                feedbackMark.append("\n");
                break;

            case APP_NAME:

                feedbackMark.append(getAppName());
                feedbackMark.append("\n");

                break;

            case PHONE_MODEL:

                feedbackMark.append(getPhoneModel());
                feedbackMark.append("\n");

                break;

            case PHONE_VERSION:

                feedbackMark.append(App.getAppContext().getString(R.string.feedback_android_field));
                feedbackMark.append(getPhoneVersion());
                feedbackMark.append("\n");

                break;

            case PHONE_UUID:

                feedbackMark.append(PackageInfoUtil.getUUIDAttachPremiumStatus(getPhoneUUID()));
                feedbackMark.append("\n");

                break;

            case APP_VERSION:

                feedbackMark.append(getAppVersion());
                feedbackMark.append("\n");
                break;

            default:
                break;
        }

        return feedbackMark.toString();
    }

    private static String getAppName() {

        Context context = App.getAppContext();
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String appName =  (String) packageManager.getApplicationLabel(applicationInfo);

        return appName;
    }

    private static String getPhoneModel() {
        return android.os.Build.MODEL;
    }

    private static String getPhoneVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * When the stored value equals the empty_file string resource, a fresh random UUID is
     * generated and handed to ReadFileUtil.writeString; otherwise the stored value is read a
     * second time and returned.
     */
    private static String getPhoneUUID() {

        String uuid;

        if (ReadFileUtil.getUUID(App.getAppContext()).equals(App.getAppContext().getString(R.string.empty_file))) {
            uuid = UUID.randomUUID().toString();
            ReadFileUtil.writeString(App.getAppContext(), uuid);
        } else {
            uuid = ReadFileUtil.getUUID(App.getAppContext());
        }

        return uuid;
    }

    /**
     * Looks up the versionName for App.packageName; if the package is not found, the stack trace
     * is printed and the empty string is returned instead of throwing.
     */
    private static String getAppVersion() {

        PackageManager pm = App.getAppContext().getPackageManager();
        PackageInfo pi = null;
        String appVersion = "";

        try {
            pi = pm.getPackageInfo(App.packageName, 0);
            appVersion = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appVersion;
    }

}
