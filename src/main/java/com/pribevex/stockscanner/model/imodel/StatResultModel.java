/*
 * Delivers StatBean responses to one callback through one of two paths: merging a caller-built
 * array of observables, or a single request by full URL. Both paths compose with io2main and
 * report through onStatResultSuccess and onStatResultFailure, so the callback may receive several
 * beans from one call.
 */
package com.pribevex.stockscanner.model.imodel;

import com.pribevex.stockscanner.contract.StatResultContract;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;

import io.reactivex.Observable;

public class StatResultModel implements StatResultContract.IMedol {
    @Override
    public void statResult(Observable<StatBean>[] sources, final IModelCallback callback) {
        Observable.mergeArrayDelayError(sources).compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<StatBean>() {
                    @Override
                    public void onNext(StatBean statBean) {
                        callback.onStatResultSuccess(statBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onStatResultFailure(throwable);
                    }
                });
    }

    @Override
    public void statResult2(String totalUrl, final IModelCallback callback) {
        RetrofitManager.getInstance().create().getStatResultList(totalUrl).compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<StatBean>() {
                    @Override
                    public void onNext(StatBean statBean) {
                        callback.onStatResultSuccess(statBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onStatResultFailure(throwable);
                    }
                });
    }
}
