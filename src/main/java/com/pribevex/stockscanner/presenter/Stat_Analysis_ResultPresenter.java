/*
 * Fetches statistics and analysis data for a stock symbol through two models built in initModel
 * and reports each to a view. Every callback prefers the view held by the base class when one is
 * attached. Otherwise it falls back to the iView field given to the one-argument constructor, and
 * if neither is available the reply is dropped. Both request methods follow the same pattern: a
 * null success bean becomes an error with a generic message, and failures are forwarded unchanged.
 */
package com.pribevex.stockscanner.presenter;

import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.AnalysisContract;
import com.pribevex.stockscanner.contract.AnalysisStatContract;
import com.pribevex.stockscanner.contract.StatResultContract;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.model.imodel.AnalysisModel;
import com.pribevex.stockscanner.model.imodel.StatResultModel;

public class Stat_Analysis_ResultPresenter extends BasePresenter<AnalysisStatContract.IView> implements AnalysisStatContract.IPresenter {

    private StatResultModel statResultModel;
    private AnalysisModel analysisModel;
    /**
     * Fallback view, set only by the one-argument constructor. It is null after the no-argument
     * one, in which case replies that arrive while detached are discarded.
     */
    private AnalysisStatContract.IView iView;

    /**
     * Leaves iView null, so replies reach a view only through the base class attachment.
     */
    public Stat_Analysis_ResultPresenter(){

    }

    public Stat_Analysis_ResultPresenter(AnalysisStatContract.IView iView){

        this.iView = iView;
    }

    @Override
    protected void initModel() {
        statResultModel = new StatResultModel();
        analysisModel = new AnalysisModel();
    }

    @Override
    public void statResult(String symbol) {

        // Uses statResult2, the symbol-based call on the stat model, rather than the
        // Observable-array call.
        statResultModel.statResult2(symbol, new StatResultContract.IMedol.IModelCallback() {
            @Override
            public void onStatResultSuccess(StatBean statBean) {

                if(isViewAttached()){

                    if(statBean != null){
                        getView().onStatResultSuccess(statBean);
                    }else{
                        getView().onStatResultError(new Exception("Server Exception"));
                    }
                }else{
                    // Example: when the presenter is built with a view and never attached,
                    // isViewAttached is false, so a non-null bean goes to
                    // iView.onStatResultSuccess.
                    if(iView != null){

                        if(statBean != null){
                            iView.onStatResultSuccess(statBean);
                        }else{
                            iView.onStatResultError(new Exception("Server Exception"));
                        }
                    }
                }
            }

            @Override
            public void onStatResultFailure(Throwable e) {

                if(isViewAttached()){
                    getView().onStatResultError(e);
                }else{
                    if(iView != null){
                        iView.onStatResultError(e);
                    }

                }
            }
        });
    }

    @Override
    public void analysisResut(String symbol) {

        analysisModel.analysisResult(symbol, new AnalysisContract.IMedol.IModelCallback() {
            @Override
            public void onAnalysisResultSuccess(AnalysisBean analysisBean) {

                if(isViewAttached()){
                    if(analysisBean != null ){
                        getView().onAnalysisResultSuccess(analysisBean);
                    }else{
                        getView().onAnalysisResultError(new Exception("Server Exception"));

                    }
                }else{
                    // Uses the same fallback as the stat reply, and only when the base class has
                    // no attached view and a view was passed to the constructor.
                    if(iView != null){
                        if(analysisBean != null){
                            iView.onAnalysisResultSuccess(analysisBean);
                        }else{
                            iView.onAnalysisResultError(new Exception("Server Exception"));
                        }
                    }
                }
            }

            @Override
            public void onAnalysisResultFailure(Throwable e) {

                if(isViewAttached()){
                    getView().onAnalysisResultError(e);
                }else{
                    if(iView != null){
                        iView.onAnalysisResultError(e);
                    }
                }

            }
        });

    }
}
