package com.pribevex.stockscanner.utils.member.bean;

import java.util.ArrayList;

/**
 * The tag lists that plans are matched against. Each call builds a new list, and lists are
 * compared with equals (same tags, same order).
 */
public class PremiunFeatureTagList {

    public static ArrayList<PremiumFeatureTag> premiumFeature_Nornmal() {
        ArrayList<PremiumFeatureTag> list = new ArrayList<>();
        list.add(PremiumFeatureTag.NORMAL);
        return list;
    }

    public static ArrayList<PremiumFeatureTag> premiumFeature_Special_Discount() {
        ArrayList<PremiumFeatureTag> list = new ArrayList<>();
        list.add(PremiumFeatureTag.SPECIAL_DISCOUNT);
        return list;
    }
}
