/*
 * Fetches quote data for a symbol, interval and range, with an optional region, and reports it to
 * a view passed in through the constructor rather than the one held by the base class. Both
 * overloads use the same model and the same callback shape, and differ only in whether a region is
 * sent.
 */
package com.pribevex.stockscanner.presenter;

import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.QuoteContract;
import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;
import com.pribevex.stockscanner.model.imodel.QuoteModel;

public class QuoteResultPresenter extends BasePresenter<QuoteContract.IView> implements QuoteContract.IPresenter {

    private QuoteModel quoteModel;
    /**
     * Set only by the constructor, and every reply, success or failure, is delivered to this
     * reference.
     */
    private QuoteContract.IView iView;

    @Override
    protected void initModel() {
        quoteModel = new QuoteModel();
    }

    public QuoteResultPresenter(QuoteContract.IView iView){

        this.iView = iView;
    }
    @Override
    public void qouteResut(String symbol, String interval, String range) {
        quoteModel.qouteResult(symbol, interval, range, new QuoteContract.IMedol.IModelCallback() {
            @Override
            public void onQuoteResultSuccess(QuoteListBean quoteListBean) {

                // A null bean becomes an error with a generic message instead of a success.
                if(quoteListBean!=null){

                    iView.onQuoteResultSuccess(quoteListBean);
                }else{
                    iView.onQuoteResultError(new Exception("Sever Excption"));
                }

            }

            @Override
            public void onQuoteResultFailure(Throwable e) {
                // Failures are forwarded to iView only while isViewAttached reports a view, and
                // are dropped otherwise.
                if(isViewAttached()){

                    iView.onQuoteResultError(e);
                }
            }
        });
    }

    @Override
    public void qouteResut(String symbol, String interval, String range, String region) {
        quoteModel.qouteResult(symbol, interval, range, region, new QuoteContract.IMedol.IModelCallback() {
            @Override
            public void onQuoteResultSuccess(QuoteListBean quoteListBean) {

                if(quoteListBean!=null){
                    iView.onQuoteResultSuccess(quoteListBean);
                }else{
                    iView.onQuoteResultError(new Exception("Sever Excption"));
                }
            }

            @Override
            public void onQuoteResultFailure(Throwable e) {

                if(isViewAttached()){
                    iView.onQuoteResultError(e);
                }
            }
        });
    }
}
