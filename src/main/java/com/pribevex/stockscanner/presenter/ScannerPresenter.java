/*
 * Handles navigation from the scanner screen: it opens the screener creation page, or a detail
 * page for a chosen filter entity, and logs each step. Detail-page navigation is handed to the
 * CategoryManager singleton together with the presenter's context.
 */
package com.pribevex.stockscanner.presenter;

import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.ScannerContract;
import com.pribevex.stockscanner.manager.CategoryManager;
import com.pribevex.stockscanner.model.bean.scanner.FilterEntity;
import com.pribevex.stockscanner.model.imodel.ScannerModel;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.view.activity.screener.CreateActivity;

import java.util.HashMap;
import java.util.Map;

public class ScannerPresenter extends BasePresenter<ScannerContract.IView> implements
        ScannerContract.IPresenter {

    public static final String TAG = "ScannerPresenter";
    ScannerModel scannerModel;



    @Override
    public void gotoCreatorPage(){
        Logger.d(TAG,"gotoCreatorPage");
        // Starts CreateActivity from the presenter's context, then records a click_screener
        // analytics event whose map sets scr to custom.
        Intent i = new Intent(context(), CreateActivity.class);
        Map<String,String> map = new HashMap<>();

        context().startActivity(i);
        // The map is filled after startActivity runs but before the event is sent, so the event
        // still carries the entry.
        map.put("scr","custom");
        Analytic.onEvent("click_screener", map);

    }

    @Override
    public void gotoDetailFromCloudWords(FilterEntity filterEntity) {

        CategoryManager.getInstance().gotoDetailPage(context(), filterEntity);
        Logger.d(TAG,"gotoDetailFromCloudWords");
    }

    @Override
    public void gotoDetailFromTag(FilterEntity filterEntity) {
        CategoryManager.getInstance().gotoDetailPage(context(),filterEntity);
        Logger.d(TAG, "gotoDetailFromTag");
    }

    @Override
    protected void initModel() {

        scannerModel = new ScannerModel();

    }

}
