/*
 * Enumerates purchasable premium groups and maps each to its display mark, purchase activity,
 * stored-flag key and event value. Static helpers read PremiumConfig to turn a SKU back into a
 * group and to find a group's first feature. Another helper lists the groups still on sale for the
 * launch page in a fixed priority, dropping those RegisterManager force-grants. UNKNOWN is the
 * fallback for every lookup and maps to an empty mark, a null activity, and placeholder key and
 * event strings.
 */
package com.pribevex.stockscanner.utils.member;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiumGroupBean;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.view.activity.pay.PayAnalysisActivity;
import com.pribevex.stockscanner.view.activity.pay.PayScreenerActivity;
import com.pribevex.stockscanner.view.activity.pay.PaySignalActivity;

import java.util.ArrayList;

public enum PremiumGroupType {
    UNKNOWN(0),
    SCREENER(1),
    ANALYSIS(2),
    STOCK_SIGNAL(3),
    OPTION_SIGNAL(4),
    CRYPTO_SIGNAL(5);

    private static final String TAG = "PremiumGroupType";

    private final int val;

    /**
     * Indexes values() directly, which works because each val equals its ordinal: 3 gives
     * STOCK_SIGNAL. val must lie in 0..5; anything else throws ArrayIndexOutOfBoundsException
     * rather than returning UNKNOWN.
     */
    public static PremiumGroupType getPremiumType(int val){
        switch (PremiumGroupType.values()[val]){
            case SCREENER:
                return PremiumGroupType.SCREENER;
            case ANALYSIS:
                return PremiumGroupType.ANALYSIS;
            case STOCK_SIGNAL:
                return PremiumGroupType.STOCK_SIGNAL;
            case CRYPTO_SIGNAL:
                return PremiumGroupType.CRYPTO_SIGNAL;
            case OPTION_SIGNAL:
                return PremiumGroupType.OPTION_SIGNAL;
            default:
                return UNKNOWN;
        }
    }

    PremiumGroupType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Reads the string resource that serves as this group's segment in PackageInfoUtil's user tag;
     * UNKNOWN yields an empty string.
     */
    public String getPurchaseTypeMark(){
        switch (this) {
            case SCREENER:
            {
                return App.getAppContext().getString(R.string.power_screener_field);
            }

            case ANALYSIS: {
                return App.getAppContext().getString(R.string.power_analysis_field);
            }
            case STOCK_SIGNAL:{
                return App.getAppContext().getString(R.string.power_stock_signal_field);
            }
            case CRYPTO_SIGNAL: {
                return App.getAppContext().getString(R.string.power_crypto_signal_field);
            }
            case OPTION_SIGNAL: {
                return App.getAppContext().getString(R.string.power_option_signal_field);
            }
            case UNKNOWN:
            default: {
                return "";
            }
        }
    }

    /**
     * The three signal groups share one purchase activity, told apart by the group value
     * MemberRouter puts in the intent. UNKNOWN returns null, which MemberRouter checks before
     * starting anything.
     */
    public Class getPurchaseActivityClass(){
        switch (this) {
            case SCREENER: {
                return PayScreenerActivity.class;
            }

            case ANALYSIS: {
                return PayAnalysisActivity.class;
            }

            case STOCK_SIGNAL:
            case CRYPTO_SIGNAL:
            case OPTION_SIGNAL: {
                return PaySignalActivity.class;
            }
            case UNKNOWN:
            default: {
                return null;
            }
        }
    }

    /**
     * Gives each constant a distinct key string, UNKNOWN included.
     */
    public String getPurchaseSPKey(){
        switch (this) {
            case SCREENER: {
                return "isScrSuccess";
            }

            case ANALYSIS: {
                return "isAnaSuccess";
            }

            case STOCK_SIGNAL:
            {
                return "isSigSuccess";
            }

            case CRYPTO_SIGNAL: {
                return "is_crypto_sig_success";
            }

            case OPTION_SIGNAL: {
                return "is_option_sig_success";
            }

            case UNKNOWN:
            default: {
                return "is_unknown_success";
            }
        }
    }

    /*获取所有的分步（和是否分步付款相关，并非功能分类相关）*/
    public static ArrayList<PremiumGroupType> getAllPurchaseType(){
        // Lists every group except UNKNOWN in a fixed order. getUUIDAttachPremiumStatus writes
        // paid marks in this order, so reordering changes the tag.
        ArrayList<PremiumGroupType> purchaseTypes = new ArrayList<>();
        purchaseTypes.add(PremiumGroupType.SCREENER);
        purchaseTypes.add(PremiumGroupType.STOCK_SIGNAL);
        purchaseTypes.add(PremiumGroupType.CRYPTO_SIGNAL);
        purchaseTypes.add(PremiumGroupType.ANALYSIS);
        purchaseTypes.add(PremiumGroupType.OPTION_SIGNAL);
        return purchaseTypes;
    }

