/*
 * ListView adapter for watchlist entries, with each row showing a symbol, a company name and a
 * logo loaded from a URL built from the symbol. getView reuses recycled row views and keeps their
 * child views in a ViewHold stored as the view's tag.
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
import com.pribevex.stockscanner.model.bean.watchlist.WatchListNameBeen;
import com.pribevex.stockscanner.utils.StringXMLUtils;

import java.util.ArrayList;
import java.util.List;

public class WatchListLeftAdapter extends BaseAdapter {
    private List<WatchListNameBeen.Data>data = new ArrayList<>();
    private Context context;
    public WatchListLeftAdapter(Context context) {
        this.context = context;
    }
    /**
     * May receive null, in which case getCount reports 0 and getItem returns null. It does not
     * notify, so callers must call notifyDataSetChanged.
     */
    public void setData(List<WatchListNameBeen.Data> data) {
        this.data = data;
    }
    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        }else {
            return 0;
        }
    }
    @Override
    public Object getItem(int position) {
        if (data != null) {
            return data.get(position);
        }else {
            return null;
        }
    }
    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the data changes.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold=null;
        // Only a fresh row is inflated and searched for its child views; a recycled row brings its
        // holder back through getTag, which avoids findViewById on every scroll.
        if (convertView==null){
            viewHold=new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_left_item,null);
            viewHold.symText = convertView.findViewById(R.id.result_sym);
            viewHold.comText = convertView.findViewById(R.id.result_com);
            viewHold.sdwImage = convertView.findViewById(R.id.result_sdv);
            convertView.setTag(viewHold);
        }else{
            viewHold=(ViewHold)convertView.getTag();
        }

        // Reached only for positions below getCount, so with null data this line never runs.
        WatchListNameBeen.Data dataBean = data.get(position);
        viewHold.symText.setText(dataBean.getSym());
        viewHold.comText.setText(dataBean.getName());
        String pngURL = StringXMLUtils.getPngURL(dataBean.getSym());
        viewHold.sdwImage.setImageURI(pngURL);
        return convertView;
    }

    static class ViewHold{
        TextView symText,comText;
        SimpleDraweeView sdwImage;
    }
}
