// Stand-in for MPAndroidChart's ICandleDataSet (library not served here): a data set drawn as candles.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IBarLineScatterCandleBubbleDataSet<CandleEntry> {
}
