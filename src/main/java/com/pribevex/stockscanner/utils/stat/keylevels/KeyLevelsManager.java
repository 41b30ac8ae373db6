/*
 * Builds chart overlay lines of a running volume-weighted average price for a price series.
 * getKeyLevelLineEntry splits the series into segments wherever a time label contains "00:00". For
 * each point it averages price, weighted by volume, over the earlier points of the same segment.
 * getKeyLevelLine turns each segment into a styled MPAndroidChart LineDataSet when the key-levels
 * choice is on. values, volumes and times are read by the same index, and volumes is read at every
 * index before the current one.
 */
package com.pribevex.stockscanner.utils.stat.keylevels;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.enumpackage.StatChoice.KeyLevelsIndexChoiceType;

import java.util.ArrayList;
import java.util.List;

public class KeyLevelsManager {

    public static final String TAG = KeyLevelsManager.class.getSimpleName();
    private final List<Double> values;
    private final List<Long> volumes;
    private final String[] times;
    private final Context context;

    /**
     * Index where the current segment begins. It is kept as a field, so it carries over between
     * calls to getKeyLevelLineEntry.
     */
    private int start = 0;

    public KeyLevelsManager(Context context, List<Double> values, List<Long> volumes, String[] times) {
        this.context = context;
        this.values = values;
        this.volumes = volumes;
        this.times = times;
    }


    public List<List<Entry>> getKeyLevelLineEntry() {

        List<List<Entry>> keyLevelLinesEntry = new ArrayList<>();
        List<Entry> ekl = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            double value = values.get(i);
            // calculate the key level in each segment
            if (times.length > i && times[i].contains("00:00")) {
                start = i;
                keyLevelLinesEntry.add(ekl);
                ekl = new ArrayList<>();
            }

            double totalValuePrice = 0;
            double totalValueVolume = 0;
            // Sums run over [start, i) and exclude the current point, so the first point of a
            // segment has zero volume and keeps its raw price. Example: values 10, 20 with volumes
            // 1, 3 give, at i = 2, (10·1 + 20·3) / 4 = 17.5.
            for (int j = start; j < i; j++) {
                double value2 = values.get(j);
                long volume = volumes.get(j);
                double total = value2 * volume;
                totalValuePrice += total;
                totalValueVolume += volume;
            }
            // This also covers a run of all-zero volumes, in which case the raw price is plotted.
            if (totalValueVolume != 0) {
                double lastValue = totalValuePrice / totalValueVolume;
                value = lastValue;
            }

            // draw line
            ekl.add(new Entry((float) i, (float) value));
        }
        // The last segment is always added, so the result holds at least one list even when values
        // is empty.
        keyLevelLinesEntry.add(ekl);

        return keyLevelLinesEntry;
    }


    /**
     * Returns an empty list unless type is KL_CHOICE_TYPE; otherwise it returns one data set per
     * segment, in segment order.
     */
    public List<LineDataSet> getKeyLevelLine(KeyLevelsIndexChoiceType type) {
        List<LineDataSet> dataSets = new ArrayList<>();

        boolean resultItem = type == KeyLevelsIndexChoiceType.KL_CHOICE_TYPE;

        if (!resultItem) {
            return dataSets;
        }

        List<List<Entry>> keyLevelLinesEntry = getKeyLevelLineEntry();

        if (keyLevelLinesEntry.size() == 0) {
            return dataSets;
        }

        for (List<Entry> entryList : keyLevelLinesEntry) {
            dataSets.add(drawLineDataSet(entryList));
        }

        return dataSets;
    }

    public LineDataSet drawLineDataSet(List<Entry> entryList) {
        LineDataSet set1 = new LineDataSet(entryList, "");
        // Empty segments still get a data set, hidden so it draws nothing.
        if (entryList.size() == 0) {
            set1.setVisible(false);
            return set1;
        }
        set1.setDrawValues(false);
        set1.setDrawIcons(true);
        set1.enableDashedLine(10f, 0, 0);
        set1.setColor(context.getResources().getColor(R.color.key_levels_line));
        set1.setValueTextColor(Color.WHITE);
        set1.setDrawCircles(false);
        set1.setLineWidth(1.5f);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(false);
        // Plotted against the left Y axis with highlighting off, so touches on the chart do not
        // select these points.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setHighlightEnabled(false);
        return set1;
    }

}
