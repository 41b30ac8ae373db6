// Stand-in for SimpleRatingBar (library not served here): a row of five amber five-point stars,
// filled up to the rating (a partial star filled in part). The app's layouts set none of the
// library's attributes, so none are read.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Touches do nothing in this stub, so the rating changes only through setRating; the library's bar
 * lets the user set the rating by touch unless it is made an indicator.
 */
public class SimpleRatingBar extends View {

    private final int mNumberOfStars = 5;
    private float mRating;
    private final int mFillColor = Color.parseColor("#FFC107");
    private final int mBorderColor = Color.parseColor("#FFC107");
    private final float mSeparation;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSeparation = 4 * getResources().getDisplayMetrics().density;
    }

    /** Sets the rating, kept between 0 and the number of stars. */
    public void setRating(float rating) {
        mRating = clamp(rating);
        invalidate();
    }

    private float clamp(float rating) {
        return Math.max(0f, Math.min(mNumberOfStars, rating));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        int width = (int) (mNumberOfStars * star + (mNumberOfStars - 1) * mSeparation) + getPaddingLeft() + getPaddingRight();
        int height = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - (mNumberOfStars - 1) * mSeparation;
        float size = Math.min(available / mNumberOfStars, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < mNumberOfStars; i++) {
            float left = getPaddingLeft() + i * (size + mSeparation);
            starPath(left, top, size);
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mFillColor);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Math.max(1f, size / 20f));
            mPaint.setColor(mBorderColor);
            canvas.drawPath(mStar, mPaint);
        }
    }

    /** A five-point star inscribed in the size x size square at (left, top). */
    private void starPath(float left, float top, float size) {
        mStar.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (Math.cos(angle) * r);
            float y = cy + (float) (Math.sin(angle) * r);
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
