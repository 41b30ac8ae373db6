/*
 * Lists the notification categories, which Gson reads and writes as the strings "1" to "4", each
 * with a matching int. It also maps each paid category to the premium feature that unlocks it.
 */
package com.pribevex.stockscanner.model.bean.enumpackage.notification;

import com.google.gson.annotations.SerializedName;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;

public enum NotificationType {

    @SerializedName("1")
    FREE(1),
    @SerializedName("2")
    STOCK(2),
    @SerializedName("3")
    OPTION(3),
    @SerializedName("4")
    CRYPTO(4);

    private int val;

    NotificationType(int value) {
        val = value;
    }

    public int getVal() {
        return val;
    }

    /**
     * FREE has no case here, so it falls through to UNKNOWN.
     */
    public PremiumFeatureType getFeatureType() {
        switch (this) {
            case STOCK:
                return PremiumFeatureType.STOCK_SIGNAL;
            case OPTION:
                return PremiumFeatureType.OPTION_SIGNAL;
            case CRYPTO:
                return PremiumFeatureType.CRYPTO_SIGNAL;
        }

        return PremiumFeatureType.UNKNOWN;
    }
}
