/*
 * Requests two option lists, OV and OI, each built from a request map, through one model created
 * in initModel, and passes each reply to the view held by the base class. Each callback ignores
 * replies when no view is attached and converts a null success bean into an error with a generic
 * message. The view therefore receives either a non-null bean or a Throwable.
 */
package com.pribevex.stockscanner.presenter;

import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.Src_OptionContract;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOIBean;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOVBean;
import com.pribevex.stockscanner.model.imodel.Scr_OptionModel;

import java.util.Map;

public class Scr_OptionPresenter extends BasePresenter<Src_OptionContract.IView> implements Src_OptionContract.IPresenter {

    private Scr_OptionModel scr_optionModel;
    @Override
    protected void initModel() {

        scr_optionModel = new Scr_OptionModel();
    }

    @Override
    public void OptionOVList(Map<String, Object> jsonObject) {

        // The map holds Object values and is passed to the model unchanged.
        scr_optionModel.OptionOVList(jsonObject, new Src_OptionContract.IModel.IMedolCallback() {
            @Override
            public void onOptionOVSuccess(SrcOptionOVBean srcOptionOVBean) {
                if(isViewAttached()) {
                    if(srcOptionOVBean!=null){
                        getView().onOptionOVSuccess(srcOptionOVBean);
                    }else{
                        getView().onOptionOVError(new Exception("Server Exception"));
                    }

                }
            }

            @Override
            public void onOptionOVError(Throwable e) {
                if(isViewAttached()){
                    getView().onOptionOVError(e);
                }
            }
        });

    }

    @Override
    public void OptionOIList(Map<String, Object> jsonObject) {
        // This request uses a separate callback interface from the OV request, so its replies
        // reach different view methods.
        scr_optionModel.OptionOIList(jsonObject, new Src_OptionContract.IModel.IMedolCallback2() {
            @Override
            public void onOptionOISuccess(SrcOptionOIBean srcOptionOIBean) {

                if(isViewAttached()) {
                    if(srcOptionOIBean!=null){
                        getView().onOptionOISuccess(srcOptionOIBean);
                    }else {
                        getView().onOptionOIError(new Exception("Server Exception"));
                    }

                }
            }

            @Override
            public void onOptionOIError(Throwable e) {

                if(isViewAttached()){
                    getView().onOptionOIError(e);
                }
            }
        });
    }
}
