package com.pribevex.stockscanner.utils.member.bean;

/**
 * Marks what kind of plan a PremiumBean is: a regular plan or a special-discount offer.
 */
public enum PremiumFeatureTag {
    NORMAL,
    SPECIAL_DISCOUNT
}
