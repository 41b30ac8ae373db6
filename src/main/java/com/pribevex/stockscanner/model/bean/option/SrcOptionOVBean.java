package com.pribevex.stockscanner.model.bean.option;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of option_screener for {"api": "ov"}: stocks whose option volume runs far above its
 * average, largest ratio first.
 */
public class SrcOptionOVBean {

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * page_size is the number of pages the whole result fills (0 when nothing matches); items holds
     * the requested page, and page is its number.
     */
    public static class DataBean {

        @SerializedName("page")
        private int page;
        @SerializedName("page_size")
        private int page_size;
        @SerializedName("items")
        private List<ItemsBean> items;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One row; the numbers come as display text: price "12.34", change_percent "-1.23%",
         * option_volume "45.6K", avg_option_volume "12.3K", volume_ratio "3.71x".
         */
        public static class ItemsBean {

            @SerializedName("sym")
            private String sym;
            @SerializedName("name")
            private String name;
            @SerializedName("price")
            private String price;
            @SerializedName("change_percent")
            private String change_percent;
            @SerializedName("option_volume")
            private String option_volume;
            @SerializedName("avg_option_volume")
            private String avg_option_volume;
            @SerializedName("volume_ratio")
            private String volume_ratio;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getChange_percent() {
                return change_percent;
            }

            public void setChange_percent(String change_percent) {
                this.change_percent = change_percent;
            }

            public String getOption_volume() {
                return option_volume;
            }

            public String getAvg_option_volume() {
                return avg_option_volume;
            }

            public String getVolume_ratio() {
                return volume_ratio;
            }

        }
    }
}
