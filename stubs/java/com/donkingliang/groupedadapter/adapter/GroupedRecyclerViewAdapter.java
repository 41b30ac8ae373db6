// Stand-in for GroupedRecyclerViewAdapter (library not served here): a RecyclerView adapter over
// groups, each laid out as [header] children... [footer]. It maps flat adapter positions to a group
// and a child and back, and inflates and binds header, footer and child rows through the abstract
// group API that subclasses implement.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 0x7f0f0001;
    public static final int TYPE_FOOTER = 0x7f0f0002;
    public static final int TYPE_CHILD = 0x7f0f0003;

    private static final int KIND_HEADER = 1;
    private static final int KIND_FOOTER = 2;
    private static final int KIND_CHILD = 3;

    protected Context mContext;
    /**
     * Position of the last getItemViewType call. RecyclerView asks for a position's view type just
     * before creating its holder, so onCreateViewHolder uses this to know whether the row is a
     * header, footer or child even when a subclass returns its own view type numbers.
     */
    private int mTempPosition;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    // ---- position mapping ----

    /** Rows of one group: header, children and footer. */
    public int countGroupItem(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return 0;
        }
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    /** Rows of the groups before groupPosition, i.e. the first position of that group. */
    private int countGroupRangeItem(int groupPosition) {
        int count = 0;
        for (int i = 0; i < groupPosition && i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return countGroupRangeItem(getGroupCount());
    }

    /** The group holding this adapter position, or -1. */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        int groups = getGroupCount();
        for (int i = 0; i < groups; i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /** The child index of this adapter position within the group, or -1 for a header, footer or other group. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        int index = position - countGroupRangeItem(groupPosition);
        if (hasHeader(groupPosition)) {
            index--;
        }
        if (index >= 0 && index < getChildrenCount(groupPosition)) {
            return index;
        }
        return -1;
    }

    /** The adapter position of a group's header, or -1 when it has none. */
    public int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !hasHeader(groupPosition)) {
            return -1;
        }
        return countGroupRangeItem(groupPosition);
    }

    private int judgeKind(int position) {
        int group = getGroupPositionForPosition(position);
        if (group < 0) {
            return KIND_CHILD;
        }
        int start = countGroupRangeItem(group);
        if (hasHeader(group) && position == start) {
            return KIND_HEADER;
        }
        if (hasFooter(group) && position == start + countGroupItem(group) - 1) {
            return KIND_FOOTER;
        }
        return KIND_CHILD;
    }

    /** True when this adapter position is a group header. */
    public boolean isHeaderPosition(int position) {
        return position >= 0 && position < getItemCount() && judgeKind(position) == KIND_HEADER;
    }

    // ---- view types, creation and binding ----

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    @Override
    public int getItemViewType(int position) {
        mTempPosition = position;
        int group = getGroupPositionForPosition(position);
        switch (judgeKind(position)) {
            case KIND_HEADER:
                return getHeaderViewType(group);
            case KIND_FOOTER:
                return getFooterViewType(group);
            default:
                return getChildViewType(group, getChildPositionForPosition(group, position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        switch (judgeKind(mTempPosition)) {
            case KIND_HEADER:
                layoutId = getHeaderLayout(viewType);
                break;
            case KIND_FOOTER:
                layoutId = getFooterLayout(viewType);
                break;
            default:
                layoutId = getChildLayout(viewType);
                break;
        }
        View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext()).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        switch (judgeKind(position)) {
            case KIND_HEADER:
                onBindHeaderViewHolder(holder, group);
                break;
            case KIND_FOOTER:
                onBindFooterViewHolder(holder, group);
                break;
            default:
                onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
                break;
        }
    }

    // ---- change notifications ----

    /** All data changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** All rows are gone; call before the data source is emptied or replaced. */
    public void notifyDataRemoved() {
        int count = getItemCount();
        if (count > 0) {
            notifyItemRangeRemoved(0, count);
        }
    }
}
