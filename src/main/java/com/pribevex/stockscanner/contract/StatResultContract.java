/*
 * Declares statistics retrieval. The presenter takes an array of RxJava Observables of StatBean.
 * The model takes either that array or a single ticker string, and both model methods report
 * through one IModelCallback. The view's error method is named onStatErrorError.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.stat.StatBean;

import io.reactivex.Observable;

public interface StatResultContract {

    interface IView extends IBaseView {


        void onStatResultSuccess(StatBean bean);

        void onStatErrorError(Throwable throwable);
    }


    interface IPresenter {


        /**
         * 统计结果请求
         */
        void statResult(Observable<StatBean>[] beans);

    }

    interface IMedol {
        /**
         * 统计界面请求
         */
        void statResult(Observable<StatBean>[] beans, IModelCallback modelCallback);


        void statResult2(String ticker , IModelCallback modelCallback);
        //回调接口，处理结果交由Presenter回调给view来处理
        interface IModelCallback {


            void onStatResultSuccess(StatBean stockStatResultBean);

            void onStatResultFailure(Throwable t);
        }
    }
}
