/*
 * Requests chart quote data for a symbol with a type and time argument and hands the parsed
 * QuoteListBean to the callback. Errors go to onChartResultFailure.
 */
package com.pribevex.stockscanner.model.imodel;

import com.pribevex.stockscanner.contract.ChartResultContract;
import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;

public class ChartResultModel implements ChartResultContract.IMedol {

    @Override
    public void chartResult(final String sym, final String type, final String time, final IModelCallback callback) {
        RetrofitManager.getInstance().create().getChartResultList(sym, type, time).compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<QuoteListBean>() {
                    @Override
                    public void onNext(QuoteListBean chartResultListBean) {
                        // Passes type and time back with the data so the callback can match this
                        // result to the parameters that produced it when several chart requests
                        // share one callback.
                        callback.onChartResultSuccess(chartResultListBean, type, time);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onChartResultFailure(throwable);
                    }
                });
    }
}
