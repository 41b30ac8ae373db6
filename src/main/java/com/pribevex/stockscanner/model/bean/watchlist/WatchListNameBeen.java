package com.pribevex.stockscanner.model.bean.watchlist;

import java.util.ArrayList;
import java.util.List;

/**
 * The symbols of one watch list. Each list's symbols are stored as a JSON array of Data under
 * "bean" in the "stat_sp" + signal preferences file.
 */
public class WatchListNameBeen {

    private String signal;
    private List<Data> data = new ArrayList<>();

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One symbol of the list. The JSON names (sym, name) match SearchStockResultBean.Stocks, so the
     * default list seeds the store directly.
     */
    public static class Data {

        private String sym;
        private String name;

        public Data() {
        }

        public Data(String sym, String name) {
            this.sym = sym;
            this.name = name;
        }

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
