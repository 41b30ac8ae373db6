package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.option.SrcOptionOVBean;
import com.pribevex.stockscanner.utils.StringXMLUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of unusual option volume results: symbol, name and logo for each item.
 */
public class ResultOVLeftAdapter extends BaseAdapter {

    private Context context;
    private List<SrcOptionOVBean.DataBean.ItemsBean> list = new ArrayList<>();

    public ResultOVLeftAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SrcOptionOVBean.DataBean.ItemsBean> getList() {
        return list;
    }
    public void setList(List<SrcOptionOVBean.DataBean.ItemsBean> list) {
        this.list = list;
    }

    /**
     * A null list counts as empty, giving zero rows.
     */
    @Override
    public int getCount() {
        int size = 0 ;
        if (list!=null){
            size = list.size();
        }
        return size;
    }

    /**
     * Returns null when no list is set. The position is not range-checked.
     */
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHold viewHold ;
        // The first call inflates and caches the view lookups in the tag. Recycled views reuse
        // them.
        if ( convertView == null ){

            viewHold = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_left_item,null);
            viewHold.symText = convertView.findViewById(R.id.result_sym);
            viewHold.comText = convertView.findViewById(R.id.result_com);
            viewHold.sdwImage = convertView.findViewById(R.id.result_sdv);
            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold) convertView.getTag();
        }
        viewHold.symText.setText(list.get(position).getSym());

        SrcOptionOVBean.DataBean.ItemsBean stockResultsBean = list.get(position);

        if (stockResultsBean !=null){
            viewHold.symText.setText(stockResultsBean.getSym());
            viewHold.comText.setText(stockResultsBean.getName());
            // The logo URL is derived from the symbol only.
            String pngURL = StringXMLUtils.getPngURL(stockResultsBean.getSym());
            viewHold.sdwImage.setImageURI(pngURL);
        }

        return convertView;
    }

    static class ViewHold {
        TextView symText;
        TextView comText;
        SimpleDraweeView sdwImage;
    }
}
