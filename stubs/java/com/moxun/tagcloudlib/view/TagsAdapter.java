// Stand-in for tagcloudlib's TagsAdapter (library not served here): supplies the tag views of a
// TagCloudView; notifyDataSetChanged makes the cloud rebuild them.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagsAdapter {

    private OnDataSetChangeListener mListener;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public Object getItem(int position) {
        return null;
    }

    /** A tag's weight; this stand-in lays all tags out alike and does not use it. */
    public int getPopularity(int position) {
        return 0;
    }

    /** Called with the tag's view and a colour; this stand-in does not recolour tags. */
    public void onThemeColorChanged(View view, int themeColor) {
    }

    public final void notifyDataSetChanged() {
        if (mListener != null) {
            mListener.onChange();
        }
    }

    void setOnDataSetChangeListener(OnDataSetChangeListener listener) {
        mListener = listener;
    }

    interface OnDataSetChangeListener {
        void onChange();
    }
}
