/*
 * Runs two option screener requests, OV and OI, each with its own bean type and callback
 * interface. The parameter maps are typed Map<String, Object>, so values other than strings pass
 * through to the service unchanged. Each request composes with io2main and reports its own success
 * or error. Nothing links the two calls, so they can complete in any order.
 */
package com.pribevex.stockscanner.model.imodel;

import com.pribevex.stockscanner.contract.Src_OptionContract;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOIBean;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOVBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;

import java.util.Map;

public class Scr_OptionModel implements Src_OptionContract.IModel {
    @Override
    public void OptionOVList(Map<String, Object> param, final IMedolCallback iMedolCallback) {
        RetrofitManager.getInstance().create().getOptionOV(param).compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<SrcOptionOVBean>() {
                    @Override
                    public void onNext(SrcOptionOVBean srcOptionOVBean) {
                        iMedolCallback.onOptionOVSuccess(srcOptionOVBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        iMedolCallback.onOptionOVError(throwable);
                    }
                });
    }

    @Override
    public void OptionOIList(Map<String, Object> param, final IMedolCallback2 iMedolCallback2) {
        RetrofitManager.getInstance().create().getOptionOI(param).compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<SrcOptionOIBean>() {
                    @Override
                    public void onNext(SrcOptionOIBean srcOptionOIBean) {
                        iMedolCallback2.onOptionOISuccess(srcOptionOIBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        iMedolCallback2.onOptionOIError(throwable);
                    }
                });
    }
}
