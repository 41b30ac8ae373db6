package com.pribevex.stockscanner.model.bean.screener;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the filter endpoint: one page of the stocks that pass every filter and signal token, in the requested order.
 */
public class FilterListBean {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * pages is the number of pages the whole result fills (0 when nothing matches);
     * stockResults holds the requested page.
     */
    public static class DataBean {

        @SerializedName("pages")
        private int pages;
        @SerializedName("stockResults")
        private List<StockResultsBean> stockResults;

        public int getPages() {
            return pages;
        }

        public List<StockResultsBean> getStockResults() {
            return stockResults;
        }

        /**
         * One result row. The numbers come as display text: price "12.34", change "-1.23%",
         * volume "1.23M", pe "15.20" (or "-"), marketCap "2.35B".
         */
        public static class StockResultsBean {

            @SerializedName("symbol")
            private String symbol;
            @SerializedName("company")
            private String company;
            @SerializedName("price")
            private String price;
            @SerializedName("change")
            private String change;
            @SerializedName("volume")
            private String volume;
            @SerializedName("pe")
            private String pe;
            @SerializedName("marketCap")
            private String marketCap;

            public String getSymbol() {
                return symbol;
            }

            public String getCompany() {
                return company;
            }

            public String getPrice() {
                return price;
            }

            public String getChange() {
                return change;
            }

            public String getVolume() {
                return volume;
            }

            public String getPe() {
                return pe;
            }

            public String getMarketCap() {
                return marketCap;
            }
        }
    }
}