    /**
     * Returns a fixed event string for each group, with a placeholder for UNKNOWN.
     */
    public String getEventValue(){
        switch (this) {
            case SCREENER:
                return "premium_screener";

            case ANALYSIS:
                return "premium_analysis";

            case STOCK_SIGNAL:
                return "premium_signal";

            case CRYPTO_SIGNAL:
                return "premium_crypto_signal";

            case OPTION_SIGNAL:
                return "premium_option_signal";

            case UNKNOWN:
            default:
                return "premium_unknown";
        }
    }

    private static ArrayList<PremiumGroupType> getAllLaunchPagePremiumPriorityList(){

        ArrayList<PremiumGroupType> arrayList = new ArrayList<>();

        PackageInfoUtil.getPackage();
        // Launch-page priority, highest first: option, stock and crypto signals, then analysis,
        // then screener.
        arrayList.add(OPTION_SIGNAL);
        arrayList.add(STOCK_SIGNAL);
        arrayList.add(CRYPTO_SIGNAL);
        arrayList.add(ANALYSIS);
        arrayList.add(SCREENER);

        return arrayList;
    }


    /**
     * Keeps the priority order and drops a group when its config is missing or has no premium
     * entries, or when RegisterManager force-grants its first feature. For example, if only
     * STOCK_SIGNAL and SCREENER are configured and nothing is forced, the result is STOCK_SIGNAL,
     * SCREENER.
     */
    public static ArrayList<PremiumGroupType> getPackageSupportLaunchPremiumPriorityList(){
        ArrayList<PremiumGroupType> allPriorityList = getAllLaunchPagePremiumPriorityList();

        ArrayList<PremiumGroupType> onSalePriorityList = new ArrayList<>();

        for(PremiumGroupType premiumGroupType : allPriorityList){
            PremiumGroupBean premiumGroupBean = PremiumConfig.getInstance().getPremiumGroup(premiumGroupType);

            PremiumFeatureType firstFeatureType = getFirstFeatureType(premiumGroupType);

            if(premiumGroupBean != null && premiumGroupBean.getPremiumList().size() > 0 && !RegisterManager.getInstance().getForceHasPermission(firstFeatureType)){
                onSalePriorityList.add(premiumGroupType);
            }
        }
       return onSalePriorityList;
    }


    /**
     * Returns the first feature listed in the group's config, or UNKNOWN when the group has no
     * config or an empty feature list.
     */
    public static PremiumFeatureType getFirstFeatureType(PremiumGroupType groupType){
        PremiumGroupBean premiumGroupBean = PremiumConfig.getInstance().getPremiumGroup(groupType);
        if(premiumGroupBean == null){
            return PremiumFeatureType.UNKNOWN;
        }else{
            ArrayList<PremiumFeatureType> featureType = premiumGroupBean.getFeatureTypes();
            if(featureType.size() == 0){
                return PremiumFeatureType.UNKNOWN;
            }else{
                return featureType.get(0);
            }
        }
    }

    /**
     * Null or empty SKUs return UNKNOWN before any lookup. The groups are then searched in the
     * order screener, stock signal, crypto signal, analysis, option signal, and the first exact
     * match wins. A SKU configured under two groups therefore resolves to the earlier one. No
     * match logs the SKU and returns UNKNOWN.
     */
    public static PremiumGroupType getType(String commoditySku){
        if(TextUtils.isEmpty(commoditySku)){
            Logger.e(TAG, "empty input sku" + commoditySku);
            return UNKNOWN;
        }

        for (String screenerSku : PremiumConfig.getInstance().getProductIds(SCREENER)) {
            if(screenerSku.equals(commoditySku)){
                return SCREENER;
            }
        }

        for (String signalSku : PremiumConfig.getInstance().getProductIds(STOCK_SIGNAL)) {
            if (signalSku.equals(commoditySku)) {
                return STOCK_SIGNAL;
            }
        }

        for (String signalSku : PremiumConfig.getInstance().getProductIds(CRYPTO_SIGNAL)) {
            if (signalSku.equals(commoditySku)) {
                return CRYPTO_SIGNAL;
            }
        }

        for (String signalSku : PremiumConfig.getInstance().getProductIds(ANALYSIS)) {
            if (signalSku.equals(commoditySku)) {
                return ANALYSIS;
            }
        }

        for (String signalSku : PremiumConfig.getInstance().getProductIds(OPTION_SIGNAL)) {
            if (signalSku.equals(commoditySku)) {
                return OPTION_SIGNAL;
            }
        }

        Logger.e(TAG, "unknown input sku" + commoditySku);
        return UNKNOWN;
    }
}
