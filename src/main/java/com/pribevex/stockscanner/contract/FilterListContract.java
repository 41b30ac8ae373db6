/*
 * Declares two query flows, a filter list and a premium list, both taking their query fields as a
 * string-keyed map. The view has a success and an error method for each. The model uses a separate
 * callback interface per flow: IMedolCallback for the filter list and IMedolCallback2 for the
 * premium list. A presenter implementing both can therefore tell the results apart.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.screener.FilterListBean;
import com.pribevex.stockscanner.model.bean.screener.premium.PremiumListBean;

import java.util.Map;

/**
 * Desc:筛选列表结果请求Contract
 **/
public interface FilterListContract {
    interface IView extends IBaseView {

        void onFilterListSuccess(FilterListBean filterListBean);

        void onFilterListError(Throwable throwable);

        void onPremiumListSuccess(PremiumListBean filterListBean);

        void onPremiumListError(Throwable throwable);
    }

    interface IPresenter {

        /**
         * 自定义查询结果
         *
         * @param queryMap 查询字段map组成
         */
        void filterList(Map<String, String> queryMap);

        /**
         * 自定义查询结果
         *
         * @param queryMap 查询字段map组成
         */
        void premiumList(Map<String, String> queryMap);
    }

    interface IMedol {
        /**
         * 添加的所有股票查询
         *
         * @param queryMap 查询参数
         */
        void filterList(Map<String, String> queryMap, IMedolCallback callback);

        /**
         * PREMIUM MEMBER查询列表
         */
        void premiumList(Map<String, String> queryMap, IMedolCallback2 callback);

        interface IMedolCallback {

            /**
             * Named onFilterSuccess here, while the parallel view method is onFilterListSuccess.
             */
            void onFilterSuccess(FilterListBean stockCodeListBean);

            void onFilterListError(Throwable t);
        }

        interface IMedolCallback2 {

            void onPremiumListSuccess(PremiumListBean stockCodeListBean);

            void onPremiumListError(Throwable t);
        }
    }
}
