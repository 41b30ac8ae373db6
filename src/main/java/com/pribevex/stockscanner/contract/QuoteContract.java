/*
 * Declares quote lookups for a stock code, type and time, in two overloads on both presenter and
 * model: one with an extra ki argument and one without. Both model overloads report through the
 * same IModelCallback. Its success and failure match the view's quote success and error methods.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;

/**
 * Description:Quote查询Contract
 */
public interface QuoteContract {
    interface IView extends IBaseView {

        void onQuoteResultSuccess(QuoteListBean quoteListBean);

        void onQuoteResultError(Throwable throwable);
    }

    interface IPresenter {

        /**
         * Quote结果查询
         *
         * @param stockCode 股票代码
         */
        void qouteResut(String stockCode, String type, String time);

        void qouteResut(String stockCode, String type, String time, String ki);
    }

    interface IMedol {
        void qouteResult(String stockCode, String type, String time, IModelCallback modelCallback);

        void qouteResult(String stockCode, String type, String time, String ki,IModelCallback modelCallback);

        interface IModelCallback {

            void onQuoteResultSuccess(QuoteListBean quoteListBean);

            void onQuoteResultFailure(Throwable t);
        }

    }


}
