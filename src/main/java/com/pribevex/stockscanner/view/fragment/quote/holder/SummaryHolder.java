/*
 * Binds one stock's summary statistics into a fixed set of text views for a grouped list row. The
 * constructor looks up every view once from the row layout and stores the stat view type it was
 * given, which getStatViewType hands back. updateData then formats each field of a StatBean.Data
 * and writes it into its view, joining low and high values into range strings.
 */
package com.pribevex.stockscanner.view.fragment.quote.holder;

import android.view.View;
import android.widget.TextView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.enumpackage.StatViewType;
import com.pribevex.stockscanner.interfaces.IStatViewType;
import com.pribevex.stockscanner.model.bean.stat.StatBean;

public class SummaryHolder extends BaseViewHolder implements IStatViewType {
    /**
     * Fixed at construction and returned by getStatViewType, so a holder instance serves only the
     * stat view type it was created with.
     */
    private final StatViewType statViewType;
    public TextView txtPreviousClose;
    public TextView txtOpen;
    public TextView txtBid;
    public TextView txtAsk;
    public TextView txtDayRng;
    public TextView txtVolume;
    public TextView txtAvgVolume;
    public TextView txtMarketCap;
    public TextView txtBeta;
    public TextView txtPe;
    public TextView txtEPS;
    public TextView txt52WRng;
    public TextView txtExDividendDate;
    public TextView txt1YtargetEst;


    public SummaryHolder(View itemView, StatViewType statViewType) {
        super(itemView);
        this.statViewType = statViewType;
        // Each lookup assumes the layout inflated into itemView contains that id; doing them once
        // here lets updateData rebind without searching the view tree again.
        txtPreviousClose = itemView.findViewById(R.id.txt_previous_close);
        txtOpen = itemView.findViewById(R.id.txt_open);
        txtBid = itemView.findViewById(R.id.txt_bid);
        txtAsk = itemView.findViewById(R.id.txt_ask);
        txtDayRng = itemView.findViewById(R.id.txt_day_rng);
        txtVolume = itemView.findViewById(R.id.txt_volume);
        txtAvgVolume = itemView.findViewById(R.id.txt_avg_volume);
        txtMarketCap = itemView.findViewById(R.id.txt_market_cap);
        txtBeta = itemView.findViewById(R.id.txt_beta);
        txtPe = itemView.findViewById(R.id.txt_PE);
        txtEPS = itemView.findViewById(R.id.txt_eps);
        txt52WRng = itemView.findViewById(R.id.txt_52w_rng);
        txtExDividendDate = itemView.findViewById(R.id.txt_ex_dividend_date);
        txt1YtargetEst = itemView.findViewById(R.id.txt_1y_target_est);
    }

    @Override
    public StatViewType getStatViewType() {
        return statViewType;
    }

    public void updateData(StatBean.Data statBeanData) {
        // A null bean leaves whatever text the views held from an earlier bind in place rather
        // than clearing them.
        if (statBeanData == null) return;

        String previousClose = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getPreviousClose());
        txtPreviousClose.setText(previousClose);

        String open = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getOpen());
        txtOpen.setText(open);

        String bid = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getBid());
        txtBid.setText(bid);

        String ask = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getAsk());
        txtAsk.setText(ask);

        String dayLow = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getDayLow());
        String dayHigh = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getDayHigh());
        // Both ends are formatted on their own and then joined as "low - high", so the range text
        // depends on how getFormatValue renders each end, including a missing one.
        txtDayRng.setText(String.format("%s - %s", dayLow, dayHigh));

        // Volume, average volume and market cap go through SummaryVolume's formatter instead of
        // SummaryValue's, so these three counts follow a different rendering rule from the price
        // fields.
        String volume = StatBean.Data.SummaryVolume.getFormatValue(statBeanData.getVolume());
        txtVolume.setText(volume);

        String avgVolume = StatBean.Data.SummaryVolume.getFormatValue(statBeanData.getAverageVolume());
        txtAvgVolume.setText(avgVolume);

        String marketCap = StatBean.Data.SummaryVolume.getFormatValue(statBeanData.getMarketCap());
        txtMarketCap.setText(marketCap);

        String beta = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getBeta());
        txtBeta.setText(beta);

        String trailingPe = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getTrailingPe());
        txtPe.setText(trailingPe);

        // EPS is the one field formatted by StatBean.Data.getEpsString instead of either summary
        // formatter.
        String EPS = StatBean.Data.getEpsString(statBeanData.getTrailingEps());
        txtEPS.setText(EPS);

        String fw2Low = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getFiftyTwoWeekLow());
        String fw2High = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getFiftyTwoWeekHigh());
        txt52WRng.setText(String.format("%s - %s", fw2Low, fw2High));

        // The ex-dividend date goes through the same SummaryValue formatter as the prices rather
        // than a separate date formatter.
        String exDividendDate = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getExDividendDate());
        txtExDividendDate.setText(exDividendDate);

        String targetMeanPrice = StatBean.Data.SummaryValue.getFormatValue(statBeanData.getTargetMeanPrice());
        txt1YtargetEst.setText(targetMeanPrice);
    }
}
