/*
 * Wraps children into lines by width, in two passes that must agree on where each line breaks.
 * onMeasure sizes the view from the widest line and the summed heights of the shown lines.
 * onLayout applies the same break rule to the final width and places each child inside its
 * margins, giving zero size to those beyond the line limit. setExpandMode sets that limit through
 * getMaxLines and requests a new layout when it changes. Children always carry MarginLayoutParams
 * because the param overrides convert everything to that type.
 */
package com.pribevex.stockscanner.view.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next one does not fit. In
 * COLLAPSE_MODE (the default) only the first COLLAPSE_LINES lines are shown; EXPAND_MODE shows
 * every line.
 */
public class FlowLayout extends ViewGroup {

    public static final int COLLAPSE_MODE = 0;
    public static final int EXPAND_MODE = 1;
    private static final int COLLAPSE_LINES = 2;

    private int mExpandMode = COLLAPSE_MODE;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only a real change triggers layout; any value other than EXPAND_MODE acts as collapsed,
     * since getMaxLines compares against EXPAND_MODE alone.
     */
    public void setExpandMode(int expandMode) {
        if (mExpandMode != expandMode) {
            mExpandMode = expandMode;
            requestLayout();
        }
    }

    private int getMaxLines() {
        return mExpandMode == EXPAND_MODE ? Integer.MAX_VALUE : COLLAPSE_LINES;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Without a width limit everything fits on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        int maxLines = getMaxLines();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Width used is passed as 0 because a child may take a whole line; the call itself
            // subtracts this view's padding and the child's margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // Close the current line
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Once the limit of closed lines is reached the loop stops, so later children are not
            // measured and the line just opened adds no height.
            if (lines >= maxLines) {
                break;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Adds the still-open last line, unless the loop stopped at the limit; in that case lines
        // equals maxLines and the partial line is dropped.
        if (lineWidth > 0 && lines < maxLines) {
            usedWidth = Math.max(usedWidth, lineWidth);
            usedHeight += lineHeight;
        }

        // resolveSize caps the content size at an AT_MOST limit and takes the spec's size under
        // EXACTLY.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Width comes from the final bounds; when these equal the measured width, lines break at
        // the same children as in onMeasure.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        int maxLines = getMaxLines();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same break test as onMeasure: left beyond the left padding means the line already
            // holds a child.
            if (left > getPaddingLeft() && left - getPaddingLeft() + childWidth > maxLineWidth) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
                lines++;
            }
            if (lines >= maxLines) {
                // Children past the last shown line get no room.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
            // left advances by the width plus both margins, so the next child's left margin starts
            // after this one's right margin.
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These overrides make every child hold MarginLayoutParams, which the casts in onMeasure and
     * onLayout need; params of other types are converted, keeping margins when they have them.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
