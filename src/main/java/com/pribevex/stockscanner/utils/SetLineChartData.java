/*
 * Draws a compact intraday price line for one symbol on an MPAndroidChart LineChart and marks the
 * previous close with a dashed line. The constructor turns off all interaction, labels and grid
 * lines, then asks a QuoteResultPresenter for quotes with the arguments "1d" and "5m". On success
 * the close prices become chart entries first, and the previous close line is added second. That
 * order lets the line's axis check see the new data's minimum and maximum. The line and its fill
 * take one color set when the last price is at or above the first, and another when it is lower.
 */
package com.pribevex.stockscanner.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.contract.QuoteContract;
import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;
import com.pribevex.stockscanner.presenter.QuoteResultPresenter;

import java.util.ArrayList;
import java.util.List;

public class SetLineChartData implements QuoteContract.IView {

    LineChart lineChart;
    QuoteResultPresenter quoteResultPresenter;
    XAxis xAxisLine;
    YAxis yAxisLine;
    String symbol;
    private Context context;

    public SetLineChartData(LineChart lineChart, String symbol, Context context) {
        this.context = context;
        this.lineChart = lineChart;
        quoteResultPresenter = new QuoteResultPresenter(this);
        // Chart settings are applied before the request, so data that arrives later lands on a
        // configured chart.
        initLineChart();
        quoteResultPresenter.qouteResut(symbol, "1d", "5m");
        this.symbol = symbol;
    }

    @Override
    public Context context() {
        return null;
    }

    // Call Interface Data
    @Override
    public void onQuoteResultSuccess(QuoteListBean quoteListBean) {
        if (quoteListBean != null) {
            // Order matters: setYesterdayCloseLine compares the previous close with getYMin and
            // getYMax of the data that was just set.
            setLineChartData(quoteListBean);
            setYesterdayCloseLine(quoteListBean);
        }
    }

    @Override
    public void onQuoteResultError(Throwable e) {

    }

    // Add an auxiliary dashed line on the line graph for the previous day's closing price.
    private void setYesterdayCloseLine(QuoteListBean quoteListBean) {
        Double previousClose;
        if (quoteListBean == null) {
            return;
        } else if (quoteListBean.getData() == null) {
            return;
        } else if (quoteListBean.getData().getPc() == null) {
            return;
        } else {
            previousClose = quoteListBean.getData().getPc();
        }

        lineChart.getAxisLeft().setDrawLimitLinesBehindData(true);
        // Old limit lines are removed so that repeated results do not stack several close lines.
        lineChart.getAxisLeft().removeAllLimitLines();

        if (previousClose == null) {
            lineChart.setAutoScaleMinMaxEnabled(true);
            lineChart.invalidate();
            return;
        }

        // Custom bounds are cleared first so that a bound set for an earlier result does not carry
        // over.
        lineChart.getAxisLeft().resetAxisMinimum();
        lineChart.getAxisLeft().resetAxisMaximum();

        if (lineChart.getData() != null) {
            // If the close lies outside the data range, that side of the axis is stretched to
            // reach it. With prices from 101 to 108 and a close of 99, the axis minimum becomes 99
            // and the line stays in view.
            if (previousClose < lineChart.getYMin()) {
                lineChart.getAxisLeft().setAxisMinimum(previousClose.floatValue());
            } else if (previousClose > lineChart.getYMax()) {
                lineChart.getAxisLeft().setAxisMaximum(previousClose.floatValue());
            }
        }

        LimitLine closeLimitLine = new LimitLine(convertToFloat(previousClose), "");
        // Dashes are 15 long with gaps of 4 and no phase offset; the empty label means no text is
        // drawn on the line.
        closeLimitLine.enableDashedLine(15f, 4f, 0f);
        closeLimitLine.setLineWidth(1f);
        closeLimitLine.setLineColor(Color.WHITE);
        lineChart.getAxisLeft().addLimitLine(closeLimitLine);

        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.invalidate();
    }

