/*
 * Declares a stock search by code. The presenter's searchresultList takes the code, and the
 * model's searchResult takes it with an IModelCallback. The callback's success and failure line up
 * with the view's search success and error methods.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.search.SearchStockResultBean;

/**
 * Desc:搜索结果列表
 **/
public interface SearchResultListContract {
    interface IView extends IBaseView {

        void onSearchResultSuccess(SearchStockResultBean searchStockBean);

        void onSearchResultError(Throwable throwable);
    }

    interface IPresenter {


        /**
         * 搜索股票列表
         *
         * @param stockCode 股票代码
         */
        void searchresultList(String stockCode);
    }

    interface IMedol {
        /**
         * 搜索股票列表
         *
         * @param stockCode 股票代码
         */
        void searchResult(String stockCode, IModelCallback modelCallback);

        //回调接口，处理结果交由Presenter回调给view来处理
        interface IModelCallback {
            void onSearchResultSuccess(SearchStockResultBean result);

            void onSearchResultFailure(Throwable t);
        }

    }
}
