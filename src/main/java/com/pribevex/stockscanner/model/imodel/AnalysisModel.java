/*
 * Fetches the analysis result for one symbol through the shared Retrofit service and reports it
 * asynchronously. The request is composed with CommonSchedulers.io2main and subscribed with a
 * CommonOberver. Each emitted AnalysisBean goes to onAnalysisResultSuccess, and an error goes to
 * onAnalysisResultFailure. The method returns nothing, so the callback is the only way the caller
 * gets the result.
 */
package com.pribevex.stockscanner.model.imodel;

import com.pribevex.stockscanner.contract.AnalysisContract;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;

public class AnalysisModel implements AnalysisContract.IMedol {

    @Override
    public void analysisResult(final String sym,
                               final IModelCallback analysisResultCallback) {
        // The request runs only once subscribe is called at the end of this chain; the callback
        // must stay valid until one of its methods fires.
        RetrofitManager.getInstance().create()
                .getAnalysisResult(sym)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<AnalysisBean>() {
                    @Override
                    public void onNext(AnalysisBean analysisBean) {
                        analysisResultCallback.onAnalysisResultSuccess(analysisBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        analysisResultCallback.onAnalysisResultFailure(throwable);
                    }
                });
    }

}
