/*
 * Fills a stock analysis panel from two presenter callbacks. The stat result sets the current
 * price and its change from the previous close. The analysis result moves a SpeedView gauge and
 * shows the rating, support and resistance. The constructors store the views and then ask a
 * Stat_Analysis_ResultPresenter for the results of one signal id, and the callbacks write into the
 * stored views. An analysis error or a non-200 code falls back to a neutral gauge.
 */
package com.pribevex.stockscanner.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.anastr.speedviewlib.SpeedView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.contract.AnalysisStatContract;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.presenter.Stat_Analysis_ResultPresenter;

import java.math.BigDecimal;

public class SetAnalysisData implements AnalysisStatContract.IView {

    private TextView tvNowPrice;
    private TextView tvRegularPrice;
    private SpeedView speedView;
    private TextView tvRating;
    private TextView tvSupport;
    private TextView tvResistance;
    private Context context;
    /**
     * Gauge value used when no analysis is available; it falls in the 121 to 180 color band.
     */
    private static final float defaultIndicator = 150f;

    public SetAnalysisData(SpeedView speedView, TextView tvRating, TextView tvSupport, TextView tvResistance,
                           TextView tvNowPrice, TextView tvRegularPrice,
                           String signalId, Context context) {
        this.context = context;
        this.speedView = speedView;
        this.tvRating = tvRating;
        this.tvSupport = tvSupport;
        this.tvResistance = tvResistance;
        this.tvNowPrice = tvNowPrice;
        this.tvRegularPrice = tvRegularPrice;

        // The views are stored before the requests start, so a callback has them to write to.
        Stat_Analysis_ResultPresenter presenter = new Stat_Analysis_ResultPresenter(this);
        presenter.analysisResut(signalId);
        presenter.statResult(signalId);
    }

    /**
     * Leaves the gauge, rating, support and resistance fields null and requests only the stat
     * result.
     */
    public SetAnalysisData(TextView tvNowPrice, TextView tvRegularPrice, String signalId, Context context) {
        this.context = context;
        this.tvNowPrice = tvNowPrice;
        this.tvRegularPrice = tvRegularPrice;
        Stat_Analysis_ResultPresenter presenter = new Stat_Analysis_ResultPresenter(this);
        presenter.statResult(signalId);
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public void onStatResultSuccess(StatBean statBean) {
        StatBean.Data data = statBean.getData();

        if (data == null) {
            return;
        }

        StatBean.Data.SummaryValue regularMarketPrice = data.getRegularMarketPrice();
        BigDecimal regularPrice;
        BigDecimal regularPricePercent;
        tvNowPrice.setText(regularMarketPrice.getFmt());

        double prePrice = data.getPreviousClose().getRaw();
        double regularPriceTemp = regularMarketPrice.getRaw() - prePrice;
        double regularPricePercentTemp;

        // The change is measured against the previous close: with 100 before and 103.456 now, the
        // text reads 3.46(3.46%), and a fall to 97 gives -3.00(-3.00%).
        if (prePrice != 0) {
            regularPricePercentTemp = (regularPriceTemp / prePrice) * 100;
            // new BigDecimal(double) keeps the exact binary value of the double, and setScale then
            // rounds it half up to two places.
            regularPrice = new BigDecimal(regularPriceTemp).setScale(2, BigDecimal.ROUND_HALF_UP);
            regularPricePercent = new BigDecimal(regularPricePercentTemp).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvRegularPrice.setText(String.format("%s(%s%%)", regularPrice, regularPricePercent));
        } else {
            tvRegularPrice.setText("N/A");
            FirebaseCrashlytics.getInstance().recordException(new Throwable("SetAnalysisData onStatResultSuccess previousClosePrice Cannot be 0"));
            // A zero previous close gives no percentage, so -1 makes the check below pick the
            // falling colors.
            regularPricePercentTemp = -1;
        }

        // Only a negative change turns both texts fade_end_red; no change or a rise shows green.
        if (regularPricePercentTemp < 0) {
            tvRegularPrice.setTextColor(ContextCompat.getColor(context, R.color.fade_end_red));
            tvNowPrice.setTextColor(ContextCompat.getColor(context, R.color.fade_end_red));
        } else {
            tvRegularPrice.setTextColor(Color.GREEN);
            tvNowPrice.setTextColor(Color.GREEN);
        }
    }

    @Override
    public void onStatResultError(Throwable e) {

    }

    @Override
    public void onAnalysisResultSuccess(AnalysisBean analysisBean) {
        // Only code 200 is read as a usable result. Any other code shows the default gauge
        // instead.
        if (analysisBean.getCode() == 200) {
            AnalysisBean.Data data = analysisBean.getData();
            float indicator = (float) data.getValue();
            double support = data.getSupportLevel();
            // The value both picks the band colors and sets the needle position; for example,
            // 150.9 is treated as 150 in the color check.
            setSpeedViewIndicator(indicator);
            speedView.speedTo(indicator);
            tvRating.setText(data.getTitle());
            // String.format uses the device's default locale, so the decimal separator follows it;
            // a support of 12.3 shows as $12.30 where the separator is a point.
            tvSupport.setText("$" + String.format("%.2f", support));
            tvResistance.setText("$" + String.format("%.2f", analysisBean.getData().getResistantLevel()));
        } else {
            showDefaultValue();
        }
    }

    private void showDefaultValue() {
        // Moves the needle to 150 and gives it the same color as the 121 to 180 band. The rating
        // and level texts keep whatever they showed before.
        speedView.speedTo(defaultIndicator, 100);
        speedView.getIndicator().setColor(Color.parseColor("#d7d6de"));
    }

    @Override
    public void onAnalysisResultError(Throwable throwable) {
        showDefaultValue();
    }

    /**
     * The value is truncated to an int and matched to one of five 60-wide bands: up to 60, 61 to
     * 120, 121 to 180, 181 to 240 and 241 to 300. Negative values fall into the first band, and
     * anything above 300 keeps the colors already set. Each call also sets the needle width to 20
     * and the centre circle radius to 30.
     */
    private void setSpeedViewIndicator(double indicator) {
        // Change the indicator and rating colors based on the value range
        int indicatorNum = (int) indicator;
        speedView.getIndicator().setWidth(20);
        speedView.setCenterCircleRadius(30);
        if (indicatorNum <= 60) {
            speedView.getIndicator().setColor(Color.parseColor("#A93515"));
            tvRating.setTextColor(Color.parseColor("#d25c32"));

        } else if (indicatorNum > 60 && indicatorNum <= 120) {
            speedView.getIndicator().setColor(Color.parseColor("#D88117"));
            tvRating.setTextColor(Color.parseColor("#bf6f41"));

        } else if (indicatorNum > 120 && indicatorNum <= 180) {
            speedView.getIndicator().setColor(Color.parseColor("#d7d6de"));
            tvRating.setTextColor(Color.parseColor("#d7d6de"));

        } else if (indicatorNum > 180 && indicatorNum <= 240) {
            speedView.getIndicator().setColor(Color.parseColor("#5AB15A"));
            tvRating.setTextColor(Color.parseColor("#73c878"));

        } else if (indicatorNum > 240 && indicatorNum <= 300) {
            speedView.getIndicator().setColor(Color.parseColor("#3F7038"));
            tvRating.setTextColor(Color.parseColor("#65b143"));

        }
    }
}
