package com.pribevex.stockscanner.model.bean.search;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the search endpoint, and also the shape of the default lists SearchHotStock.json and
 * CryptoHotSearchStock.json. data starts as an empty block so an adapter holding a fresh bean counts
 * zero rows; Gson replaces it when the JSON carries "data".
 */
public class SearchStockResultBean {

    @SerializedName("data")
    private Data data = new Data();

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The stored watch list ("bean" in "stat_sp1") is seeded with this list, so each entry
         * keeps the same JSON names (sym, name) as WatchListNameBeen.Data.
         */
        @SerializedName("stocks")
        private List<Stocks> stocks = new ArrayList<>();

        public List<Stocks> getStocks() {
            return stocks;
        }
    }

    public static class Stocks {

        @SerializedName("sym")
        private String sym;
        @SerializedName("name")
        private String name;

        public String getSym() {
            return sym;
        }

        public String getName() {
            return name;
        }
    }
}
