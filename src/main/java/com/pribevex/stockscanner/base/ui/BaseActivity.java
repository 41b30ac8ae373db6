/*
 * Base for the app's screens. It runs process-wide startup once, fixes orientation, injects route
 * arguments, sets the layout and links a presenter before calling the subclass hooks. onCreate
 * fixes the order: initApp, orientation, ARouter injection, layout, presenter attach, network
 * check, then initView and initData, so both hooks may use the presenter. getResources pins the
 * font scale to 1 for every resource lookup. onDestroy detaches the presenter so it drops its
 * reference to this activity.
 */
package com.pribevex.stockscanner.base.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.DeviceModelManager;
import com.pribevex.stockscanner.utils.UMengHelper;
import com.pribevex.stockscanner.utils.analytics.AppStartSetup;
import com.pribevex.stockscanner.utils.baseutils.NetUtil;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumMemberClient;
import com.pribevex.stockscanner.utils.notification.NotificationManager;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.view.customize.CustomToast;

/**
 * Description: Base activity
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    /**
     * Static, so every activity in the process shares it. The first onCreate to reach initApp sets
     * it, and later activities skip the startup work.
     */
    private static Boolean isInitialized = false;
    /**
     * Presenter
     */
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before ARouter.getInstance().inject below, because initApp is where ARouter.init is
        // called.
        initApp();
        // Phones are locked to portrait, as reported by DeviceModelManager.isPad; tablets leave
        // the choice to the system.
        if (!DeviceModelManager.isPad()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        ARouter.getInstance().inject(this);
        // A subclass returning 0 gets no content view set here and must set its own.
        if (provideLayoutId() != 0) {
            setContentView(provideLayoutId());
        }

        // The presenter is attached before initView and initData so those hooks can call it with
        // its view already set; a null presenter is allowed.
        mPresenter = providePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // A missing connection only shows a warning toast, and setup continues either way.
        if (!hasNetwork()) {
            showNoNetTip();
        }
        initView();
        initData();

        // Only the STOCKS_SCANNER package draws its own status bar background with the light
        // status bar style.
        if (PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        // Any system font scale other than 1 is reset, e.g. a user setting of 1.3 is written back
        // as 1 so sp text sizes render as at default scale. The check skips the update when the
        // scale is already 1.
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            final Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected void initApp() {
        // Stops the setup from repeating for the second and later activities created in the same
        // process.
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        Logger.t("TAG").i("WelcomeActivity OnCreate");
        AppStartSetup.setup();
        initPushSDK();
        //Check Premium Member Purchase Status
        PremiumMemberClient.getInstance().launchCheckPurchaseStatus();
        //Register user 注册用户
        RegisterManager.getInstance().initialize();
        //Register Firebase for push 注册FirebaseBase push
        NotificationManager.registerFirebasePush();
        //Startup ARouter
        ARouter.init(Utils.getApp());
    }

    /**
     * Starts the push library on a new background thread and only in the main process, so other
     * processes skip it and onCreate does not wait for it.
     */
    private void initPushSDK() {
        if (UMengHelper.isMainProcess()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UMengHelper.init(getApplicationContext());
                }
            }).start();
        }
    }

    protected abstract P providePresenter();

    protected abstract int provideLayoutId();

    protected void initData() {

    }

    protected void initView() {

    }

    /**
     * destroy
     */
    @Override
    protected void onDestroy() {
        // After detaching, the presenter reports isViewAttached as false once this activity is
        // gone.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public boolean hasNetwork() {
        return NetUtil.hasNetwork(this);
    }

    public void showNoNetTip() {
        CustomToast.showToast(getApplicationContext(), getString(R.string.checknet), CustomToast.WARNING);
    }

    @Override
    public Context context() {
        return this;
    }
}
