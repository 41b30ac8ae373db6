/*
 * Declares a screen that requests three things for a stock: chart data by code, type and days,
 * statistics, and analysis. Each has its own success and error method on the view. The chart
 * success method also receives the stock code and type, so the view knows which chart it got.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;

public interface StatQuoteSearchContract {
    interface IView extends IBaseView {

        void onChartResultSuccess(com.pribevex.stockscanner.model.bean.chart.QuoteListBean quoteListBean, String stockCode, String type);

        void onChartResultError(Throwable throwable);

        void onStatResultSuccess(StatBean statBean);

        void onStatResultError(Throwable throwable);

        void onAnalysisResultSuccess(AnalysisBean analysisBean);

        void onAnalysisResultError(Throwable throwable);
    }

    interface IPresenter {


        void requestChartData(String stockCode, String type, String days);

        void requestStatResult(String stockCode);

        void requestAnalysisData(String stockCode);

    }

}
