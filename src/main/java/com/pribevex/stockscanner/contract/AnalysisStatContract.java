/*
 * Declares a view that receives two independent results for a stock code, analysis and statistics,
 * each with its own success and error method. The presenter has one request per result. No model
 * role is declared here.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;

/**
 * Description: 分析与统计结果请求
 */
public interface AnalysisStatContract {

    interface IView extends IBaseView {


        void onAnalysisResultSuccess(AnalysisBean analysisBean);

        void onAnalysisResultError(Throwable throwable);

        void onStatResultSuccess(StatBean bean);

        void onStatResultError(Throwable throwable);
    }

    interface IPresenter {

        /**
         * 分析结果请求
         */
        void analysisResut(String stockCode);


        /**
         * 统计结果请求
         */
        void statResult(String stockCode);

    }
}
