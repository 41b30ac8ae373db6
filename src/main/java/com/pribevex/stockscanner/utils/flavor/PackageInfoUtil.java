/*
 * Maps the running app's package name to a Package constant and derives from it the feature set
 * and default asset file names, so one code base can behave per build. It also reads the installed
 * version name, checks whether a Facebook app id resource is set, and builds a user tag from a
 * UUID plus the premium groups PremiumMemberSP reports as paid. Every method is static and keeps
 * no state. getFeatureSet, getDefaultStockFile and getDefaultAnalysisFile each call getPackage
 * afresh, so they follow App.getPackage at call time.
 */
package com.pribevex.stockscanner.utils.flavor;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;

import java.util.ArrayList;
import java.util.List;

public class PackageInfoUtil {

    /**
     * getPackage can return eight of these, UNKNOWN included; the others appear only as cases in
     * getFeatureSet.
     */
    public enum Package {
        SCANNER,
        SIGNAL,
        PENNY,
        CRYPTO,
        OPTION,
        OPTION_SCANNER,
            STOCKS_SCANNER,
        ALL_TIME_HIGH_SPY,
        PREMARKET_ALERT,
        OPTION_MONKEYS,
        UNDERGROUND_WISEOWL,
        REVERSE_DOWN_SIGNAL,
        PRO_MARKET_SCANNER,
        INSTANT_STOCK_SCANNER,
        UNKNOWN
    }

    public enum Feature {
        STOCK,
        OPTION,
        CRYPTO
    }

    /**
     * Any package name not matched exactly falls to UNKNOWN, which the other methods treat like a
     * stock app. A switch on a String throws NullPointerException if App.getPackage returns null.
     */
    public static Package getPackage() {
        final String packageName = App.getPackage();
        switch (packageName) {
            case "com.pribevex.pennystocks":
                return Package.PENNY;
            case "com.pribevex.stockscanner" :
                return Package.SCANNER;
            case "com.pribevex.stocksalerter" :
                return Package.SIGNAL;
            case "com.pribevex.cryptoalerter" :
                return Package.CRYPTO;
            case "com.pribevex.optionscanner":
                return Package.OPTION_SCANNER;
            case "com.pribevex.optionsignal":
                return Package.OPTION;
            case "com.saga.stock.screener.stockscreener":
                return Package.STOCKS_SCANNER;
            default:
                return Package.UNKNOWN;
        }
    }

    /**
     * Builds a new list on each call. Option builds get STOCK then OPTION, and the crypto build
     * gets CRYPTO only. Every other constant, UNKNOWN included, gets STOCK alone. Each constant
     * has a case, so the list is never empty.
     */
    public static List<Feature> getFeatureSet() {
        final Package appPackage = getPackage();
        List<Feature> list = new ArrayList<>();
        switch (appPackage) {
            case OPTION_SCANNER:
            case OPTION: {
                list.add(Feature.STOCK);
                list.add(Feature.OPTION);
                break;
            }
            case SCANNER:
            case STOCKS_SCANNER:
            case SIGNAL:
            case UNKNOWN:
            case ALL_TIME_HIGH_SPY:
            case PREMARKET_ALERT:
            case OPTION_MONKEYS:
            case UNDERGROUND_WISEOWL:
            case REVERSE_DOWN_SIGNAL:
            case PRO_MARKET_SCANNER:
            case INSTANT_STOCK_SCANNER:
            case PENNY: {
                list.add(Feature.STOCK);
                break;
            }
            case CRYPTO: {
                list.add(Feature.CRYPTO);
                break;
            }
        }
        return list;
    }

    public static boolean isDebug() {
        return false;
    }

    /**
     * Only CRYPTO gets its own file; the default branch gives every other package, listed or not,
     * the stock file.
     */
    public static String getDefaultStockFile() {
        String file;
        switch (getPackage()) {
            case CRYPTO:
                file = "CryptoHotSearchStock.json";
                break;
            case PENNY:
            case SCANNER:
            case STOCKS_SCANNER:
            default:
                file = "SearchHotStock.json";
                break;
        }
        return file;
    }

    /**
     * Uses the same split as getDefaultStockFile, here for the analysis asset.
     */
    public static String getDefaultAnalysisFile() {
        String file;
        switch (getPackage()) {
            case CRYPTO:
                file = "analysisHotCrypto.json";
                break;
            case PENNY:
            case SCANNER:
            case STOCKS_SCANNER:
            default:
                file = "analysisHotStock.json";
                break;
        }
        return file;
    }

    /**
     * Returns null when the package manager cannot find this app's own package; the exception is
     * only printed.
     */
    public static String getVersionName(){
        PackageManager manager = App.getAppContext().getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(App.getAppContext().getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }


    /**
     * True only when the facebook_app_id resource is a non-empty string.
     */
    public static boolean getEnableFB(){
        String fbAppId = App.getAppContext().getString(R.string.facebook_app_id);
        if (fbAppId != null && !TextUtils.isEmpty(fbAppId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the uuid followed by one separator-plus-mark pair for each paid group, in
     * getAllPurchaseType order. For example, with SCREENER and ANALYSIS paid the result is uuid,
     * split, screener mark, split, analysis mark. With nothing paid it is uuid, split, then the
     * non-field string, so the tag always has at least one segment after the UUID.
     */
    public static String getUUIDAttachPremiumStatus(String uuid){

        StringBuilder userTag = new StringBuilder();
            userTag.append(uuid);

            ArrayList<PremiumGroupType> premiumGroupTypes = PremiumGroupType.getAllPurchaseType();
            ArrayList<PremiumGroupType> purchaseTypes = new ArrayList<>();

            for (PremiumGroupType type : premiumGroupTypes) {
                if (PremiumMemberSP.getInstance().isPay(type)) {
                    purchaseTypes.add(type);
                }
            }

            if (purchaseTypes.isEmpty()) {
                userTag.append(App.getAppContext().getString(R.string.power_split));
                userTag.append(App.getAppContext().getString(R.string.power_non_field));
            } else {
                for (PremiumGroupType purchaseType : purchaseTypes) {
                    userTag.append(App.getAppContext().getString(R.string.power_split));
                    userTag.append(purchaseType.getPurchaseTypeMark());
                }
            }

        return userTag.toString();
    }
}
