/*
 * Splash screen that waits about a second and then sends the user to MainActivity or to a premium
 * purchase screen, based on the build's package variant and whether this is the first launch.
 * initData reads a first-launch flag from shared preferences. On first launch it seeds a default
 * watch list and goes to main; later launches of most variants go through toPay. toPay chooses a
 * premium group from an optional "special_offer" intent extra or from mainPay's priority list, and
 * toNextPage opens that group through MemberRouter. All navigation is posted on one Handler, whose
 * pending callbacks onDestroy drops.
 */
package com.pribevex.stockscanner.view.activity;

import android.content.Intent;
import android.os.Handler;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.manager.StocksManager;
import com.pribevex.stockscanner.model.bean.search.SearchStockResultBean;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiumGroupBean;
import com.pribevex.stockscanner.utils.member.bean.PremiunFeatureTagList;
import com.pribevex.stockscanner.utils.sp.ListDataSave;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.utils.sp.SPUtils;

public class WelcomeActivity extends BaseActivity {

    private static final String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * Delay in milliseconds for each posted navigation step; a path that runs toPay and then
     * toMain waits twice, about 2000 ms in total.
     */
    private final long SPLASH_LENGTH = 1000;
    /**
     * Main-thread handler that holds every delayed navigation step, so onDestroy can cancel them
     * all in one call.
     */
    Handler handler = new Handler();

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, so a delayed toMain or toPay cannot start
        // an activity or call finish after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        // This is the same "stat_sp1" store that setupDefaultWatchList fills with the "bean" list;
        // setting "id" to "1" marks that seeding has run.
        ListDataSave saveStats = new ListDataSave(this, "stat_sp1");
        // Package variants not listed here fall to default and navigate nowhere, so the splash
        // screen stays up.
        switch (PackageInfoUtil.getPackage()) {
            case ALL_TIME_HIGH_SPY:
            case PREMARKET_ALERT:
            case OPTION_MONKEYS:
            case UNDERGROUND_WISEOWL:
            case REVERSE_DOWN_SIGNAL:
            case PRO_MARKET_SCANNER:
            case INSTANT_STOCK_SCANNER:
                // A false "flag" means first launch: the count starts at 1, and the flag is set so
                // later launches take the else branch. The user then goes straight to main without
                // a purchase prompt.
                if ((Boolean) SPUtils.get(this, "flag_sp", "flag", false) == false) {
                    SPUtils.put(this, "flag_sp", "flagCount", 1);
                    SPUtils.put(this, "flag_sp", "flag", true);

                    setupDefaultWatchList();
                    saveStats.put("id", "1");
                    toMain();
                } else {
                    toPay();
                    // Each later launch adds one to "flagCount"; for example, a third launch moves
                    // it from 2 to 3. toPay only posts its work, so this write happens before the
                    // delayed navigation runs.
                    SPUtils.put(this, "flag_sp", "flagCount", (Integer) SPUtils.get(this, "flag_sp", "flagCount", 0) + 1);
                }
                break;
            case STOCKS_SCANNER:
                // The STOCKS_SCANNER variant goes to main unconditionally; the flag only controls
                // the one-time watch-list seeding on first launch.
                toMain();
                if ((Boolean) SPUtils.get(this, "flag_sp", "flag", false) == false) {
                    SPUtils.put(this, "flag_sp", "flagCount", 1);
                    SPUtils.put(this, "flag_sp", "flag", true);
                    setupDefaultWatchList();
                    saveStats.put("id", "1");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the "special_offer" extra, or null when the launching intent has no extras.
     */
    private String getSpecialString(){
        Intent intent = this.getIntent();
        if(intent.getExtras()!=null){
            String special = intent.getStringExtra("special_offer");
            return special;
        }
        return null;
    }

    /**
     * Copies the stocks from the search manager's cached result into the "bean" list of
     * "stat_sp1"; it does nothing if that result or its data is null.
     */
    private void setupDefaultWatchList() {
        StocksManager stocksManager = StocksManager.getInstance(StocksManager.StockManagerType.SEARCH);
        SearchStockResultBean searchStockResultBean = stocksManager.getSearchStockResultBean();
        if (searchStockResultBean != null) {
            SearchStockResultBean.Data data = searchStockResultBean.getData();
            if(data != null) {
                ListDataSave saveStats = new ListDataSave(this, "stat_sp1");
                saveStats.setDataList("bean", data.getStocks());
            }
        }
    }

    public void toMain() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, SPLASH_LENGTH);
    }

