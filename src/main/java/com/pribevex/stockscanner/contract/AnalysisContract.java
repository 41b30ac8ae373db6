/*
 * Ties together the view, presenter and model roles for fetching analysis of one stock code. The
 * presenter takes the code and hands it to the model with an IModelCallback. The model's success
 * or failure matches the view's success and error methods.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;

/**
 * Description: 分析结果请求合约类
 */
public interface AnalysisContract {
    interface IView extends IBaseView {

        void onAnalysisResultSuccess(AnalysisBean bean);

        void onAnalysisResultError(Throwable throwable);
    }

    interface IPresenter {

        /**
         * 分析结果请求
         */
        void analysisResult(String stockCode);

    }

    interface IMedol {
        /**
         * 分析结果请求
         */
        void analysisResult(String stockCode, IModelCallback modelCallback);

        //回调接口，处理结果交由Presenter回调给view来处理
        interface IModelCallback {
            void onAnalysisResultSuccess(AnalysisBean analysisBean);

            void onAnalysisResultFailure(Throwable t);
        }

    }
}
