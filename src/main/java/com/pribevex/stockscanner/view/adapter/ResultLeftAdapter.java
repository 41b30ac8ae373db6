/*
 * Shows the left column of filter results: each row holds a FilterListBean result's symbol,
 * company name and a logo loaded from a URL built from the symbol. Row views are recycled through
 * a ViewHold kept in each view's tag. getCount and getItem report a null list as empty, while
 * getView reads the list directly.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.screener.FilterListBean;
import com.pribevex.stockscanner.utils.StringXMLUtils;

import java.util.ArrayList;
import java.util.List;

public class ResultLeftAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty; setList stores the caller's reference without notifying, so the caller must
     * call notifyDataSetChanged.
     */
    private List<FilterListBean.DataBean.StockResultsBean> list = new ArrayList<>();

    public ResultLeftAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<FilterListBean.DataBean.StockResultsBean> list) {
        this.list = list;
    }
    public List<FilterListBean.DataBean.StockResultsBean> getList() {
        return list;
    }

    @Override
    public int getCount() {

        // A null list is reported as 0 rows, so the list widget asks for no rows.
        int size = 0 ;
        if (list!=null){
            size = list.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {

        Object item = null;
        if (list!=null){
            item = list.get(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHold viewHold ;
        // Inflates and looks up the views only for a new row; a recycled view brings its ViewHold
        // in the tag, so every view reused here must come from this method.
        if ( convertView == null ){

            viewHold = new ViewHold();
            // Inflated with a null root, so the item's root layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_left_item,null);
            viewHold.symText = convertView.findViewById(R.id.result_sym);
            viewHold.comText = convertView.findViewById(R.id.result_com);
            viewHold.sdwImage = convertView.findViewById(R.id.result_sdv);
            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold) convertView.getTag();
        }

        FilterListBean.DataBean.StockResultsBean  stockResultsBean = list.get(position);

        viewHold.symText.setText(stockResultsBean.getSymbol());
        viewHold.comText.setText(stockResultsBean.getCompany());
        // The logo URL is built from the symbol alone, so rows with the same symbol load the same
        // image.
        String pngURL = StringXMLUtils.getPngURL(stockResultsBean.getSymbol());
        viewHold.sdwImage.setImageURI(pngURL);

        return convertView;
    }

    static class ViewHold {
        TextView symText;
        TextView comText;
        SimpleDraweeView sdwImage;
    }
}
