/*
 * Decides whether to show a premium upsell dialog for a feature, and with what text. The static
 * showDialog checks membership through PremiumMemberSP, creates an instance and calls onRegister.
 * onRegister fills the title, message, button text and show flag from the RegisterManager
 * configuration, or from built-in texts chosen by feature and app flavor. showDialog then
 * dispatches by ClickSceneTag to tabDialog, statDialog or resultDialog. Those three read the
 * fields onRegister set, so onRegister must run first. The quote-page and result paths also keep
 * show counters and timestamps through SPUtils under the paycount_sp and flag_sp names, and each
 * shown dialog is followed by a cp_campaign_dialog_show analytics event carrying its source.
 */
package com.pribevex.stockscanner.utils.dialog;

import android.content.Context;

import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.utils.sp.SPUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Each instance holds the text for one feature type, and showDialog creates a fresh instance on
 * every call.
 */
public class PremiumDialog {

    /**
     * Used both to build each EjectDialog and as the context for every SPUtils read and write.
     */
    private Context context;

    /**
     * Replaced by a new EjectDialog on every show, so only the latest one is referenced.
     */
    private EjectDialog ejectDialog;

    private String dialog_title;    //标题
    private String dialog_msg;  //msg
    private String dialog_but;  //按钮
    /**
     * Stays false unless onRegister finds a BBean whose dialog_show is true, and while false every
     * display method returns without doing anything.
     */
    private boolean dialog_src_show = false;

    public PremiumDialog(Context context) {
        this.context = context;
    }

