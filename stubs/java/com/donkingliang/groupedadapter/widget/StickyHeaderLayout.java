// Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout (library not served here): a
// FrameLayout holding a RecyclerView whose adapter is a GroupedRecyclerViewAdapter. While sticky,
// the header of the group at the top of the list is shown pinned over it (a holder of its own,
// bound like the row), and the next group's header pushes it up as it arrives.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    private FrameLayout mStickyLayout;
    private boolean mSticky = true;
    private RecyclerView.Adapter<?> mObservedAdapter;
    private BaseViewHolder mStickyHolder;
    private int mStickyGroup = -1;
    private boolean mUpdatePending;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            resetSticky();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            resetSticky();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            resetSticky();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            resetSticky();
        }
    };

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RecyclerView && mRecyclerView == null) {
            mRecyclerView = (RecyclerView) child;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scheduleUpdate();
                }
            });
            mRecyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> scheduleUpdate());
            super.addView(child, index, params);
            mStickyLayout = new FrameLayout(getContext());
            super.addView(mStickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return;
        }
        // In this stub, any other child, or a second RecyclerView, is added as an ordinary child.
        // The library's StickyHeaderLayout accepts only one direct child, which must be a
        // RecyclerView, and throws IllegalArgumentException otherwise.
        super.addView(child, index, params);
    }

    public void setSticky(boolean sticky) {
        if (mSticky != sticky) {
            mSticky = sticky;
            resetSticky();
        }
    }

    private void resetSticky() {
        mStickyGroup = -1;
        if (mStickyLayout != null) {
            mStickyLayout.removeAllViews();
        }
        mStickyHolder = null;
        scheduleUpdate();
    }

    /** Updates after the current layout or scroll pass, since it may add views. */
    private void scheduleUpdate() {
        if (!mUpdatePending) {
            mUpdatePending = true;
            post(() -> {
                mUpdatePending = false;
                updateStickyView();
            });
        }
    }

    private void updateStickyView() {
        if (mRecyclerView == null || mStickyLayout == null) {
            return;
        }
        RecyclerView.Adapter<?> raw = mRecyclerView.getAdapter();
        if (raw != mObservedAdapter) {
            if (mObservedAdapter != null) {
                mObservedAdapter.unregisterAdapterDataObserver(mObserver);
            }
            mObservedAdapter = raw;
            if (raw != null) {
                raw.registerAdapterDataObserver(mObserver);
            }
        }
        if (!mSticky || !(raw instanceof GroupedRecyclerViewAdapter) || mRecyclerView.getChildCount() == 0) {
            mStickyLayout.setVisibility(GONE);
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) raw;
        View first = mRecyclerView.getChildAt(0);
        int firstPosition = mRecyclerView.getChildAdapterPosition(first);
        int group = adapter.getGroupPositionForPosition(firstPosition);
        int headerPosition = adapter.getPositionForGroupHeader(group);
        // Nothing to pin when the group has no header, or its own header row is fully in view.
        if (headerPosition < 0 || (headerPosition == firstPosition && first.getTop() >= 0)) {
            mStickyLayout.setVisibility(GONE);
            return;
        }
        if (group != mStickyGroup || mStickyHolder == null) {
            int viewType = adapter.getItemViewType(headerPosition);
            BaseViewHolder holder = adapter.createViewHolder(mRecyclerView, viewType);
            adapter.bindViewHolder(holder, headerPosition);
            mStickyLayout.removeAllViews();
            mStickyLayout.addView(holder.itemView);
            mStickyHolder = holder;
            mStickyGroup = group;
        }
        mStickyLayout.setVisibility(VISIBLE);
        // The next group's header pushes the pinned one up.
        float offset = 0f;
        int stickyHeight = mStickyLayout.getHeight();
        for (int i = 1; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int position = mRecyclerView.getChildAdapterPosition(child);
            if (adapter.isHeaderPosition(position) && adapter.getGroupPositionForPosition(position) != group) {
                if (stickyHeight > 0 && child.getTop() < stickyHeight) {
                    offset = child.getTop() - stickyHeight;
                }
                break;
            }
        }
        mStickyLayout.setTranslationY(offset);
    }
}
