/*
 * Computes one exponential moving average line per period in cycleCountArray from the price list.
 * When the crossover choice is on, each line is wrapped in a styled MPAndroidChart LineDataSet;
 * the first five periods take the low color and the rest the high color. getCrossoverLine drives
 * the flow: it checks the choice, computes all ten averages, then builds one data set per average
 * in period order.
 */
package com.pribevex.stockscanner.utils.stat.crossover;

import android.content.Context;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.enumpackage.StatChoice.CrossoverIndexChoiceType;

import java.util.ArrayList;
import java.util.List;

/**
 * 交叉指数
 */
public class CrossoverManager {
    public static final String TAG = CrossoverManager.class.getSimpleName();

    public final Context context;

    private final List<Double> values;


    /**
     * Ten periods; any period longer than the price list yields an empty line.
     */
    private final int[] cycleCountArray = new int[]{3, 5, 8, 10, 13, 30, 34, 40, 45, 50};


    public CrossoverManager(Context context, List<Double> values) {
        this.context = context;
        this.values = values;
    }


    public List<List<Entry>> getCrossoverEntriesList() {
        List<List<Entry>> entriesList = new ArrayList<>();

        for (int i : cycleCountArray) {
            List<Entry> entries = getCrossoverEntries(i);
            entriesList.add(entries);
        }

        return entriesList;
    }

    /**
     * 按周期计算指数移动平均
     */
    public List<Entry> getCrossoverEntries(int ndays) {

        List<Entry> crossoverEntries = new ArrayList<>();
        int day = ndays - 1;
        // The first point is at ndays - 1 and is seeded with that raw value, since no earlier
        // average exists.
        for (int i = day; i < values.size(); i++) {
            double price;
            if (i == day) {
                price = values.get(i);
            } else {
                // The new value is weighted 2/(n+1) and the previous average (n-1)/(n+1). Entry j
                // holds position j + ndays - 1, so get(i - ndays) is position i - 1. For n = 3,
                // previous 10 and value 14: (28 + 20) / 4 = 12.
                price = (values.get(i) * 2.0 + (double) day * crossoverEntries.get(i - ndays).getY()) / (ndays + 1);
            }
            // x is the price index, so each line lines up with the series it was computed from.
            Entry e = new Entry(i, (float) price);
            crossoverEntries.add(e);
        }


        return crossoverEntries;
    }


    public List<LineDataSet> getCrossoverLine(CrossoverIndexChoiceType crossoverIndexChoiceType) {

        List<LineDataSet> crossoverLines = new ArrayList<>();

        boolean visible = crossoverIndexChoiceType == CrossoverIndexChoiceType.CO_CHOICE_TYPE;
        if (!visible) {
            return crossoverLines;
        }

        List<List<Entry>> crossoverEntriesList = getCrossoverEntriesList();

        if (crossoverEntriesList.size() == 0) {
            return crossoverLines;
        }
        for (int i = 0; i < crossoverEntriesList.size(); i++) {

            List<Entry> lineEntries = crossoverEntriesList.get(i);

            LineDataSet coDataDesDataSet = drawLineDataSet(lineEntries, i);
            crossoverLines.add(coDataDesDataSet);
        }


        return crossoverLines;

    }


    public LineDataSet drawLineDataSet(List<Entry> entries, int index) {
        LineDataSet set1 = new LineDataSet(entries, "");


        // Empty lines, which come from periods longer than the data, are returned hidden and
        // unstyled.
        if (entries.size() == 0) {
            set1.setVisible(false);
            return set1;
        }


        set1.setDrawValues(false);
        set1.setDrawIcons(true);
        set1.enableDashedLine(10f, 0f, 0f);
        //前一半周期为短期线
        if (index < cycleCountArray.length / 2) {
            // cycleCountArray.length / 2 is 5, so indices 0 to 4 (periods 3 to 13) land here.
            set1.setColor(context.getResources().getColor(R.color.crossover_low));
        } else {
            set1.setColor(context.getResources().getColor(R.color.crossover_high));
        }
        set1.setValueTextColor(-1);
        set1.setDrawCircles(false);
        set1.setLineWidth(1.5f);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setHighlightEnabled(false);
        return set1;


    }


}
