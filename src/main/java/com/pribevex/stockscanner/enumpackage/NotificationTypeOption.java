/*
 * Describes four notification categories, one free and three paid, and maps each to its count
 * code, premium feature, display text and badge file name. Paid types read permission from
 * PremiumMemberSP and tab visibility from RegisterManager, while FREE always passes both checks.
 * The nested NotificationTextType decides how a label is wrapped for a tab, a title or a blurred
 * placeholder.
 */
package com.pribevex.stockscanner.enumpackage;

import android.content.Context;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

public enum NotificationTypeOption {

    FREE, STOCK, OPTION, CRYPTO;

    /**
     * Counts are the distinct powers of two 1, 2, 4 and 8; getTypeCount and getNotificationTypes
     * convert between them and the constants.
     */
    public final static int FREE_COUNT = 1;
    public final static int STOCK_COUNT = 2;
    public final static int OPTION_COUNT = 4;
    public final static int CRYPTO_COUNT = 8;

    public int getTypeCount() {
        switch (this) {
            case STOCK:
                return STOCK_COUNT;

            case OPTION:
                return OPTION_COUNT;

            case CRYPTO:
                return CRYPTO_COUNT;

            case FREE:
            default:
                return FREE_COUNT;
        }
    }

    /**
     * Only an exact code matches; any other value, including a sum such as 6, falls through to
     * FREE.
     */
    public static NotificationTypeOption getNotificationTypes(int count) {
        switch (count) {
            case STOCK_COUNT:
                return STOCK;
            case OPTION_COUNT:
                return OPTION;
            case CRYPTO_COUNT:
                return CRYPTO;
            case FREE_COUNT:
            default:
                return FREE;
        }
    }

    /**
     * Paid types ask RegisterManager whether the tab for their feature type is shown; FREE is
     * always added.
     */
    public boolean getTabAddRegister() {

        switch (this) {
            case STOCK:
            case OPTION:
            case CRYPTO:
                return RegisterManager.getInstance().getNotificationShow(getFeatureType());
            case FREE:
            default:
                return true;
        }
    }

    public boolean getPermission() {

        switch (this) {

            case STOCK:
                return PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.STOCK_SIGNAL);
            case OPTION:
                return PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.OPTION_SIGNAL);
            case CRYPTO:
                return PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.CRYPTO_SIGNAL);
            case FREE:
            default:
                return true;
        }
    }

    /**
     * Paid types return a fixed English word whatever the position. Only FREE varies: a literal
     * for TAB, a resource for TITLE and an empty string for BLUR, so context is read only for FREE
     * titles.
     */
    public String getTypeString(Context context, NotificationTextType position) {
        switch (this) {
            case STOCK:
                return "Stock";
            case OPTION:
                return "Option";
            case CRYPTO:
                return "Crypto";
            case FREE:
            default:
                switch (position) {
                    case TAB:
                        return "Free Alerts";
                    case TITLE:
                        return context.getResources().getString(R.string.notification_free);
                    case BLUR:
                    default:
                        return "";
                }
        }
    }

    public String getDotFileName() {
        switch (this) {
            case STOCK:
                return "stock_signal";
            case OPTION:
                return "option_signal";
            case CRYPTO:
                return "crypto_signal";
            case FREE:
            default:
                return "free_alerts";
        }
    }

    public PremiumFeatureType getFeatureType() {
        switch (this) {
            case STOCK:
                return PremiumFeatureType.STOCK_SIGNAL;
            case OPTION:
                return PremiumFeatureType.OPTION_SIGNAL;
            case CRYPTO:
                return PremiumFeatureType.CRYPTO_SIGNAL;
            case FREE:
            default:
                // FREE has no premium feature of its own, so it maps to UNKNOWN.
                return PremiumFeatureType.UNKNOWN;
        }
    }

    public enum NotificationTextType {
        TAB, TITLE, BLUR;

        /**
         * TITLE places the label between the left and right resource texts with single spaces; TAB
         * and any other case return it unchanged.
         */
        public String makeString(Context context, String movingString) {
            switch (this) {
                case TITLE:
                    return context.getResources().getString(R.string.notification_left) + " " + movingString + " " + context.getResources().getString(R.string.notification_right);
                case BLUR:
                    // Under the STOCKS_SCANNER package the label is blanked, leaving the two blur
                    // texts joined by two spaces.
                    movingString = PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER ? "" : movingString;
                    return context.getResources().getString(R.string.notification_blur_left) + " " + movingString + " " + context.getResources().getString(R.string.notification_blur_right);
                case TAB:
                default:
                    return movingString;
            }
        }
    }
}
