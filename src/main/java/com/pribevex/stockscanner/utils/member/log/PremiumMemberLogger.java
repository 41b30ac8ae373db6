/*
 * Reports subscription purchase events to the Facebook app-events logger, the app's Analytic
 * wrapper and AppsFlyer. The same fields are built as a Bundle for the first two and as a Map for
 * AppsFlyer. The three entry points match the stages of a purchase: start, failure with a billing
 * response code, and success with the completed Purchase. Each event carries the TraceContext
 * source and trace id. Success events pass through PremiumMemberHistoryStore, so revenue events go
 * out once per purchase token.
 */
package com.pribevex.stockscanner.utils.member.log;

import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.analytics.AnalyticsUtil;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PremiumMemberLogger {

    private static final String TAG = "PremiumMemberLogger";

    /**
     * This is null when Facebook logging was disabled at construction. Every use below checks
     * getEnableFB again first, so that flag must not turn on during this object's life.
     */
    private final AppEventsLogger logger;
    private final Context context;

    public PremiumMemberLogger(Context context) {
        this.context = context;
        if (PackageInfoUtil.getEnableFB()) {
            logger = AppEventsLogger.newLogger(context);
        } else {
            Logger.t(TAG).w("disable fb logger");
            logger = null;
        }

    }

    public void logStartEvent(String productId, TraceContext traceContext) {
        // The product group and the price both come from the product id. With no matching bean,
        // only the "cp_metric_empty_premium_bean" metric is sent.
        PremiumGroupType type = PremiumGroupType.getType(productId);
        PremiumBean premiumBean = PremiumConfig.getInstance().getPremiumBean(productId);
        if (premiumBean == null) {
            Logger.e(TAG, "log start not found premium bean");
            Analytic.onEvent("cp_metric_empty_premium_bean", new HashMap<String, Object>());
            return;
        }
        // The price is the one configured in the bean, and the currency is fixed as "USD". For a
        // price of 69.99, the text field becomes "69.99" through String.valueOf.
        Double price = premiumBean.getPrice();

        Bundle params = new Bundle();
        params.putString("cp_product_id", productId); // String
        params.putDouble("cp_price_scale", price); // Double
        params.putString("cp_price_text", String.valueOf(price)); // String
        params.putString("cp_currency", "USD"); // String
        params.putString("cp_premium_type", type.getEventValue()); // String
        params.putString("cp_source", traceContext.getSource()); // String
        params.putString("cp_trace_id", traceContext.getTraceId()); // String

        AnalyticsUtil.setupCommonParameters(params);

        if (PackageInfoUtil.getEnableFB()) {
            logger.logEvent("cp_subscribe_start", params);
        } else {
            Logger.t(TAG).w("disable fb logger");
        }
        Analytic.onEvent(context, "cp_subscribe_start", params);


        // AppsFlyer takes a Map rather than a Bundle, so the same fields are rebuilt here and
        // given the common parameters through the Map variant.
        Map<String, Object> map = new HashMap<>();
        map.put("cp_product_id", productId);
        map.put("cp_price_scale", price);
        map.put("cp_price_text", String.valueOf(price));
        map.put("cp_currency", "USD");
        map.put("cp_premium_type", type.getEventValue());
        map.put("cp_source", traceContext.getSource());
        map.put("cp_trace_id", traceContext.getTraceId());

        AnalyticsUtil.setupCommonParametersObject(map);

        Logger.t(TAG).i("log start purchase %s", premiumBean.getProductId());
        AppsFlyerLib.getInstance().logEvent(App.getAppContext(), "cp_subscribe_start", map);
    }

    public void logFailEvent(int responseCode, TraceContext traceContext) {
        Bundle params = new Bundle();
        // One timestamp is shared by the Bundle and the Map, so every backend sees the same time.
        // The response code goes into the Bundle as a long and into the Map as an Integer.
        long timestamp = new Date().getTime();
        params.putLong("cp_event_timestamp", timestamp);
        params.putLong("cp_error_code", responseCode);
        params.putString("cp_source", traceContext.getSource());
        params.putString("cp_trace_id", traceContext.getTraceId());

        AnalyticsUtil.setupCommonParameters(params);
        if (PackageInfoUtil.getEnableFB()) {
            logger.logEvent("cp_subscribe_fail", params);
        } else {
            Logger.t(TAG).w("disable fb logger");
        }
        Analytic.onEvent(context, "cp_subscribe_fail", params);

        Map<String, Object> map = new HashMap<>();
        map.put("cp_event_timestamp", timestamp);
        map.put("cp_error_code", responseCode);
        map.put("cp_source", traceContext.getSource());
        map.put("cp_trace_id", traceContext.getTraceId());

        AnalyticsUtil.setupCommonParametersObject(map);
        Logger.t(TAG).w("log fail purchase %s", traceContext.getTraceId());
        AppsFlyerLib.getInstance().logEvent(App.getAppContext(), "cp_subscribe_fail", map);
    }

    // forbid duplicate sub event
    public void logSubscribeEvent(Purchase purchase, TraceContext traceContext) {
        // Only the first SKU decides the group and price, but the history keeps the whole list. An
        // empty list sends only the "cp_metric_empty_skus" metric.
        ArrayList<String> sdks = purchase.getSkus();
        if (sdks.size() == 0) {
            Logger.e(TAG, "sdks is zero");
            Analytic.onEvent("cp_metric_empty_skus", new HashMap<String, Object>());
            return;
        }
        String sku = sdks.get(0);
        PremiumGroupType type = PremiumGroupType.getType(sku);
        PremiumBean premiumBean = PremiumConfig.getInstance().getPremiumBean(sku);
        if (premiumBean == null) {
            Logger.e(TAG, "not found premium bean");
            Analytic.onEvent("cp_metric_empty_premium_bean", new HashMap<String, Object>());
            return;
        }

        String orderId = purchase.getOrderId();
        String purchaseToken = purchase.getPurchaseToken();
        Double price = premiumBean.getPrice();
        long timestamp = new Date().getTime();
        // For example, a purchase of "com.pribevex.stockoptionsignal_monthly" with token T builds
        // a history holding its order id, SKU list, T, the bean price and "USD". T is the key
        // checked below.
        PremiumMemberPurchaseHistory history = new PremiumMemberPurchaseHistory(orderId, sdks, purchaseToken, price, "USD", timestamp);

        Bundle params = getParams(orderId, "USD", price, sku, type, traceContext);
        // This event is sent on every call, before the duplicate check, so its count includes
        // repeats while the no-duplicate events below do not.
        Analytic.onEvent(context, "cp_subscribe_success_duplicate", params);

        // A token already in the store ends the call here, so a purchase delivered again with the
        // same token produces no revenue events.
        if (PremiumMemberHistoryStore.getInstance().contains(history)) {
            // this purchase token has already been logged
            Logger.w(TAG, "filtered contains history: " + history.toString());
            Analytic.onEvent("cp_metric_subscribe_success_filter", new HashMap<String, Object>());
            return;
        }

        // The token is recorded before any revenue event is sent, so a later call with this token
        // is filtered whatever happens next.
        PremiumMemberHistoryStore.getInstance().updateHistory(history);

        Logger.i(TAG, "log history: " + history.toString());
        Logger.t(TAG).w("log subscribe purchase success %s", premiumBean.getProductId());
        logAFSubscribeEvent(sku, "USD", price, orderId);
        logSubscribeEvent(price, params);

    }

    /**
     * The AppsFlyer subscribe event carries the bean price as revenue and marks the purchase as
     * not a renewal.
     */
    private void logAFSubscribeEvent(String sdk, String currency, Double price, String orderId) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_revenue", price);
        eventValue.put("af_currency", currency);
        eventValue.put("af_content_id", sdk);
        eventValue.put("cp_order_id", orderId);
        eventValue.put("renewal", false);
        AppsFlyerLib.getInstance().logEvent(App.getAppContext(), "af_subscribe", eventValue);
    }

    /**
     * Debug builds send none of these events, although the caller has already stored the history
     * entry and sent the AppsFlyer event by this point.
     */
    public void logSubscribeEvent(double price, Bundle params) {
        if (PackageInfoUtil.isDebug()) {
            Logger.t(TAG).d("is debug not log purchase");
            return;
        }
        if (PackageInfoUtil.getEnableFB()) {
            // The same price and params go to three Facebook events: the standard purchase event,
            // the subscribe event and the app's own no-duplicate event.
            logger.logEvent("Subscribe", price, params); // AppEventsConstants.EVENT_NAME_SUBSCRIBE
            logger.logEvent("fb_mobile_purchase", price, params);
            logger.logEvent("cp_subscribe_success_no_duplicate", price, params);
        } else {
            Logger.t(TAG).w("disable fb logger");
        }

        Analytic.onEvent(context, "cp_subscribe_success_no_duplicate", params);

    }

    /**
     * Builds the success-event Bundle. Unlike logStartEvent, it adds the order id and a second
     * currency key, "fb_currency", alongside "cp_currency".
     */
    private Bundle getParams(String orderId, String currency, double price, String sku, PremiumGroupType type, TraceContext traceContext) {
        Bundle params = new Bundle();
        params.putString("cp_product_id", sku); // String
        params.putDouble("cp_price_scale", price); // Double
        params.putString("cp_price_text", String.valueOf(price)); // String
        params.putString("cp_currency", currency); // String
        params.putString("fb_currency", currency); // String
        params.putString("cp_order_id", orderId); // String
        params.putString("cp_premium_type", type.getEventValue()); // String
        params.putString("cp_source", traceContext.getSource()); // String
        params.putString("cp_trace_id", traceContext.getTraceId()); // String

        AnalyticsUtil.setupCommonParameters(params);

        return params;
    }

}
