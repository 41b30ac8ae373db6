package com.pribevex.stockscanner.model.bean.analysis;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the analysis endpoint. Only code 200 with data is drawn.
 */
public class AnalysisBean {

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private Data data;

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

    /**
     * value is the gauge reading from 0 to 300 (0-60 strong sell ... 241-300 strong buy). The
     * support and resistance levels are prices.
     */
    public static class Data {

        @SerializedName("value")
        private double value;
        @SerializedName("supportLevel")
        private double supportLevel;
        @SerializedName("resistantLevel")
        private double resistantLevel;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public double getSupportLevel() {
            return supportLevel;
        }

        public double getResistantLevel() {
            return resistantLevel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

    }
}
