// Stand-in for the AppsFlyer SDK's AppsFlyerRequestListener (a host service, not used for real
// here): the outcome of a request.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {

    void onSuccess();

    void onError(int code, String description);
}
