/*
 * Loads bundled JSON files through ReadFileUtil, parses them with Gson and caches the parsed
 * results. getInstance keeps one lazily created instance per StockManagerType, and each instance
 * has its own cache fields, so data parsed through one type's instance is not visible through
 * another's. The penny and screener getters cache only non-null results, while the search and
 * analysis getters cache whatever parsing returns. analysisOptionJson parses afresh on every call.
 */
package com.pribevex.stockscanner.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisHotBean;
import com.pribevex.stockscanner.model.bean.option.ScrOptionsBean;
import com.pribevex.stockscanner.model.bean.penny.PennyRecBean;
import com.pribevex.stockscanner.model.bean.screener.ScreenerListRawBean;
import com.pribevex.stockscanner.model.bean.search.SearchStockResultBean;
import com.pribevex.stockscanner.utils.ReadFileUtil;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class StocksManager {

    private static StocksManager pennyInstance;
    private static StocksManager screenerInstance;
    private static StocksManager optionInstance;
    private static StocksManager searchInstance;
    private static StocksManager analysisInstance;

    private static final String pennyFileName = "penny.json";
    private static final String screenerFileName = "screener.json";
    private static final String optionFileName = "scr_options.json";

    private List<PennyRecBean> pennyRecBeans;
    private List<ScreenerListRawBean> screenerListRawBeans;
    private List<ScrOptionsBean> optionsBeans;
    private SearchStockResultBean searchStockResultBean;
    private List<AnalysisHotBean> analysisHotBeans;

    /**
     * Each enum value maps to its own instance. No listed value reaches the default branch, and a
     * null type throws NullPointerException at the switch.
     */
    public static StocksManager getInstance(StockManagerType type) {
        switch (type) {
            case PENNY:
                if (pennyInstance == null) {
                    pennyInstance = new StocksManager();
                }
                return pennyInstance;
            case OPTION:
                if (optionInstance == null) {
                    optionInstance = new StocksManager();
                }
                return optionInstance;
            case SCREENER:
                if (screenerInstance == null) {
                    screenerInstance = new StocksManager();
                }
                return screenerInstance;
            case SEARCH:
                if (searchInstance == null) {
                    searchInstance = new StocksManager();
                }
                return searchInstance;
            case ANALYSIS:
                if (analysisInstance == null) {
                    analysisInstance = new StocksManager();
                }
                return analysisInstance;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    private StocksManager() {
    }

    public List<PennyRecBean> analysisPennyJson() {
        String json2 = ReadFileUtil.getJson(App.getAppContext(), pennyFileName);
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs in
        // order to build PennyRecBean objects rather than maps.
        List<PennyRecBean> subBean = new Gson().fromJson(json2, new TypeToken<List<PennyRecBean>>() {
        }.getType());
        return subBean;
    }

    /**
     * A null parse result is not cached: the caller gets a fresh empty list and the next call
     * reads the file again. Once a list is cached, every call returns that same object.
     */
    public List<PennyRecBean> getPennyRecBeans() {
        if (pennyRecBeans == null) {
            List<PennyRecBean> beans = analysisPennyJson();
            if (beans != null) {
                pennyRecBeans = beans;
                return pennyRecBeans;
            } else {
                return new ArrayList<>();
            }
        }
        return pennyRecBeans;
    }

    public List<ScreenerListRawBean> analysisScreenerJson() {
        String screenerToken = ReadFileUtil.getJson(App.getAppContext(), screenerFileName);
        List<ScreenerListRawBean> screenerListBean = new Gson().fromJson(screenerToken, new TypeToken<List<ScreenerListRawBean>>() {
        }.getType());
        return screenerListBean;
    }

    /**
     * Caches the same way as getPennyRecBeans: a null result falls back to a new empty list and is
     * retried on the next call.
     */
    public List<ScreenerListRawBean> getScreenerListRawBeans() {
        if (screenerListRawBeans == null) {
            List<ScreenerListRawBean> beans = analysisScreenerJson();
            if (beans != null) {
                screenerListRawBeans = beans;
                return screenerListRawBeans;
            } else {
                return new ArrayList<>();
            }
        }
        return screenerListRawBeans;
    }

    /**
     * Not cached; every call reads and parses the file again.
     */
    public List<ScrOptionsBean> analysisOptionJson() {
        String json = ReadFileUtil.getJson(App.getAppContext(), optionFileName);
        List<ScrOptionsBean> options = new Gson().fromJson(json, new TypeToken<List<ScrOptionsBean>>() {
        }.getType());
        return options;
    }

    private SearchStockResultBean analysisJson2(String fileName) {
        String json2 = ReadFileUtil.getJson(App.getAppContext(), fileName);
        SearchStockResultBean stockResultBean = new Gson().fromJson(json2, new TypeToken<SearchStockResultBean>() {
        }.getType());
        return stockResultBean;
    }

    /**
     * The file name comes from PackageInfoUtil. A null result is stored as null, so callers may
     * get null, and the file is read again on each call until parsing yields an object.
     */
    public SearchStockResultBean getSearchStockResultBean() {
        if (searchStockResultBean == null) {
            searchStockResultBean = analysisJson2(PackageInfoUtil.getDefaultStockFile());
        }
        return searchStockResultBean;
    }

    private List<AnalysisHotBean> analysisJson(String fileName) {
        String json = ReadFileUtil.getJson(App.getAppContext(), fileName);
        List<AnalysisHotBean> jsonBeans = new Gson().fromJson(json, new TypeToken<List<AnalysisHotBean>>() {
        }.getType());
        return jsonBeans;
    }

    /**
     * Loads lazily like getSearchStockResultBean, taking the file from
     * PackageInfoUtil.getDefaultAnalysisFile. A null result is returned to the caller and retried
     * on the next call.
     */
    public List<AnalysisHotBean> getAnalysisHotBeans() {
        if (analysisHotBeans == null) {
            analysisHotBeans = analysisJson(PackageInfoUtil.getDefaultAnalysisFile());
        }
        return analysisHotBeans;
    }


    public enum StockManagerType {
        PENNY,
        SCREENER,
        OPTION,
        SEARCH,
        ANALYSIS
    }

}
