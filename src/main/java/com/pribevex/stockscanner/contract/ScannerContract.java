/*
 * Declares a scanner screen. The presenter navigates to a creator page, or to a detail page from a
 * tag or cloud word. The model returns category and cloud-word lists directly, with no callback.
 */
package com.pribevex.stockscanner.contract;

import com.pribevex.stockscanner.base.ui.IBaseView;
import com.pribevex.stockscanner.model.bean.scanner.FilterEntity;
import com.pribevex.stockscanner.model.bean.scanner.ScannerTagCategory;

import java.util.List;

public interface ScannerContract {
    interface IPresenter {

        void gotoCreatorPage();

        public void gotoDetailFromTag(FilterEntity tag);

        public void gotoDetailFromCloudWords(FilterEntity tag);

    }

    interface IView extends IBaseView {

    }

    interface IModel {

        List<ScannerTagCategory> getScannerCategoryData();

        List<FilterEntity> getCloudsWords();

    }
}
