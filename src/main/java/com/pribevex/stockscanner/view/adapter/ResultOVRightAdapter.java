/*
 * Binds the three volume columns of an unusual option volume row from the same item type the
 * open-interest adapter uses. getView is fully replaced with its own layout,
 * scr_option_right_item_ov, and its own holder, so none of the parent's row binding runs. Only the
 * list and constructor chain are inherited.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOIBean;

/**
 * Right-hand columns of unusual option volume results beside ResultOVLeftAdapter: option volume,
 * average option volume and their ratio for each item; the rows are kept as in
 * ResultOIRightAdapter.
 */
public class ResultOVRightAdapter extends ResultOIRightAdapter {

    public ResultOVRightAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // This ViewHold is the class's own nested holder, which hides the parent's holder of the
        // same name; the tag cast below relies on every reused row having been built here.
        ViewHold viewHold ;
        if ( convertView == null ){
            viewHold = new ViewHold();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scr_option_right_item_ov, parent, false);
            viewHold.volumeView = convertView.findViewById(R.id.right_item_textview0);
            viewHold.avgVolumeView = convertView.findViewById(R.id.right_item_textview1);
            viewHold.ratioView = convertView.findViewById(R.id.right_item_textview2);
            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // A null item skips binding, so a reused row keeps the numbers of the item it showed
        // before.
        SrcOptionOIBean.DataBean.ItemsBean itemsBean = getList().get(position);
        if (itemsBean != null) {
            viewHold.volumeView.setText(itemsBean.getOption_volume());
            viewHold.avgVolumeView.setText(itemsBean.getAvg_option_volume());
            viewHold.ratioView.setText(itemsBean.getVolume_ratio());
        }

        return convertView;
    }

    /**
     * The three text views of one row, matching right_item_textview0 to right_item_textview2 in
     * column order.
     */
    static class ViewHold {
        TextView volumeView;
        TextView avgVolumeView;
        TextView ratioView;
    }
}
