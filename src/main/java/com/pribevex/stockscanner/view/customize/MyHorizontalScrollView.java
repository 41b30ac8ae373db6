package com.pribevex.stockscanner.view.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that drags a partner along: the table header and body are each given the
 * other, so scrolling either keeps the columns lined up.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    private HorizontalScrollView mScrollView;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view that follows this one's horizontal scroll. Null stops following.
     */
    public void setScrollView(HorizontalScrollView scrollView) {
        mScrollView = scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The check ends the echo: when the partner scrolls back to us, we are already there.
        if (mScrollView != null && mScrollView.getScrollX() != l) {
            mScrollView.scrollTo(l, mScrollView.getScrollY());
        }
    }
}
