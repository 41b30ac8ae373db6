// Stand-in for SpeedView's Indicator (library not served here): the gauge's needle, a line of the
// given width and colour from the centre towards the current speed's angle.
package com.github.anastr.speedviewlib.components.indicators;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class Indicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColor = Color.parseColor("#2196F3");
    private float mWidth;
    private View mGauge;

    public Indicator(float width) {
        mWidth = width;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /** The gauge to redraw when colour or width change. */
    public void attach(View gauge) {
        mGauge = gauge;
        if (gauge != null) {
            gauge.invalidate();
        }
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

    public void setWidth(float width) {
        mWidth = width;
        if (mGauge != null) {
            mGauge.invalidate();
        }
    }

    /** Draws the needle from (cx, cy) with the given length at degrees (0 = pointing right, clockwise). */
    public void draw(Canvas canvas, float cx, float cy, float length, float degree) {
        if (mWidth <= 0f) {
            return;
        }
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(mWidth);
        double rad = Math.toRadians(degree);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(rad) * length), cy + (float) (Math.sin(rad) * length), mPaint);
    }
}
