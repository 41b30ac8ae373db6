/*
 * Declares only a model role for chart quotes. On success it passes back the stock code and type
 * with the list, identifying which request it answers.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;

public interface ChartResultContract {

    interface IMedol {

        void chartResult(String stockCode, String type, String days, IModelCallback modelCallback);

        interface IModelCallback {
            void onChartResultSuccess(QuoteListBean quoteListBean, String stockCode, String type);

            void onChartResultFailure(Throwable t);
        }
    }

}
