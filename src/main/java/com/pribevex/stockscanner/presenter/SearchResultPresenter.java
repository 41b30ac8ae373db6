/*
 * Sends a search query string to a search model and delivers the stock results to the attached
 * view. initModel creates the model that the request uses.
 */
package com.pribevex.stockscanner.presenter;

import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.SearchResultListContract;
import com.pribevex.stockscanner.model.bean.search.SearchStockResultBean;
import com.pribevex.stockscanner.model.imodel.SearchResultModel;

public class SearchResultPresenter extends BasePresenter<SearchResultListContract.IView> implements SearchResultListContract.IPresenter{

    private SearchResultModel searchResultModel;

    @Override
    protected void initModel() {
        searchResultModel = new SearchResultModel();
    }

    @Override
    public void searchresultList(String jsonObject) {

        searchResultModel.searchResult(jsonObject, new SearchResultListContract.IMedol.IModelCallback() {
            @Override
            public void onSearchResultSuccess(SearchStockResultBean searchStockResultBean) {
                if(isViewAttached()){
                    // Only a non-null bean goes to the success method. A null bean is reported as
                    // an error, and nothing is sent when the view is detached.
                    if(searchStockResultBean!=null){
                        getView().onSearchResultSuccess(searchStockResultBean);
                    }else{
                        getView().onSearchResultError(new Exception("Server Exception"));
                    }
                }
            }

            @Override
            public void onSearchResultFailure(Throwable e) {
                if(isViewAttached()){
                    getView().onSearchResultError(e);
                }
            }
        });

    }
}
