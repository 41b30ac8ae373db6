/*
 * Searches symbols by text, adding a symbol-type argument chosen from the build package, and sends
 * the parsed result or the error to the callback.
 */
package com.pribevex.stockscanner.model.imodel;

import com.pribevex.stockscanner.contract.SearchResultListContract;
import com.pribevex.stockscanner.model.bean.search.SearchStockResultBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

public class SearchResultModel implements SearchResultListContract.IMedol {
    @Override
    public void searchResult(String sym, final IModelCallback callback) {
        // Defaults to "0" and becomes "1" only for the CRYPTO package; every other package keeps
        // "0". For example, a crypto build searching "BTC" sends ("BTC", "1").
        String symType = "0";
        switch (PackageInfoUtil.getPackage()) {
            case CRYPTO:
                symType = "1";
                break;
            default:
                break;
        }
        RetrofitManager.getInstance().create().getSearchResultList(sym, symType).compose(CommonSchedulers.io2main())
                .subscribe(new CommonOberver<SearchStockResultBean>() {
                    @Override
                    public void onNext(SearchStockResultBean searchResultListBean) {
                        callback.onSearchResultSuccess(searchResultListBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onSearchResultFailure(throwable);
                    }
                });
    }
}
