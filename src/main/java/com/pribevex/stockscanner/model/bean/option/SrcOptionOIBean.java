package com.pribevex.stockscanner.model.bean.option;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of option_screener for {"api": "oi"}: stocks whose option open interest changed most,
 * largest change first.
 */
public class SrcOptionOIBean {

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
         * open_interest "123.4K", oi_change "+12.3K", oi_change_percent "+11.07%",
         * call_open_interest "80.1K", put_open_interest "43.3K", put_call_ratio "0.54".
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
            @SerializedName("open_interest")
            private String open_interest;
            @SerializedName("oi_change")
            private String oi_change;
            @SerializedName("oi_change_percent")
            private String oi_change_percent;
            @SerializedName("call_open_interest")
            private String call_open_interest;
            @SerializedName("put_open_interest")
            private String put_open_interest;
            @SerializedName("put_call_ratio")
            private String put_call_ratio;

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

            public String getOpen_interest() {
                return open_interest;
            }

            public String getOi_change() {
                return oi_change;
            }

            public String getOi_change_percent() {
                return oi_change_percent;
            }

            public String getCall_open_interest() {
                return call_open_interest;
            }

            public String getPut_open_interest() {
                return put_open_interest;
            }

            public String getPut_call_ratio() {
                return put_call_ratio;
            }

        }
    }
}
