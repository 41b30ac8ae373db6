package com.pribevex.stockscanner.model.imodel;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.contract.ScannerContract;
import com.pribevex.stockscanner.manager.CategoryManager;
import com.pribevex.stockscanner.model.bean.scanner.FilterEntity;
import com.pribevex.stockscanner.model.bean.scanner.ScannerTagCategory;
import com.pribevex.stockscanner.model.bean.screener.CatagoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the scanner tag browser from the screener category tree (CategoryManager, cate.json).
 * Every tag title is one that CategoryManager.gotoDetailPage can route: a signal title opens its
 * results, an option title its option list, a sub-category name that sub-category.
 */
public class ScannerModel implements ScannerContract.IModel {

    /**
     * The top-level category and sub-category whose detail titles are the signals.
     */
    private static final String SIGNAL_CATEGORY = "Descriptive";
    private static final String SIGNAL_SUB_CATEGORY = "Signal";
    private static final String OPTION_SECTION = "Option";

    /**
     * Sections in order: the signals (the first three marked fire, cup and arrow), the two option
     * screens, then one section per top-level category listing its sub-categories.
     */
    @Override
    public List<ScannerTagCategory> getScannerCategoryData() {
        List<ScannerTagCategory> categories = new ArrayList<>();

        List<String> signalTitles = getSignalTitles();
        if (!signalTitles.isEmpty()) {
            List<FilterEntity> signalTags = new ArrayList<>();
            for (int i = 0; i < signalTitles.size(); i++) {
                // imageType 1 fire, 2 cup, 3 arrow for the first three; the rest have no icon.
                int imageType = i < 3 ? i + 1 : 0;
                signalTags.add(new FilterEntity(signalTitles.get(i), imageType));
            }
            categories.add(new ScannerTagCategory(SIGNAL_SUB_CATEGORY, signalTags));
        }

        categories.add(new ScannerTagCategory(OPTION_SECTION, getOptionTags()));

        for (CatagoryBean.CategoryInfoBean categoryInfo : getCategoryInfo()) {
            List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean> subCategoryInfo = categoryInfo.getSubCategoryInfo();
            if (categoryInfo.getCategoryName() == null || subCategoryInfo == null) {
                continue;
            }
            List<FilterEntity> tags = new ArrayList<>();
            for (CatagoryBean.CategoryInfoBean.SubCategoryInfoBean subCategory : subCategoryInfo) {
                if (subCategory.getSubCategoryName() != null) {
                    tags.add(new FilterEntity(subCategory.getSubCategoryName(), 0));
                }
            }
            if (!tags.isEmpty()) {
                categories.add(new ScannerTagCategory(categoryInfo.getCategoryName(), tags));
            }
        }
        return categories;
    }

    /**
     * The words of the tag cloud: the two option screens and every signal.
     */
    @Override
    public List<FilterEntity> getCloudsWords() {
        List<FilterEntity> words = new ArrayList<>(getOptionTags());
        for (String title : getSignalTitles()) {
            words.add(new FilterEntity(title, 0));
        }
        return words;
    }

    private List<FilterEntity> getOptionTags() {
        List<FilterEntity> tags = new ArrayList<>();
        tags.add(new FilterEntity(App.getAppContext().getString(R.string.option_volume), 0));
        tags.add(new FilterEntity(App.getAppContext().getString(R.string.open_interest), 0));
        return tags;
    }

    /**
     * The detail titles under Descriptive > Signal, in file order.
     */
    private List<String> getSignalTitles() {
        List<String> titles = new ArrayList<>();
        for (CatagoryBean.CategoryInfoBean categoryInfo : getCategoryInfo()) {
            if (!SIGNAL_CATEGORY.equals(categoryInfo.getCategoryName()) || categoryInfo.getSubCategoryInfo() == null) {
                continue;
            }
            for (CatagoryBean.CategoryInfoBean.SubCategoryInfoBean subCategory : categoryInfo.getSubCategoryInfo()) {
                if (!SIGNAL_SUB_CATEGORY.equalsIgnoreCase(subCategory.getSubCategoryName())
                        || subCategory.getSubCategoryDetailInfo() == null) {
                    continue;
                }
                for (CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean detail : subCategory.getSubCategoryDetailInfo()) {
                    if (detail.getTitle() != null) {
                        titles.add(detail.getTitle());
                    }
                }
            }
        }
        return titles;
    }

    /**
     * An unreadable category file gives no categories.
     */
    private List<CatagoryBean.CategoryInfoBean> getCategoryInfo() {
        CatagoryBean catagoryBean = CategoryManager.getInstance().getCatagoryBean();
        if (catagoryBean == null || catagoryBean.getCategoryInfo() == null) {
            return new ArrayList<>();
        }
        return catagoryBean.getCategoryInfo();
    }
}
