/*
 * Declares two option queries, OI and OV, each taking its parameters as a map from String to
 * Object, with a success and an error method per query on the view.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOIBean;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOVBean;

import java.util.Map;

public interface Src_OptionContract {

    interface IView extends IBaseView {

        public void onOptionOISuccess(SrcOptionOIBean result);

        public void onOptionOIError(Throwable result);

        public void onOptionOVSuccess(SrcOptionOVBean result);

        public void onOptionOVError(Throwable result);



    }


    interface IPresenter {

        void OptionOIList(Map<String,Object> resultMap);
        void OptionOVList(Map<String,Object> resultMap);


    }

    interface IModel {

        /**
         * The OI query reports through IMedolCallback2 and the OV query below through
         * IMedolCallback, so the callback names do not follow the declaration order.
         */
        public void OptionOIList(Map<String,Object> resultMap, IMedolCallback2 modelCallback);
        public void OptionOVList(Map<String,Object> resultMap, IMedolCallback modelCallback);


        public interface IMedolCallback {
            void onOptionOVSuccess(SrcOptionOVBean result);
            void onOptionOVError(Throwable t);
        }
        public interface IMedolCallback2 {
            void onOptionOISuccess(SrcOptionOIBean result);
            void onOptionOIError(Throwable t);
        }
    }

}
