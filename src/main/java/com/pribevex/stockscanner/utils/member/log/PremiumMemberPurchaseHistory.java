/*
 * Holds one purchase's order id, product ids, token, price, currency and time, each set once in
 * the constructor; only the token has a getter, and toString prints every field for logs.
 */
package com.pribevex.stockscanner.utils.member.log;

import java.util.ArrayList;

/**
 * One logged purchase, saved as JSON by PremiumMemberHistoryStore and keyed by its purchase token.
 */
public class PremiumMemberPurchaseHistory {

    private final String orderId;
    /**
     * The list is kept as passed, so later changes the caller makes to it show up here.
     */
    private final ArrayList<String> skus;
    private final String purchaseToken;
    /**
     * Boxed, so it may be null, which toString prints as null.
     */
    private final Double price;
    private final String currency;
    private final long timestamp;

    public PremiumMemberPurchaseHistory(String orderId, ArrayList<String> skus, String purchaseToken, Double price, String currency, long timestamp) {
        this.orderId = orderId;
        this.skus = skus;
        this.purchaseToken = purchaseToken;
        this.price = price;
        this.currency = currency;
        this.timestamp = timestamp;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "PremiumMemberPurchaseHistory{" +
                "orderId='" + orderId + '\'' +
                ", skus=" + skus +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", price=" + price +
                ", currency='" + currency + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
