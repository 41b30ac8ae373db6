/*
 * Builds the inner tab lists of the signal pages and works out their premium-related texts.
 * Factories return fixed lists for stock, crypto and option, plus a screener list filtered through
 * PremiumMemberSP. getSignalLockText and getSignalSegmentDescriptionText choose string resources
 * from the tab's collection, its segment, and the first premium group that PremiumMemberSP returns
 * for the collection's feature. Both texts are looked up on every call, so they reflect whatever
 * PremiumMemberSP returns at that moment.
 */
package com.pribevex.stockscanner.view.fragment.signal.Bean;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.model.bean.signal.SignalBean;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.bean.PremiumGroupBean;
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.adapter.signal.common.SignalItemAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one inner signal tab: its label, the collection and segment it lists, how items are
 * drawn, and an optional icon. tabIcon stays 0 when the four-argument constructor is used. It is
 * serializable so that the pages showing it keep it in their arguments.
 */
public class SignalContentTabConfig implements Serializable {
    private int tabIcon;
    private final String title;
    private final SigCollectionType sigCollectionType;
    private SignalBean.SignalSegmentType signalSegmentType;
    private final SignalItemAdapter.ItemType itemType;

    public SignalContentTabConfig(String title, SigCollectionType sigCollectionType,
                                  SignalBean.SignalSegmentType signalSegmentType,
                                  SignalItemAdapter.ItemType itemType) {
        this.title = title;
        this.sigCollectionType = sigCollectionType;
        this.signalSegmentType = signalSegmentType;
        this.itemType = itemType;
    }

    public SignalContentTabConfig(String title, SigCollectionType sigCollectionType, SignalBean.SignalSegmentType signalSegmentType, SignalItemAdapter.ItemType itemType, int tabIcon) {
        this.title = title;
        this.sigCollectionType = sigCollectionType;
        this.signalSegmentType = signalSegmentType;
        this.itemType = itemType;
        this.tabIcon = tabIcon;
    }

    public String getTitle() {
        return title;
    }

    public SigCollectionType getSigCollectionType() {
        return sigCollectionType;
    }

    public SignalBean.SignalSegmentType getSignalSegmentType() {
        return signalSegmentType;
    }

    public SignalItemAdapter.ItemType getItemType() {
        return itemType;
    }

    public int getTabIcon() {
        return tabIcon;
    }

    /**
     * Picks the unlock prompt. With no group for the collection's premium feature, it returns the
     * generic text. With a group that lists both CRYPTO_SIGNAL and OPTION_SIGNAL, it returns the
     * combined option-and-crypto text, whatever this tab's own collection is. Otherwise it returns
     * a text per feature type, falling back to the generic one. For example, an OPTION tab whose
     * group lists only OPTION_SIGNAL gets signal_unlock_option.
     */
    public String getSignalLockText() {
        PremiumFeatureType premiumFeatureType = getSigCollectionType().getPremiumFeatureType();
        PremiumGroupBean groupBean = PremiumMemberSP.getInstance().getFirstPremiumGroup(premiumFeatureType);
        if (groupBean != null) {
            ArrayList<PremiumFeatureType> featureTypes = groupBean.getFeatureTypes();
            if (featureTypes.contains(PremiumFeatureType.CRYPTO_SIGNAL) && featureTypes.contains(PremiumFeatureType.OPTION_SIGNAL)) {
                return App.getAppContext().getString(R.string.signal_unlock_option_crypto);
            } else {
                switch (premiumFeatureType) {
                    case STOCK_SIGNAL:
                        return App.getAppContext().getString(R.string.signal_unlock_stock);
                    case OPTION_SIGNAL:
                        return App.getAppContext().getString(R.string.signal_unlock_option);
                    case CRYPTO_SIGNAL:
                        return App.getAppContext().getString(R.string.signal_unlock_crypto);
                    default:
                        return App.getAppContext().getString(R.string.signal_unlock);
                }
            }
        }
        return App.getAppContext().getString(R.string.signal_unlock);
    }

    /**
     * WORKING and LONG_TERM count as open; any other segment, such as CLOSE, gets
     * signal_closed_text. Open stock tabs always get stock_open_text with no premium lookup. Open
     * option or crypto tabs get option_crypto_text when their group lists both features, and the
     * per-collection text below otherwise. A null segment type makes the switch throw
     * NullPointerException.
     */
    public String getSignalSegmentDescriptionText() {
        switch (getSignalSegmentType()) {
            case WORKING:
            case LONG_TERM:
                if (getSigCollectionType() == SigCollectionType.STOCK) {
                    return App.getAppContext().getString(R.string.stock_open_text);
                } else {
                    PremiumFeatureType premiumFeatureType = getSigCollectionType().getPremiumFeatureType();
                    PremiumGroupBean groupBean = PremiumMemberSP.getInstance().getFirstPremiumGroup(premiumFeatureType);
                    if (groupBean != null) {
                        ArrayList<PremiumFeatureType> featureTypes = groupBean.getFeatureTypes();
                        if (featureTypes.contains(PremiumFeatureType.CRYPTO_SIGNAL) && featureTypes.contains(PremiumFeatureType.OPTION_SIGNAL)) {
                            return App.getAppContext().getString(R.string.option_crypto_text);
                        } else {
                            return getOptionCryptoNormalSignalSegmentDescriptionText();
                        }
                    }
                    // When there is no group for the feature, this falls back to the same
                    // per-collection text as a group without both features.
                    return getOptionCryptoNormalSignalSegmentDescriptionText();
                }
            default:
                return App.getAppContext().getString(R.string.signal_closed_text);
        }
    }

