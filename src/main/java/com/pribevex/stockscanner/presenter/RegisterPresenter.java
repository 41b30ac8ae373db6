/*
 * Sends a username and password to a registration model and passes the outcome to a view supplied
 * through setiView. The callback uses that field rather than the base class's view, so setiView
 * must be called before a reply arrives.
 */
package com.pribevex.stockscanner.presenter;

import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.RegisterContract;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.model.imodel.RegisterModel;

public class RegisterPresenter extends BasePresenter<RegisterContract.IView> implements RegisterContract.IPresenter {

    private RegisterModel registerModel;
    private RegisterContract.IView iView;

    @Override
    protected void initModel() {
        registerModel = new RegisterModel();
    }

    public void setiView(RegisterContract.IView iView) {
        this.iView = iView;
    }

    @Override
    public void registerResult(String username, String password) {

        registerModel.registerResult(username, password, new RegisterContract.IModel.IModelCallback() {
            @Override
            public void onRegisterSuccess(RegisterBean registerBean) {

                // A null bean is reported as an error with a generic message rather than as a
                // success.
                if(registerBean != null){
                    iView.onRegisterSuccess(registerBean);
                }else{
                    iView.onRegisterError(new Exception("Sever Excption"));
                }
            }

            @Override
            public void onRegisterError(Throwable e) {

                // Failures reach iView unchanged, with no attachment check.
                iView.onRegisterError(e);
            }
        });


    }
}
