/*
 * Binds each watch-list row to a line chart and five stat fields for one symbol. getView reuses or
 * inflates a row, sets its text size by app flavor, then passes the row's symbol to requestData.
 * requestData either reads the shared StatCacheLoader or fetches a StatBean over Retrofit on an IO
 * thread and delivers it on the main thread. showList then fills the chart and text views, with
 * placeholders where a field is missing. Each row's holder records the symbol it now shows, so a
 * late network result cannot overwrite a row that was recycled for another symbol.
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
import com.pribevex.stockscanner.cache.StatCacheLoader;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.model.bean.watchlist.WatchListNameBeen;
import com.pribevex.stockscanner.utils.SetLineChartData;
import com.pribevex.stockscanner.utils.StringXMLUtils;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.view.customize.MyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchListRightAdapter extends BaseAdapter {

    /**
     * Shared singleton cache keyed by symbol; results fetched here are stored so that later binds
     * of the same symbol skip the network.
     */
    private final StatCacheLoader statCacheLoader;
    private final Context context;
    private WatchListNameBeen watchListNameBeen;

    public WatchListRightAdapter(Context context) {
        this.context = context;
        statCacheLoader = StatCacheLoader.INSTANCE;
    }

    /**
     * Replaces the backing list without any change notification, so the list shows the new data
     * only after notifyDataSetChanged runs.
     */
    public void setData(WatchListNameBeen watchListNameBeen) {
        this.watchListNameBeen = watchListNameBeen;
    }

    public void requestData(String symbol, int position, ViewHold viewHold) {
        // Records which symbol the row now shows; both network callbacks compare against it before
        // drawing.
        viewHold.sym = symbol;
        // The cache is checked with the symbol at this position, which getView also passes in as
        // symbol, and the cached entry is then read back by symbol.
        if (statCacheLoader.isExist(getWatchBeanSym(position, watchListNameBeen))) {
            // When the cache map is absent nothing is drawn, and the row keeps whatever it showed
            // before.
            if (statCacheLoader.getmStatListCache() != null)
                showList(statCacheLoader.getmStatListCache().get(symbol).getData(), viewHold);
        } else {
            RetrofitManager.getInstance().create().getStatResultList(watchListNameBeen.getData().get(position).getSym()).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonOberver<StatBean>() {
                        @Override
                        public void onNext(StatBean statBean) {
                            // Stamps the symbol onto the data so showList can build the chart from
                            // it; the cached copy carries the symbol too.
                            statBean.getData().setSym(symbol);
                            statCacheLoader.addToCache(symbol, statBean);
                            // The row may have been recycled for another position while the
                            // request was pending, so the result is drawn only if the row still
                            // shows this symbol.
                            if (symbol.equals(viewHold.sym))
                                showList(statBean.getData(), viewHold);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Uses the same recycling check as onNext; on failure the chart is
                            // cleared and every field shows its placeholder.
                            if (symbol.equals(viewHold.sym)) {
                                viewHold.lineChart.clear();
                                showList(null, viewHold);
                            }
                        }
                    });
        }
    }

    private String getWatchBeanSym(int position, WatchListNameBeen watchListNameBeen) {
        return watchListNameBeen.getData().get(position).getSym();
    }

    @Override
    public int getCount() {
        // Zero rows until setData supplies a list.
        if (watchListNameBeen != null) {
            return watchListNameBeen.getData().size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (watchListNameBeen != null) {
            return watchListNameBeen.getData().get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHold viewHold;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_right_item, parent, false);
            viewHold = new ViewHold();
            viewHold.lineChart = convertView.findViewById(R.id.lineChart_stat_right_adapter);
            viewHold.priceView = convertView.findViewById(R.id.right_item_textview0);
            viewHold.changeView = convertView.findViewById(R.id.right_item_textview1);
            viewHold.volumeView = convertView.findViewById(R.id.right_item_textview2);
            viewHold.peView = convertView.findViewById(R.id.right_item_textview3);
            viewHold.marketView = convertView.findViewById(R.id.right_item_textview4);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // While MyListView is measuring, the row is returned unbound, so a measure pass causes no
        // cache lookup and no request.
        if (parent instanceof MyListView && ((MyListView) parent).isOnMeasure())
            return convertView;
        // The CRYPTO flavor uses 12 sp text and every other listed flavor 14 sp;
        // setTextSize(float) takes scaled-pixel units.
        switch (PackageInfoUtil.getPackage()) {
            case SCANNER:
            case SIGNAL:
            case STOCKS_SCANNER:
            case PENNY:
            case OPTION:
            case OPTION_SCANNER:
            case UNKNOWN:
                viewHold.changeView.setTextSize(14);
                viewHold.marketView.setTextSize(14);
                viewHold.peView.setTextSize(14);
                viewHold.priceView.setTextSize(14);
                viewHold.volumeView.setTextSize(14);
                break;
            case CRYPTO:
                viewHold.changeView.setTextSize(12);
                viewHold.marketView.setTextSize(12);
                viewHold.peView.setTextSize(12);
                viewHold.priceView.setTextSize(12);
                viewHold.volumeView.setTextSize(12);
                break;
        }
        // A blank no-data text keeps the chart from showing a message while its data is still
        // loading.
        viewHold.lineChart.setNoDataText(" ");
        requestData(getWatchBeanSym(position, watchListNameBeen), position, viewHold);

        return convertView;
    }


    /**
     * Fills one row from stat data; a null argument puts every field on its placeholder, "--" for
     * most and "N/A" for PE.
     */
    private void showList(StatBean.Data statBeanData, ViewHold viewHold) {
        if (statBeanData != null && statBeanData.getSym() != null) {
            new SetLineChartData(viewHold.lineChart, statBeanData.getSym(), context);
        } else {
            viewHold.lineChart.setNoDataText(" ");
        }

        if (statBeanData != null && statBeanData.getRegularMarketPrice() != null) {
            double price = statBeanData.getRegularMarketPrice().getRaw();
            // Decimals widen as the price shrinks: 123.456 gives "123.46", 5.12345 gives "5.123",
            // 0.56789 gives "0.5679". Prices of exactly 1 or 0.1, and any at or below 0.1, fall to
            // the plain branch, so 1.0 prints "1.0" and 0.05 prints "0.05".
            if (price >= 10) {
                String sub = StringXMLUtils.getStrDouble("%.2f", price);
                viewHold.priceView.setText(sub);
            } else if (1 < price && price < 10) {
                String sub = StringXMLUtils.getStrDouble("%.3f", price);
                viewHold.priceView.setText(sub);
            } else if (0.1 < price && price < 1) {
                String sub = StringXMLUtils.getStrDouble("%.4f", price);
                viewHold.priceView.setText(sub);
            } else {
                viewHold.priceView.setText(price + "");
            }
        } else {
            viewHold.priceView.setText("--");
        }

        if (statBeanData != null && statBeanData.getRegularMarketChangePercent() != null) {
            viewHold.changeView.setText(statBeanData.getRegularMarketChangePercent().getFmt() + "");
            // The formatted change percent sets the color of both the price and the change view.
            UtilTools.priceColor(statBeanData.getRegularMarketChangePercent().getFmt() + "", viewHold.priceView, viewHold.changeView);
        } else {
            viewHold.changeView.setText("--");
            // Without change data, the colors are set as for a change of "0".
            UtilTools.priceColor("0", viewHold.priceView, viewHold.changeView);
        }

        if (statBeanData != null && statBeanData.getVolume() != null) {
            viewHold.volumeView.setText(statBeanData.getVolume().getLongFmt() + "");
        } else {
            viewHold.volumeView.setText("--");
        }

        // A missing trailing PE shows "N/A", unlike the "--" used by the other fields.
        if (statBeanData != null && statBeanData.getTrailingPe() != null) {
            if (statBeanData.getTrailingPe() == null) {
                viewHold.peView.setText("N/A");
            } else {
                viewHold.peView.setText(statBeanData.getTrailingPe().getFmt() + "");
            }
        } else {
            viewHold.peView.setText("N/A");
        }

        if (statBeanData != null && statBeanData.getMarketCap() != null) {
            viewHold.marketView.setText(statBeanData.getMarketCap().getFmt() + "");
        } else {
            viewHold.marketView.setText("--");
        }


    }

    /**
     * Row view cache stored in the row's tag; sym is the symbol the row was last bound to.
     */
    static class ViewHold {
        LineChart lineChart;
        TextView priceView;
        TextView changeView;
        TextView volumeView;
        TextView peView;
        TextView marketView;
        String sym;
    }
}
