// Stand-in for Google Play Billing's QueryPurchasesParams (library not served here): the product type
// whose purchases to list, required when built; the stand-in BillingClient owns no purchase, so
// nothing reads it afterwards.
package com.android.billingclient.api;

public final class QueryPurchasesParams {

    private QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String mProductType;

        private Builder() {
        }

        public Builder setProductType(String productType) {
            mProductType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            if (mProductType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryPurchasesParams();
        }
    }
}
