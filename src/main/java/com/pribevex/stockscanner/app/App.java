/*
 * Sets up process-wide state and third-party services when the app process starts. onCreate first
 * stores the package name, the application context and the instance in static fields, which the
 * static getters return. Then, only in the main process, it silences Logger, initializes push,
 * Firebase, Fresco and the flavor dependencies, and registers a foreground listener that records
 * notification status and sends a conversion timestamp to analytics. getResources pins the font
 * scale to 1 for every resource read through the application.
 */
package com.pribevex.stockscanner.app;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.utils.AppStateTracker;
import com.pribevex.stockscanner.utils.TimeUtils;
import com.pribevex.stockscanner.utils.UMengHelper;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.notification.NotificationManager;

import java.util.HashMap;

public class App extends Application {

    private static final String TAG = "App";
    public static String packageName;
    private static App sApp;
    private static Context sContext;

    public static Dialog loadingDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        packageName = getPackageName();
        sContext = getApplicationContext();
        // sApp must be set before isAppMainProcess runs, because that lookup calls getApp(). A
        // null there would throw, and the catch would turn that into true.
        sApp = this;

        if (isAppMainProcess()) {
            // disable log
            Logger.addLogAdapter(new AndroidLogAdapter() {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return false;
                }
            });


            Logger.t(TAG).i("App OnCreate");

            //Umeng Push
            UMengHelper.preInit(this);

            //init system info
            FirebaseApp.initializeApp(this);
            // SimpleDraweeView needs Fresco initialized before any layout inflates it (Java decoders).
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
            InstallCheck.install();

            //init third dependency
            FlavorThirdDependency.initialize();

            //disable firebase analytics in debug
            if (PackageInfoUtil.isDebug()) {
                FirebaseAnalytics.getInstance(getAppContext()).setAnalyticsCollectionEnabled(false);
            }

            //App 背景切換Listener
            AppStateTracker.track(getApp(), new AppStateTracker.AppStateChangeListener() {
                @Override
                public void appTurnIntoForeground() {
                    Logger.i("App enter foreground");
                    //App 轉換點
                    NotificationManager.recordNotificationStatus(getAppContext());
                    // The same timestamp string goes into both the event parameter and the user
                    // attribute, so the two always match.
                    String timestamp =  String.valueOf(TimeUtils.getConvertTime());

                    HashMap<String, String> parameterMap = new HashMap<>();
                    parameterMap.put("cp_conversion_timestamp", timestamp);
                    Analytic.onEvent("cp_conversion_source_record", parameterMap);

                    //set UA
                    Analytic.setAttribute("cp_user_convert_ts", timestamp);
                }

                @Override
                public void appTurnIntoBackGround() {

                }
            });
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // For example, a system font scale of 1.3 is reset to 1, so text sizes ignore the user's
        // font size setting. The shared configuration is updated in place on each call that sees a
        // scale other than 1.
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = 1;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    public static String getPackage() {
        return packageName;
    }

    public static App getApp() {
        return sApp;
    }

    public static Context getAppContext() {
        return sContext;
    }

    private void initPushSDK() {
        //只在主進程裡初始化推送服務
        if (UMengHelper.isMainProcess()) {
            // Push initialization runs on its own thread so that it does not block the caller.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UMengHelper.init(getApplicationContext());
                }
            }).start();
        }
    }

    public static boolean isAppMainProcess() {
        try {

            int pid = android.os.Process.myPid();
            String processName = getAppNameByPID(getApp(), pid);
            // An empty name is treated as the main process. getAppNameByPID returns one when no
            // running process matches the pid. Any exception below is also treated as the main
            // process.
            if (TextUtils.isEmpty(processName))
                return true;

            String packPostfix = getPackage();
            // Only a process whose name equals the package name, ignoring case, counts as main. A
            // name with any suffix after the package name returns false.
            if (packPostfix.equalsIgnoreCase(processName)) {
                //main process
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 根据Pid得到进程名
     */
    public static String getAppNameByPID(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns the name of the first listed process whose pid matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }
}
