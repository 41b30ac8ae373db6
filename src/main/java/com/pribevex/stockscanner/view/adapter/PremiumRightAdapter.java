/*
 * Fills the right-hand columns for premium screener results: a line chart plus price, change,
 * volume, P/E and market cap text, from the same StockResultsBean type PremiumLeftAdapter uses.
 * Rows are recycled through a ViewHold kept in each view's tag. When the parent is a MyListView
 * that reports it is measuring, getView returns the row without binding, skipping chart setup and
 * text for that call. After the text is set, UtilTools.priceColor colours both price and change
 * views from the change value.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.screener.premium.PremiumListBean;
import com.pribevex.stockscanner.utils.SetLineChartData;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.view.customize.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PremiumRightAdapter extends BaseAdapter {

    private Context context;

    public PremiumRightAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<PremiumListBean.DataBean.StockResultsBean> list) {
        this.list = list;
    }

    /**
     * Package-private, declared after its setter and starts empty; setList swaps the reference
     * without notifying, so the caller must refresh.
     */
    List<PremiumListBean.DataBean.StockResultsBean> list = new ArrayList<>();


    @Override
    public int getCount() {
        // A null list is reported as 0 rows, so no getView calls are requested for it.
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
        // The id is the position, so it is not stable across list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        if ( convertView == null ){
            viewHold = new ViewHold();
            // Inflated with the parent and attachToRoot false, so the XML layout params apply,
            // unlike the left-column adapters that pass a null root.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_right_item, parent, false);
            viewHold.lineChart = convertView.findViewById(R.id.lineChart_stat_right_adapter);
            viewHold.priceView = convertView.findViewById(R.id.right_item_textview0);
            viewHold.changeView = convertView.findViewById(R.id.right_item_textview1);
            viewHold.volumeView = convertView.findViewById(R.id.right_item_textview2);
            viewHold.peView = convertView.findViewById(R.id.right_item_textview3);
            viewHold.marketView = convertView.findViewById(R.id.right_item_textview4);

            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // During a MyListView measure pass the recycled or freshly inflated view is returned as
        // is, so measuring never builds a SetLineChartData or sets text.
        if (parent instanceof MyListView){
            if (((MyListView) parent).isOnMeasure()){
                return convertView;
            }
        }

        // Each bind builds a new SetLineChartData for the row's chart and symbol, so a recycled
        // chart is set up again for its new symbol.
        final PremiumListBean.DataBean.StockResultsBean stockResultsBean = list.get(position);

        // Set line chart data
        new SetLineChartData(viewHold.lineChart,stockResultsBean.getSymbol(), context);

        viewHold.priceView.setText(stockResultsBean.getPrice());
        viewHold.changeView.setText(stockResultsBean.getChange());    //chg
        UtilTools.priceColor(stockResultsBean.getChange(),viewHold.priceView ,viewHold.changeView );  //价格颜色显示
        viewHold.volumeView.setText(stockResultsBean.getVolume());
        viewHold.peView.setText(stockResultsBean.getPe());
        viewHold.marketView.setText(stockResultsBean.getMarketCap());

        return convertView;
    }


    /**
     * Caches the chart and the five text views so recycled rows skip findViewById.
     */
    static class ViewHold {

        LineChart lineChart;
        TextView priceView ;
        TextView changeView;
        TextView volumeView;
        TextView peView;
        TextView marketView;
    }

}
