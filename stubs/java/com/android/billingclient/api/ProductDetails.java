// Stand-in for Google Play Billing's ProductDetails (library not served here): a product's id, type
// and, for a subscription, its offers (each with the token a purchase flow needs).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {

    private final String mProductId;
    private final String mProductType;
    private final String mFormattedPrice;
    private final List<SubscriptionOfferDetails> mOffers;

    ProductDetails(String productId, String productType, String formattedPrice) {
        mProductId = productId;
        mProductType = productType;
        mFormattedPrice = formattedPrice;
        List<SubscriptionOfferDetails> offers = new ArrayList<>();
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            offers.add(new SubscriptionOfferDetails("offer-token-" + productId));
        }
        mOffers = Collections.unmodifiableList(offers);
    }

    /** The offers of a subscription; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(mProductType) ? mOffers : null;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + mProductId + "', productType='" + mProductType
                + "', price='" + mFormattedPrice + "'}";
    }

    public static final class SubscriptionOfferDetails {
        private final String mOfferToken;

        SubscriptionOfferDetails(String offerToken) {
            mOfferToken = offerToken;
        }

        public String getOfferToken() {
            return mOfferToken;
        }
    }
}