    public void toPay() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // toMain posts another SPLASH_LENGTH delay, so in this branch main opens about two
                // seconds after toPay was called.
                if(PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER && RegisterManager.getInstance().isLaunchJumpPurchase() == false) { //无购买跳转方案跳转主页
                    setupDefaultWatchList();//Add watch list
                    toMain();
                    return;
                }

                String specialStr = getSpecialString();
                // Without a special offer the type is UNKNOWN, which falls to the default case and
                // mainPay.
                PremiumFeatureType type = specialStr == null ? PremiumFeatureType.UNKNOWN : PremiumMemberSP.getInstance().getSpecialOfferType(specialStr);
                switch (type){
                    case SCREENER:
                    case ANALYSIS:
                    case STOCK_SIGNAL:
                    case OPTION_SIGNAL:
                    case CRYPTO_SIGNAL:
                    {
                        // The offer path is only taken for a feature the user lacks; users who
                        // already hold the feature get the normal purchase flow.
                        boolean isPermission = PremiumMemberSP.getInstance().isHasFeaturePermission(type);
                        if(isPermission){
                            mainPay(); //进入默认的购买页
                        } else {
                            PremiumGroupBean premiumGroupBean = PremiumMemberSP.getInstance().getFirstPremiumGroup(type);
                            if(premiumGroupBean != null){
                                PremiumGroupType groupType = premiumGroupBean.getGroupType();
                                // The offer page opens only when the config has a merged premium
                                // tagged as a special discount for the feature's first group. The
                                // offer string is then passed to that page.
                                if(PremiumConfig.getInstance().getTagsMergedPremium(PremiunFeatureTagList.premiumFeature_Special_Discount(), groupType) != null){
                                    toNextPage(groupType, specialStr);
                                } else {//不支持对应的特惠折扣购买
                                    mainPay(); //进入默认的购买页
                                }
                            } else {
                                mainPay(); //进入默认的购买页
                            }
                        }
                    }
                    break;
                    default:
                        mainPay(); //进入默认的购买页
                        break;
                }
            }
        }, SPLASH_LENGTH);
    }

    /**
     * Walks the variant's launch priority list and opens the first group whose first feature the
     * user lacks permission for. If the user holds all of them, it opens MainActivity instead.
     */
    private void mainPay(){
        for (PremiumGroupType tempGroupType : PremiumGroupType.getPackageSupportLaunchPremiumPriorityList()) {
            PremiumFeatureType featureType = PremiumGroupType.getFirstFeatureType(tempGroupType);
            boolean isPermission = PremiumMemberSP.getInstance().isHasFeaturePermission(featureType);
            if(!isPermission){
                toNextPage(tempGroupType, null);
                return;
            }
        }
        toNextPage(null, null);
    }

    /**
     * A null type means there is nothing to sell, so MainActivity is started. In both cases this
     * splash finishes, so pressing back never returns to it.
     */
    private void toNextPage(PremiumGroupType type, String specialOffer){
        if(type == null){
            startActivity(new Intent(this, MainActivity.class));
        } else {
            TraceContext traceContext = new TraceContext();
            traceContext.setSource("source_app_launch");

            MemberRouter.open(this, type, traceContext, intent -> {
                // PayAnalysisActivity reads "back_Main" to open MainActivity from its back button,
                // because this screen has already finished.
                intent.putExtra("back_Main", true);
                intent.putExtra("special_offer", specialOffer);
                String value = "push_bar";
                intent.putExtra("push_bar", value);
            });
        }
        finish();
    }
}
