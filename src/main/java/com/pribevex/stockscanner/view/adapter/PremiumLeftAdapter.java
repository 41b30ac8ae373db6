/*
 * Backs a BaseAdapter list whose rows show a premium result's symbol, company name and a logo
 * loaded from a URL built from the symbol. Rows are reused through a ViewHold stored in each row
 * view's tag. getCount and getItem report a null list as empty, while getView reads the list
 * directly.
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
import com.pribevex.stockscanner.model.bean.screener.premium.PremiumListBean;
import com.pribevex.stockscanner.utils.StringXMLUtils;

import java.util.ArrayList;
import java.util.List;

public class PremiumLeftAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty; setList stores the given reference without notifying, so the caller must call
     * notifyDataSetChanged.
     */
    private List<PremiumListBean.DataBean.StockResultsBean> list = new ArrayList<>();

    public PremiumLeftAdapter(Context context) {
        this.context = context;
    }
    public List<PremiumListBean.DataBean.StockResultsBean> getList() {
        return list;
    }

    public void setList(List<PremiumListBean.DataBean.StockResultsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is reported as 0 rows, so the list widget asks for no rows in that case.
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
        // The id is the position itself, so ids are not stable when the list content changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHold viewHold ;
        // Inflates only when there is no recycled view; otherwise the ViewHold kept in the tag
        // spares the findViewById lookups, so every row view handed back here must carry a
        // ViewHold tag.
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
        PremiumListBean.DataBean.StockResultsBean stockResultsBean = list.get(position);
        viewHold.symText.setText(stockResultsBean.getSymbol());
        viewHold.comText.setText(stockResultsBean.getCompany());
        // The URL depends only on the symbol, so two rows with the same symbol load the same logo
        // through the drawee view.
        String pngURL = StringXMLUtils.getPngURL(stockResultsBean.getSymbol());
        viewHold.sdwImage.setImageURI(pngURL);
        return convertView;
    }

    static class ViewHold {
        TextView symText ;
        TextView comText ;
        SimpleDraweeView sdwImage ;
    }
}
