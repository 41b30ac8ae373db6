/*
 * Pairs a product group type with its list of PremiumBean products and the feature types that
 * group covers. PremiumConfig builds one of these per group and reads the product list from it.
 */
package com.pribevex.stockscanner.utils.member.bean;

import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;

import java.util.ArrayList;

public class PremiumGroupBean {
    PremiumGroupType groupType;
    ArrayList<PremiumBean> premiumList;
    ArrayList<PremiumFeatureType> featureTypes;

    public PremiumGroupBean(PremiumGroupType groupType, ArrayList<PremiumBean> premiumList, ArrayList<PremiumFeatureType> featureTypes) {
        this.groupType = groupType;
        this.premiumList = premiumList;
        this.featureTypes = featureTypes;
    }

    public PremiumGroupType getGroupType() {
        return groupType;
    }

    public void setGroupType(PremiumGroupType groupType) {
        this.groupType = groupType;
    }

    /**
     * Returns the stored list itself, so merges or edits through it change the group for every
     * caller. The setters below replace the references outright.
     */
    public ArrayList<PremiumBean> getPremiumList() {
        return premiumList;
    }

    public void setPremiumList(ArrayList<PremiumBean> premiumList) {
        this.premiumList = premiumList;
    }

    public ArrayList<PremiumFeatureType> getFeatureTypes() {
        return featureTypes;
    }

    public void setFeatureTypes(ArrayList<PremiumFeatureType> featureTypes) {
        this.featureTypes = featureTypes;
    }

}