    /**
     * Fills the three text fields and the show flag for one feature. When RegisterManager returns
     * a PremiumDialogBean, each non-null field of it wins and only the null ones fall back to
     * built-in text; without a bean, all three texts come from the built-in tables. The show flag
     * is read from the separate BBean lookup, independently of where the text came from.
     */
    public void onRegister(PremiumFeatureType type){
        RegisterBean.DataBean.PremiumInfoBean.PremiumDialogBean premium_dialog = null;
        premium_dialog = RegisterManager.getInstance().getPremiumDialog(type);
        RegisterBean.DataBean.PremiumInfoBean.BBean bean = null;
        bean = RegisterManager.getInstance().getBBean(type);
        // Without a BBean the flag keeps its false default, so a feature with text but no BBean
        // never shows a dialog.
        if (bean != null) {
            dialog_src_show = bean.getDialog_show();
        }
        if (premium_dialog != null){
            //注册有配置的情况下---======-----=======
            String title = premium_dialog.dialog_title;
            String dialogMsg = premium_dialog.dialog_msg;
            String dialogBut = premium_dialog.dialog_butText;
            if (title != null) {
                dialog_title = title;
            }else {
                // These fallback titles differ in part from the no-config branch. STOCK_SIGNAL on
                // a flavor other than STOCKS_SCANNER gets "Premium Stock Signal" here but "Premium
                // Signal" below, and CRYPTO_SIGNAL gets "Premium Crypto Signal" here versus
                // "Premium Signal" below.
                switch (type) {
                    case SCREENER:
                        switch (PackageInfoUtil.getPackage()){
                            case STOCKS_SCANNER:
                                dialog_title = "AI-Powered Indicator";
                                break;
                            default:
                                dialog_title = "Premium Screener";
                                break;
                        }
                        break;
                    case ANALYSIS:
                        dialog_title = "Stock Analysis";
                        break;
                    case STOCK_SIGNAL:
                        switch (PackageInfoUtil.getPackage()){
                            case STOCKS_SCANNER:
                                dialog_title = "AI-Powered Signal";
                                break;
                            default:
                                dialog_title = "Premium Stock Signal";
                                break;
                        }
                        break;
                    case CRYPTO_SIGNAL:
                        dialog_title = "Premium Crypto Signal";
                        break;
                    case OPTION_SIGNAL:
                        dialog_title = "Premium Option Signal";
                        break;
                }
            }
            if (dialogMsg != null) {
                dialog_msg = dialogMsg;
            }else {
                switch (type) {
                    case SCREENER:
                        switch (PackageInfoUtil.getPackage()){
                            case STOCKS_SCANNER:
                                dialog_msg = "Use AI for stock price prediction on any chart you like. Find the reversal points and save your time!";
                                break;
                            default:
                                dialog_msg = "Premium Screener will help you find out 10 to 20 hottest stock opportunities everyday. Cancel anytime!";
                                break;
                        }
                        break;
                    case ANALYSIS:
                        // A flavor not named in these cases leaves dialog_msg untouched, which is
                        // null on a fresh instance.
                        switch (PackageInfoUtil.getPackage()){
                            case SCANNER:
                            case SIGNAL:
                            case PENNY:
                            case STOCKS_SCANNER:
                            case OPTION:
                            case OPTION_SCANNER:
                                dialog_msg = "Premium stock analysis will predict stock future price movement and help you make buy and sell decisions based on technical analysis. Cancel anytime!";
                                break;
                            case CRYPTO:
                                dialog_msg = "Premium Crypto Analysis will predict crypto future price movement and help you buy low, sell high. Cancel anytime!";
                                break;
                        }
                        break;
                    case STOCK_SIGNAL:
                        switch (PackageInfoUtil.getPackage()){
                            case STOCKS_SCANNER:
                                dialog_msg = "AI alerts you hot stocks to buy before they blow up. Profit 10X faster with AI Signal now!";
                                break;
                            default:
                                dialog_msg = "Premium stock analysis will predict stock future price movement and help you make buy and sell decisions based on technical analysis. Cancel anytime!";
                                break;
                        }
                        break;
                    case CRYPTO_SIGNAL:
                        dialog_msg = "Tired of guessing which crypto to buy? Premium Signal send real time push notifications with Buy/Sell price. We made simple buy/sell signals for big returns. Cancel anytime!";
                        break;
                    case OPTION_SIGNAL:
                        dialog_msg = "Tired of guessing which option to buy? Premium Option send real time push notifications with Buy/Sell price. We made simple buy/sell signals for big returns. Cancel anytime!";
                        break;
                }
            }
            // The button text has a single default, "Start It", for every feature type.
            if (dialogBut != null) {
                dialog_but = dialogBut;
            }else {
                dialog_but = "Start It";
            }
        }else {
            //注册没有配置的情况下----=======------------=====-----------------
            switch (type) {
                case SCREENER:
                    switch (PackageInfoUtil.getPackage()){
                        case STOCKS_SCANNER:
                            dialog_title = "AI-Powered Indicator";
                            dialog_msg = "Use AI for stock price prediction on any chart you like. Find the reversal points and save your time!";
                            dialog_but = "Start It";
                            break;
                        default:
                            dialog_title = "Premium Screener";
                            dialog_msg = "Premium Screener will help you find out 10 to 20 hottest stock opportunities everyday. Cancel anytime!";
                            dialog_but = "Start It";
                            break;
                    }
                    break;
                case ANALYSIS:
                    switch (PackageInfoUtil.getPackage()){
                        case SCANNER:
                            dialog_title = "Stock Analysis";
                            dialog_msg = "Premium stock analysis will predict stock future price movement and help you make buy and sell decisions based on technical analysis. Cancel anytime!";
                            dialog_but = "Start It";
                            break;
                        case SIGNAL:
                            dialog_title = "Stock Analysis";
                            dialog_msg = "Premium stock analysis will predict stock future price movement and help you make buy and sell decisions based on technical analysis. Cancel anytime!";
                            dialog_but = "Start It";
                            break;
                        case PENNY:
                            dialog_title = "Stock Analysis";
                            dialog_msg = "Premium stock analysis will predict stock future price movement and help you make buy and sell decisions based on technical analysis. Cancel anytime!";
                            dialog_but = "Start It";
                            break;
                        case STOCKS_SCANNER:
                            dialog_title = "Stock Analysis";
                            dialog_msg = "Premium stock analysis will predict stock future price movement and help you make buy and sell decisions based on technical analysis. Cancel anytime!";
                            dialog_but = "Start It";
                            break;
                        case OPTION:
                            dialog_title = "Stock Analysis";
                            dialog_msg = "Premium stock analysis will predict stock future price movement and help you make buy and sell decisions based on technical analysis. Cancel anytime!";
                            dialog_but = "Start It";
                            break;
                        case OPTION_SCANNER:
                            dialog_title = "Stock Analysis";
                            dialog_msg = "Premium stock analysis will predict stock future price movement and help you make buy and sell decisions based on technical analysis. Cancel anytime!";
                            dialog_but = "Start It";
                            break;
                        // The CRYPTO flavor keeps the "Stock Analysis" title but switches to the
                        // crypto message.
                        case CRYPTO:
                            dialog_title = "Stock Analysis";
                            dialog_msg = "Premium Crypto Analysis will predict crypto future price movement and help you buy low, sell high. Cancel anytime!";
                            dialog_but = "Start It";
                            break;
                    }
                    break;
                case STOCK_SIGNAL:
                    switch (PackageInfoUtil.getPackage()){
                        case STOCKS_SCANNER:
                            dialog_title = "AI-Powered Signal";
                            dialog_msg = "AI alerts you hot stocks to buy before they blow up. Profit 10X faster with AI Signal now!";
                            dialog_but = "Start It";
                            break;
                        default:
                            dialog_title = "Premium Signal";
                            dialog_msg = "Premium stock analysis will predict stock future price movement and help you make buy and sell decisions based on technical analysis. Cancel anytime!";
                            dialog_but = "Start It";
                            break;
                    }
                    break;
                case CRYPTO_SIGNAL:
                    dialog_title = "Premium Signal";
                    dialog_msg = "Tired of guessing which crypto to buy? Premium Signal send real time push notifications with Buy/Sell price. We made simple buy/sell signals for big returns. Cancel anytime!";
                    dialog_but = "Start It";
                    break;
                case OPTION_SIGNAL:
                    dialog_title = "Premium Option Signal";
                    dialog_msg = "Tired of guessing which option to buy? Premium Option send real time push notifications with Buy/Sell price. We made simple buy/sell signals for big returns. Cancel anytime!";
                    dialog_but = "Start It";
                    break;
            }
        }
    }


