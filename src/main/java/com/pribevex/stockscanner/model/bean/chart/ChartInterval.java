package com.pribevex.stockscanner.model.bean.chart;

/**
 * Bar size sent as the quote request's interval. The values follow the usual short forms: 1m, 5m,
 * 15m, 1h, 1d, 1wk, 1mo.
 */
public enum ChartInterval {

    MIN_1("1m"),
    MIN_5("5m"),
    MIN_15("15m"),
    HOUR_1("1h"),
    DAY_1("1d"),
    WEEK_1("1wk"),
    MON_1("1mo");

    private final String value;

    ChartInterval(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
