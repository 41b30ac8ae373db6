/*
 * Describes one purchasable subscription product. Its product id, price, period and USD currency
 * are fixed. Its display texts (title, subtitle, price text, button text and payment note) start
 * from constructor arguments and can later be overwritten by server content through the two merge
 * overloads. The package-level static strings and Double values are shared defaults for building
 * these beans elsewhere in the package. Because the identity fields never change, a bean can be
 * found by product id both before and after merging.
 */
package com.pribevex.stockscanner.utils.member.bean;

import android.text.TextUtils;

import com.pribevex.stockscanner.model.bean.register.RegisterBean;

import java.util.ArrayList;

public class PremiumBean {

    /**
     * Shared default texts and prices. They are static but not final, so any class in this package
     * can reassign them, and every later reader sees the change.
     */
    static String BUTTON_TEXT_MONTH = "Start Premium";
    static String BUTTON_TEXT_QUARTER = "Start Premium";
    static String BUTTON_TEXT_YEAR = "Start Premium";

    static String SUBSCRIPTION_TITLE_MONTH = "Monthly Subscription";
    static String SUBSCRIPTION_TITLE_QUARTER = "Quarterly Subscription";
    static String SUBSCRIPTION_TITLE_YEAR = "Yearly Subscription";

    static String PRICE_TEXT_9_99 = "$9.99";
    static String PRICE_TEXT_24_99 = "$24.99";
    static String PRICE_TEXT_29_99 = "$29.99";
    static String PRICE_TEXT_29_99_Month = "";
    static String PRICE_TEXT_49_99 = "$49.99";
    static String PRICE_TEXT_49_99_Month = "";
    static String PRICE_TEXT_59_99 = "$59.99";
    static String PRICE_TEXT_69_99 = "$69.99";
    static String PRICE_TEXT_74_99 = "$74.99";
    static String PRICE_TEXT_79_99 = "$79.99";
    static String PRICE_TEXT_199_99_Year = "";
    static String PRICE_TEXT_299_99 = "$299.99";
    static String PRICE_TEXT_299_99_Year = "";
    static String PRICE_TEXT_349_99 = "$349.99";
    static String PRICE_TEXT_359_99 = "$359.99";

    static Double PRICE_VALUE_9_99 = 9.99;
    static Double PRICE_VALUE_24_99 = 24.99;
    static Double PRICE_VALUE_29_99 = 29.99;
    static Double PRICE_VALUE_39_99 = 39.99;
    static Double PRICE_VALUE_49_99 = 49.99;
    static Double PRICE_VALUE_59_99 = 59.99;
    static Double PRICE_VALUE_69_99 = 69.99;
    static Double PRICE_VALUE_74_99 = 74.99;
    static Double PRICE_VALUE_79_99 = 79.99;
    static Double PRICE_VALUE_299_99 = 299.99;
    static Double PRICE_VALUE_349_99 = 349.99;
    static Double PRICE_VALUE_359_99 = 359.99;

    static String DESCRIPTION_TEXT_START = "Start it, Cancel Anytime";
    static String DESCRIPTION_TEXT_WANT = "Cancel Anytime You Want";
    static String DESCRIPTION_SCREENER_QUARTER = "Upgrade and SAVE $4.99";
    static String DESCRIPTION_SCREENER_YEAR = "Limit-Time Best Deal! Save $59.89";
    static String DESCRIPTION_ANALYSIS_QUARTER = "Upgrade and SAVE $39.99";
    static String DESCRIPTION_ANALYSIS_YEAR = "Limit-Time Best Deal! Save $284.98";
    static String DESCRIPTION_SIGNAL_YEAR = "Limit-Time Best Deal! Save $299.89";
    static String DESCRIPTION_SIGNAL_YEAR_539_89 = "Limit-Time Best Deal! Save $539.89";
    static String DESCRIPTION_SIGNAL_YEAR_50 = "Best Deal, Saved 50% OFF!";
    static String DESCRIPTION_SIGNAL_YEAR_64 = "Best Deal, Saved 64% OFF!";
    static String DESCRIPTION_OPTION_SIGNAL_YEAR = "Limit-Time Best Deal! Save $609.89";
    static String DESCRIPTION_CRYPTO_SIGNAL_YEAR = "Limit-Time Best Deal! Save $239.89";

    static String SPECIAL_TITLE = "Limited Offer 40% OFF";
    static String SPECIAL_MSG = "Ends soon! Get Stock Signals up to 40% off, only $29.99/month!";
    static String STOCK_SPECIAL_MSG = "Ends soon! Get Stock Signals up to 40% off, only $39.99/month!";
    static String CRYPTO_SPECIAL_MSG = "Ends soon! Get Crypto Signals up to 40% off, only $29.99/month!";
    static String OPTION_SPECIAL_MSG = "Ends soon! Get Option Signals up to 40% off, only $49.99/month!";