    // Initialize line graph settings
    private void initLineChart() {
        // Every touch, drag, highlight and zoom gesture is off, so the chart is display only.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setDragDecelerationEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setPinchZoom(false);
        // A single space hides the library's default no-data message while the quote loads.
        lineChart.setNoDataText(" ");
        // background
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        int colorTransparent = ContextCompat.getColor(Utils.getApp(), R.color.black);
        lineChart.setGridBackgroundColor(colorTransparent);
        lineChart.setBorderColor(colorTransparent);
        lineChart.setBorderWidth(0);
        // Zero offsets let the line fill the view edge to edge, leaving no room for axis labels,
        // which are also hidden.
        lineChart.setViewPortOffsets(0, 0, 0, 0);

        // x y-axis
        xAxisLine = lineChart.getXAxis();
        xAxisLine.setDrawAxisLine(false);
        xAxisLine.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisLine.setDrawGridLines(false);
        xAxisLine.setDrawLabels(false);

        yAxisLine = lineChart.getAxisLeft();
        yAxisLine.setEnabled(true);
        yAxisLine.setDrawAxisLine(false);
        yAxisLine.setDrawGridLines(false);
        yAxisLine.setDrawZeroLine(false);

        // Only the left axis stays enabled, and it carries the previous close limit line.
        YAxis yAxis2 = lineChart.getAxisRight();
        yAxis2.setEnabled(false);

        yAxisLine.setDrawLabels(false);
        yAxisLine.setTextColor(Color.WHITE);
    }


    // Set the data set information
    private void setLineChartData(QuoteListBean quoteListBean) {
        List<Double> closePrices;
        if (quoteListBean == null) {
            return;
        } else if (quoteListBean.getData() == null) {
            return;
        } else if (quoteListBean.getData().getC() == null) {
            return;
        } else if (quoteListBean.getData().getC().size() == 0) {
            return;
        } else {
            // The chart is emptied before new entries are built. If every price turns out to be
            // null, the method returns and the chart stays empty.
            lineChart.clear();
            lineChart.invalidate();
            closePrices = quoteListBean.getData().getC();
            if (closePrices.size() == 0) {
                return;
            }
        }

        List<Entry> chartEntries = new ArrayList<>();

        // convertToFloat yields null for a missing price, and unboxing it throws. The catch then
        // copies the previous price into the list, so the bean's list is changed. A missing first
        // price has no predecessor, so it takes the first price that is present.
        for (int i = 0; i < closePrices.size(); i++) {
            float closePriceFloat;
            try {
                closePriceFloat = convertToFloat(closePrices.get(i));
                // Each entry's x value is its position in the list, so points are evenly spaced
                // whatever their real times.
                chartEntries.add(new Entry((float) i, closePriceFloat));
            } catch (NullPointerException e) {
                // Handing if Data is null
                if (i == 0) {
                    // Searches forward for the first non-null price; if there is none, the method
                    // returns before any data is set.
                    int next = 1;
                    while (next < closePrices.size() && closePrices.get(next) == null) {
                        next++;
                    }
                    if (next == closePrices.size()) {
                        return;
                    }
                    closePrices.set(0, closePrices.get(next));
                } else {
                    // Earlier slots are already filled, so a run of nulls repeats the last real
                    // price: [null, null, 5.0, null, 7.0] is charted as 5, 5, 5, 5, 7.
                    closePrices.set(i, closePrices.get(i - 1));
                }
                closePriceFloat = convertToFloat(closePrices.get(i));
                chartEntries.add(new Entry((float) i, closePriceFloat));
            }
        }

        // When the chart already holds data, its first set receives the new entries, and the set,
        // the data and the chart are each told of the change, so the existing styling is kept.
        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0);
            set.setValues(chartEntries);
            set.notifyDataSetChanged();
            ((LineData) (lineChart.getData())).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // A new set is styled once here: no values and no circles, a 0 dash gap that draws a
            // solid line, a thin line, and a gradient fill under it.
            LineDataSet set1 = new LineDataSet(chartEntries, "");
            set1.setDrawValues(false);
            set1.setDrawIcons(true);
            set1.enableDashedLine(10f, 0f, 0f);

            int positiveColor = Color.parseColor("#4aca31");
            set1.setColor(positiveColor);
            set1.setValueTextColor(Color.WHITE);
            set1.setDrawCircles(false);
            set1.setLineWidth(0.7f);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_green);

            // Direction is the last price minus the first: going from 100 to 98 gives -2 and
            // selects the negative color with fade_red, while an equal or higher last price keeps
            // the positive color with fade_green.
            double priceDownPercent = closePrices.get(closePrices.size() - 1) - closePrices.get(0);

            if (priceDownPercent < 0) {

                int negativeColor = Color.parseColor("#C55703");
                set1.setColor(negativeColor);

                drawable = ContextCompat.getDrawable(context, R.drawable.fade_red);
            }

            // A fill drawable is used only on API 18 and later; older versions get a plain black
            // fill.
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }


            LineData data = new LineData(set1);

            lineChart.setData(data);
            lineChart.invalidate();
        }
    }

    /**
     * Returns null for a null input instead of throwing. The caller's unboxing of that null raises
     * the NullPointerException that the price loop handles.
     */
    public Float convertToFloat(Double value) {
        return value == null ? null : value.floatValue();
    }
}
