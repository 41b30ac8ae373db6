// Stand-in for MPAndroidChart's Description (library not served here): the app only switches it
// off; no text is ever set, so the chart draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
