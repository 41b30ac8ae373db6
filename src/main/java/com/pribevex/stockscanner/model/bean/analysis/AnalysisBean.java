package com.pribevex.stockscanner.model.bean.analysis;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the analysis endpoint. Only code 200 with data is drawn.
 */
public class AnalysisBean {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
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

        public double getSupportLevel() {
            return supportLevel;
        }

        public double getResistantLevel() {
            return resistantLevel;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

    }
}
