/*
 * Holds one lazily created instance that parses the screener category tree and the Wall Street
 * list from bundled JSON files on first request and keeps them for later calls. gotoDetailPage
 * handles a tapped filter in a fixed order: the two option titles go to the sub-category screen,
 * then the Signal group is tried for a direct result screen, and otherwise searchCategory finds
 * the sub-category indexes to open. The search methods walk the same tree from category to
 * sub-category to detail, all reading it through getCatagoryBean. The static analysis helpers read
 * a named file through ReadFileUtil and parse it with Gson without caching anything.
 */
package com.pribevex.stockscanner.manager;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.model.bean.option.Option_OI_JsonBean;
import com.pribevex.stockscanner.model.bean.option.Option_OV_JsonBean;
import com.pribevex.stockscanner.model.bean.option.ScrOptionsBean;
import com.pribevex.stockscanner.model.bean.scanner.FilterEntity;
import com.pribevex.stockscanner.model.bean.screener.CatagoryBean;
import com.pribevex.stockscanner.model.bean.screener.WallStBean;
import com.pribevex.stockscanner.utils.ReadFileUtil;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryManager {

    /**
     * Created by the first getInstance call and shared by every caller after that; the search
     * methods also reach the tree through it.
     */
    private static CategoryManager instance;
    /**
     * Parsed from cate.json the first time getCatagoryBean runs and null until then, so read it
     * through the getter. gotoDetailPage passes this field directly, but only after searchCategory
     * has loaded it.
     */
    private CatagoryBean catagoryBean;
    /**
     * Parsed from wall_st.json on the first call to getWallStBeanList and reused after that.
     */
    private List<WallStBean> wallStBeanList;

    private CategoryManager() {

    }

    public static CategoryManager getInstance() {
        if (instance == null) {
            instance = new CategoryManager();

        }

        return instance;
    }

    public CatagoryBean getCatagoryBean() {
        // If parsing yields null, the field stays null and the next call reads the file again.
        if (catagoryBean == null) {
            catagoryBean = createDefaultCategoryBean();
        }
        return catagoryBean;
    }

    public List<WallStBean> getWallStBeanList() {
        if (wallStBeanList == null) {
            wallStBeanList = createDefaultWallStBean();
        }
        return wallStBeanList;
    }

    public void gotoDetailPage(Context context, FilterEntity filterEntity) {
        // A null entity opens nothing.
        if (filterEntity == null) {
            return;
        }
        String title = filterEntity.filterTitle;

        Map<String, String> params;
        // getCategoryType compares the title with the two option string resources. Only those two
        // titles take this branch, which opens the sub-category screen typed as option volume or
        // open interest.
        if (!getCategoryType(title).equals(SubCategoryActivity.SubCategoryData.CategoryType.STOCK)) {
            ARouter.getInstance().build("/screener/SubCategoryActivity").withObject("subCategoryData", new SubCategoryActivity.SubCategoryData(getCategoryType(title), title)).navigation();
            return;
        }

        // Only detail entries under Descriptive > Signal match here. A match skips the
        // sub-category screen and opens the results directly with that entry's parameters.
        CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean detailInfoBean = CategoryManager.getInstance().checkInSignalCategory(title);
        if (detailInfoBean != null) {
            params = new HashMap<>();
            params.put("scr", "predifine");
            Intent intent = new Intent(context, ResultActivity.class);
            intent.putExtra("subtitle", title);
            intent.putExtra("typeParams", detailInfoBean.getTypeParams());
            intent.putExtra("subParms", detailInfoBean.getParams());
            intent.putExtra("useSubTitle", false);

            context.startActivity(intent);
            // The analytics title is the static subTitle of SubCategoryActivity joined to the
            // tapped title, then lower-cased with spaces removed; for example, a title of "Golden
            // Cross" contributes "goldencross".
            params.put("title", (SubCategoryActivity.subTitle + title).toLowerCase().replaceAll(" ", ""));
            Analytic.onEvent("click_screener", params);

            return;
        }
        params = new HashMap<>();
        params.put("scr", "predifine");

        if (detailInfoBean != null) {
            Intent intent = new Intent(context, ResultActivity.class);
            intent.putExtra("title", detailInfoBean.getTitle());
            intent.putExtra("parms", detailInfoBean.getParams());
            intent.putExtra("useSubTitle", false);
            context.startActivity(intent);
            params.put("title", detailInfoBean.getTitle().toLowerCase().replaceAll(" ", ""));
        } else {
            // Otherwise the title is treated as a sub-category name, and when nothing matches,
            // nothing opens.
            CategorySearchResult searchResult = CategoryManager.getInstance().searchCategory(title);
            if (searchResult == null || searchResult.catagoryBean == null) {
                return;
            }
            // Opens the stock sub-category screen at the found indexes. The catagoryBean field is
            // non-null here because searchCategory loaded it through getCatagoryBean, and it is
            // the same object the result holds.
            ARouter.getInstance().build("/screener/SubCategoryActivity").withObject("subCategoryData", new SubCategoryActivity.SubCategoryData(
                    SubCategoryActivity.SubCategoryData.CategoryType.STOCK, title,
                    catagoryBean, searchResult.mainIndex, searchResult.subIndex)).navigation();
        }
    }

    //根据查询的字符或者数字来查找对应分类，主要朔门看是否要跳转到主类列表还是子类列表中去
    public CategorySearchResult searchCategory(String searchString) {
        // Matches searchString only against sub-category names, ignoring case, and returns the
        // first hit in category then sub-category order, together with both indexes. searchString
        // must be non-null because equalsIgnoreCase is called on it.
        CategoryManager categoryManager = CategoryManager.getInstance();
        CatagoryBean catagoryBean = categoryManager.getCatagoryBean();
        if (catagoryBean == null) {
            return null;
        }
        List<CatagoryBean.CategoryInfoBean> categoryInfoList = catagoryBean.getCategoryInfo();
        if (categoryInfoList == null) {
            return null;
        }
        for (int seg = 0; seg < categoryInfoList.size(); seg++) {
            List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean> subCategoryInfoList = categoryInfoList.get(seg).getSubCategoryInfo();
            // A missing sub-category list in any category ends the whole search with null, even if
            // later categories would match.
            if (subCategoryInfoList == null) {
                return null;
            }
            for (int j = 0; j < subCategoryInfoList.size(); j++) {
                //名称
                String categoryName = subCategoryInfoList.get(j).getSubCategoryName();
                //参数
                List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean> subCateGoryDetails = subCategoryInfoList.get(j).getSubCategoryDetailInfo();

                if (searchString.equalsIgnoreCase(categoryName)) {
                    CategoryManager.CategorySearchResult searchResult = new CategoryManager.CategorySearchResult();
                    searchResult.catagoryBean = catagoryBean;
                    searchResult.mainIndex = seg;
                    searchResult.subIndex = j;
                    return searchResult;
                }
            }
        }
        return null;
    }

    /**
     * Finds a detail entry by title inside the Signal sub-category of the Descriptive category,
     * and skips every other category. Descriptive must match exactly, case included, while Signal
     * and the title are compared ignoring case. The category list, the sub-category lists, their
     * names, the detail lists and titile must all be non-null, since each is dereferenced
     * directly.
     */
    public CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean checkInSignalCategory(String titile) {
        CategoryManager categoryManager = CategoryManager.getInstance();
        CatagoryBean catagoryBean = categoryManager.getCatagoryBean();
        if (catagoryBean == null) {
            return null;
        }
        List<CatagoryBean.CategoryInfoBean> categoryInfoList = catagoryBean.getCategoryInfo();
        for (int seg = 0; seg < categoryInfoList.size(); seg++) {
            CatagoryBean.CategoryInfoBean categoryInfoBean = categoryInfoList.get(seg);
            List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean> subCategoryInfoList = categoryInfoBean.getSubCategoryInfo();
            String categoryName = categoryInfoBean.getCategoryName();
            if (categoryName.equals("Descriptive")) {
                for (int j = 0; j < subCategoryInfoList.size(); j++) {
                    String subCategoryName = subCategoryInfoList.get(j).getSubCategoryName();
                    if (subCategoryName.equalsIgnoreCase("Signal")) {
                        List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean> subCategoryDetailInfoList = subCategoryInfoList.get(j).getSubCategoryDetailInfo();
                        for (int k = 0; k < subCategoryDetailInfoList.size(); k++) {
                            CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean subCategoryDetailInfo = subCategoryDetailInfoList.get(k);
                            if (titile.equalsIgnoreCase(subCategoryDetailInfo.getTitle())) {
                                return subCategoryDetailInfo;
                            }
                        }
                    }
                }
            }

        }
        return null;
    }

    /**
     * Searches every detail entry in the tree for a title, ignoring case, and returns the first
     * match in category, sub-category and detail order. A null category list or sub-category list
     * returns null, and each detail list must be non-null.
     */
    public CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean searchTitle(String titile) {
        CategoryManager categoryManager = CategoryManager.getInstance();
        CatagoryBean catagoryBean = categoryManager.getCatagoryBean();
        if (catagoryBean == null) {
            return null;
        }
        List<CatagoryBean.CategoryInfoBean> categoryInfoList = catagoryBean.getCategoryInfo();
        if (categoryInfoList == null) {
            return null;
        }
        for (int seg = 0; seg < categoryInfoList.size(); seg++) {
            List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean> subCategoryInfoList = categoryInfoList.get(seg).getSubCategoryInfo();
            if (subCategoryInfoList == null) {
                return null;
            }
            for (int j = 0; j < subCategoryInfoList.size(); j++) {
                //名称
                String categoryName = subCategoryInfoList.get(j).getSubCategoryName();
                //参数
                List<CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean> subCateGoryDetails = subCategoryInfoList.get(j).getSubCategoryDetailInfo();

                for (int k = 0; k < subCateGoryDetails.size(); k++) {
                    CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean subCategoryDetailInfo = subCateGoryDetails.get(k);
                    if (titile.equalsIgnoreCase(subCategoryDetailInfo.getTitle())) {
                        return subCategoryDetailInfo;
                    }
                }
            }
        }
        return null;
    }

    private CatagoryBean createDefaultCategoryBean() {
        return analysisCategoryJson("cate.json");
    }

    private List<WallStBean> createDefaultWallStBean() {
        String wallJson = ReadFileUtil.getJson(App.getAppContext(), "wall_st.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List element type that erasure would
        // otherwise drop, so Gson builds WallStBean items rather than generic maps.
        List<WallStBean> wallStBeans = gson.fromJson(wallJson, new TypeToken<List<WallStBean>>() {
        }.getType());
        return wallStBeans;
    }

    /**
     * Reads the named file through ReadFileUtil and parses it as a single CatagoryBean. Unlike
     * getCatagoryBean, every call parses the file again and caches nothing.
     */
    public static CatagoryBean analysisCategoryJson(String json) {
        String content = ReadFileUtil.getJson(App.getAppContext(), json);
        return new Gson().fromJson(content, CatagoryBean.class);

    }

    /**
     * Same read-and-parse steps, here for a list of Option_OV_JsonBean entries, using a TypeToken
     * to keep the element type.
     */
    public static List<Option_OV_JsonBean> analysisOVJson(String json) {
        String content = ReadFileUtil.getJson(App.getAppContext(), json);
        Gson gson = new Gson();
        List<Option_OV_JsonBean> option_ov_jsonBeans = gson.fromJson(content, new TypeToken<List<Option_OV_JsonBean>>() {
        }.getType());
        return option_ov_jsonBeans;

    }

    /**
     * Parses the named file into a list of Option_OI_JsonBean entries, again without caching.
     */
    public static List<Option_OI_JsonBean> analysisOIJson(String json) {
        String content = ReadFileUtil.getJson(App.getAppContext(), json);
        Gson gson = new Gson();
        List<Option_OI_JsonBean> option_oi_jsonBeans = gson.fromJson(content, new TypeToken<List<Option_OI_JsonBean>>() {
        }.getType());
        return option_oi_jsonBeans;

    }

    /**
     * Parses the named file into a list of ScrOptionsBean entries, again without caching.
     */
    public static List<ScrOptionsBean> analysisScrOptionsJson(String json) {
        String content = ReadFileUtil.getJson(App.getAppContext(), json);
        Gson gson = new Gson();
        List<ScrOptionsBean> scrOptionsBeans = gson.fromJson(content, new TypeToken<List<ScrOptionsBean>>() {
        }.getType());
        return scrOptionsBeans;

    }

    /**
     * Compares the title exactly, case included, with the localized option volume and open
     * interest strings. Any other text, including a differently cased copy, maps to STOCK, and
     * title must be non-null.
     */
    public static SubCategoryActivity.SubCategoryData.CategoryType getCategoryType(String title) {
        if (title.equals(App.getAppContext().getString(R.string.option_volume))) {
            return SubCategoryActivity.SubCategoryData.CategoryType.OPTION_VOL;
        } else if (title.equals(App.getAppContext().getString(R.string.open_interest))) {
            return SubCategoryActivity.SubCategoryData.CategoryType.OPTION_INT;
        } else {
            return SubCategoryActivity.SubCategoryData.CategoryType.STOCK;
        }
    }

    /**
     * Result of searchCategory, where mainIndex and subIndex address
     * catagoryBean.getCategoryInfo().get(mainIndex).getSubCategoryInfo().get(subIndex).
     */
    public static class CategorySearchResult {
        public int mainIndex;   //主分类索引
        public int subIndex;    //子分类索引
        public CatagoryBean catagoryBean;   //分类内容json的解析
    }
}
