package com.pribevex.stockscanner.model.bean.option;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of option_screener. For {"api": "oi"}: stocks whose option open interest changed most,
 * largest change first; for {"api": "ov"} (SrcOptionOVBean): stocks whose option volume runs far
 * above its average, largest ratio first.
 */
public class SrcOptionOIBean {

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
     * page_size is the number of pages the whole result fills (0 when nothing matches); items holds
     * the requested page.
     */
    public static class DataBean {

        @SerializedName("page_size")
        private int page_size;
        @SerializedName("items")
        private List<ItemsBean> items;

        public int getPage_size() {
            return page_size;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One row; the numbers come as display text: price "12.34", change_percent "-1.23%";
         * for "oi" open_interest "123.4K", oi_change "+12.3K", oi_change_percent "+11.07%",
         * call_open_interest "80.1K", put_open_interest "43.3K", put_call_ratio "0.54";
         * for "ov" option_volume "45.6K", avg_option_volume "12.3K", volume_ratio "3.71x".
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
            @SerializedName("option_volume")
            private String option_volume;
            @SerializedName("avg_option_volume")
            private String avg_option_volume;
            @SerializedName("volume_ratio")
            private String volume_ratio;

            public String getSym() {
                return sym;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getChange_percent() {
                return change_percent;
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
