// Stand-in for Google Play Billing's SkuDetailsParams (library not served here): the SKU ids and type
// to look up.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the SKU ids and type that a SKU-details lookup asks about. Unlike the Play Billing
 * library, whose build requires the SKU type, this stub builds with a null type.
 */
public final class SkuDetailsParams {

    private final List<String> mSkus;
    private final String mType;

    private SkuDetailsParams(List<String> skus, String type) {
        mSkus = skus;
        mType = type;
    }

    public List<String> getSkusList() {
        return mSkus;
    }

    public String getSkuType() {
        return mType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> mSkus = new ArrayList<>();
        private String mType;

        private Builder() {
        }

        public Builder setSkusList(List<String> skus) {
            mSkus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            mType = type;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(mSkus, mType);
        }
    }
}
