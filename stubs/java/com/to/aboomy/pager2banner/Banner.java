// Stand-in for pager2Banner's Banner (library not served here): a FrameLayout holding a ViewPager2
// that pages through the adapter's items, keeps an IndicatorView in step with the current page and,
// with auto play, moves to the next page every 3 s (back to the first after the last) while
// attached, shown and not touched.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Auto play keeps at most one pending runnable: scheduleNext always cancels before posting, and
 * mTurning records whether a post is pending. Touch down, detach and a hidden window cancel the
 * post. Touch up or cancel, attach, a visible window, a new adapter and setAutoPlay(true) post it
 * again, so each pause restarts the full 3 s wait. The indicator follows both page selection and
 * adapter data changes.
 */
public class Banner extends FrameLayout {

    private static final long AUTO_TURNING_TIME = 3000L;

    private final ViewPager2 mViewPager;
    private IndicatorView mIndicator;
    private RecyclerView.Adapter<?> mAdapter;
    private boolean mAutoPlay;
    private boolean mTurning;

    private final Runnable mAutoRunnable = new Runnable() {
        @Override
        public void run() {
            mTurning = false;
            int count = getPageCount();
            if (!mAutoPlay || count <= 1) {
                return;
            }
            int next = (mViewPager.getCurrentItem() + 1) % count;
            // Wrapping from the last page to page 0 jumps without smooth scrolling. For example,
            // with 3 pages on page 2, next is (2 + 1) % 3 = 0, so the jump is not animated.
            mViewPager.setCurrentItem(next, next != 0);
            scheduleNext();
        }
    };

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            syncIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            syncIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            syncIndicator();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        mViewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.setSelectedPage(position);
                }
            }
        });
        addView(mViewPager);
    }

    /**
     * Uses indicator for the page dots. With attachToRoot the indicator is added into the banner
     * (bottom centre); otherwise it stays where the layout put it.
     */
    public Banner setIndicator(IndicatorView indicator, boolean attachToRoot) {
        if (mIndicator != null && mIndicator != indicator && mIndicator.getParent() == this) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        if (attachToRoot && indicator.getParent() == null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
            addView(indicator, params);
        }
        syncIndicator();
        return this;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Banner setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        mViewPager.setAdapter(adapter);
        syncIndicator();
        scheduleNext();
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (autoPlay) {
            scheduleNext();
        } else {
            stopTurning();
        }
        return this;
    }

    private int getPageCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    private void syncIndicator() {
        if (mIndicator != null) {
            mIndicator.setPageCount(getPageCount());
            mIndicator.setSelectedPage(mViewPager.getCurrentItem());
        }
    }

    private void scheduleNext() {
        stopTurning();
        if (mAutoPlay && getPageCount() > 1 && isAttachedToWindow()) {
            mTurning = true;
            postDelayed(mAutoRunnable, AUTO_TURNING_TIME);
        }
    }

    private void stopTurning() {
        if (mTurning) {
            removeCallbacks(mAutoRunnable);
            mTurning = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            scheduleNext();
        } else {
            stopTurning();
        }
    }
}
