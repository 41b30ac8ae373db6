/*
 * Passes an array of RxJava Observable<StatBean> sources to a stat model and reports the StatBean
 * it calls back with to the attached view.
 */
package com.pribevex.stockscanner.presenter;

import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.StatResultContract;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.model.imodel.StatResultModel;

import io.reactivex.Observable;

public class StatResultPresenter extends BasePresenter<StatResultContract.IView> implements StatResultContract.IPresenter {

    private StatResultModel statResultModel;

    @Override
    protected void initModel() {
        statResultModel = new StatResultModel();
    }

    @Override
    public void statResult(Observable<StatBean>[] observables) {

        statResultModel.statResult(observables, new StatResultContract.IMedol.IModelCallback() {
            @Override
            public void onStatResultSuccess(StatBean statBean) {

                if(isViewAttached()){
                    if(statBean!=null){
                        getView().onStatResultSuccess(statBean);
                    }else{
                        // A null bean is reported through the view's error method with a generic
                        // message.
                        getView().onStatErrorError(new Exception("Server Exception"));
                    }
                }
            }

            @Override
            public void onStatResultFailure(Throwable e) {

                if(isViewAttached()){
                    getView().onStatErrorError(e);
                }
            }
        });
    }
}
