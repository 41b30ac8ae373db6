// Stand-in for MPAndroidChart's CombinedChart (library not served here): shows candle data and line
// data together (lines under the candles); highlights name the sub-data they belong to.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;

import java.util.Collections;
import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
    }

    @Override
    protected List<? extends BarLineScatterCandleBubbleData<?>> getDataGroups() {
        return mData == null ? Collections.<BarLineScatterCandleBubbleData<?>>emptyList() : mData.getAllData();
    }

    @Override
    protected int highlightDataIndex(int groupIndex) {
        return groupIndex;
    }
}
