/*
 * Binds a list of analysed stocks into rows showing name, symbol, logo, a line chart, a
 * five-section gauge and rating/price text. Each bind first resets the text and chart of the
 * recycled row, then lets SetLineChartData and SetAnalysisData fill them for the row's symbol.
 * Whether the user holds the ANALYSIS premium feature decides if the gauge and rating fields are
 * filled and if the lock, blur and unlock overlay shows. The constructor flag picks the row click
 * action: open the quote screen, or open the analysis screen for members and the membership flow
 * for others. Either click also logs an analytics event.
 */
package com.pribevex.stockscanner.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.components.Style;
import com.github.mikephil.charting.charts.LineChart;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.customLayout.CustomShapeBlurView;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisHotBean;
import com.pribevex.stockscanner.utils.SetAnalysisData;
import com.pribevex.stockscanner.utils.SetLineChartData;
import com.pribevex.stockscanner.utils.StringXMLUtils;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data comes only from setData; callers must call notifyDataSetChanged themselves afterwards, as
 * AnalysisTabAdapter does.
 */
public class AnalysisItemAdapter extends RecyclerView.Adapter<AnalysisItemAdapter.ViewHolder> {

    private final Context context;
    /**
     * Stays null until setData is called, and getItemCount reads its size directly, so setData
     * must run before the list asks for its count.
     */
    private List<AnalysisHotBean.Stocks> stocks;
    /**
     * A boxed Boolean that the bind unboxes, so it must not be null.
     */
    private final Boolean analysisBtnEnable;


    public AnalysisItemAdapter(Context context, Boolean analysisBtnEnable) {

        this.analysisBtnEnable = analysisBtnEnable;
        this.context = context;
    }

