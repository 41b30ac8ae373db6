/*
 * Starts two third-party attribution SDKs at app start-up. Facebook runs on the calling thread,
 * and only when PackageInfoUtil enables it; AppsFlyer is initialised and started on a new
 * background thread. The AppsFlyer conversion callback copies three attribution keys into Analytic
 * user attributes. It then logs two events, one holding just those keys and one that adds the raw
 * conversion map as text. App.getAppContext() must already return a context before initialize() is
 * called, because both paths use it.
 */
package com.pribevex.stockscanner.app;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.facebook.FacebookSdk;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

import java.util.Map;

public class FlavorThirdDependency {

    private static final String TAG = "FlavorThirdDependency";

    /**
     * inject third part sdk config
     */
    public static void initialize() {
        // facebook initialize
        Context appContext = App.getAppContext();
        appContext.getString(R.string.facebook_app_id);
        // Facebook setup happens only when getEnableFB returns true; otherwise a warning is logged
        // and the SDK is never initialised.
        if (PackageInfoUtil.getEnableFB()) {
            FacebookSdk.sdkInitialize(appContext);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            Logger.t(TAG).i("initialize: %s", FacebookSdk.isInitialized());
        } else {
            Logger.t(TAG).w("empty fb app id, disable fb sdk");
        }

        // Each call starts a new unnamed thread, so calling initialize twice runs AppsFlyer init
        // and start twice. Only the Facebook part finishes before initialize returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // appsFlyerConversionListener
                AppsFlyerConversionListener afConversionListener = new AppsFlyerConversionListener() {
                    @Override
                    public void onConversionDataSuccess(Map<String, Object> conversionData) {
                        // Both bundles receive the same attribution keys. fullBundle is extended
                        // after the loop with the raw map text, while bundle stays limited to the
                        // matched keys.
                        Bundle bundle = new Bundle();
                        Bundle fullBundle = new Bundle();
                        // Each key is tested against all three property names, and a match with a
                        // null value is skipped. Take {media_source: "x", campaign: null, other:
                        // 5}: bundle gets only media_source="x", campaign is dropped, and "other"
                        // reaches only the raw text.
                        for (String key : conversionData.keySet()) {
                            Object attribute = conversionData.get(key);
                            Logger.t(TAG).d("attribute: " + key + " = " + attribute);
                            if (Constant.EVENT_USER_PROPERTY_MEDIA_SOURCE.equals(key)) {
                                if (attribute != null) {
                                    String attributeString = attribute.toString();
                                    bundle.putString(key, attributeString);
                                    fullBundle.putString(key, attributeString);
                                    Analytic.setAttribute(key, attributeString);
                                }
                            }
                            if (Constant.EVENT_USER_PROPERTY_AF_STATUS.equals(key)) {
                                if (attribute != null) {
                                    String attributeString = attribute.toString();
                                    bundle.putString(key, attributeString);
                                    fullBundle.putString(key, attributeString);
                                    Analytic.setAttribute(key, attributeString);
                                }
                            }
                            if (Constant.EVENT_USER_PROPERTY_CAMPAIGN.equals(key)) {
                                if (attribute != null) {
                                    String attributeString = attribute.toString();
                                    bundle.putString(key, attributeString);
                                    fullBundle.putString(key, attributeString);
                                    Analytic.setAttribute(key, attributeString);
                                }
                            }
                        }
                        // The record event is logged even when no key matched, in which case it
                        // carries an empty bundle.
                        Analytic.onEvent(App.getAppContext(), Constant.EVENT_NAME_CONVERSION_SOURCE_RECORD, bundle);
                        // Map.toString renders the whole map, unmatched and null entries included,
                        // as "{key=value, ...}", so nothing from the conversion data is lost in
                        // the full-content event.
                        fullBundle.putString(Constant.EVENT_PARAM_CONVERSION_RAW_DATA, conversionData.toString());
                        Analytic.onEvent(App.getAppContext(), Constant.EVENT_NAME_CONVERSION_SOURCE_RECORD_FULL_CONTENT, fullBundle);
                    }

                    @Override
                    public void onConversionDataFail(String errorMessage) {
                        Logger.d(TAG, "error getting conversion data: " + errorMessage);
                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> attributionData) {

                        // App-open attribution data is only logged here, never sent to Analytic.
                        for (String attrName : attributionData.keySet()) {
                            Logger.d(TAG, "attribute: " + attrName + " = " + attributionData.get(attrName));
                        }
                    }

                    @Override
                    public void onAttributionFailure(String errorMessage) {
                        Logger.d(TAG, "error onAttributionFailure : " + errorMessage);
                    }
                };
                // The same dev key string read from resources is passed to both init and start.
                String appsFlyerDevKey = App.getAppContext().getString(R.string.appsflyer_dev_key);
                AppsFlyerLib.getInstance().init(appsFlyerDevKey, afConversionListener, App.getAppContext());
                // start is called after init, so the conversion listener is registered first. The
                // request listener only logs, and only in debug builds, so a failed launch has no
                // other effect.
                AppsFlyerLib.getInstance().start(App.getAppContext(), appsFlyerDevKey, new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        if (PackageInfoUtil.isDebug()) {
                            Logger.d("appsflyer", "Launch sent successfully, got 200 response code from server");
                        }

                    }

                    @Override
                    public void onError(int i, String s) {
                        if (PackageInfoUtil.isDebug()) {
                            Logger.d("appsflyer", "Launch failed to be sent:" +
                                    "\nError code: " + i
                                    + "\nError description: " + s);
                        }
                    }
                });
            }
        }).start();

    }
}
