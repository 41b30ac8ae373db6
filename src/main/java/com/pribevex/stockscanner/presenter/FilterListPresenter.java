/*
 * Forwards two screener list requests, filter and premium, from the view to a model object and
 * routes each asynchronous reply back to the view. initModel creates that model, and both request
 * methods call through it, so it has to run before either request. Each callback first checks that
 * a view is still attached and drops the reply otherwise. A null success bean is turned into an
 * error callback, so the view's success methods only ever receive a non-null bean.
 */
package com.pribevex.stockscanner.presenter;

import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.FilterListContract;
import com.pribevex.stockscanner.model.bean.screener.FilterListBean;
import com.pribevex.stockscanner.model.bean.screener.premium.PremiumListBean;
import com.pribevex.stockscanner.model.imodel.FilterListModel;

import java.util.Map;

public class FilterListPresenter extends BasePresenter<FilterListContract.IView> implements FilterListContract.IPresenter{

    private FilterListModel filterListModel;
    @Override
    protected void initModel() {
        filterListModel = new FilterListModel();
    }

    @Override
    public void filterList(Map<String, String> jsonObject) {

        // The map is passed on unchanged, and the reply arrives later through this callback rather
        // than as a return value.
        filterListModel.filterList(jsonObject, new FilterListContract.IMedol.IMedolCallback() {
            @Override
            public void onFilterSuccess(FilterListBean filterListBean) {
                if(isViewAttached()){
                    if(filterListBean!=null){
                        getView().onFilterListSuccess(filterListBean);
                    }else{
                        getView().onFilterListError(new Exception("Server Exception"));
                    }
                }
            }

            @Override
            public void onFilterListError(Throwable e) {
                if(isViewAttached()){
                    getView().onFilterListError(e);
                }
            }
        });

    }

    @Override
    public void premiumList(Map<String, String> jsonObject) {
        filterListModel.premiumList(jsonObject, new FilterListContract.IMedol.IMedolCallback2() {
            @Override
            public void onPremiumListSuccess(PremiumListBean premiumListBean) {
                if(isViewAttached()){
                    if(premiumListBean!=null){
                        getView().onPremiumListSuccess(premiumListBean);
                    }else{
                        getView().onPremiumListError(new Exception("Server Exception"));
                    }
                }
            }

            @Override
            public void onPremiumListError(Throwable e) {
                if(isViewAttached()){
                    getView().onPremiumListError(e);
                }
            }
        });
    }


}
