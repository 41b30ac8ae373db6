/*
 * Holds one hot-list tab as plain fields with getters only; nothing here sets them, so they are
 * filled by deserialization, and stocks stays null when absent.
 */
package com.pribevex.stockscanner.model.bean.analysis;

import java.util.List;

/**
 * One tab of analysisHotStock.json / analysisHotCrypto.json: a title and its stocks.
 */
public class AnalysisHotBean {

    private String title;
    private List<Stocks> stocks;

    public String getTitle() {
        return title;
    }

    public List<Stocks> getStocks() {
        return stocks;
    }

    public static class Stocks {

        private String sym;
        private String name;

        public String getSym() {
            return sym;
        }

        public String getName() {
            return name;
        }
    }
}
