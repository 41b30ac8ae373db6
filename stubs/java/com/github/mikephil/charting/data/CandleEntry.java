// Stand-in for MPAndroidChart's CandleEntry (library not served here): one OHLC candle at x; its y
// is the middle of the high-low range.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * One OHLC candle whose y is the midpoint of high and low; unlike the library's class, it offers
 * no body-range or shadow-range getters.
 */
public class CandleEntry extends Entry {

    private float mShadowHigh;
    private float mShadowLow;
    private float mOpen;
    private float mClose;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
        mClose = close;
    }

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close, Drawable icon) {
        this(x, shadowH, shadowL, open, close);
        setIcon(icon);
    }

    public float getHigh() {
        return mShadowHigh;
    }

    public float getLow() {
        return mShadowLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return mClose;
    }

    @Override
    public String toString() {
        return "CandleEntry, x: " + getX() + " o: " + mOpen + " h: " + mShadowHigh + " l: " + mShadowLow + " c: " + mClose;
    }
}
