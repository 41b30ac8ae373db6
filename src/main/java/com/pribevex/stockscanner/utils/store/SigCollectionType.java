/*
 * Names the three signal groups and maps each to its Firestore collection name and to its
 * PremiumFeatureType. Collection names are read from string resources through the application
 * context.
 */
package com.pribevex.stockscanner.utils.store;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;

public enum SigCollectionType {
    STOCK,
    OPTION,
    CRYPTO,
    ;

    public String getCollection() {
        switch (this) {
            case STOCK:
                return App.getAppContext().getString(R.string.stock_signal_collection);
            case OPTION:
                return App.getAppContext().getString(R.string.option_signal_collection);
            case CRYPTO:
                return App.getAppContext().getString(R.string.crypto_signal_collection);
        }
        // Reached only by a constant that has no case above, so a new constant needs a case in
        // both switches.
        throw new IllegalStateException("Unexpected value: " + this);
    }

    public PremiumFeatureType getPremiumFeatureType() {
        switch (this) {
            case CRYPTO:
                return PremiumFeatureType.CRYPTO_SIGNAL;
            case STOCK:
                return PremiumFeatureType.STOCK_SIGNAL;
            case OPTION:
                return PremiumFeatureType.OPTION_SIGNAL;
        }
        throw new IllegalStateException("Unexpected value: " + this);
    }
}
