/*
 * Lets a page report the single premium feature it belongs to.
 */
package com.pribevex.stockscanner.utils.member;

public interface IPremiumFeaturePage{
        PremiumFeatureType getPageFeatureType();
}
