/*
 * Fills one row of the right-hand open-interest columns for each item in the list held by the
 * parent adapter. A recycled row is reused through a holder stored in its tag. getView inflates
 * scr_option_right_item_oi only when no row is handed in and caches its seven text views. It then
 * writes the item's fields and lets UtilTools.priceColor tint the price and open-interest change.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOIBean;
import com.pribevex.stockscanner.utils.UtilTools;

/**
 * Right-hand columns of option open-interest results beside ResultOILeftAdapter: price, open
 * interest, its change and change percent, call and put open interest and the put/call ratio. It
 * holds its rows as ResultOILeftAdapter does.
 */
public class ResultOIRightAdapter extends ResultOILeftAdapter {

    public ResultOIRightAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // ViewHold here is this class's own nested holder, and a reused row's tag is cast to it,
        // so every row passed back in must have been made by this method.
        ViewHold viewHold ;
        // A null convertView means no row can be reused, so the layout is inflated and its views
        // are looked up once; later calls reach them through the tag.
        if ( convertView == null ){
            viewHold = new ViewHold();
            // Inflating with attachToRoot false lets the ListView add the row itself while the
            // parent's layout params still apply.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scr_option_right_item_oi, parent, false);
            viewHold.priceView = convertView.findViewById(R.id.right_item_textview0);
            viewHold.openInterestView = convertView.findViewById(R.id.right_item_textview1);
            viewHold.oiChangeView = convertView.findViewById(R.id.right_item_textview2);
            viewHold.oiChangePercentView = convertView.findViewById(R.id.right_item_textview3);
            viewHold.callView = convertView.findViewById(R.id.right_item_textview4);
            viewHold.putView = convertView.findViewById(R.id.right_item_textview5);
            viewHold.ratioView = convertView.findViewById(R.id.right_item_textview6);
            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // A null item skips all binding, so a reused row keeps the text it showed for its previous
        // item.
        SrcOptionOIBean.DataBean.ItemsBean itemsBean = getList().get(position);
        if (itemsBean != null) {
            viewHold.priceView.setText(itemsBean.getPrice());
            // The price takes the colour of the day's change, the open-interest change that of
            // its own percent.
            UtilTools.priceColor(itemsBean.getChange_percent(), viewHold.priceView, viewHold.priceView);
            viewHold.openInterestView.setText(itemsBean.getOpen_interest());
            viewHold.oiChangeView.setText(itemsBean.getOi_change());
            viewHold.oiChangePercentView.setText(itemsBean.getOi_change_percent());
            UtilTools.priceColor(itemsBean.getOi_change_percent(), viewHold.oiChangeView, viewHold.oiChangePercentView);
            viewHold.callView.setText(itemsBean.getCall_open_interest());
            viewHold.putView.setText(itemsBean.getPut_open_interest());
            viewHold.ratioView.setText(itemsBean.getPut_call_ratio());
        }

        return convertView;
    }

    /**
     * Holds one row's seven text views, matching right_item_textview0 to right_item_textview6 of
     * the layout in column order.
     */
    static class ViewHold {
        TextView priceView;
        TextView openInterestView;
        TextView oiChangeView;
        TextView oiChangePercentView;
        TextView callView;
        TextView putView;
        TextView ratioView;
    }
}
