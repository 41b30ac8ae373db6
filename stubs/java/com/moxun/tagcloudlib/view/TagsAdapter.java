// Stand-in for tagcloudlib's TagsAdapter (library not served here): supplies the tag views of a
// TagCloudView, which builds them when the adapter is set.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagsAdapter {

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public Object getItem(int position) {
        return null;
    }
}
