// Stand-in for the Facebook SDK's FacebookSdk (a host service, not used for real here): remembers
// the context it is initialised with; nothing is sent anywhere. The app reads
// getApplicationContext() on screens even when its build leaves Facebook uninitialised (no
// facebook_app_id, see FlavorThirdDependency), so before sdkInitialize this answers the running
// Application.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile Context sApplicationContext;
    private static volatile boolean sInitialized;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        sApplicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    /** Nothing is logged here either way. */
    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }

    /** The context given to sdkInitialize; before that, the running Application (or null). */
    public static Context getApplicationContext() {
        Context context = sApplicationContext;
        return context != null ? context : currentApplication();
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
