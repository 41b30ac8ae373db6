/*
 * Runs two independent screener requests, a filter list and a premium list. Each forwards its
 * parameter map unchanged to the Retrofit service, applies the io2main transformer and reports to
 * its own callback type. The filter result goes to IMedolCallback and the premium result goes to
 * IMedolCallback2, so one listener does not need to handle both.
 */
package com.pribevex.stockscanner.model.imodel;

import com.pribevex.stockscanner.contract.FilterListContract;
import com.pribevex.stockscanner.model.bean.screener.FilterListBean;
import com.pribevex.stockscanner.model.bean.screener.premium.PremiumListBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;

import java.util.Map;

public class FilterListModel implements FilterListContract.IMedol {
    @Override
    public void filterList(Map<String, String> param, final IMedolCallback callback) {
        RetrofitManager.getInstance().create().getFilterCreateList(param).compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<FilterListBean>() {
                    @Override
                    public void onNext(FilterListBean filterInfoBean) {
                        callback.onFilterSuccess(filterInfoBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onFilterListError(throwable);
                    }
                });
    }

    @Override
    public void premiumList(Map<String, String> param, final IMedolCallback2 callback) {
        RetrofitManager.getInstance().create().getPremiumList(param).compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<PremiumListBean>() {
                    @Override
                    public void onNext(PremiumListBean premiumListBean) {

                        callback.onPremiumListSuccess(premiumListBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onPremiumListError(throwable);
                    }
                });
    }

}
