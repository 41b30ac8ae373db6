/*
 * Premium features a page can belong to; the first six match PremiumGroupType by name and value,
 * while INDICATOR(6) has no group counterpart.
 */
package com.pribevex.stockscanner.utils.member;

public enum PremiumFeatureType {
    UNKNOWN(0),
    SCREENER(1),
    ANALYSIS(2),
    STOCK_SIGNAL(3),
    OPTION_SIGNAL(4),
    CRYPTO_SIGNAL(5),
    //功能名称不好定义  筹码界面指标等
    INDICATOR(6);

    private final int val;

    PremiumFeatureType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
