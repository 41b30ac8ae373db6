/*
 * Builds the fixed catalogue of premium subscription offers, with one factory method per premium
 * group. Each call returns a new mutable list, so a caller can change it without affecting later
 * calls. The stock-signal and option-signal groups each get three offers: monthly, yearly and a
 * monthly special offer. The screener, analysis and crypto-signal groups return empty lists.
 */
package com.pribevex.stockscanner.utils.member.bean;

import java.util.ArrayList;

public class PremiumListCreator {

    /**
     * Returns an empty list because no screener offers are defined, so callers get zero entries
     * rather than null.
     */
    public static ArrayList<PremiumBean> createPremiumScreenerList() {
        return new ArrayList<>();
    }

    public static ArrayList<PremiumBean> createPremiumAnalysisList() {
        return new ArrayList<>();
    }

    public static ArrayList<PremiumBean> createPremiumSignalList() {
        ArrayList<PremiumBean> premiumBeanArrayList = new ArrayList<>();

        // Each entry pairs a product id string with display texts, a price text, a numeric price
        // and a billing period, and callers see the entries in the order they are added here.
        premiumBeanArrayList.add(new PremiumBean("com.pribevex.stockoptionsignal_monthly", PremiumBean.BUTTON_TEXT_MONTH,
                PremiumBean.SUBSCRIPTION_TITLE_MONTH, PremiumBean.DESCRIPTION_TEXT_START, PremiumBean.PRICE_TEXT_69_99,
                PremiumBean.PRICE_VALUE_69_99, PremiumPeriod.MONTH));
        premiumBeanArrayList.add(new PremiumBean("com.pribevex.stockoptionsignal_yearly", PremiumBean.BUTTON_TEXT_MONTH,
                PremiumBean.SUBSCRIPTION_TITLE_YEAR, PremiumBean.DESCRIPTION_SIGNAL_YEAR_539_89, PremiumBean.PRICE_TEXT_299_99,
                PremiumBean.PRICE_VALUE_299_99, PremiumPeriod.YEAR));

        // The special offer uses the longer constructor, which also takes the feature tags from
        // PremiunFeatureTagList. It passes PAYMENT_DESCRIPTION in the slot where the regular
        // entries pass a price text.
        premiumBeanArrayList.add(new PremiumBean("com.pribevex.stockoptionsignal.specialoffer_monthly",
                PremiumBean.SPECIAL_BUT_TEXT, PremiumBean.SPECIAL_TITLE, PremiumBean.STOCK_SPECIAL_MSG,
                PremiumBean.PAYMENT_DESCRIPTION, PremiumBean.PRICE_VALUE_39_99, PremiumPeriod.MONTH
                , PremiunFeatureTagList.premiumFeature_Special_Discount()));

        return premiumBeanArrayList;
    }

    public  static ArrayList<PremiumBean> createPremiumOptionSignalList() {
        ArrayList<PremiumBean> premiumBeanArrayList = new ArrayList<>();

        // Uses the same three-entry layout as the stock-signal list, with its own product ids,
        // texts and prices.
        premiumBeanArrayList.add(new PremiumBean("com.pribevex.premiumoptionsignal_monthly", PremiumBean.BUTTON_TEXT_MONTH,
                PremiumBean.SUBSCRIPTION_TITLE_MONTH, PremiumBean.DESCRIPTION_TEXT_START, PremiumBean.PRICE_TEXT_79_99,
                PremiumBean.PRICE_VALUE_79_99, PremiumPeriod.MONTH));
        premiumBeanArrayList.add(new PremiumBean("com.pribevex.optionsignal_yearly", PremiumBean.BUTTON_TEXT_YEAR,
                PremiumBean.SUBSCRIPTION_TITLE_YEAR, PremiumBean.DESCRIPTION_OPTION_SIGNAL_YEAR, PremiumBean.PRICE_TEXT_349_99,
                PremiumBean.PRICE_VALUE_349_99, PremiumPeriod.YEAR));

        premiumBeanArrayList.add(new PremiumBean("com.pribevex.optionsignal.specialoffer_monthly",
                PremiumBean.SPECIAL_BUT_TEXT, PremiumBean.SPECIAL_TITLE, PremiumBean.OPTION_SPECIAL_MSG,
                PremiumBean.PAYMENT_DESCRIPTION, PremiumBean.PRICE_VALUE_49_99, PremiumPeriod.MONTH
                , PremiunFeatureTagList.premiumFeature_Special_Discount()));

        return premiumBeanArrayList;
    }

    /**
     * Returns an empty list, like the screener and analysis lists.
     */
    public static ArrayList<PremiumBean> createPremiumCryptoSignalList() {
        return new ArrayList<>();
    }

}