    public void setData(List<AnalysisHotBean.Stocks> stocks) {
        this.stocks = stocks;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, so the layout's own root params are dropped; explicit
        // full-width, content-height params are set next to make up for that.
        View view = LayoutInflater.from(context).inflate(R.layout.analysis_item, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AnalysisHotBean.Stocks data = stocks.get(position);
        String stocksName = data.getName();
        String stocksSym = data.getSym();
        holder.txtName.setText(stocksName);
        holder.txtSymbol.setText(stocksSym);

        //set textView
        initText(holder);

        //set line chart
        initLineChart(holder.lineChart);

        // Runs after initText, so the values SetAnalysisData writes replace the "N/A" placeholders
        // and are not overwritten by them.
        lockAnalysisBlur(holder, stocksSym);

        //set line chart data
        new SetLineChartData(holder.lineChart, stocksSym, context);

        //img logo
        String imgLogo = StringXMLUtils.getPngURL(stocksSym);
        // The logo URL is derived from the symbol only and loaded by the drawee view.
        holder.imgLogo.setImageURI(imgLogo);

        //speed view
        setSpeedView(holder.speedView);

        if (analysisBtnEnable) {

            // One map per bound row, reused by every click on it; the same keys are overwritten
            // each time before the event is sent.
            Map<String, String> eventMap = new HashMap<>();

            holder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the quote screen with a SymbolData built from the values captured at
                    // bind time.
                    ARouter.getInstance()
                            .build("/screener/Quote")
                            .withObject(App.getAppContext().getString(R.string.symbol_data), new SymbolData(stocksSym, stocksName))
                            .navigation();
                    eventMap.put("sym", stocksSym.toLowerCase());
                    eventMap.put("page", "chart");
                    Analytic.onEvent("click_research", eventMap);
                }
            });

        } else {
            Map<String, String> eventMap = new HashMap<>();

            holder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //会员
                    if (PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.ANALYSIS)) {

                        ARouter.getInstance()
                                .build("/screener/AnalysisActivity")
                                .withObject(App.getAppContext().getString(R.string.symbol_data), new SymbolData(stocksSym, stocksName))
                                .navigation();

                        //非会员
                    } else {
                        // The trace source tags where the membership flow was opened from.
                        TraceContext traceContext = new TraceContext();
                        traceContext.setSource("source_search_analysis");
                        MemberRouter.open(context, PremiumFeatureType.ANALYSIS, traceContext, null);
                    }

                    // Logged whether the click led to analysis or to the membership flow.
                    eventMap.put("sym", stocksSym.toLowerCase());
                    Analytic.onEvent("click_analysis", eventMap);
                }
            });
        }

    }

    /**
     * Clearing drops the chart data of the previous symbol shown in this view; the blank no-data
     * text keeps the chart empty-looking until new data arrives.
     */
    private void initLineChart(LineChart lineChart) {

        lineChart.setNoDataText(" ");
        lineChart.clear();
    }

    private void initText(ViewHolder holder) {
        holder.tvRating.setText(context.getString(R.string.analysis_rating));
        holder.tvSupport.setText("N/A");
        holder.tvResistance.setText("N/A");
        holder.tvNowPrice.setText("N/A");
        holder.tvRegularPrice.setText("N/A");
    }

    /**
     * Reads the ANALYSIS permission once and uses that one value for both the gauge setup and the
     * overlay, so the two always agree within a bind.
     */
    private void lockAnalysisBlur(ViewHolder holder, String stocksSym) {

        boolean isHasPrivilege = PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.ANALYSIS);

        setIndicator(isHasPrivilege, holder, stocksSym);

        if (isHasPrivilege) {
            holder.ivLock.setVisibility(View.GONE);
            holder.blurView.setVisibility(View.GONE);
            holder.tvUnlock.setVisibility(View.GONE);
        } else {
            holder.ivLock.setVisibility(View.VISIBLE);
            holder.blurView.setVisibility(View.VISIBLE);
            holder.tvUnlock.setVisibility(View.VISIBLE);
        }

    }

    /**
     * With the feature, the gauge indicator and centre circle are shown and SetAnalysisData gets
     * every field; without it, both are set to size zero and only the two price fields are handed
     * over, so rating, support and resistance keep their placeholders.
     */
    private void setIndicator(boolean isHasPrivilege, ViewHolder holder, String stocksSym) {

        if (isHasPrivilege) {
            holder.speedView.getIndicator().setWidth(20);
            holder.speedView.setCenterCircleRadius(30);
            new SetAnalysisData(holder.speedView, holder.tvRating, holder.tvSupport, holder.tvResistance, holder.tvNowPrice, holder.tvRegularPrice, stocksSym, context);
        } else {
            holder.speedView.getIndicator().setWidth(0);
            holder.speedView.setCenterCircleRadius(0);
            new SetAnalysisData(holder.tvNowPrice, holder.tvRegularPrice, stocksSym, context);
        }
    }

    /**
     * Splits the gauge into five sections and colours them in order, index 0 through 4, with the
     * middle colour taken from resources.
     */
    private void setSpeedView(SpeedView speedView) {

        speedView.makeSections(5, -1, Style.BUTT);

        speedView.getSections().get(0).setColor(Color.parseColor("#d25c32"));
        speedView.getSections().get(1).setColor(Color.parseColor("#bf6f41"));
        speedView.getSections().get(2).setColor(ContextCompat.getColor(context, R.color.speedView_index_2));
        speedView.getSections().get(3).setColor(Color.parseColor("#73c878"));
        speedView.getSections().get(4).setColor(Color.parseColor("#65b143"));
    }


    @Override
    public int getItemCount() {
        return stocks.size();
    }

    /**
     * Looks up every child view once per inflated row so binds only assign values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView txtName;
        private final TextView txtSymbol;
        private final SimpleDraweeView imgLogo;
        private final LinearLayout linearItem;
        private final LineChart lineChart;
        private final SpeedView speedView;
        private final ImageView ivLock;
        private final TextView tvRating;
        private final TextView tvSupport;
        private final TextView tvResistance;
        private final TextView tvNowPrice;
        private final TextView tvRegularPrice;
        private final CustomShapeBlurView blurView;
        private final TextView tvUnlock;

        public ViewHolder(View view) {
            super(view);
            txtSymbol = (TextView) view.findViewById(R.id.txt_symbol);
            txtName = (TextView) view.findViewById(R.id.txt_name);
            imgLogo = (SimpleDraweeView) view.findViewById(R.id.image_symbol);
            linearItem = (LinearLayout) view.findViewById(R.id.linear_search_item);
            lineChart = (LineChart) view.findViewById(R.id.lineChart_stat);
            speedView = (SpeedView) view.findViewById(R.id.speedView);
            ivLock = (ImageView) view.findViewById(R.id.lock_analysis);
            tvRating = (TextView) view.findViewById(R.id.analysis_rating);
            tvSupport = (TextView) view.findViewById(R.id.analysis_support);
            tvResistance = (TextView) view.findViewById(R.id.analysis_resistance);
            tvNowPrice = (TextView) view.findViewById(R.id.analysis_now_price);
            tvRegularPrice = (TextView) view.findViewById(R.id.analysis_regular_price);
            tvUnlock = (TextView) view.findViewById(R.id.text_unlock);
            blurView = (CustomShapeBlurView) view.findViewById(R.id.blur_analysis);
        }

    }


}
