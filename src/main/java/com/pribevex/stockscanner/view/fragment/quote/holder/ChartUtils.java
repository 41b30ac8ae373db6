/*
 * Gives any MPAndroidChart bar- or line-style chart one shared look and gesture setup: black
 * background and border, every axis label hidden, right axis and legend switched off, tap and drag
 * highlighting, and zoom along the horizontal axis only.
 */
package com.pribevex.stockscanner.view.fragment.quote.holder;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.pribevex.stockscanner.R;

public class ChartUtils {
    public static <T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
    void setupCommonSettings(BarLineChartBase<T> chart) {
        // The color is resolved through the utility library's application context, so no view or
        // activity context has to be passed in.
        int blackColor = ContextCompat.getColor(Utils.getApp(), R.color.black);

        chart.setBackgroundColor(blackColor);
        chart.setBorderColor(blackColor);
        chart.setBorderWidth(0f);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        // The left axis stays enabled with only its labels hidden, while the right axis is
        // disabled below.
        leftAxis.setDrawLabels(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawLabels(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(false);

        // Disable legend and axis
        rightAxis.setEnabled(false);
        chart.getLegend().setEnabled(false);

        // Enable interactive features
        chart.setHighlightPerTapEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setDragDecelerationEnabled(true);
        // Pinch zoom stretches only the X axis; the Y range cannot be scaled.
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);
    }
}
