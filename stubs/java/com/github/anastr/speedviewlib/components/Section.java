// Stand-in for SpeedView's Section (library not served here): one coloured band of the gauge, from
// startOffset to endOffset as fractions (0 to 1) of the gauge's sweep.
package com.github.anastr.speedviewlib.components;

import android.view.View;

public class Section {

    private final float mStartOffset;
    private final float mEndOffset;
    private int mColor;
    private final float mWidth;
    private View mGauge;

    public Section(float startOffset, float endOffset, int color, float width) {
        mStartOffset = startOffset;
        mEndOffset = endOffset;
        mColor = color;
        mWidth = width;
    }

    /** The gauge to redraw when the colour changes. */
    public void attach(View gauge) {
        mGauge = gauge;
    }

    public float getStartOffset() {
        return mStartOffset;
    }

    public float getEndOffset() {
        return mEndOffset;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
        if (mGauge != null) {
            mGauge.invalidate();
        }
    }

    /** Band width in px. */
    public float getWidth() {
        return mWidth;
    }
}
