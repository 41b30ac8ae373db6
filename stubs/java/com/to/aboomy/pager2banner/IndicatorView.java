// Stand-in for pager2Banner's IndicatorView (library not served here): a row of dots, one per banner
// page, the current page's dot in the selected colour.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColor = Color.GRAY;
    private int mSelectedColor = Color.WHITE;
    private int mCount;
    private int mSelected;
    private final float mRadius;
    private final float mSpacing;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3.5f * density;
        mSpacing = 10f * density;
    }

    public IndicatorView setIndicatorColor(int color) {
        mColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        mSelectedColor = color;
        invalidate();
        return this;
    }

    /** Called by Banner when its page count changes. */
    void setPageCount(int count) {
        mCount = count;
        mSelected = Math.min(mSelected, Math.max(0, count - 1));
        requestLayout();
        invalidate();
    }

    /** Called by Banner when a page is selected. */
    void setSelectedPage(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(mCount == 0 ? 0 : (mCount - 1) * mSpacing + 2 * mRadius) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float total = (mCount - 1) * mSpacing;
        float startX = getWidth() / 2f - total / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelected ? mSelectedColor : mColor);
            canvas.drawCircle(startX + i * mSpacing, cy, mRadius, mPaint);
        }
    }
}
