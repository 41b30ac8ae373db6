// Stand-in for MPAndroidChart's Legend (library not served here): when enabled, the chart lists each
// labelled data set with its colour under the plot.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
