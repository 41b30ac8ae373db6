package com.pribevex.stockscanner.view.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * SlidingPaneLayout that lets horizontally scrolling content (a ViewPager, a tab strip, a chart)
 * have a sideways swipe instead of the pane taking it. While the pane is closed, a swipe that a
 * child under the finger can scroll goes to that child; the pane still opens from a swipe that
 * starts at the left edge or over content that cannot scroll, and always closes.
 */
public class PagerEnabledSlidingPaneLayout extends SlidingPaneLayout {

    private final int mEdgeSlop;
    private float mInitialMotionX;

    public PagerEnabledSlidingPaneLayout(Context context) {
        this(context, null);
    }

    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mEdgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                int dx = Math.round(x - mInitialMotionX);
                if (mInitialMotionX > mEdgeSlop && !isOpen()
                        && canScroll(this, false, dx, Math.round(x), Math.round(y))) {
                    // Let the pane forget this gesture, so the child keeps it.
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.onInterceptTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