    /**
     * The caller reaches this only for collections other than STOCK, so the last branch covers any
     * SigCollectionType besides OPTION and CRYPTO.
     */
    private String getOptionCryptoNormalSignalSegmentDescriptionText() {
        if (getSigCollectionType() == SigCollectionType.OPTION) {
            return App.getAppContext().getString(R.string.option_open_text);
        } else if (getSigCollectionType() == SigCollectionType.CRYPTO) {
            return App.getAppContext().getString(R.string.crypto_swing_text);
        } else {
            return App.getAppContext().getString(R.string.signal_open_text);
        }
    }

    /**
     * For example, the screener's "Crypto Signal" tab becomes "Premium Crypto Signal".
     */
    public String getScreenerSignalButtonTitle() {
        return "Premium " + getTitle();
    }

    /**
     * Each factory call builds new objects. The stock and crypto lists have three segments,
     * WORKING, LONG_TERM and CLOSE, in that order; the option list has only WORKING and CLOSE.
     */
    public static List<SignalContentTabConfig> createStockSignalTabs() {
        List<SignalContentTabConfig> configs = new ArrayList<>();
        configs.add(new SignalContentTabConfig("Swing", SigCollectionType.STOCK, SignalBean.SignalSegmentType.WORKING, SignalItemAdapter.ItemType.MULTIPLE));
        configs.add(new SignalContentTabConfig("Long-Term", SigCollectionType.STOCK, SignalBean.SignalSegmentType.LONG_TERM, SignalItemAdapter.ItemType.MULTIPLE));
        configs.add(new SignalContentTabConfig("Closed", SigCollectionType.STOCK, SignalBean.SignalSegmentType.CLOSE, SignalItemAdapter.ItemType.MULTIPLE));
        return configs;
    }

    /**
     * Only the crypto tabs carry drawables, through the five-argument constructor; every other
     * factory leaves tabIcon at 0.
     */
    public static List<SignalContentTabConfig> createCryptoSignalTabs() {
        List<SignalContentTabConfig> configs = new ArrayList<>();
        configs.add(new SignalContentTabConfig("Swing Crypto", SigCollectionType.CRYPTO, SignalBean.SignalSegmentType.WORKING, SignalItemAdapter.ItemType.MULTIPLE, R.drawable.hometab_icon_swing));
        configs.add(new SignalContentTabConfig("Invest Crypto", SigCollectionType.CRYPTO, SignalBean.SignalSegmentType.LONG_TERM, SignalItemAdapter.ItemType.MULTIPLE, R.drawable.hometab_icon_invest));
        configs.add(new SignalContentTabConfig("Closed Crypto", SigCollectionType.CRYPTO, SignalBean.SignalSegmentType.CLOSE, SignalItemAdapter.ItemType.MULTIPLE, R.drawable.hometab_icon_close));
        return configs;
    }

    public static List<SignalContentTabConfig> createOptionSignalTabs() {
        List<SignalContentTabConfig> configs = new ArrayList<>();
        configs.add(new SignalContentTabConfig("Open Signal", SigCollectionType.OPTION, SignalBean.SignalSegmentType.WORKING, SignalItemAdapter.ItemType.MULTIPLE));
        configs.add(new SignalContentTabConfig("Closed Signal", SigCollectionType.OPTION, SignalBean.SignalSegmentType.CLOSE, SignalItemAdapter.ItemType.MULTIPLE));
        return configs;
    }

    /**
     * Adds the stock, option and crypto WORKING tabs in that order, each only when
     * PremiumMemberSP.convert maps its collection's premium feature to a group type other than
     * UNKNOWN, so the list holds zero to three entries. For example, if only the crypto feature
     * converts to a known group, the result is the single "Crypto Signal" tab.
     */
    public static List<SignalContentTabConfig> createScreenerSignalTabs() {
        List<SignalContentTabConfig> configs = new ArrayList<>();
        SignalContentTabConfig stockSignal = new SignalContentTabConfig("Stock Signal", SigCollectionType.STOCK, SignalBean.SignalSegmentType.WORKING, SignalItemAdapter.ItemType.MULTIPLE);
        PremiumFeatureType stockFeature = stockSignal.getSigCollectionType().getPremiumFeatureType();
        PremiumGroupType stockGroupType = PremiumMemberSP.getInstance().convert(stockFeature);
        if (stockGroupType != PremiumGroupType.UNKNOWN) {
            configs.add(stockSignal);
        }

        SignalContentTabConfig optionSignal = new SignalContentTabConfig("Option Signal", SigCollectionType.OPTION, SignalBean.SignalSegmentType.WORKING, SignalItemAdapter.ItemType.MULTIPLE);
        PremiumFeatureType optionFeature = optionSignal.getSigCollectionType().getPremiumFeatureType();
        PremiumGroupType optionGroupType = PremiumMemberSP.getInstance().convert(optionFeature);
        if (optionGroupType != PremiumGroupType.UNKNOWN) {
            configs.add(optionSignal);
        }

        SignalContentTabConfig cryptoSignal = new SignalContentTabConfig("Crypto Signal", SigCollectionType.CRYPTO, SignalBean.SignalSegmentType.WORKING, SignalItemAdapter.ItemType.MULTIPLE);
        PremiumFeatureType cryptoFeature = cryptoSignal.getSigCollectionType().getPremiumFeatureType();
        PremiumGroupType cryptoGroupType = PremiumMemberSP.getInstance().convert(cryptoFeature);
        if (cryptoGroupType != PremiumGroupType.UNKNOWN) {
            configs.add(cryptoSignal);
        }

        return configs;
    }
}
