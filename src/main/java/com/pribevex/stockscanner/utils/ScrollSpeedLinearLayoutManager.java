/*
 * Supplies a LinearLayoutManager whose smooth scrolls bring the target item to the middle of the
 * RecyclerView at a fixed pace, through an inner LinearSmoothScroller.
 */
package com.pribevex.stockscanner.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManager extends LinearLayoutManager {
    public ScrollSpeedLinearLayoutManager(Context context) {
        // Defaults to a vertical list laid out top to bottom.
        super(context, VERTICAL, false);
    }

    public ScrollSpeedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // Each call builds a fresh scroller, and startSmoothScroll stops any smooth scroll still
        // running before this one starts.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {
        private CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager, which gives the direction toward a target that is
            // not laid out yet.
            return ScrollSpeedLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the offset between the box centre and the view centre: for a box from 0 to
            // 1000 and a view from 1200 to 1300 that is 500 - 1250 = -750, which moves the view to
            // the middle.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, fixed instead of derived from screen density, so 1000 pixels
            // take about 600 ms.
            return 0.6f;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
