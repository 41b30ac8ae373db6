// Stand-in for the AppsFlyer SDK's AppsFlyerLib (a host service, not used for real here): nothing is
// recorded remotely; events go to the log only (tag "AppsFlyerLib"). start() reports success and
// hands the conversion listener the data of an organic install ({"af_status":"Organic"}), the
// attribution a device with no campaign gets.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private volatile AppsFlyerConversionListener mConversionListener;
    private volatile boolean mStarted;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        mConversionListener = conversionListener;
        return this;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        boolean first = !mStarted;
        mStarted = true;
        Log.d(TAG, "start (nothing sent)");
        if (listener != null) {
            listener.onSuccess();
        }
        AppsFlyerConversionListener conversion = mConversionListener;
        if (first && conversion != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", true);
            conversion.onConversionDataSuccess(data);
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "event " + eventName + " " + eventValues);
    }
}
