/*
 * Fetches quote bars for a symbol through getChartResultList, with two overloads that differ only
 * by an extra latestTradingTime argument. Both compose with io2main and report to the same
 * onQuoteResultSuccess and onQuoteResultFailure methods. Unlike the chart model, the callback does
 * not receive the request parameters back.
 */
package com.pribevex.stockscanner.model.imodel;

import com.pribevex.stockscanner.contract.QuoteContract;
import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;

public class QuoteModel implements QuoteContract.IMedol {

    @Override
    public void qouteResult(String sym, String quoteDay, String quoteDaysCountBack,
                            final IModelCallback callback) {
        RetrofitManager.getInstance().create()
                .getChartResultList(sym, quoteDay, quoteDaysCountBack)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<QuoteListBean>() {
                    @Override
                    public void onNext(QuoteListBean quoteListBean) {
                        callback.onQuoteResultSuccess(quoteListBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onQuoteResultFailure(throwable);
                    }
                });
    }

    @Override
    public void qouteResult(String sym,
                            String quoteDays,
                            String countBack,
                            String latestTradingTime,
                            final IModelCallback callback) {
        RetrofitManager.getInstance().create()
                .getChartResultList(sym, quoteDays, countBack, latestTradingTime)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<QuoteListBean>() {
                    @Override
                    public void onNext(QuoteListBean quoteListBean) {
                        callback.onQuoteResultSuccess(quoteListBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onQuoteResultFailure(throwable);
                    }
                });
    }
}