    /**
     * 首页点击或者返回tab的时候显示
     **/
    public void tabDialog(PremiumFeatureType type) {
        // Unlike the other two paths, this one keeps no counters, so it shows on every call while
        // the flag is set. It also forwards the caller's feature type instead of a fixed one.
        if (dialog_src_show){
            ejectDialog = new EjectDialog(context);
            ejectDialog.setTitle(dialog_title);
            ejectDialog.setMsg(dialog_msg);
            ejectDialog.setButText(dialog_but);
            TraceContext traceContext = new TraceContext();
            traceContext.setSource("source_tab_change");
            ejectDialog.payDialogAfter(type, traceContext);
        // The event is logged after payDialogAfter returns, reusing the source just set on the
        // trace context.
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put("cp_source", traceContext.getSource());
        Analytic.onEvent("cp_campaign_dialog_show", extraData);
        }
    }

    /**
     * Screener result-page upsell with a persisted schedule, always reported as
     * PremiumFeatureType.SCREENER whatever type onRegister received. The first two calls show the
     * dialog outright. After that, same-day calls are counted in resultPayCount and show only on
     * counts 6, 11, 16 and so on, and only while the stored restartCount equals flagCount.
     */
    public void resultDialog() {
        if (dialog_src_show){
            //如果用户刚开始的使用的前两次弹窗强制弹窗
            int screenerPayCount = (int) SPUtils.get(context, "paycount_sp", "screenerPayCount", 0);
            // Counts 0 and 1 force a show. Each forced show also stamps screenerTime, which the
            // date test below compares against once the counter reaches 2.
            if(screenerPayCount < 2){
                screenerPayCount ++;
                SPUtils.put(context, "paycount_sp", "screenerPayCount", screenerPayCount);
                long screenerTime = Calendar.getInstance().getTimeInMillis();
                SPUtils.put(context, "paycount_sp", "screenerTime", screenerTime);

                ejectDialog = new EjectDialog(context);
                ejectDialog.setTitle(dialog_title);
                ejectDialog.setMsg(dialog_msg);
                ejectDialog.setButText(dialog_but);
                TraceContext traceContext = new TraceContext();
                traceContext.setSource("source_screener_result");
                ejectDialog.payDialogAfter(PremiumFeatureType.SCREENER,traceContext);
                HashMap<String, String> extraData = new HashMap<>();
                extraData.put("cp_source", traceContext.getSource());
                Analytic.onEvent("cp_campaign_dialog_show", extraData);
            }else {
                //不是同一天先强制性重置为0
                long time = Calendar.getInstance().getTimeInMillis();
                long screenerTime = Long.parseLong(SPUtils.get(context, "paycount_sp", "screenerTime", (long) 0).toString());
                // When isSameDate reports different dates, the counter is reset to 0 and this call
                // shows nothing; the next call then takes the forced branch again. For example,
                // screenerPayCount 2 with screenerTime from an earlier date gives a reset, and the
                // following call shows the dialog and stores 1.
                if (!UtilTools.isSameDate(new Date(time), new Date(screenerTime))) {
                    SPUtils.put(context, "paycount_sp", "screenerPayCount", 0);
                }else {
                    // restartCount defaults to 1 and flagCount to 0, so on first use they differ.
                    // That call only copies flagCount into restartCount and shows nothing, and
                    // later calls compare equal until flag_sp's flagCount changes.
                    int restartCount = (int) SPUtils.get(context, "paycount_sp", "restartCount", 1);
                    int flagCount = (int) SPUtils.get(context, "flag_sp", "flagCount", 0);
                    int resultPayCount = (int) SPUtils.get(context, "paycount_sp", "resultPayCount", 0);
                    // Incremented on every same-day call past the forced ones, even when the
                    // restart counts differ. Nothing in this class resets it.
                    resultPayCount++;
                    SPUtils.put(context, "paycount_sp", "resultPayCount", resultPayCount);

                    if (restartCount == flagCount) {
                        // Shows when the count leaves remainder 1 and exceeds 5: 6, 11 and 16
                        // qualify, and 1 is excluded by the second test.
                        if (resultPayCount % 5 == 1 && resultPayCount > 5) {
                            ejectDialog = new EjectDialog(context);
                            ejectDialog.setTitle(dialog_title);
                            ejectDialog.setMsg(dialog_msg);
                            ejectDialog.setButText(dialog_but);
                            TraceContext traceContext = new TraceContext();
                            traceContext.setSource("source_screener_result");
                            ejectDialog.payDialogAfter(PremiumFeatureType.SCREENER, traceContext);
                            HashMap<String, String> extraData = new HashMap<>();
                            extraData.put("cp_source", traceContext.getSource());
                            Analytic.onEvent("cp_campaign_dialog_show", extraData);
                        }
                    } else {
                        // Resyncs restartCount with flagCount and writes back the screenerPayCount
                        // read at entry; no dialog is shown on this call.
                        SPUtils.put(context, "paycount_sp", "restartCount", flagCount);
                        SPUtils.put(context, "paycount_sp", "screenerPayCount", screenerPayCount);
                    }
                }
            }
        }
    }

