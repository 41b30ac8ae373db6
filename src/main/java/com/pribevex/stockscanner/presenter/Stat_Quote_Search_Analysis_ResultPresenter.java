/*
 * Drives a stock detail screen by issuing independent requests for a symbol: statistics, chart
 * data for a period and interval, and analysis data, each through its own model built in
 * initModel. Each request returns immediately and reports later through a callback that does
 * nothing if the view has been detached. The checks differ per request: statistics also require a
 * non-null data payload, chart replies need a non-null bean and carry the symbol and region back,
 * and analysis beans are passed on without a null check.
 */
package com.pribevex.stockscanner.presenter;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.AnalysisContract;
import com.pribevex.stockscanner.contract.ChartResultContract;
import com.pribevex.stockscanner.contract.StatQuoteSearchContract;
import com.pribevex.stockscanner.contract.StatResultContract;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.model.imodel.AnalysisModel;
import com.pribevex.stockscanner.model.imodel.ChartResultModel;
import com.pribevex.stockscanner.model.imodel.SearchResultModel;
import com.pribevex.stockscanner.model.imodel.StatResultModel;

public class Stat_Quote_Search_Analysis_ResultPresenter extends BasePresenter<StatQuoteSearchContract.IView> implements StatQuoteSearchContract.IPresenter {

    public static final String TAG = "Stat_Quote_Search_Analysis_ResultPresenter";

    private StatResultModel statResultModel;
    private ChartResultModel chartResult;
    private SearchResultModel searchResultModel;
    private AnalysisModel analysisModel;

    @Override
    protected void initModel() {

        statResultModel = new StatResultModel();
        chartResult = new ChartResultModel();
        searchResultModel = new SearchResultModel();
        analysisModel = new AnalysisModel();
    }

    @Override
    public void requestStatResult(String symbol) {

        statResultModel.statResult2(symbol, new StatResultContract.IMedol.IModelCallback(){

            @Override
            public void onStatResultSuccess(StatBean statBean) {

                if(isViewAttached()){
                    // A bean whose getData returns null is treated like a missing bean and
                    // reported as an error, so the view's success method only receives stats with
                    // data present.
                    if(statBean!=null && statBean.getData()!=null){
                        getView().onStatResultSuccess(statBean);
                    }else{
                        getView().onStatResultError(new Exception("Server Exception"));
                    }
                }
            }

            @Override
            public void onStatResultFailure(Throwable e) {

                if(isViewAttached()){
                    getView().onStatResultError(e);
                }
            }
        });
    }

    @Override
    public void requestChartData(String symbol, String period, String interval) {

        // Logs the request parameters through format placeholders, with the first string as the
        // message.
        Logger.d("chart result request sym: %s, period: %s, interval: %s",symbol, period, interval);
        chartResult.chartResult(symbol, period, interval, new ChartResultContract.IMedol.IModelCallback() {

            @Override
            public void onChartResultSuccess(QuoteListBean quoteListBean, String symbol, String region) {

                if(isViewAttached()){
                    if(quoteListBean!=null){

                        Logger.d("chart result response data: %s", quoteListBean.getData());
                        getView().onChartResultSuccess(quoteListBean,symbol,region);
                    }else{
                        getView().onChartResultError(new Exception("Server Exception"));
                    }
                }
            }

            @Override
            public void onChartResultFailure(Throwable e) {

                if(isViewAttached()){
                    getView().onChartResultError(e);
                }
            }
        });

    }

    @Override
    public void requestAnalysisData(String symbol) {

        analysisModel.analysisResult(symbol, new AnalysisContract.IMedol.IModelCallback() {
            @Override
            public void onAnalysisResultSuccess(AnalysisBean analysisBean) {

                if (isViewAttached()){
                    // The bean goes to the view as received, so the view's success method may be
                    // given null.
                    getView().onAnalysisResultSuccess(analysisBean);
                }
            }

            @Override
            public void onAnalysisResultFailure(Throwable e) {

                if(isViewAttached()){
                    getView().onAnalysisResultError(e);
                }
            }
        });
    }


}
