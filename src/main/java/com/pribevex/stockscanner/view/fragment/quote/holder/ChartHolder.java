/*
 * Binds a quote-screen list item that draws one symbol's price history as either a line chart or a
 * candlestick chart, with a row of period selectors and labels for price and change. setQuoteData
 * sets up both charts, installs touch handling and subscribes to shared data, error and
 * indicator-choice subjects. setSelector picks the stored or default period and asks the presenter
 * for data. When the chart subject emits a successful result for the current period,
 * setLineChartData and setCandleChartData turn timestamps, closes, opens, highs, lows and volumes
 * into chart entries plus extra overlay lines. Any indicator-choice emission rebuilds both charts
 * from the last stored quote through notifyChart. Pressing a chart shows the touched point's price
 * and its change against the previous close, and lifting the finger restores the current figures.
 */
package com.pribevex.stockscanner.view.fragment.quote.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.facebook.FacebookSdk;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.orhanobut.logger.Logger;
import com.robinhood.ticker.TickerView;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.customLayout.CustomDrawable;
import com.pribevex.stockscanner.enumpackage.PremiumHtmlType;
import com.pribevex.stockscanner.enumpackage.StatChoice.BsIndexChoiceType;
import com.pribevex.stockscanner.enumpackage.StatViewType;
import com.pribevex.stockscanner.enumpackage.StateUpDownType;
import com.pribevex.stockscanner.interfaces.IStatViewType;
import com.pribevex.stockscanner.model.bean.chart.ChartPeriod;
import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.presenter.Stat_Quote_Search_Analysis_ResultPresenter;
import com.pribevex.stockscanner.utils.TimeUtils;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.quote.PresenterAdapterController;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.utils.stat.bs.BSManager;
import com.pribevex.stockscanner.utils.stat.bs.BsChoiceController;
import com.pribevex.stockscanner.utils.stat.bs.TimeAxisManager;
import com.pribevex.stockscanner.utils.stat.crossover.CrossoverChoiceController;
import com.pribevex.stockscanner.utils.stat.crossover.CrossoverManager;
import com.pribevex.stockscanner.utils.stat.keylevels.KeyLevelsChoiceController;
import com.pribevex.stockscanner.utils.stat.keylevels.KeyLevelsManager;
import com.pribevex.stockscanner.view.customize.CustomToast;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartHolder extends BaseViewHolder implements IStatViewType {
    private static final String TAG = "ChartHolder";
    private final StatViewType statViewType;
    /**
     * Period selector labels, filled in the constructor in the order 1D, 5D, 1M, 3M, 6M, 1Y, 5Y,
     * Max; setSelector measures element 0 to size the sliding indicator, so that order must be
     * kept.
     */
    private final List<TextView> txtCheckList = new ArrayList<>();
    private final ProgressBar progressBar;
    private final TextView txtStatName;
    private final TextView txtRegularPrice;
    private final TextView txtExTime, txtTime;
    private final ImageView imgSwitchChart;
    private final ImageView imgFilterHtml;
    private final LineChart lineChart;
    private final CombinedChart candleStickChart;
    private final View fb;
    public final TickerView txtPrice;

    /**
     * Stays null until setSelector's pre-draw callback or a selector click assigns it, or until
     * setLineChartSet falls back to the stored preference. getTimeStamp, the 1D alignment steps
     * and the period check in onChartResultSuccess all compare against it, and initPrice
     * dereferences it.
     */
    private ChartPeriod chartPeriod;

    /**
     * setLineChartSet replaces xAxisLine's formatter with an IndexAxisValueFormatter.
     * showLineText, showCandleText and getLines cast it back to that type to read the labels, so
     * they rely on setLineChartSet having run first.
     */
    private XAxis xAxisLine, xAxisCandle;
    private YAxis yAxisLine, yAxisCandle;

    /**
     * Last quote given to setLineChartData; notifyChart rebuilds both charts from it when an
     * indicator choice changes, and does nothing while it is still null.
     */
    private QuoteListBean mQuoteListBean;
    /**
     * Base for every change figure. It is overwritten only when a quote carries a non-null
     * previous close, so a quote without one keeps the earlier value, which is 0 before any quote
     * arrives.
     */
    private double previousClosePrice;
    /**
     * Latest close rounded to two decimals, or the previous close when a quote has no closes;
     * initRegularPrice compares it with previousClosePrice.
     */
    private double nowPrice;
    /**
     * Each bind builds a new holder, so the subscriptions to the shared subjects are kept here and
     * a bind replaces the previous bind's instead of adding to them.
     */
    private static Disposable chartDisposable, errorDisposable, bsDisposable, klDisposable, coDisposable;

    /**
     * Looks up every child view once, so the item layout must contain all of these ids; the chart
     * axes stay null until initLineChart and initCandleChart run.
     */
    public ChartHolder(View itemView, StatViewType type) {
        super(itemView);
        this.statViewType = type;
        progressBar = itemView.findViewById(R.id.stat_progress);
        txtStatName = itemView.findViewById(R.id.txt_stanam);
        txtPrice = itemView.findViewById(R.id.txt_price);
        txtRegularPrice = itemView.findViewById(R.id.txt_regular_price);
        txtExTime = itemView.findViewById(R.id.txt_ex_time);
        txtTime = itemView.findViewById(R.id.txt_time);
        imgSwitchChart = itemView.findViewById(R.id.img_switchchart);
        imgFilterHtml = itemView.findViewById(R.id.html_filters);
        lineChart = itemView.findViewById(R.id.lineChart_stat);
        candleStickChart = itemView.findViewById(R.id.combinedChart_stat);
        fb = itemView.findViewById(R.id.view_fb);
        // Insertion order defines the list index used elsewhere; index 0 must remain the 1D label
        // because setSelector sizes the indicator from it.
        txtCheckList.add(itemView.findViewById(R.id.txt_per1D));
        txtCheckList.add(itemView.findViewById(R.id.txt_per5D));
        txtCheckList.add(itemView.findViewById(R.id.txt_per1M));
        txtCheckList.add(itemView.findViewById(R.id.txt_per3M));
        txtCheckList.add(itemView.findViewById(R.id.txt_per6M));
        txtCheckList.add(itemView.findViewById(R.id.txt_per1Y));
        txtCheckList.add(itemView.findViewById(R.id.txt_per5Y));
        txtCheckList.add(itemView.findViewById(R.id.txt_perMax));
    }

    /**
     * Sets up the line chart with hidden axes, no pinch zoom and a y-range that auto-scales to the
     * visible entries. It stores the x and y axes in fields, so it must run before
     * setLineChartSet, which writes the x-axis formatter.
     */
    public void initLineChart() {
        ChartUtils.setupCommonSettings(lineChart);
        lineChart.setPinchZoom(false);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.setNoDataText(" ");
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(true);
        int backgroundColor = ContextCompat.getColor(Utils.getApp(), R.color.black);
        lineChart.setGridBackgroundColor(backgroundColor);
        lineChart.setBorderColor(backgroundColor);
        lineChart.setBorderWidth(0);
        // The chart library skips drawing values and entry icons when the entry count exceeds this
        // limit, so the maximum keeps the buy/sell drawables on long series.
        lineChart.setMaxVisibleValueCount(Integer.MAX_VALUE);
        xAxisLine = lineChart.getXAxis();
        xAxisLine.setEnabled(false);
        xAxisLine.setDrawAxisLine(false);
        xAxisLine.setDrawGridLines(false);
        xAxisLine.setLabelCount(4, false);
        // A granularity of 1 keeps x positions on whole entry indices, which is what the
        // index-based label arrays are keyed by.
        xAxisLine.setGranularity(1f);

        yAxisLine = lineChart.getAxisLeft();
        yAxisLine.setEnabled(false);
        yAxisLine.setDrawZeroLine(false);
        yAxisLine.setDrawGridLines(false);
        lineChart.getAxisRight().setEnabled(false);
        yAxisLine.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // Rounds to the nearest whole dollar, so 123.6 shows as "$124" and 123.4 as
                // "$123".
                return "$" + Math.round(v);
            }
        });
    }

    /**
     * Applies the same hidden-axis setup to the combined chart that holds the candles and the
     * overlay lines, and stores its axes for setCandleStickChartSet.
     */
    public void initCandleChart() {
        ChartUtils.setupCommonSettings(candleStickChart);
        candleStickChart.setNoDataText(" ");
        candleStickChart.setDrawGridBackground(false);
        candleStickChart.getDescription().setEnabled(false);
        candleStickChart.setMaxVisibleValueCount(Integer.MAX_VALUE);
        xAxisCandle = candleStickChart.getXAxis();
        xAxisCandle.setEnabled(false);
        xAxisCandle.setDrawAxisLine(false);
        xAxisCandle.setDrawGridLines(false);
        xAxisCandle.setDrawLabels(false);
        xAxisCandle.setLabelCount(4, false);
        xAxisCandle.setGranularity(1f);

        yAxisCandle = candleStickChart.getAxisLeft();
        yAxisCandle.setEnabled(false);
        yAxisCandle.setDrawLabels(false);

        candleStickChart.getAxisRight().setEnabled(false);

        yAxisCandle.setDrawGridLines(false);
        yAxisCandle.setDrawZeroLine(false);
        yAxisCandle.setLabelCount(7, false);
        yAxisCandle.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return "$" + Math.round(v);
            }
        });
    }

    /**
     * Installs listeners only and loads no data. mBody is captured so that lifting a finger from
     * either chart can restore the current price through initPrice.
     */
    public void setChart(Activity activity, final StatBean.Data mBody) {
        imgSwitchChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The candle chart's visibility decides the direction of the switch. Showing the
                // candles stores "polyline" and sets the line icon as the way back; showing the
                // line stores "kline". setSelector reads the same preference key on the next bind
                // to restore the chosen chart.
                if (candleStickChart.getVisibility() == View.INVISIBLE) {
                    candleStickChart.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.INVISIBLE);
                    imgSwitchChart.setImageDrawable(activity.getDrawable(R.drawable.line_tint_primary));
                    SPUtils.put(FacebookSdk.getApplicationContext(), "stat_time_selected", "choice", "polyline");
                } else {
                    candleStickChart.setVisibility(View.INVISIBLE);
                    lineChart.setVisibility(View.VISIBLE);
                    imgSwitchChart.setImageDrawable(activity.getDrawable(R.drawable.kline_tint_primary));
                    SPUtils.put(FacebookSdk.getApplicationContext(), "stat_time_selected", "choice", "kline");
                }
            }
        });

        // Opens an in-app page through the router path, passing the URL built by the enum constant
        // as the "url" extra.
        imgFilterHtml.setOnClickListener(v -> {
            String url = PremiumHtmlType.PREMIUM_ANA_BS.setHtml();
            ARouter.getInstance().build("/screener/BannerHtmlActivity").withString("url", url).navigation();
        });

        // Highlighting stays off until a long press. The press turns it on and highlights the
        // touched point, and the end of the gesture clears the highlight and turns it off again.
        lineChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Lets the parent list intercept touches again so it can scroll once the gesture
                // is over.
                lineChart.getParent().requestDisallowInterceptTouchEvent(false);
                lineChart.getOnTouchListener().setLastHighlighted(null);
                lineChart.highlightValues(null);
                if (lineChart.getData() != null) {
                    ((LineData) lineChart.getData()).setHighlightEnabled(false);
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                // Stops the parent from intercepting touches, so dragging after a long press moves
                // the highlight instead of scrolling the list.
                lineChart.getParent().requestDisallowInterceptTouchEvent(true);
                // Enables highlighting on the first data set only, the price line, so overlay
                // lines added by getLines cannot be picked.
                if (lineChart.getData() != null
                        && ((LineData) lineChart.getData()).getDataSets() != null
                        && ((LineData) lineChart.getData()).getDataSets().size() > 0) {
                    ((LineData) lineChart.getData()).getDataSetByIndex(0).setHighlightEnabled(true);
                }
                float x = me.getX();
                float y = me.getY();
                Highlight high = lineChart.getHighlightByTouchPoint(x, y);
                lineChart.highlightValue(high);
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });
        // Runs next to the chart's own touch handling and returns false, so the chart still
        // receives every event. On down and move it shows the first highlighted entry; on up it
        // clears the highlight and restores the current price.
        lineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Returns null while nothing is highlighted, so the labels change only
                        // after a long press has enabled and set a highlight.
                        Highlight[] high = lineChart.getHighlighted();
                        if (high != null) {
                            showLineText(high[0]);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        lineChart.getOnTouchListener().setLastHighlighted(null);
                        lineChart.highlightValues(null);
                        if (lineChart.getData() != null) {
                            ((LineData) lineChart.getData()).setHighlightEnabled(false);
                        }
                        // Puts back the current market price, the period tip and the change
                        // figures that showLineText replaced during the drag.
                        initPrice(mBody);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Mirrors the line chart's gesture handling for the combined chart: a long press enables
        // and sets a highlight, and the end of the gesture clears it.
        candleStickChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                candleStickChart.getParent().requestDisallowInterceptTouchEvent(false);
                candleStickChart.getOnTouchListener().setLastHighlighted(null);
                candleStickChart.highlightValues(null);
                if (candleStickChart.getData() != null) {
                    ((CombinedData) candleStickChart.getData()).setHighlightEnabled(false);
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                candleStickChart.getParent().requestDisallowInterceptTouchEvent(true);
                // Enables highlighting on the candle data only, so the overlay lines held in the
                // same combined data cannot be selected.
                if (candleStickChart.getCandleData() != null) {
                    candleStickChart.getCandleData().setHighlightEnabled(true);
                }
                float x = me.getX();
                float y = me.getY();
                Highlight high = candleStickChart.getHighlightByTouchPoint(x, y);
                candleStickChart.highlightValue(high);
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });
        // Same flow as the line chart's touch listener, but reads candle entries through
        // showCandleText.
        candleStickChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        Highlight[] high = candleStickChart.getHighlighted();
                        if (high != null) {
                            showCandleText(high[0]);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        candleStickChart.getOnTouchListener().setLastHighlighted(null);
                        candleStickChart.highlightValues(null);
                        if (candleStickChart.getData() != null) {
                            ((CombinedData) candleStickChart.getData()).setHighlightEnabled(false);
                        }
                        initPrice(mBody);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds both charts from the stored quote with the current indicator choices. It uses the
     * update paths, which keep existing chart data and skip the price setup.
     */
    public void notifyChart(SymbolData symbolData) {
        if (mQuoteListBean != null) {
            updateLineChartData(mQuoteListBean, symbolData);
            updateCandleData(mQuoteListBean, symbolData);
        }
    }

    /**
     * Full line-chart load. It clears the chart, stores the quote, validates the lists, builds the
     * time axis, sets the previous close and current price, aligns 1D closes to that axis, makes
     * entries and hands everything to setLineChartSet.
     */
    public void setLineChartData(final QuoteListBean mQuoteListBean, SymbolData symbolData) {
        // Clearing removes the chart data, so setLineChartSet takes its branch that creates and
        // styles a new data set. A failed check below also leaves the chart empty.
        lineChart.clear();
        lineChart.invalidate();
        this.mQuoteListBean = mQuoteListBean;
        if (mQuoteListBean.getData() == null) {
            Logger.t(TAG).e("error empty: data");
            return;
        }

        QuoteListBean.Data quoteData = mQuoteListBean.getData();
        Logger.t(TAG).d("[phase] 1 - raw data quote data: %s", quoteData);
        Logger.t(TAG).d("[phase] 1 - raw data close data count: %s", quoteData.getC() == null ? 0 : quoteData.getC().size());

        List<Integer> timeStamp = quoteData.getTs();
        List<Double> dataList = mQuoteListBean.getData().getC();
        // Only null lists stop the load here; empty lists go on, unlike updateLineChartData, which
        // also rejects empty lists.
        if (timeStamp == null || dataList == null) {
            Logger.t(TAG).e("error empty: list");
            return;
        }

        // For a 1D stock this may be a generated full-session axis that is longer than the data
        // timestamps; otherwise it is the data timestamps themselves.
        List<Integer> times = getTimeStamp(timeStamp, dataList, symbolData);

        if (times == null) {
            Logger.t(TAG).e("error empty: times");
            return;
        }

        List<Long> volumeList = quoteData.getV();

        // Must run before getClosedPriceValues, because get1dValues pads a missing first slot with
        // previousClosePrice.
        initNowPriceClosedPrice(quoteData);
        List<Double> values = getClosedPriceValues(dataList, timeStamp, times, volumeList, symbolData);

        // Passes the axis length, not the value count, as the size handed to each entry drawable.
        List<Entry> entrys = getLineEntrys(values, times.size());

        Logger.t(TAG).d("[phase] 2 - processed value values: %s data.getV(): %s entrys: %s times: %s symbolData: %s",
                values, quoteData.getV(), entrys, times, symbolData);
        Logger.t(TAG).d("[phase] 2 - processed value values count: %s", values.size());
        setLineChartSet(values, quoteData.getV(), entrys, times, symbolData);
    }

    /**
     * Lighter rebuild used by notifyChart. It keeps the existing chart data, needs non-empty
     * timestamp and close lists, does not touch the prices and passes the closes as they are,
     * without 1D alignment.
     */
    public void updateLineChartData(final QuoteListBean mQuoteListBean, SymbolData symbolData) {
        if (mQuoteListBean.getData() == null) {
            Logger.t(TAG).e("error empty: data");
            return;
        }

        QuoteListBean.Data quoteData = mQuoteListBean.getData();
        List<Integer> timeStamp = quoteData.getTs();
        List<Double> dataList = mQuoteListBean.getData().getC();
        if (timeStamp == null || timeStamp.size() == 0 || dataList == null || dataList.size() == 0) {
            Logger.t(TAG).e("error empty: list");
            return;
        }

        List<Integer> times = getTimeStamp(timeStamp, dataList, symbolData);

        if (times == null) {
            Logger.t(TAG).e("error empty: times");
            return;
        }

        List<Entry> entrys = getLineEntrys(dataList, times.size());

        setLineChartSet(dataList, quoteData.getV(), entrys, times, symbolData);
    }

    /**
     * Builds the overlay lines and puts the price line on the chart. If no period has been chosen
     * yet, it falls back to the stored "selected_stat" value and then to 1D. The x labels come
     * from chartPeriod.getStringTime(times).
     */
    public void setLineChartSet(List<Double> values, List<Long> volumeList, List<Entry> entrys,
                                List<Integer> times, SymbolData symbolData) {

        if (chartPeriod == null) {
            if (SPUtils.contains(FacebookSdk.getApplicationContext(), "stat_time_selected", "selected_stat")) {
                String time = (String) SPUtils.get(FacebookSdk.getApplicationContext(), "stat_time_selected", "selected_stat", "");
                chartPeriod = ChartPeriod.getPeriodFromValue(time);
            } else {
                chartPeriod = ChartPeriod.DAY_1;
            }
        }

        xAxisLine.setValueFormatter(new IndexAxisValueFormatter(chartPeriod.getStringTime(times)));
        // On a 1D stock chart with fewer values than axis slots, fixing the maximum at the slot
        // count leaves the unfilled part of the session empty. For example, 40 values on a
        // 100-slot axis fill the left 40 percent. Every other case lets the axis fit the data.
        if (chartPeriod == ChartPeriod.DAY_1 && values.size() != times.size() && !symbolData.getIsCrypto()) {
            lineChart.getXAxis().resetAxisMaximum();
            Logger.t(TAG).w("set line maxium: %s 1d", times.size());
            lineChart.getXAxis().setAxisMaximum(times.size());
        } else {
            Logger.t(TAG).w("set line reset");
            lineChart.getXAxis().resetAxisMaximum();
        }

        List<LineDataSet> lineDataSets = getLines(values, volumeList, symbolData.getSymbol());

        // Reuse path: the existing first data set is kept with its styling and given the new
        // entries. clearValues first removes every data set, the old overlays included, so
        // re-adding set1 and the fresh overlays does not duplicate them.
        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0);
            lineChart.clearValues();
            // With no entries the set is hidden and the method returns before invalidate, so the
            // screen shows whatever was drawn last.
            if (entrys.size() == 0) {
                set1.setVisible(false);
                progressBar.setVisibility(View.GONE);
                return;
            }
            set1.setValues(entrys);
            set1.notifyDataSetChanged();
            ((LineData) lineChart.getData()).addDataSet(set1);

            for (LineDataSet dataSet : lineDataSets) {
                ((LineData) lineChart.getData()).addDataSet(dataSet);
            }
            ((LineData) lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet setDPoint = new LineDataSet(entrys, "");
            if (entrys.size() == 0) {
                setDPoint.setVisible(false);
                progressBar.setVisibility(View.GONE);
                return;
            }
            setDPoint.setDrawValues(false);
            setDPoint.setDrawIcons(true);
            // The dash gap is 0, so the line is drawn as a continuous stroke.
            setDPoint.enableDashedLine(10f, 0f, 0f);
            setDPoint.setColor(FacebookSdk.getApplicationContext().getResources().getColor(R.color.green_screener));
            setDPoint.setValueTextColor(Color.WHITE);
            setDPoint.setDrawCircles(false);
            setDPoint.setLineWidth(1.5f);
            setDPoint.setValueTextSize(9f);
            setDPoint.setDrawFilled(false);
            setDPoint.setAxisDependency(YAxis.AxisDependency.LEFT);

            setDPoint.setHighlightEnabled(true);
            setDPoint.setDrawHorizontalHighlightIndicator(false);
            setDPoint.setDrawVerticalHighlightIndicator(true);
            setDPoint.setHighLightColor(Color.GRAY);

            // Turns the line red when the last value is below the first, for example 101.2 falling
            // to 99.8; an equal or higher last value keeps it green.
            if (values.get(values.size() - 1) < values.get(0)) {
                setDPoint.setColor(FacebookSdk.getApplicationContext().getResources().getColor(R.color.fade_end_red));
            }
            LineData lineD = new LineData(setDPoint);
            for (LineDataSet dataSet : lineDataSets) {
                lineD.addDataSet(dataSet);
            }
            // The progress bar is hidden only after data is set on this new-set path or when
            // entries are empty; the reuse path leaves its visibility unchanged.
            lineChart.setData(lineD);
            progressBar.setVisibility(View.GONE);
        }
        lineChart.invalidate();
    }

    /**
     * Shows the highlighted entry's price and its change against the previous close. For example,
     * a close of 100 and an entry at 102.5 give "$2.50(2.50%)" in green. With a previous close of
     * 0 the percentage stays 0 to avoid dividing by zero.
     */
    public void showLineText(Highlight high) {
        txtTime.setText("");
        LineData lineData = lineChart.getLineData();
        if (lineData == null) {
            Logger.t(TAG).e("error empty: lineData");
            return;
        }
        ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) {
            Logger.t(TAG).e("error empty: set");
            return;
        }
        Entry entry = set.getEntryForXValue(high.getX(), high.getY());
        if (entry == null) {
            Logger.t(TAG).e("error empty: entry");
            return;
        }
        double regularMarketChange = entry.getY() - previousClosePrice;
        double regularMarketChangePercent = 0;
        if (previousClosePrice != 0) {
            regularMarketChangePercent = (regularMarketChange / previousClosePrice) * 100;
        }

        // The entry's x value is its index on the axis, so it selects the label produced for that
        // slot.
        int index = (int) entry.getX();
        String[] labels = ((IndexAxisValueFormatter) xAxisLine.getValueFormatter()).getValues();
        if (labels != null) {
            // An index past the last label shows a blank time; a null label array leaves the
            // previous text in place.
            if (labels.length == 0 || index >= labels.length) {
                txtExTime.setText(" ");
            } else {
                txtExTime.setText(labels[index]);
            }
        }
        // Concatenates the raw float without rounding, so 102.5 shows as "$102.5".
        txtPrice.setText("$" + entry.getY());
        txtRegularPrice.setTextColor(regularMarketChange < 0 ? FacebookSdk.getApplicationContext().getResources().getColor(R.color.fade_end_red) : Color.GREEN);
        txtRegularPrice.setText("$" + String.format("%.2f", regularMarketChange)
                + "(" + String.format("%.2f", regularMarketChangePercent) + "%)");
    }

    /**
     * Collects the overlay lines for the current choices. Crossover lines come first, built from
     * the closes alone. Key-level lines need a volume for every close and the x labels, so a
     * length mismatch logs an analytics event with the symbol, last label and period, and returns
     * the crossovers only. Before initLineChart has run, the list is empty.
     */
    public List<LineDataSet> getLines(List<Double> values, List<Long> volumeList, String symbol) {
        List<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        if (xAxisLine == null) {
            return lineDataSets;
        }
        String[] labels = ((IndexAxisValueFormatter) xAxisLine.getValueFormatter()).getValues();
        List<LineDataSet> lines = new CrossoverManager(FacebookSdk.getApplicationContext(), values).getCrossoverLine(CrossoverChoiceController.type);
        if (!(lines.size() == 0)) {
            lineDataSets.addAll(lines);
        }
        if (values.size() != volumeList.size()) {
            HashMap<String, String> dataMap = new HashMap<>();
            dataMap.put("cp_stat_name", symbol);
            // Reads the last label, so it assumes setLineChartSet has already installed a
            // non-empty label array.
            dataMap.put("cp_stat_time", labels[labels.length - 1]);
            dataMap.put("cp_stat_period", chartPeriod.getValue());
            Analytic.onEvent("cp_metric_stat_key_levels_fail", dataMap);
            return lineDataSets;
        }
        List<LineDataSet> keyLines = new KeyLevelsManager(FacebookSdk.getApplicationContext(), values, volumeList, labels)
                .getKeyLevelLine(KeyLevelsChoiceController.type);
        if (!(keyLines.size() == 0)) {
            lineDataSets.addAll(keyLines);
        }
        return lineDataSets;
    }

    /**
     * Makes one entry per value, with x set to its index. When the buy/sell choice is active,
     * BSManager gives a state for some indices and those entries carry an up or down drawable. For
     * example, a state map of {5: up} puts an up marker on entry 5 only. The weight -1 is passed
     * because line entries have no candle range.
     */
    private List<Entry> getLineEntrys(List<Double> values, int size) {
        List<Entry> entrys = new ArrayList<>();
        boolean choiceFlag = BsChoiceController.choiceBS == BsIndexChoiceType.BS_CHOICE_TYPE;
        if (values.size() == 0) {
            return entrys;
        }
        Map<Integer, Integer> stateMap = null;
        if (choiceFlag) {
            stateMap = new BSManager(FacebookSdk.getApplicationContext(), values).getStateMap();
        }
        for (int i = 0; i < values.size(); i++) {
            float val = TimeUtils.convertToFloat(values.get(i));
            if (stateMap != null && stateMap.get(i) != null) {
                CustomDrawable drawable = getDropDrawable(stateMap.get(i), -1, size);
                entrys.add(new Entry(i, val, drawable));
            } else {
                entrys.add(new Entry(i, val));
            }
        }
        return entrys;
    }

    /**
     * Only the 1D stock case is aligned to the generated axis; other periods and crypto use the
     * closes as they came.
     */
    private List<Double> getClosedPriceValues(List<Double> values, List<Integer> timestamp, List<Integer> times,
                                              List<Long> volumeList, SymbolData symbolData) {
        if (chartPeriod == ChartPeriod.DAY_1 && !symbolData.getIsCrypto()) {
            return get1dValues(values, timestamp, times, volumeList);
        }
        return values;
    }

    // Pads or trims the intraday values so they line up with the full day time axis.
    private List<Double> get1dValues(List<Double> values, List<Integer> timestamp, List<Integer> times, List<Long> volumeList) {
        // Changes values and volumeList in place, so both must be mutable and volumeList must be
        // non-null.
        if (values.size() == 0) {
            return values;
        }
        if (values.size() != times.size()) {
            // Walks axis slots with i and data timestamps with j. When slot i differs from the
            // current data timestamp and that timestamp occurs later on the axis, slot i has no
            // data: it gets the previous value, or the previous close at slot 0, plus a zero
            // volume, and j waits. Otherwise j moves on. For example, axis [t0,t1,t2,t3], data
            // [t0,t2] and values [a,b] become [a,a,b].
            for (int i = 0, j = 0; i < times.size() && j < timestamp.size(); i++) {
                Integer time1 = times.get(i);
                Integer time2 = timestamp.get(j);
                Logger.t(TAG).i("phase stepr i: %s, j: %s, times1: %s, times2: %s equal: %s times.size: %s times1d.size: %s",
                        i, j, time1, time2, time1.equals(time2), timestamp.size(), times.size());
                // A data timestamp that is missing from the axis fails contains and only advances
                // j, so its value stays where it is.
                if (!time1.equals(time2) && times.contains(time2)) {
                    if (i == 0) {
                        values.add(i, previousClosePrice);
                    } else {
                        values.add(i, values.get(i - 1));
                    }
                    volumeList.add(i, 0L);
                } else {
                    j++;
                }
            }
        }
        // Pads a single trailing slot with the last value, which completes the example above to
        // [a,a,b,b]; this is not a loop, so a longer gap stays short.
        if (values.size() < times.size()) {
            int index = values.size();
            values.add(index, values.get(index - 1));
            volumeList.add(index, 0L);
        }
        // Drops trailing values and volumes until the value count equals the axis length.
        while (values.size() > times.size()) {
            values.remove(values.size() - 1);
            volumeList.remove(volumeList.size() - 1);
        }
        return values;
    }

    /**
     * Builds the marker icon for a buy/sell state. It points up only when the state equals the
     * layout value of TYPE_UP, and every other state draws down.
     */
    private CustomDrawable getDropDrawable(int value, double candleWeight, int size) {
        CustomDrawable customDrawable = new CustomDrawable(FacebookSdk.getApplicationContext(), candleWeight, size);
        customDrawable.setmIsUp(value == StateUpDownType.TYPE_UP.getLayout());
        return customDrawable;
    }

    /**
     * Candle counterpart of updateLineChartData. It returns silently without timestamps, needs all
     * four price lists, and uses them without the 1D padding done in setCandleChartData.
     */
    public void updateCandleData(final QuoteListBean mQuoteListBean, SymbolData symbolData) {
        QuoteListBean.Data candleData = mQuoteListBean.getData();
        List<Integer> timeStamp = candleData.getTs();
        if (timeStamp == null || timeStamp.size() == 0) {
            return;
        }

        List<Double> dataList = candleData.getC();
        List<Double> openList = candleData.getO();
        List<Double> lowList = candleData.getL();
        List<Double> highList = candleData.getH();
        if (dataList == null || openList == null || lowList == null || highList == null) {
            Logger.t(TAG).e("error empty: data");
            return;
        }
        List<Integer> times = getTimeStamp(timeStamp, dataList, symbolData);
        if (times == null) {
            Logger.t(TAG).e("error empty: times");
            return;
        }
        List<CandleEntry> candleEntry = getCandleEntrys(dataList, highList, lowList, openList, times);
        setCandleStickChartSet(dataList, candleData.getV(), candleEntry, times, symbolData);
    }

    /**
     * Makes one candle per close, with x set to its index. The open, low and high lists must be at
     * least as long as the closes. A null element makes convertToFloat throw NullPointerException,
     * which is caught: a missing close becomes 0 and a missing open, low or high takes the close.
     */
    private List<CandleEntry> getCandleEntrys(List<Double> dataList, List<Double> highList, List<Double> lowList, List<Double> openList, List<Integer> times) {
        List<CandleEntry> candleEntry = new ArrayList<>();
        boolean choiceFlag = BsChoiceController.choiceBS == BsIndexChoiceType.BS_CHOICE_TYPE;
        if (dataList.size() == 0) {
            return candleEntry;
        }
        float open;
        float close;
        float low;
        float high;
        Map<Integer, Integer> stateMap;
        double maxValue = dataList.get(0);
        double minValue = dataList.get(0);

        // With the buy/sell choice active, first finds the highest and lowest close. These scale
        // each marked candle's drawable by its own range.
        if (choiceFlag) {
            for (Double data : dataList) {
                double maxData;
                double minData;
                try {
                    maxData = TimeUtils.convertToFloat(data);
                } catch (NullPointerException e) {
                    maxData = 0f;
                }
                if (maxValue < maxData) {
                    maxValue = maxData;
                }
                try {
                    minData = TimeUtils.convertToFloat(data);
                } catch (NullPointerException e) {
                    minData = 0f;
                }
                if (minValue > minData) {
                    minValue = minData;
                }
            }

            stateMap = new BSManager(FacebookSdk.getApplicationContext(), dataList).getStateMap();
        } else {
            stateMap = null;
        }

        for (int i = 0; i < dataList.size(); i++) {
            try {
                close = TimeUtils.convertToFloat(dataList.get(i));
            } catch (NullPointerException e) {
                close = 0f;
            }
            try {
                open = TimeUtils.convertToFloat(openList.get(i));
            } catch (NullPointerException e) {
                open = close;
            }
            try {
                low = TimeUtils.convertToFloat(lowList.get(i));
            } catch (NullPointerException e) {
                low = close;
            }
            try {
                high = TimeUtils.convertToFloat(highList.get(i));
            } catch (NullPointerException e) {
                high = close;
            }

            double candleWeight;
            if (choiceFlag && stateMap != null && stateMap.get(i) != null) {
                // Weight is the candle's high-low range relative to the whole close range. For
                // example, high 105 and low 101 against closes spanning 90 to 110 give 4 / 20 =
                // 0.2. When every close is equal, the range is 0 and -1 is used instead.
                candleWeight = maxValue == minValue ? -1 : (high - low) / (maxValue - minValue);
                CustomDrawable drawable = getDropDrawable(stateMap.get(i), candleWeight, times.size());
                candleEntry.add(new CandleEntry(i, high, low, open, close, drawable));
            } else {
                candleEntry.add(new CandleEntry(i, high, low, open, close));
            }
        }
        return candleEntry;
    }

    /**
     * Puts the candles and overlay lines on the combined chart. Unlike the line chart, it fixes
     * the x maximum at the axis length for every 1D stock chart, whether or not the counts differ.
     */
    private void setCandleStickChartSet(List<Double> values, List<Long> volumeList, List<CandleEntry> candleEntry,
                                        final List<Integer> times, SymbolData symbolData) {
        // Maps an x position to a date through the axis timestamps; a position outside the list,
        // or any failure in conversion, gives an empty label.
        xAxisCandle.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                try {
                    return TimeUtils.timeStamp2Date(times.get((int) v));
                } catch (Exception e) {
                    return "";
                }
            }
        });
        if (chartPeriod == ChartPeriod.DAY_1 && !symbolData.getIsCrypto()) {
            candleStickChart.getXAxis().resetAxisMaximum();
            candleStickChart.getXAxis().setAxisMaximum(times.size());
        } else {
            candleStickChart.getXAxis().resetAxisMaximum();
        }
        List<LineDataSet> lineDataSets = getLines(values, volumeList, symbolData.getSymbol());

        // Reuse path: keeps the existing candle set and its styling but builds new CombinedData,
        // so the previous overlay lines are replaced rather than added to.
        if (candleStickChart.getData() != null && ((CombinedData) candleStickChart.getData()).getDataSetCount() > 0) {
            CandleDataSet set1 = (CandleDataSet) candleStickChart.getCandleData().getDataSets().get(0);
            // Values are replaced before the empty check, so with no entries the set is emptied
            // and then hidden.
            set1.setValues(candleEntry);
            if (candleEntry.size() == 0) {
                set1.setVisible(false);
                progressBar.setVisibility(View.GONE);
                return;
            }
            set1.notifyDataSetChanged();

            LineData lineD = new LineData();
            for (LineDataSet dataSet : lineDataSets) {
                lineD.addDataSet(dataSet);
            }
            CombinedData combinedData = new CombinedData();
            combinedData.setData(new CandleData(set1));
            combinedData.setData(lineD);
            candleStickChart.setData(combinedData);

            ((CombinedData) candleStickChart.getData()).notifyDataChanged();
            candleStickChart.notifyDataSetChanged();
        } else {
            // New-set path: styles the candles with red for a falling candle, green for a rising
            // one and grey for an unchanged one, filled bodies, grey shadows and a grey
            // vertical-only highlight.
            CandleDataSet cds = new CandleDataSet(candleEntry, "");
            if (candleEntry.size() == 0) {
                cds.setVisible(false);
                progressBar.setVisibility(View.GONE);
                return;
            }
            cds.setShadowColor(FacebookSdk.getApplicationContext().getResources().getColor(R.color.text_grey));
            cds.setShadowWidth(0.7f);
            cds.setBarSpace(0.2f);
            cds.setDecreasingColor(FacebookSdk.getApplicationContext().getResources().getColor(R.color.fade_end_red));
            cds.setIncreasingColor(FacebookSdk.getApplicationContext().getResources().getColor(R.color.fade_end_green));
            cds.setNeutralColor(FacebookSdk.getApplicationContext().getResources().getColor(R.color.text_grey));
            cds.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
            cds.setDecreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
            cds.setDrawValues(false);
            cds.setDrawIcons(true);
            cds.setShadowColorSameAsCandle(false);
            cds.setHighlightEnabled(true);
            cds.setDrawHorizontalHighlightIndicator(false);
            cds.setDrawVerticalHighlightIndicator(true);
            cds.setHighLightColor(Color.GRAY);

            CombinedData combinedData = new CombinedData();
            combinedData.setData(new CandleData(cds));

            LineData lineD = new LineData();
            for (LineDataSet dataSet : lineDataSets) {
                lineD.addDataSet(dataSet);
            }

            combinedData.setData(lineD);
            candleStickChart.setData(combinedData);
            progressBar.setVisibility(View.GONE);
        }
        candleStickChart.invalidate();
    }

    /**
     * Full candle load used next to setLineChartData. It validates the lists, builds the time
     * axis, pads 1D stock data so each axis slot has a candle, then makes entries and draws them.
     * The chart is not cleared first, so a later setCandleStickChartSet may take its reuse path.
     */
    public void setCandleChartData(final QuoteListBean mQuoteListBean, SymbolData symbolData) {
        if (mQuoteListBean.getData() == null) {
            Logger.t(TAG).e("error empty: data");
            return;
        }
        QuoteListBean.Data candleData = mQuoteListBean.getData();
        List<Integer> timeStamp = candleData.getTs();
        if (timeStamp == null) {
            Logger.t(TAG).e("error empty: timeStamp");
            return;
        }
        List<Double> dataList = candleData.getC();
        List<Double> openList = candleData.getO();
        List<Double> lowList = candleData.getL();
        List<Double> highList = candleData.getH();

        if (dataList == null || openList == null || lowList == null || highList == null) {
            Logger.t(TAG).e("error empty: data");
            return;
        }
        List<Integer> times = getTimeStamp(timeStamp, dataList, symbolData);
        if (times == null) {
            Logger.t(TAG).e("error empty: times");
            return;
        }

        // Fill missing intraday candles with the close price so they line up with the time axis.
        if (chartPeriod == ChartPeriod.DAY_1 && !symbolData.getIsCrypto()) {
            // Walks up to the smaller of the axis length and close count. Where slot i differs
            // from the current data timestamp, a flat candle is inserted with open, high and low
            // all equal to closes[i]; otherwise j advances. For example, axis [t0,t1,t2] with data
            // [t0,t2] gets a flat candle at slot 1. The lists must be mutable.
            if (highList.size() != 0 && highList.size() != times.size()) {
                int TradingDataCount = times.size();
                if (dataList.size() < times.size()) {
                    TradingDataCount = dataList.size();
                }
                float price;
                for (int i = 0, j = 0; i < TradingDataCount && j < timeStamp.size(); i++) {
                    try {
                        price = TimeUtils.convertToFloat(dataList.get(i));
                    } catch (NullPointerException e) {
                        price = 0f;
                    }
                    if (!times.get(i).equals(timeStamp.get(j))) {
                        highList.add(i, (double) price);
                        lowList.add(i, (double) price);
                        openList.add(i, (double) price);
                    } else {
                        j++;
                    }
                }
            }
            // When the axis is longer than the data timestamps and there are still more closes
            // than highs, one more flat candle at the last close is inserted at the last close's
            // index.
            if (times.size() > timeStamp.size()) {
                if (dataList.size() > highList.size()) {
                    float price;
                    try {
                        price = TimeUtils.convertToFloat(dataList.get(dataList.size() - 1));
                    } catch (NullPointerException e) {
                        price = 0f;
                    }
                    highList.add(dataList.size() - 1, (double) price);
                    lowList.add(dataList.size() - 1, (double) price);
                    openList.add(dataList.size() - 1, (double) price);
                }
            }
        }

        List<CandleEntry> candleEntry = getCandleEntrys(dataList, highList, lowList, openList, times);
        setCandleStickChartSet(dataList, candleData.getV(), candleEntry, times, symbolData);
    }

    /**
     * Candle counterpart of showLineText, using the candle's close. The time label is read from
     * the line chart's x-axis formatter, so it relies on setLineChartSet having installed the
     * index labels.
     */
    public void showCandleText(Highlight high) {
        txtTime.setText("");
        CandleData candleData = candleStickChart.getCandleData();
        if (candleData == null) {
            Logger.t(TAG).e("error empty: lineData");
            return;
        }
        ICandleDataSet set = candleData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) {
            Logger.t(TAG).e("error empty: set");
            return;
        }
        CandleEntry entry = set.getEntryForXValue(high.getX(), high.getY());
        if (entry == null) {
            Logger.t(TAG).e("error empty: CandleEntry");
            return;
        }
        double regularMarketChange = entry.getClose() - previousClosePrice;
        double regularMarketChangePercent = 0;
        if (previousClosePrice != 0) {
            regularMarketChangePercent = (regularMarketChange / previousClosePrice) * 100;
        }

        int index = (int) entry.getX();
        String[] labels = ((IndexAxisValueFormatter) xAxisLine.getValueFormatter()).getValues();
        if (labels != null) {
            if (labels.length == 0 || index >= labels.length) {
                txtExTime.setText(" ");
            } else {
                txtExTime.setText(labels[index]);
            }
        }
        txtPrice.setText("$" + entry.getClose());
        txtRegularPrice.setTextColor(regularMarketChange < 0 ? FacebookSdk.getApplicationContext().getResources().getColor(R.color.fade_end_red) : Color.GREEN);
        txtRegularPrice.setText("$" + String.format("%.2f", regularMarketChange)
                + "(" + String.format("%.2f", regularMarketChangePercent) + "%)");
    }

    /**
     * Replaces the previous bind's data subscription. Only results with code 200 are used. A
     * result whose period differs from the current chartPeriod, such as a late reply after the
     * user switched period, is dropped. While chartPeriod is null, any period is accepted. Both
     * charts are then built from the same quote, line first.
     */
    public void onChartResultSuccess(Activity activity, SymbolData symbolData) {
        if (chartDisposable != null) chartDisposable.dispose();
        chartDisposable = PresenterAdapterController.getChartBeanSubject().subscribe(chartBean -> {
            QuoteListBean quoteListBean = chartBean.getQuoteListBean();
            String period = chartBean.getPeriod();
            if (quoteListBean.getCode() == 200) {
                if (this.chartPeriod != null && !this.chartPeriod.getValue().equals(period)) {
                    Logger.t(TAG).w("miss match period data, throw nowPeriod: %s data period: %s", this.chartPeriod.getValue(), period);
                } else {
                    setLineChartData(quoteListBean, symbolData);

                    setCandleChartData(quoteListBean, symbolData);
                }
            }
        });
    }

    /**
     * Replaces the previous bind's error subscription. Only code 0 shows the network-check toast
     * and hides the progress bar; every other code is ignored.
     */
    public void onResultError() {
        if (errorDisposable != null) errorDisposable.dispose();
        errorDisposable = PresenterAdapterController.getErrorSubject().subscribe(code -> {
            if (code.intValue() == 0) {
                CustomToast.showToast(FacebookSdk.getApplicationContext(),
                        FacebookSdk.getApplicationContext().getString(
                                R.string.checknet),
                        CustomToast.WARNING);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Chooses the x-axis timestamps. For a 1D stock chart with closes, and a timestamp count other
     * than 390, TimeAxisManager builds the axis starting from the first data timestamp. In every
     * other case the data timestamps list is returned as the axis itself.
     */
    public List<Integer> getTimeStamp(List<Integer> timeStamp, List<Double> dataList, SymbolData symbolData) {
        List<Integer> times;
        if (chartPeriod == ChartPeriod.DAY_1 && !symbolData.getIsCrypto() && timeStamp.size() != 390 && dataList.size() != 0) {
            TimeAxisManager manager = new TimeAxisManager(timeStamp.get(0));
            times = manager.getTimes();
        } else {
            times = timeStamp;
        }
        return times;
    }

    /**
     * The symbol label is hidden when multiple tabs already show the symbol, and shown with the
     * symbol text otherwise.
     */
    public void initName(SymbolData symbolData) {
        if (symbolData.isMultiTabsShow()) {
            txtStatName.setVisibility(View.GONE);
        } else {
            txtStatName.setVisibility(View.VISIBLE);
            txtStatName.setText(symbolData.getSymbol());
        }
    }

    /**
     * Restores the resting display: the formatted market price from mBody, an empty time label,
     * the tip text for the current period and the change figures. chartPeriod must already be set
     * when this runs.
     */
    public void initPrice(StatBean.Data mBody) {
        if (mBody == null) {
            Logger.t(TAG).e("error empty: data");
            return;
        }
        txtPrice.setText("$" + mBody.getRegularMarketPrice().getFmt());
        txtExTime.setText("");
        txtTime.setText(chartPeriod.getTipStrId());
        initRegularPrice();
    }

    /**
     * Shows the change from previous close to now, rounded half-up to two places. For example,
     * 101.5 against 100 gives "$1.50(1.50%)". The colour follows the percentage, so with a
     * previous close of 0 the percentage is 0 and the text is green even if the change is
     * negative.
     */
    public void initRegularPrice() {
        Logger.t(TAG).d("initRegularPrice nowPrice %s, previousClose: %s", nowPrice, previousClosePrice);
        double regularMarketChange = nowPrice - previousClosePrice;
        double regularMarketChangePercent = 0;
        if (previousClosePrice != 0) {
            regularMarketChangePercent = (regularMarketChange / previousClosePrice) * 100;
        }
        BigDecimal marketChange = new BigDecimal(regularMarketChange);
        BigDecimal marketChangePercent = new BigDecimal(regularMarketChangePercent);
        txtRegularPrice.setText(String.format("$%s(%s%%)", marketChange.setScale(2, BigDecimal.ROUND_HALF_UP),
                marketChangePercent.setScale(2, BigDecimal.ROUND_HALF_UP)));
        txtRegularPrice.setTextColor(regularMarketChangePercent < 0 ? FacebookSdk.getApplicationContext().getResources().getColor(R.color.fade_end_red) : Color.GREEN);
    }

    /**
     * Sets the base and current prices from a quote and refreshes the change label. The close list
     * must be non-null, which setLineChartData checks before calling.
     */
    public void initNowPriceClosedPrice(QuoteListBean.Data quoteData) {
        Double closePrice = quoteData.getPc();
        if (closePrice != null) {
            previousClosePrice = closePrice;
        }

        List<Double> dataList = quoteData.getC();
        if (dataList.size() == 0) {
            nowPrice = this.previousClosePrice;
        } else {
            // BigDecimal.valueOf works from the double's decimal text, so a last close of 123.456
            // becomes 123.46 after half-up rounding.
            nowPrice = BigDecimal.valueOf(dataList.get(dataList.size() - 1)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        initRegularPrice();
    }

    @Override
    public StatViewType getStatViewType() {
        return statViewType;
    }

    /**
     * Entry point for each bind. It resets the ticker to "$0.00" with upward scrolling and
     * resubscribes to the three indicator-choice subjects, each of which rebuilds both charts.
     * Then it sets up the charts, subscribes to data and errors, and installs the listeners. The
     * charts must be set up before any data emission reaches setLineChartSet, because that method
     * writes to the axes they store.
     */
    public void setQuoteData(Activity activity, StatBean.Data mBody, SymbolData symbolData, Stat_Quote_Search_Analysis_ResultPresenter presenter) {
        txtPrice.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        txtPrice.setText("$" + "0.00");

        if (bsDisposable != null) bsDisposable.dispose();
        bsDisposable = BsChoiceController.getBsSubject().subscribe(stateType -> {
            notifyChart(symbolData);
        });

        if (klDisposable != null) klDisposable.dispose();
        klDisposable = KeyLevelsChoiceController.getKlSubject().subscribe(stateType -> {
            notifyChart(symbolData);
        });

        if (coDisposable != null) coDisposable.dispose();
        coDisposable = CrossoverChoiceController.getCoSubject().subscribe(stateType -> {
            notifyChart(symbolData);
        });

        initName(symbolData);
        initLineChart();
        initCandleChart();
        onChartResultSuccess(activity, symbolData);
        onResultError();
        setChart(activity, mBody);
    }

    /**
     * Wires each period label to onClick, then defers the first data request until the 1D label is
     * about to draw, because the sliding indicator needs that label's measured size.
     */
    public void setSelector(Activity activity, SymbolData symbolData, Stat_Quote_Search_Analysis_ResultPresenter statQuoteSearchResultPresenter) {
        for (TextView view : this.txtCheckList) {
            view.setOnClickListener((View chartView) -> {
                onClick(chartView, symbolData, statQuoteSearchResultPresenter);
            });
        }

        String symbol = symbolData.getSymbol();

        final TextView textView = this.txtCheckList.get(0);
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes this block run only once per bind.
                textView.getViewTreeObserver().removeOnPreDrawListener(this);

                // Copies the label's margins and applies its measured width and height to the
                // indicator view, so the indicator matches the size of one label.
                final ViewGroup.MarginLayoutParams originTextViewLayoutParams = new ViewGroup.MarginLayoutParams(textView.getLayoutParams());
                RelativeLayout.LayoutParams textViewAnimationLayoutParams = new RelativeLayout.LayoutParams(originTextViewLayoutParams);
                textViewAnimationLayoutParams.width = textView.getWidth();
                textViewAnimationLayoutParams.height = textView.getHeight();
                fb.setLayoutParams(textViewAnimationLayoutParams);

                // Same fallback as setLineChartSet: the stored period or 1D. The interval sent
                // with the request depends on whether the symbol is crypto.
                if (SPUtils.contains(FacebookSdk.getApplicationContext(), "stat_time_selected", "selected_stat")) {
                    String time = (String) SPUtils.get(FacebookSdk.getApplicationContext(), "stat_time_selected", "selected_stat", "");
                    chartPeriod = ChartPeriod.getPeriodFromValue(time);
                } else {
                    chartPeriod = ChartPeriod.DAY_1;
                }
                String interval = chartPeriod.getQuoteInterval(symbolData.getIsCrypto()).getValue();
                statQuoteSearchResultPresenter.requestChartData(symbol, chartPeriod.getValue(), interval);

                // Looks up the label for the chosen period through the holder's view lookup and
                // slides the indicator under it.
                TextView txtDefineTime = (TextView) get(chartPeriod.getViewId());
                moveTo(txtDefineTime);
                txtTime.setText(chartPeriod.getTipStrId());
                // Restores the chart type saved by the switch button: "polyline" shows the candle
                // chart and any other value shows the line chart. The value is written back so the
                // key is present from then on.
                if (((String) SPUtils.get(FacebookSdk.getApplicationContext(), "stat_time_selected", "choice", "")).equals("polyline")) {
                    candleStickChart.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.INVISIBLE);
                    imgSwitchChart.setImageDrawable(activity.getDrawable(R.drawable.line_tint_primary));
                    SPUtils.put(FacebookSdk.getApplicationContext(), "stat_time_selected", "choice", "polyline");
                } else {
                    candleStickChart.setVisibility(View.INVISIBLE);
                    lineChart.setVisibility(View.VISIBLE);
                    imgSwitchChart.setImageDrawable(activity.getDrawable(R.drawable.kline_tint_primary));
                    SPUtils.put(FacebookSdk.getApplicationContext(), "stat_time_selected", "choice", "kline");
                }
                // Returning true lets this first draw go ahead.
                return true;
            }
        });
    }

    /**
     * Slides the indicator horizontally to the target view's left edge over 200 ms. When the
     * animation ends, it reapplies the indicator's own layout params and clears any animation.
     */
    private void moveTo(View view) {
        ViewPropertyAnimator animator = fb.animate();
        animator.translationX(view.getLeft()).setDuration(200l);
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                RelativeLayout.LayoutParams textViewAnimationLayoutParams = (RelativeLayout.LayoutParams) fb.getLayoutParams();
                fb.setLayoutParams(textViewAnimationLayoutParams);
                fb.clearAnimation();
            }
        });
        animator.start();
    }

    /**
     * Handles a period tap. It moves the indicator, takes the period from the tapped view's id,
     * updates the tip and requests data, then saves the period for later binds. chartPeriod
     * changes before the reply arrives, so a late result for the old period is dropped in
     * onChartResultSuccess.
     */
    public void onClick(View view, SymbolData symbolData, Stat_Quote_Search_Analysis_ResultPresenter statQuoteSearchResultPresenter) {
        moveTo(view);
        chartPeriod = ChartPeriod.getPeriodFromViewID(view.getId());
        txtTime.setText(chartPeriod.getTipStrId());
        statQuoteSearchResultPresenter.requestChartData(symbolData.getSymbol(), chartPeriod.getValue(), chartPeriod.getQuoteInterval(symbolData.getIsCrypto()).getValue());
        SPUtils.put(FacebookSdk.getApplicationContext(), "stat_time_selected", "selected_stat", chartPeriod.getValue());
    }
}
