// Stand-in for MPAndroidChart's CombinedData (library not served here): candle data and line data
// shown together; its data set list is the candle sets followed by the line sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    private CandleData mCandleData;
    private LineData mLineData;

    public CombinedData() {
        super();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    /** The sub-data objects in drawing order (candles first, then lines); absent ones are left out. */
    public List<BarLineScatterCandleBubbleData<?>> getAllData() {
        List<BarLineScatterCandleBubbleData<?>> all = new ArrayList<>();
        if (mCandleData != null) {
            all.add(mCandleData);
        }
        if (mLineData != null) {
            all.add(mLineData);
        }
        return all;
    }

    @Override
    public void notifyDataChanged() {
        if (mCandleData != null) {
            mCandleData.notifyDataChanged();
        }
        if (mLineData != null) {
            mLineData.notifyDataChanged();
        }
        calcMinMax();
    }

    @Override
    protected void calcMinMax() {
        List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = new ArrayList<>();
        if (mCandleData != null) {
            sets.addAll(mCandleData.getDataSets());
        }
        if (mLineData != null) {
            sets.addAll(mLineData.getDataSets());
        }
        mDataSets = sets;
        super.calcMinMax();
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        for (BarLineScatterCandleBubbleData<?> data : getAllData()) {
            data.setHighlightEnabled(enabled);
        }
    }

    @Override
    public void clearValues() {
        mCandleData = null;
        mLineData = null;
        notifyDataChanged();
    }
}
