/*
 * Draws one pin-shaped marker in coordinates relative to the canvas origin; the drawable's bounds
 * are not read. When mIsUp is set, it draws a red pin with a white "S" whose tip is 20 px above
 * the origin and whose head lies above the tip. Otherwise it draws a green pin with a black "B"
 * whose tip lies below the origin, at an offset computed from range and stSize, with the head
 * below the tip. Both paints are created once in init and recolored on every draw.
 */
package com.pribevex.stockscanner.customLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hubert.guide.util.ScreenUtils;

public class CustomDrawable extends Drawable {
    private static final String TAG = "CustomDrawable";
    private final Context mContext;
    private boolean mIsUp;
    /**
     * Read only when mIsUp is false. A value of -1 selects a fixed 20 px offset; any other value
     * is scaled by a factor chosen from stSize.
     */
    private double range;
    private int stSize;

    public void setmIsUp(boolean mIsUp) {
        this.mIsUp = mIsUp;
    }

    private Paint paint;
    private Paint mPaintText;

    public CustomDrawable(Context context,double range,int stSize){
        super();
        mContext = context;
        this.range = range;
        this.stSize =stSize;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);

        mPaintText = new Paint();
        mPaintText.setTextSize(ScreenUtils.dp2px(mContext,10));
        mPaintText.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        startDraw(canvas);
    }

    private void startDraw(Canvas canvas) {
        //Draw an arrow, the length of the arrow, and the angle of the arrow determine the position of the arrow

        Path path = new Path();
        float length = 20f;

        Point point;
        if (mIsUp) {
            point = new Point(0,-20);
        }else {
            if (range == -1) {
                point = new Point(0, 20);
            }else {
                    // The offset is range * factor + constant, truncated to int. Above 1000 the
                    // factor and constant are 40 and 10 (range 0.1 gives 14); above 100 they are
                    // 800 and 10 (range 0.1 gives 90); otherwise they are 500 and 40 (range 0.1
                    // gives 90).
                    if (stSize > 1000) {
                        point = new Point(0, (int) ((range) * 40 + 10));
                    } else if (stSize > 100) {
                        point = new Point(0, (int) ((range) * 800 + 10));
                    } else {
                        point = new Point(0, (int) ((range) * 500 + 40));
                    }
                }
            }

            //Arrow angle in degrees
            double angle = 90 - (Math.atan(length / 26) * 180 / Math.PI);
            // tan(angle) = 26/20, so angle ≈ 52.4° and v = 20/1.3 ≈ 15.4. That is the distance
            // along the axis from the curve end points to the head circle's centre. redius ≈ 25.2
            // is sqrt(20² + v²), so the circle passes through both curve ends at ±20 px sideways
            // and 52 px from the tip.
            double v = length / Math.tan(angle * Math.PI / 180);
            float redius = (float) Math.sqrt(Math.pow(length, 2) + Math.pow(v, 2));
            if (mIsUp) {
                float off = 26f;
                path.moveTo(point.x - length,  point.y - off * 2);
                path.quadTo(point.x, point.y - off, point.x, point.y);
                path.quadTo(point.x, point.y - off, point.x + length, point.y - off * 2);
                // The arc starts at 90 - angle ≈ 37.6°, which is the right curve end, and sweeps 2
                // * angle - 360 ≈ -255.1° counter-clockwise over the far side to the left end.
                // This closes the head.
                path.addArc(new RectF(point.x - redius, (float) (point.y - off * 2 - v - redius), point.x + redius, (float) (point.y - off * 2 - v + redius)), (float) (90 - angle), (float) (2 * angle - 360));
                paint.setColor(Color.RED);
                mPaintText.setColor(Color.WHITE);
                // top is the head circle's centre, and the letter is drawn there.
                float top = (float) (point.y - off * 2 - v);
                canvas.drawPath(path, paint);

                String str = "S";
                // Subtracting half the text width centres the letter on x; dHeight shifts the
                // baseline so the glyph's vertical middle lands on top.
                float dwidth = - mPaintText.measureText(str, 0, str.length()) / 2;
                Paint.FontMetricsInt fontMetrics = mPaintText.getFontMetricsInt();
                float dHeight = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                canvas.drawText("S", point.x + dwidth, top + dHeight, mPaintText);
            }else {
                float off = 26f;
                path.moveTo(point.x - length, point.y + off * 2);
                path.quadTo(point.x, point.y + off, point.x, point.y);
                path.quadTo(point.x, point.y + off, point.x + length, point.y + off * 2);
                // Mirror of the upward case: it starts at angle - 90 ≈ -37.6° and sweeps about
                // +255.1° clockwise around the lower side of the circle.
                path.addArc(new RectF(point.x - redius, (float) (point.y + off * 2 + v - redius), point.x + redius, (float) (point.y + off * 2 + v + redius)), (float) (angle - 90), (float) (360 - 2 * angle));
                paint.setColor(Color.GREEN);
                mPaintText.setColor(Color.BLACK);
                float top = (float) (point.y + off * 2 + v);
                canvas.drawPath(path, paint);

                String str = "B";
                float dwidth = - mPaintText.measureText(str, 0, str.length()) / 2;
                Paint.FontMetricsInt fontMetrics = mPaintText.getFontMetricsInt();
                float dHeight = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                canvas.drawText("B", point.x + dwidth, top + dHeight, mPaintText);
            }
            paint.setShadowLayer(2f, 0.05f, 0.05f, Color.BLACK);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // The marker covers only part of the canvas, so no fixed opacity is reported.
        return PixelFormat.UNKNOWN;
    }
}
