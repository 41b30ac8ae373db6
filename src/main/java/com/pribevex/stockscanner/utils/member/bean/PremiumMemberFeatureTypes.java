/*
 * Maps each premium group to the feature types its subscription unlocks, returning a new list on
 * every call. Only the stock-signal and option-signal groups grant anything; the other three
 * return empty lists.
 */
package com.pribevex.stockscanner.utils.member.bean;

import com.pribevex.stockscanner.utils.member.PremiumFeatureType;

import java.util.ArrayList;

public class PremiumMemberFeatureTypes {

    public static ArrayList<PremiumFeatureType> getScreenerFeatureTypes() {
        ArrayList<PremiumFeatureType> features = new ArrayList<>();
        return features;
    }

    public static ArrayList<PremiumFeatureType> getAnalysisFeatureTypes() {
        ArrayList<PremiumFeatureType> features = new ArrayList<>();
        return features;
    }

    /**
     * A stock-signal subscription grants two features: stock signals and indicators.
     */
    public static ArrayList<PremiumFeatureType> getStockSignalFeatureTypes() {
        ArrayList<PremiumFeatureType> features = new ArrayList<>();
        features.add(PremiumFeatureType.STOCK_SIGNAL);
        features.add(PremiumFeatureType.INDICATOR);
        return features;
    }

    public static ArrayList<PremiumFeatureType> getOptionSignalFeatureTypes() {
        ArrayList<PremiumFeatureType> features = new ArrayList<>();
        features.add(PremiumFeatureType.OPTION_SIGNAL);
        // Crypto signals come with the option subscription (the combined option and crypto texts
        // of SignalContentTabConfig), which gives the signal pages their crypto tab.
        features.add(PremiumFeatureType.CRYPTO_SIGNAL);
        return features;
    }

    /**
     * Returns an empty list, since CRYPTO_SIGNAL appears only in the option-signal list.
     */
    public static ArrayList<PremiumFeatureType> getCryptoSignalFeatureTypes(){
        ArrayList<PremiumFeatureType> features = new ArrayList<>();
        return features;
    }

}
