/*
 * Decides whether the user may use a premium feature by combining the purchase flags in
 * PremiumMemberStatusStore, the group setup from PremiumConfig and per-feature force flags from
 * RegisterManager. A feature is allowed if any configured group containing it grants permission. A
 * group grants it when its premium list is empty, when its first feature is force-enabled, or when
 * it is paid. The class also maps signal features to and from special-offer strings.
 */
package com.pribevex.stockscanner.utils.member;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.model.bean.signal.SignalBean;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiumGroupBean;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

import java.util.ArrayList;

public class PremiumMemberSP {

    public static final String TAG = "PremiumMemberSP";

    private static final PremiumMemberSP instance = new PremiumMemberSP();

    public static PremiumMemberSP getInstance() {
        return instance;
    }

    public boolean isPay(PremiumGroupType type) {

        // Crypto build: the crypto signal group counts as paid while the purchase sync has not
        // succeeded yet but the isSigSuccess flag is set
        if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.CRYPTO &&
                PremiumGroupType.CRYPTO_SIGNAL == type) {
            if (!(boolean) PremiumMemberStatusStore.get(App.getAppContext(), "sync_purchase_status_success") && (boolean) PremiumMemberStatusStore.get(App.getAppContext(), "isSigSuccess")) {
                return true;
            }
        }

        // Reads the per-group flag that PremiumMemberClient writes under the same key; the cast
        // unboxes the stored value, so the key must hold a Boolean.
        return (boolean) PremiumMemberStatusStore.get(App.getAppContext(), type.getPurchaseSPKey());
    }

    /**
     * Looks only at the first configured group that contains the feature; a feature in no group
     * returns false.
     */
    public boolean hasPremium(PremiumFeatureType type) {
        PremiumGroupBean group = getFirstPremiumGroup(type);
        if (group == null) return false;
        return group.getPremiumList().size() > 0;
    }

    private boolean hasPremium(PremiumGroupType type) {
        ArrayList<?> list = PremiumConfig.getInstance().getPremiumList(type);
        return list.size() != 0;
    }

    private boolean isHasPermission(PremiumGroupType type) {

        // A group with an empty premium list counts as free, so it grants permission without any
        // payment check.
        if (!hasPremium(type)) return true;

        PremiumFeatureType firstFeatureType = PremiumGroupType.getFirstFeatureType(type);

        boolean isForceIsPay = RegisterManager.getInstance().getForceHasPermission(firstFeatureType);

        if (isForceIsPay) return true;
        return isPay(type);
    }

    public boolean isHasFeaturePermission(PremiumFeatureType type) {

        //some feature would have two group to check permission
        for (PremiumGroupBean premiumGroup : PremiumConfig.getInstance().getGroupList()) {

            ArrayList<PremiumFeatureType> featureTypes = premiumGroup.getFeatureTypes();
            // Groups are checked in config order and the first one that grants permission returns
            // true, so a feature listed in two groups is allowed if either of them is paid.
            if (featureTypes.contains(type) && isHasPermission(premiumGroup.getGroupType())) {
                return true;
            }

        }
        //is not a premium type => hasPermission
        return !hasPremium(type);
    }

    public PremiumGroupBean getFirstPremiumGroup(PremiumFeatureType type) {
        for (PremiumGroupBean premiumGroup : PremiumConfig.getInstance().getGroupList()) {

            ArrayList<PremiumFeatureType> featureTypes = premiumGroup.getFeatureTypes();
            if (featureTypes.contains(type)) {
                return premiumGroup;
            }

        }
        return null;
    }

    /**
     * Example: a locked feature is shown when free is true and hidden when free is false; a null
     * bean or a null free flag falls back to permission alone.
     */
    public boolean isSignalShow(PremiumFeatureType type, SignalBean signalBean) {

        if (signalBean == null) {
            return isHasFeaturePermission(type);
        }

        Boolean free = signalBean.getFree();

        if (free == null) {
            return isHasFeaturePermission(type);
        }

        boolean purchaseStatus = isHasFeaturePermission(type);

        return purchaseStatus || free;
    }

    public String getSpecialOfferValue(PremiumFeatureType type) {
        switch (type) {
            case STOCK_SIGNAL:
                return "signal";
            case CRYPTO_SIGNAL:
                return "crypto_signal";
            case OPTION_SIGNAL:
                return "option_signal";
            default:
                return null;
        }
    }

    /**
     * Inverse of getSpecialOfferValue; an unmatched string gives UNKNOWN, and a null value throws
     * because a switch on a String calls hashCode.
     */
    public PremiumFeatureType getSpecialOfferType(String value) {
        switch (value) {
            case "signal":
                return PremiumFeatureType.STOCK_SIGNAL;
            case "crypto_signal":
                return PremiumFeatureType.CRYPTO_SIGNAL;
            case "option_signal":
                return PremiumFeatureType.OPTION_SIGNAL;
            default:
                return PremiumFeatureType.UNKNOWN;
        }

    }

    /**
     * Returns the group type of the first group in config order that contains the feature, or
     * UNKNOWN with an error log when none does.
     */
    public PremiumGroupType convert(PremiumFeatureType type) {
        for (PremiumGroupBean premiumGroup : PremiumConfig.getInstance().getGroupList()) {

            ArrayList<PremiumFeatureType> featureTypes = premiumGroup.getFeatureTypes();
            if (featureTypes.contains(type)) {
                return premiumGroup.getGroupType();
            }

        }
        Logger.t(TAG).e("invalid config");
        return PremiumGroupType.UNKNOWN;
    }
}
