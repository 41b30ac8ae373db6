// Stand-in for SimpleRatingBar (library not served here): a row of five-point stars, filled up to
// the rating (a partial star filled in part). Layout attributes read by name when the app declares
// them: srb_numberOfStars (int, default 5), srb_rating (float), srb_fillColor and srb_borderColor
// (colors), srb_starsSeparation (dimension).
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SimpleRatingBar extends View {

    private int mNumberOfStars = 5;
    private float mRating;
    private int mFillColor = Color.parseColor("#FFC107");
    private int mBorderColor = Color.parseColor("#FFC107");
    private float mSeparation;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSeparation = 4 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = attr(context, attrs, "srb_numberOfStars");
            if (a != null) {
                mNumberOfStars = Math.max(1, a.getInt(0, mNumberOfStars));
                a.recycle();
            }
            a = attr(context, attrs, "srb_rating");
            if (a != null) {
                mRating = a.getFloat(0, 0f);
                a.recycle();
            }
            a = attr(context, attrs, "srb_fillColor");
            if (a != null) {
                mFillColor = a.getColor(0, mFillColor);
                a.recycle();
            }
            a = attr(context, attrs, "srb_borderColor");
            if (a != null) {
                mBorderColor = a.getColor(0, mBorderColor);
                a.recycle();
            }
            a = attr(context, attrs, "srb_starsSeparation");
            if (a != null) {
                mSeparation = a.getDimension(0, mSeparation);
                a.recycle();
            }
        }
        mRating = clamp(mRating);
    }

    /** The attribute's value as a one-entry TypedArray, or null when the app declares no such attr. */
    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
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