    /**
     * Quote-page analysis upsell following the same scheme as resultDialog, with its own keys
     * (analysisPayCount, analysisTime, chartPayCount, restartCount2) and a fixed
     * PremiumFeatureType.ANALYSIS. The order differs in one way: a date change resets
     * analysisPayCount but does not end the call, so the chartPayCount step still runs in that
     * same call.
     */
    public void statDialog() {
        if (dialog_src_show) {

            //如果用户刚开始的使用的前两次弹窗强制弹窗
            String analysisPayCountStr = SPUtils.get(context, "paycount_sp", "analysisPayCount", 0).toString();
            // Parsed from the stored value's text form rather than cast, so any value that prints
            // as an integer is accepted.
            int analysisPayCount = Integer.parseInt(analysisPayCountStr);
            if(analysisPayCount < 2){
                analysisPayCount ++;
                SPUtils.put(context, "paycount_sp", "analysisPayCount", analysisPayCount);
                long analysisTime = Calendar.getInstance().getTimeInMillis();
                SPUtils.put(context, "paycount_sp", "analysisTime", analysisTime);

                ejectDialog = new EjectDialog(context);
                ejectDialog.setTitle(dialog_title);
                ejectDialog.setMsg(dialog_msg);
                ejectDialog.setButText(dialog_but);
                TraceContext traceContext = new TraceContext();
                traceContext.setSource("source_quote_page");
                ejectDialog.payDialogAfter(PremiumFeatureType.ANALYSIS,traceContext);
                HashMap<String, String> extraData = new HashMap<>();
                extraData.put("cp_source", traceContext.getSource());
                Analytic.onEvent("cp_campaign_dialog_show", extraData);
            }else {
                //不是同一天强制性先重置为0
                long time = Calendar.getInstance().getTimeInMillis();
                long analysisTime = Long.parseLong(SPUtils.get(context, "paycount_sp", "analysisTime", (long) 0).toString());
                if (!UtilTools.isSameDate(new Date(time), new Date(analysisTime))) {
                    SPUtils.put(context, "paycount_sp", "analysisPayCount", 0);
                }
                // Uses its own key, restartCount2, so this path resyncs with flagCount
                // independently of resultDialog.
                int restartCount = (int) SPUtils.get(context, "paycount_sp", "restartCount2", 1);
                int flagCount = (int) SPUtils.get(context, "flag_sp", "flagCount", 0);
                int chartPayCount = (int) SPUtils.get(context, "paycount_sp", "chartPayCount", 0);
                chartPayCount++;
                SPUtils.put(context, "paycount_sp", "chartPayCount", chartPayCount);

                if (restartCount == flagCount) {
                    // Same rule as the result path, applied to chartPayCount: shows at 6, 11, 16
                    // and so on.
                    if (chartPayCount % 5 == 1 && chartPayCount > 5) {
                        ejectDialog = new EjectDialog(context);
                        ejectDialog.setTitle(dialog_title);
                        ejectDialog.setMsg(dialog_msg);
                        ejectDialog.setButText(dialog_but);
                        TraceContext traceContext = new TraceContext();
                        traceContext.setSource("source_quote_page");
                        ejectDialog.payDialogAfter(PremiumFeatureType.ANALYSIS,traceContext);
                        HashMap<String, String> extraData = new HashMap<>();
                        extraData.put("cp_source", traceContext.getSource());
                        Analytic.onEvent("cp_campaign_dialog_show", extraData);
                    }
                } else {
                    SPUtils.put(context, "paycount_sp", "restartCount2", flagCount);
                    // Writes back the analysisPayCount read at entry (2 or more), which replaces a
                    // 0 written by the date reset earlier in the same call.
                    SPUtils.put(context, "paycount_sp", "analysisPayCount", analysisPayCount);
                }
            }
        }
    }

    /**
     * Continues only when hasPremium(type) returns true and isHasFeaturePermission(type) returns
     * false; any other pair of answers returns before anything is built. The tag picks the display
     * path, a tag matching none of the three cases shows nothing, and a null tag makes the enum
     * switch throw NullPointerException.
     */
    public static void showDialog(Context context, PremiumFeatureType type,ClickSceneTag tag) {
        //判断是否真的有权限，提供没有权限时候的付费弹框
        if (!PremiumMemberSP.getInstance().hasPremium(type)){
            return;
        }
        if (PremiumMemberSP.getInstance().isHasFeaturePermission(type)){
            return;
        }
        PremiumDialog premiumDialog = new PremiumDialog(context);
        // This call must come before the display call, because the display methods read the fields
        // it sets.
        premiumDialog.onRegister(type);
        switch (tag) {
            case TAB:
                premiumDialog.tabDialog(type);
                break;
            case STAT:
                premiumDialog.statDialog();
                break;
            case RESULT:
                premiumDialog.resultDialog();
                break;
        }
    }
}
