/*
 * Sends a registration request with an email and password and reports the RegisterBean or the
 * error to the callback.
 */
package com.pribevex.stockscanner.model.imodel;

import com.pribevex.stockscanner.contract.RegisterContract;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;

public class RegisterModel implements RegisterContract.IModel {
    @Override
    public void registerResult(String email, String pwd, final IModelCallback iModelCallback) {
        // Both values go straight to the service; no format or emptiness check is made here.
        RetrofitManager.getInstance().create().getRegister(email, pwd)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean registerBean) {
                        iModelCallback.onRegisterSuccess(registerBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        iModelCallback.onRegisterError(throwable);
                    }
                });
    }
}
