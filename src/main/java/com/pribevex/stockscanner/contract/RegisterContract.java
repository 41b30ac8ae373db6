/*
 * Declares registration of a device token with a registration time. The presenter takes both
 * strings, and the model takes them plus an IModelCallback. The callback's success and error
 * methods have the same signatures as the view's.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;

public interface RegisterContract {

    interface IView extends IBaseView {
        void onRegisterSuccess(RegisterBean result);
        void onRegisterError(Throwable t);
    }

    interface IModel {

        public void registerResult(String deviceToken, String registerTime, IModelCallback iModelCallback);

        public interface IModelCallback {
            void onRegisterSuccess(RegisterBean result);
            void onRegisterError(Throwable t);
        }
    }

    interface IPresenter {

        public void registerResult(String deviceToken, String registerTime);
    }

}