    static String PAYMENT_DESCRIPTION = "Payment will be handled by Google Play payment method at confirmation of purchase. Subscription can be turned off any time from Google play store after purchase. Account will be charged to the end of the current monthly/quarterly/yearly subscription period if not canceled before the end date.";

    static String SPECIAL_BUT_TEXT = "Get Limited Time Offer!";

    /**
     * Fixed at construction; PremiumConfig.getPremiumBean finds a bean by comparing this id with
     * equals.
     */
    private final String productId;
    private final String currency;
    private final Double price;
    /**
     * These display fields stay mutable because merge replaces them with server text.
     */
    private String buttonText;
    private String title;
    private String subtitle;
    private String priceText;
    private final PremiumPeriod period;
    /**
     * PremiumConfig selects beans by comparing this list with List.equals, so both the tags and
     * their order matter.
     */
    private ArrayList<PremiumFeatureTag> premiumFeatureTags;
    private String paymentDescription;

    /**
     * Standard product: the tag list comes from PremiunFeatureTagList.premiumFeature_Nornmal() and
     * the payment note is the shared PAYMENT_DESCRIPTION; currency is always "USD".
     */
    public PremiumBean(String productId, String buttonText, String title, String subtitle, String priceText, Double price, PremiumPeriod period) {
        this.currency = "USD";
        this.productId = productId;
        this.buttonText = buttonText;
        this.title = title;
        this.subtitle = subtitle;
        this.priceText = priceText;
        this.price = price;
        this.period = period;
        this.premiumFeatureTags = PremiunFeatureTagList.premiumFeature_Nornmal();
        this.paymentDescription = PAYMENT_DESCRIPTION;
    }

    /**
     * Variant with explicit tags. The fifth argument fills paymentDescription rather than
     * priceText, so priceText stays null until setPriceText or a content merge supplies it.
     */
    public PremiumBean(String productId, String buttonText, String title, String subtitle, String paymentDescription, Double price, PremiumPeriod period, ArrayList<PremiumFeatureTag> premiumFeatureTags) {
        this.currency = "USD";
        this.productId = productId;
        this.buttonText = buttonText;
        this.title = title;
        this.subtitle = subtitle;
        this.paymentDescription = paymentDescription;
        this.price = price;
        this.period = period;
        this.premiumFeatureTags = premiumFeatureTags;
    }

    public String getProductId() {
        return productId;
    }

    public Double getPrice() {
        return price;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPriceText() {
        return priceText;
    }

    /**
     * Stores the new price text and returns the same value, so callers can assign and use it in
     * one expression.
     */
    public String setPriceText(String priceText) {
        this.priceText = priceText;
        return priceText;
    }

    public PremiumPeriod getPeriod() {
        return period;
    }

    public ArrayList<PremiumFeatureTag> getPremiumFeatureTags() {
        return premiumFeatureTags;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaymentDescription() {
        return PAYMENT_DESCRIPTION;
    }

    /**
     * Overlays server content onto this bean in place. Each of title, sub_title, price and but
     * replaces title, subtitle, priceText and buttonText, and only when it is non-null and
     * non-empty (TextUtils.isEmpty is true for both null and ""). For example, title "Pro" with
     * price "" changes only the title and keeps the old price text. PremiumConfig calls this on
     * the beans held in its group lists, so every later reader sees the merged values.
     */
    public void merge(RegisterBean.DataBean.PremiumInfoBean.PremiumContentBean bean) {

        String title = bean.title;
        if (title != null && !TextUtils.isEmpty(title)) {
            this.title = title;
        }
        String sub_title = bean.sub_title;
        if (sub_title != null && !TextUtils.isEmpty(sub_title)) {
            this.subtitle = sub_title;
        }
        String price = bean.price;
        if (price != null && !TextUtils.isEmpty(price)) {
            this.priceText = price;
        }
        String but = bean.but;
        if (but != null && !TextUtils.isEmpty(but)) {
            this.buttonText = but;
        }
    }

    /**
     * Same overlay rule for the special-discount dialog text, but with a different field mapping:
     * msg fills subtitle, sub_msg fills paymentDescription and butText fills buttonText. priceText
     * is left as it was.
     */
    public void merge(RegisterBean.DataBean.PremiumInfoBean.SpecialDialogTextBean bean) {

        String title = bean.title;
        if (title != null && !TextUtils.isEmpty(title)) {
            this.title = title;
        }
        String msg = bean.msg;
        if (msg != null && !TextUtils.isEmpty(msg)) {
            this.subtitle = msg;
        }
        String sub_msg = bean.sub_msg;
        if (sub_msg != null && !TextUtils.isEmpty(sub_msg)) {
            this.paymentDescription = sub_msg;
        }
        String butText = bean.butText;
        if (butText != null && !TextUtils.isEmpty(butText)) {
            this.buttonText = butText;
        }
    }

}
