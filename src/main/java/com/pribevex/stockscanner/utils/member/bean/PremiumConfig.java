/*
 * Holds the app's subscription catalogue as a lazily created singleton. It keeps five product
 * groups built once by PremiumListCreator, plus local feature bullet lists chosen by the package
 * that PackageInfoUtil reports. Lookups by group, product id or feature tags read those cached
 * groups. The getMerged methods layer server data from RegisterManager on top and fall back to the
 * local values when the server has none. Merging writes into the cached PremiumBean objects
 * themselves, so merged texts persist for the life of the singleton and also appear in later plain
 * lookups.
 */
package com.pribevex.stockscanner.utils.member.bean;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.utils.dialog.DialogBean;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

import java.util.ArrayList;
import java.util.List;

public class PremiumConfig {
    private static final String TAG = "PremiumConfig";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PremiumConfig instance;
    /**
     * Field initializers run before the constructor body, so all five groups exist before the
     * feature lists are filled. Each group's product list comes from PremiumListCreator and may be
     * empty.
     */
    private final PremiumGroupBean screenerGroup = new PremiumGroupBean(PremiumGroupType.SCREENER, PremiumListCreator.createPremiumScreenerList(), PremiumMemberFeatureTypes.getScreenerFeatureTypes()); // 选股器
    private final PremiumGroupBean analysisGroup = new PremiumGroupBean(PremiumGroupType.ANALYSIS, PremiumListCreator.createPremiumAnalysisList(), PremiumMemberFeatureTypes.getAnalysisFeatureTypes()); // K线分析器
    private final PremiumGroupBean stockSignalGroup = new PremiumGroupBean(PremiumGroupType.STOCK_SIGNAL, PremiumListCreator.createPremiumSignalList(), PremiumMemberFeatureTypes.getStockSignalFeatureTypes()); // 股票信号
    private final PremiumGroupBean optionSignalGroup = new PremiumGroupBean(PremiumGroupType.OPTION_SIGNAL, PremiumListCreator.createPremiumOptionSignalList(), PremiumMemberFeatureTypes.getOptionSignalFeatureTypes()); // 期权信号
    private final PremiumGroupBean cryptoSignalGroup = new PremiumGroupBean(PremiumGroupType.CRYPTO_SIGNAL, PremiumListCreator.createPremiumCryptoSignalList(), PremiumMemberFeatureTypes.getCryptoSignalFeatureTypes());// 加密货币信号
    /**
     * Local feature bullets, used when the server sends none; filled once in the constructor
     * according to the package.
     */
    private final ArrayList<String> screenerFeatureList = new ArrayList<String>(); // 選股器
    private final ArrayList<String> stockSignalFeatureList; // 股票信号
    private final ArrayList<String> cryptoSignalFeatureList;// 加密货币信号
    private final ArrayList<String> analysisFeatureList;// 分析
    private final ArrayList<String> optionSignalFeatureList;// 期权信号
    private PremiumConfig() {
        // 选股器
        if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER) {
            this.screenerFeatureList.add("Access pro indicators on the chart");
            this.screenerFeatureList.add("Unlock key levels for support");
            this.screenerFeatureList.add("Unlock key levels for resistance");
            this.screenerFeatureList.add("Technical analysis for swing trend");
        } else {
            this.screenerFeatureList.add("Pick 20-30 hot stocks every trading day");
            this.screenerFeatureList.add("Spot best stock trend set ups on the go");
            this.screenerFeatureList.add("Scan over 7000+ stocks in real time");
            this.screenerFeatureList.add("Improve skills & make better decision");
        }
        // 股票信号
        stockSignalFeatureList = new ArrayList<String>();
        // Three-way choice: OPTION_SCANNER first, then STOCKS_SCANNER, then every other package,
        // which gets five bullets instead of four.
        if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.OPTION_SCANNER) {
            this.stockSignalFeatureList.add("Receive unlimited stocks alert every week");
            this.stockSignalFeatureList.add("Alert real time stock notification on the go");
            this.stockSignalFeatureList.add("Simplest way to find stock support/resistance levels");
            this.stockSignalFeatureList.add("Stock market insight and movements");
        } else if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER) {
            this.stockSignalFeatureList.add("Access real time stock signals");
            this.stockSignalFeatureList.add("Receive real time notifications");
            this.stockSignalFeatureList.add("Unlock swing and long term signals");
            this.stockSignalFeatureList.add("Stock ideas with explanation");
        } else {
            this.stockSignalFeatureList.add("Receive unlimited Buy/Sell stock signals");
            this.stockSignalFeatureList.add("Alert you real time stock driven notification on the go");
            this.stockSignalFeatureList.add("Unlimited custom stock screeners with 100 criteria");
            this.stockSignalFeatureList.add("Unlimited stocks wachlists groups");
            this.stockSignalFeatureList.add("Simplest way to spot stock S&R levels");
        }
        // 加密货币信号
        cryptoSignalFeatureList = new ArrayList<String>();
        // The crypto bullets are the same for every package.
        this.cryptoSignalFeatureList.add("Unlimited real time Crypto Signals");
        this.cryptoSignalFeatureList.add("Receive push notification on the go");
        this.cryptoSignalFeatureList.add("Access all swing and long term signals");
        this.cryptoSignalFeatureList.add("Get market insights by using technical analysis");
        this.cryptoSignalFeatureList.add("Build unlimited personal watchlists");
        // 分析
        this.analysisFeatureList = new ArrayList<String>();
        // CRYPTO gets crypto wording and the listed stock packages share the stock wording; a
        // package value missing from this switch would leave the list empty.
        switch (PackageInfoUtil.getPackage()) {
            case SCANNER:
            case PENNY:
            case SIGNAL:
            case STOCKS_SCANNER:
            case OPTION:
            case OPTION_SCANNER:
            case UNKNOWN:
                this.analysisFeatureList.add("Analyze any stock, anywhere, anytime");
                this.analysisFeatureList.add("Find out precise stock support zones");
                this.analysisFeatureList.add("Spot hot stock trend at right timing");
                break;
            case CRYPTO:
                this.analysisFeatureList.add("Analyze any crypto, anywhere, anytime");
                this.analysisFeatureList.add("Find out crypto support and resistance levels");
                this.analysisFeatureList.add("Spot right timing to entry/exit hot coins");
                break;
        }
        // 期权信号
        this.optionSignalFeatureList = new ArrayList<String>();
        // OPTION_SCANNER gets its own four bullets; all other packages share the five general
        // option bullets.
        if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.OPTION_SCANNER) {
            this.optionSignalFeatureList.add("Receive unlimited options alert every week");
            this.optionSignalFeatureList.add("Alert real time option notification on the go");
            this.optionSignalFeatureList.add("Alert on unusual option flows you can act on");
            this.optionSignalFeatureList.add("Get option market insight wherever you are");
        } else {
            this.optionSignalFeatureList.add("Unlimited real time Option Signals");
            this.optionSignalFeatureList.add("Receive push notification on the go");
            this.optionSignalFeatureList.add("Access all swing and long term signals");
            this.optionSignalFeatureList.add("Get market insights with technical analysis");
            this.optionSignalFeatureList.add("Build unlimited personal watchlists");
        }
    }

    /**
     * Builds the instance on first use; later calls return the same object with its cached groups.
     */
    public static PremiumConfig getInstance() {
        if (instance == null) {
            instance = new PremiumConfig();
        }
        return instance;
    }

    /**
     * @return 获取会员产品列表
     */
    public ArrayList<PremiumGroupBean> getGroupList() {
        // Returns only groups that have at least one product, always in the order screener,
        // analysis, stock signal, option signal, crypto signal. The list is new on each call, but
        // the group objects in it are the shared ones.
        ArrayList<PremiumGroupBean> list = new ArrayList<PremiumGroupBean>();
        if (!screenerGroup.getPremiumList().isEmpty()) list.add(screenerGroup);
        if (!analysisGroup.getPremiumList().isEmpty()) list.add(analysisGroup);
        if (!stockSignalGroup.getPremiumList().isEmpty()) list.add(stockSignalGroup);
        if (!optionSignalGroup.getPremiumList().isEmpty()) list.add(optionSignalGroup);
        if (!cryptoSignalGroup.getPremiumList().isEmpty()) list.add(cryptoSignalGroup);
        return list;
    }

    public PremiumGroupBean getPremiumGroup(PremiumGroupType groupType) {
        // Maps each group type to its cached group. Switching on a null type throws
        // NullPointerException, and a value not handled here returns null.
        switch (groupType) {
            case SCREENER:
                return screenerGroup;
            case ANALYSIS:
                return analysisGroup;
            case STOCK_SIGNAL:
                return stockSignalGroup;
            case OPTION_SIGNAL:
                return optionSignalGroup;
            case CRYPTO_SIGNAL:
                return cryptoSignalGroup;
        }
        return null;
    }

    public ArrayList<PremiumBean> getPremiumList(PremiumGroupType premiumGroupType) {
        PremiumGroupBean premiumGroupBean = getPremiumGroup(premiumGroupType);
        // A null group becomes an empty list so callers can iterate without a null check.
        // Otherwise the group's own list is returned, not a copy.
        if (premiumGroupBean == null) return new ArrayList<PremiumBean>();
        return premiumGroupBean.getPremiumList();
    }

    /**
     * Returns the live local list for the group, or a fresh empty list for any unhandled type.
     */
    public ArrayList<String> getFeatureList(PremiumGroupType premiumGroupType) {
        switch (premiumGroupType) {
            case SCREENER:
                return this.screenerFeatureList;
            case ANALYSIS:
                return this.analysisFeatureList;
            case STOCK_SIGNAL:
                return this.stockSignalFeatureList;
            case OPTION_SIGNAL:
                return this.optionSignalFeatureList;
            case CRYPTO_SIGNAL:
                return this.cryptoSignalFeatureList;
            default:
                return new ArrayList<String>();
        }
    }

    public PremiumBean getPremiumBean(String productId) {
        // The group is derived from the id by PremiumGroupType.getType, then that group's products
        // are scanned for the first exact id match. A null result means no product in that group
        // has the id.
        PremiumGroupType premiumGroupType = PremiumGroupType.getType(productId);
        ArrayList<PremiumBean> premiumList = getPremiumList(premiumGroupType);
        PremiumBean premiumBean = null;
        for (PremiumBean bean : premiumList) {
            if (bean.getProductId().equals(productId)) {
                premiumBean = bean;
                break;
            }
        }
        return premiumBean;
    }

    /**
     * Collects ids in the group's list order; an empty group yields an empty list.
     */
    public ArrayList<String> getProductIds(PremiumGroupType premiumGroupType) {
        ArrayList<PremiumBean> premiumList = getPremiumList(premiumGroupType);
        ArrayList<String> productIds = new ArrayList<String>();
        for (PremiumBean bean : premiumList) {
            productIds.add(bean.getProductId());
        }
        return productIds;
    }

    public DialogBean getMergedBannerBean(PremiumFeatureType premiumFeatureType) {
        // Fetched first so it can override the local defaults chosen below; it may be null.
        RegisterBean.DataBean.PremiumInfoBean.BannerTextBean bean = RegisterManager.getInstance().getBannerTextBean(premiumFeatureType);
        DialogBean dialogBean;
        // Chooses the default banner text. Crypto and option signal features get their own
        // messages; every other feature type uses the stock signal message, whose price variant
        // depends on whether the package is OPTION.
        switch (premiumFeatureType) {
            case CRYPTO_SIGNAL:
                dialogBean = new DialogBean(DialogBean.BANNER_SIGNAL_TITLE, DialogBean.BANNER_CRYPTO_SIGNAL_MSG_29_99, DialogBean.BANNER_SIGNAL_BUT_TEXT);
                break;
            case OPTION_SIGNAL:
                dialogBean = new DialogBean(DialogBean.BANNER_SIGNAL_TITLE, DialogBean.BANNER_OPTION_SIGNAL_MSG_49_99, DialogBean.BANNER_SIGNAL_BUT_TEXT);
                break;
            default:
                switch (PackageInfoUtil.getPackage()) {
                    case OPTION:
                        dialogBean = new DialogBean(DialogBean.BANNER_SIGNAL_TITLE, DialogBean.BANNER_STOCK_SIGNAL_MSG_39_99, DialogBean.BANNER_SIGNAL_BUT_TEXT);
                        break;
                    default:
                        dialogBean = new DialogBean(DialogBean.BANNER_SIGNAL_TITLE, DialogBean.BANNER_STOCK_SIGNAL_MSG_29_99, DialogBean.BANNER_SIGNAL_BUT_TEXT);
                        break;
                }
                break;
        }
        // Without server banner text the local default is returned; otherwise the server bean is
        // passed to bannerMerge on that default.
        if (bean == null) return dialogBean;
        dialogBean.bannerMerge(bean);
        return dialogBean;
    }

    /**
     * Keeps the group's products whose tag list equals the given one under List.equals, meaning
     * the same size with equal elements in the same order. The beans are not merged here.
     */
    public ArrayList<PremiumBean> getPremiumList(PremiumGroupType premiumGroupType, ArrayList<PremiumFeatureTag> premiumFeatureTags) {
        ArrayList<PremiumBean> premiumList = getPremiumList(premiumGroupType);
        ArrayList<PremiumBean> targetPremiumList = new ArrayList<PremiumBean>();
        for (PremiumBean premiumBean : premiumList) {
            ArrayList<PremiumFeatureTag> premiumFeatureTags2 = premiumBean.getPremiumFeatureTags();
            if (premiumFeatureTags2.equals(premiumFeatureTags)) targetPremiumList.add(premiumBean);
        }
        return targetPremiumList;
    }

    /**
     * Returns the products to show for a group and tag set, after overlaying server text.
     */
    public ArrayList<PremiumBean> getMergedPremiumList(PremiumGroupType premiumGroupType, ArrayList<PremiumFeatureTag> premiumFeatureTags) {
        ArrayList<PremiumBean> targetPremiumList = new ArrayList<PremiumBean>();
        ArrayList<PremiumBean> premiumList = getPremiumList(premiumGroupType);
        List<RegisterBean.DataBean.PremiumInfoBean.PremiumContentBean> contentLis = RegisterManager.getInstance().getPremiumContentList(premiumGroupType);
        RegisterBean.DataBean.PremiumInfoBean.SpecialDialogTextBean dialogTextBean = RegisterManager.getInstance().getSpecialDialogBean(premiumGroupType);

        // Normal plan. With server content present, a product is kept only when some content
        // entry's product_id matches its id; it is merged and added once per matching entry, so
        // two entries with the same id add it twice. With no content at all, products whose own
        // tags are the normal tags are kept unmerged. Example: content ids {a} over normal
        // products a and b gives [a]; an empty content list gives [a, b].
        if (premiumFeatureTags.equals(PremiunFeatureTagList.premiumFeature_Nornmal())) { // 一般会员专案
            for (PremiumBean premiumBean : premiumList) {
                for (RegisterBean.DataBean.PremiumInfoBean.PremiumContentBean contentBean : contentLis) { // 用启动的json/premium_info设定值修改会员内容
                    String product_id = contentBean.product_id;// json对应的product_id
                    if (product_id != null && product_id.equals(premiumBean.getProductId())) { // product_id 有对应到PreminumList，则覆写
                        Logger.i(TAG, "merge normal product_id: " + product_id);
                        premiumBean.merge(contentBean);
                        targetPremiumList.add(premiumBean);
                    }
                }
                if (contentLis.size() == 0 && premiumBean.getPremiumFeatureTags().equals(PremiunFeatureTagList.premiumFeature_Nornmal())) {
                    targetPremiumList.add(premiumBean);
                }
            }
        } else { // 特殊打折专案 use dialog

            // Special-discount plan. With a dialog text bean, only the product whose id equals its
            // product_id is merged and kept. Without one, products tagged with the
            // special-discount tags are kept unmerged, so the offer still shows.
            for (PremiumBean premiumBean : premiumList) { // 用启动的json/premium_info设定值修改会员内容
                if (dialogTextBean != null) {
                    String product_id = dialogTextBean.product_id;// json对应的product_id
                    if (product_id != null && product_id.equals(premiumBean.getProductId())) { // product_id 有对应到PreminumList，则覆写
                        Logger.i(TAG, "merge special_discount product_id: " + product_id);
                        premiumBean.merge(dialogTextBean);
                        targetPremiumList.add(premiumBean);
                    }
                } else { // 防止没有取得PreminumBean正常显示
                    if (premiumBean.getPremiumFeatureTags().equals(PremiunFeatureTagList.premiumFeature_Special_Discount())) {
                        targetPremiumList.add(premiumBean);
                    }
                }
            }

        }
        return targetPremiumList;
    }

    /**
     * Builds the merged list and returns its first product whose tags equal the requested ones, or
     * null. This second check matters because the normal branch keeps server-matched products by
     * id alone, whatever their tags.
     */
    public PremiumBean getTagsMergedPremium(ArrayList<PremiumFeatureTag> premiumFeatureTagList, PremiumGroupType premiumGroupType) {
        ArrayList<PremiumBean> premiumList = getMergedPremiumList(premiumGroupType, premiumFeatureTagList);
        for (PremiumBean premiumBean : premiumList) {
            ArrayList<PremiumFeatureTag> premiumFeatureTags2 = premiumBean.getPremiumFeatureTags();
            if (premiumFeatureTagList.equals(premiumFeatureTags2)) {
                Logger.i(TAG, "exist premiumFeatureTags");
                return premiumBean;
            }
        }
        Logger.i(TAG, "no exist premiumFeatureTags");
        return null;
    }

    /**
     * Server bullets win whenever RegisterManager returns a non-empty list; otherwise the local
     * list for the group is used. The chosen source is logged at error level either way.
     */
    public List<String> getMergedFeatureList(PremiumGroupType premiumGroupType) {
        ArrayList<String> premiumFeatureList = getFeatureList(premiumGroupType);
        List<String> premiumFeatureList1 = RegisterManager.getInstance().getPremiumFeatureList(premiumGroupType);
        if (premiumFeatureList1.size() == 0) {
            Logger.t(TAG).e(premiumGroupType + " use LOCAL feature list");
            return premiumFeatureList;
        } else {
            Logger.t(TAG).e(premiumGroupType + " use JSON feature list");
            return premiumFeatureList1;
        }
    }

    /**
     * There is no local fallback here: the result is whatever RegisterManager returns for the
     * group.
     */
    public List<RegisterBean.DataBean.PremiumInfoBean.FeatureTextBean.FeatureText> getMergedFeatureTextList(PremiumGroupType premiumGroupType) {
        return RegisterManager.getInstance().getPremiumTextList(premiumGroupType);
    }

}
