package com.pribevex.stockscanner.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app as a whole enters the foreground (its first activity starts) or the
 * background (its last started activity stops), by counting started activities.
 */
public class AppStateTracker {

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    public static void track(Application application, AppStateChangeListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            private int mStartedCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                mStartedCount++;
                if (mStartedCount == 1 && listener != null) {
                    listener.appTurnIntoForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (mStartedCount > 0) {
                    mStartedCount--;
                    if (mStartedCount == 0 && listener != null) {
                        listener.appTurnIntoBackGround();
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
