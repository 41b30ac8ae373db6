/*
 * Maps each chart time range to a short label, a request value, a view id and a tip string
 * resource. It also derives from the range which bar interval to request and how x-axis timestamps
 * are formatted. Lookups by value or by view id fall back to DAY_1 when nothing matches, so
 * callers always get a period back.
 */
package com.pribevex.stockscanner.model.bean.chart;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public enum ChartPeriod {

    DAY_1("1D", "1d", R.id.txt_per1D, R.string.past_one_day),
    DAY_5("5D", "5d", R.id.txt_per5D, R.string.past_five_days),
    MON_1("1M", "1mo", R.id.txt_per1M, R.string.past_one_month),
    MON_3("3M", "3mo", R.id.txt_per3M, R.string.past_three_months),
    MON_6("6M", "6mo", R.id.txt_per6M, R.string.past_six_months),
    YEAR_1("1Y", "1y", R.id.txt_per1Y, R.string.past_one_year),
    YEAR_5("5Y", "5y", R.id.txt_per5Y, R.string.past_five_years),

    MAX("MAX", "max", R.id.txt_perMax, R.string.max_since_ipo);

    private final String text;
    private final String value;
    private final int viewId;
    private final int tipStrId;

    ChartPeriod(String text, String value, int viewId, int tipStrId) {
        this.text = text;
        this.value = value;
        this.viewId = viewId;
        this.tipStrId = tipStrId;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public int getViewId() {
        return viewId;
    }

    public int getTipStrId() {
        return tipStrId;
    }

    /**
     * Matches by exact request value. The argument must be non-null because equals is called on
     * it. An unknown value such as "2y" returns DAY_1.
     */
    public static ChartPeriod getPeriodFromValue(String value) {
        for (ChartPeriod period : values()) {
            if (value.equals(period.getValue())) {
                return period;
            }
        }

        return DAY_1;
    }

    /**
     * Finds the period whose selector view was tapped by comparing resource ids. An id from any
     * other view gives DAY_1.
     */
    public static ChartPeriod getPeriodFromViewID(int viewId) {
        for (ChartPeriod period : values()) {
            if (viewId == period.getViewId()) {
                return period;
            }
        }

        return DAY_1;
    }

    /**
     * fiveMin affects only DAY_1, choosing MIN_5 over MIN_1. MON_3, MON_6 and YEAR_1 have no case
     * of their own, so they reach the default and use daily bars.
     */
    public ChartInterval getQuoteInterval(boolean fiveMin) {
        switch (this) {
            case DAY_1:
                if (fiveMin) {
                    return ChartInterval.MIN_5;
                } else {
                    return ChartInterval.MIN_1;
                }

            case DAY_5:
                return ChartInterval.MIN_15;

            case MON_1:
                return ChartInterval.HOUR_1;
            case YEAR_5:
                return ChartInterval.WEEK_1;

            case MAX:
                return ChartInterval.MON_1;

            default:
                return ChartInterval.DAY_1;
        }
    }

    /**
     * DAY_1, DAY_5 and MON_1 format with timeToSeconds, and the longer ranges with timeStamp2Date.
     * Every constant is listed, so the result holds one label per input time in the same order. A
     * null list throws.
     */
    public List<String> getStringTime(List<Integer> times) {
        List<String> xInfos = new ArrayList<>();

        switch (this) {
            case DAY_1:
            case DAY_5:
            case MON_1:
                for (Integer time : times) {
                    xInfos.add(TimeUtils.timeToSeconds(time));
                }
                break;

            case YEAR_5:
            case MAX:
            case MON_3:
            case MON_6:
            case YEAR_1:
                for (Integer time : times) {
                    xInfos.add(TimeUtils.timeStamp2Date(time));
                }
                break;
        }

        return xInfos;
    }
}
