package com.pribevex.stockscanner.model.bean.chart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the quote endpoint. The bars come as parallel columns: ts[i] (epoch seconds), o[i],
 * h[i], l[i], c[i] and v[i] describe bar i. pc is the close before the first bar. Gson builds the
 * lists as ArrayList, so callers may insert into them (the chart pads missing intraday slots).
 */
public class QuoteListBean {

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

    public static class Data {

        @SerializedName("ts")
        private List<Integer> ts = new ArrayList<>();
        @SerializedName("o")
        private List<Double> o = new ArrayList<>();
        @SerializedName("h")
        private List<Double> h = new ArrayList<>();
        @SerializedName("l")
        private List<Double> l = new ArrayList<>();
        @SerializedName("c")
        private List<Double> c = new ArrayList<>();
        @SerializedName("v")
        private List<Long> v = new ArrayList<>();
        /**
         * Previous close; null when the window starts at the first bar of the history.
         */
        @SerializedName("pc")
        private Double pc;

        public List<Integer> getTs() {
            return ts;
        }

        public List<Double> getO() {
            return o;
        }

        public List<Double> getH() {
            return h;
        }

        public List<Double> getL() {
            return l;
        }

        public List<Double> getC() {
            return c;
        }

        public List<Long> getV() {
            return v;
        }

        public Double getPc() {
            return pc;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "bars=" + (c != null ? c.size() : 0) +
                    ", pc=" + pc +
                    '}';
        }
    }
}
