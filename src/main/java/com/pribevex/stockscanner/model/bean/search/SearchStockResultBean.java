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

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private Data data = new Data();

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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

        public void setStocks(List<Stocks> stocks) {
            this.stocks = stocks;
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

        public void setSym(String sym) {
            this.sym = sym;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
