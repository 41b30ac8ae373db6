/*
 * Shows the analysis of one stock symbol: a 0 to 300 gauge, support and resistance levels, a
 * title, a description, the logo and the current price. refresh stores the symbol and name, then
 * initData fires the analysis and stat requests through the presenter, whose callbacks fill the
 * views. refresh therefore has to be called before initData, or the requests go out for an empty
 * symbol. initView looks up the views and sets up the gauge before initData uses them, and a
 * failed analysis swaps the content for a load-failed panel that retries both requests when
 * tapped.
 */
package com.pribevex.stockscanner.view.fragment.analysis;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.components.Style;
import com.github.anastr.speedviewlib.components.indicators.Indicator;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.AnalysisStatContract;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.presenter.Stat_Analysis_ResultPresenter;
import com.pribevex.stockscanner.utils.StringXMLUtils;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import io.reactivex.subjects.PublishSubject;

public class AnalysisDetailFragment extends BaseFragment implements AnalysisStatContract.IView {


    private SpeedView speedView;

    /**
     * Kept so request and the retry listener can call it; it is the same instance handed to the
     * base class from providePresenter.
     */
    private Stat_Analysis_ResultPresenter analysisStatResultPresenter;


    private TextView txtSym, txtName;
    TextView txtPrice, txtAnaSupport, txtAnaResistant;
    TextView txtAnaTitle,txtAnaDesc;
    private SimpleDraweeView imgLogo;

    LinearLayout linearAnalysis;
    LinearLayout linearLoadFailed;

    private ProgressBar progressAnalysis;


    /**
     * Empty until refresh supplies values; sym is also used to build the logo URL.
     */
    private String sym = "";
    private String name = "";

    private final PublishSubject<Integer> subject = PublishSubject.create();

    @Override
    protected BasePresenter providePresenter() {
        analysisStatResultPresenter = new Stat_Analysis_ResultPresenter();
        return analysisStatResultPresenter;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_detail_analysis;
    }

    /**
     * Only stores the values and reloads nothing, so they take effect at the next initData.
     */
    public void refresh(SymbolData symbolData) {
        sym = symbolData.getSymbol();
        name = symbolData.getName();
    }

    @Override
    protected void initData() {
        super.initData();
        request();

        txtSym.setText(sym);
        txtName.setText(name);
        String logo = StringXMLUtils.getPngURL(sym);
        imgLogo.setImageURI(logo);

        // Retry path: hides the failure panel and reissues both requests, but unlike request it
        // does not show the progress bar again.
        linearLoadFailed.setOnClickListener(view -> {
            linearLoadFailed.setVisibility(View.GONE);
            analysisStatResultPresenter.analysisResut(sym);
            analysisStatResultPresenter.statResult(sym);
        });
    }

    @Override
    protected void initView() {
        super.initView();

        View rootView = getFragmentView();

        speedView = rootView.findViewById(R.id.speedView);
        txtSym = rootView.findViewById(R.id.txt_symbol);
        txtName = rootView.findViewById(R.id.txt_name);
        txtPrice = rootView.findViewById(R.id.txt_stat_ana_price);
        txtAnaSupport = rootView.findViewById(R.id.txt_stat_ana_support);
        txtAnaResistant = rootView.findViewById(R.id.txt_stat_ana_resistant);
        imgLogo = rootView.findViewById(R.id.image_symbol);
        txtAnaTitle = rootView.findViewById(R.id.txt_ana_title);
        txtAnaDesc = rootView.findViewById(R.id.txt_nan_desc);
        linearAnalysis = rootView.findViewById(R.id.linear_analysis);
        linearLoadFailed = rootView.findViewById(R.id.linear_load_failed);
        progressAnalysis  = rootView.findViewById(R.id.progress_analysis);

        setSpeedView();
    }

    /**
     * The progress bar stays up until an analysis callback hides it; the stat callbacks never
     * touch it.
     */
    private void request() {
        progressAnalysis.setVisibility(View.VISIBLE);
        analysisStatResultPresenter.analysisResut(sym);
        analysisStatResultPresenter.statResult(sym);
    }

    //region adjust speedview
    private void setSpeedView() {
        // Five equal sections over the 0 to 300 range set below, 60 units each, matching the bands
        // in setSpeedViewIndicator; each section gets its own fixed color.
        speedView.makeSections(5, Color.WHITE, Style.BUTT);
        speedView.getSections().get(0).setColor(Color.parseColor("#d25c32"));
        speedView.getSections().get(1).setColor(Color.parseColor("#bf6f41"));
        speedView.getSections().get(2).setColor(ContextCompat.getColor(context(), R.color.speedView_index_2));
        speedView.getSections().get(3).setColor(Color.parseColor("#73c878"));
        speedView.getSections().get(4).setColor(Color.parseColor("#65b143"));
        speedView.setWithTremble(false);
        // Zero text sizes, no marks and an empty unit hide the labels, leaving the colored
        // sections and the needle.
        speedView.setTextSize(0f);
        Indicator indicator = speedView.getIndicator();
        indicator.setWidth(12);
        indicator.setColor(ContextCompat.getColor(context(), R.color.analysis_indicator));
        speedView.setIndicator(indicator);
        speedView.setCenterCircleRadius(30f);
        speedView.setMarksNumber(0);
        speedView.setSpeedTextSize(0f);
        speedView.setUnit("");
        // The maximum must stay at 300 for the five 60-wide sections to line up with the
        // thresholds that color the needle.
        speedView.setMaxSpeed(300);
    }
    //endregion

    //region Success callbacks
    @SuppressLint("SetTextI18n")
    @Override
    public void onStatResultSuccess(StatBean statBean) {
        StatBean.Data statData = statBean.getData();
        // Without a data block the price text is left as it was.
        if (statData != null) {
            txtPrice.setText("$" + statData.getRegularMarketPrice().getFmt());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onAnalysisResultSuccess(AnalysisBean analysisBean) {
        // Only a body code of 200 counts as success; any other code shows the same failure panel
        // as a request error.
        if (analysisBean.getCode() == 200) {
            progressAnalysis.setVisibility(View.GONE);

            linearAnalysis.setVisibility(View.VISIBLE);
            linearLoadFailed.setVisibility(View.INVISIBLE);



            // The same value picks the needle and title colors and animates the needle to its
            // place on the 0 to 300 scale. The support and resistance levels below are shown with
            // two decimals in the default locale, for example 12.5 becomes $12.50.
            setSpeedViewIndicator((float) analysisBean.getData().getValue());
            speedView.speedTo((float) analysisBean.getData().getValue());

            //支撑位
            txtAnaSupport.setText("$" + String.format("%.2f", analysisBean.getData().getSupportLevel()));
            //压力位
            txtAnaResistant.setText("$" + String.format("%.2f", analysisBean.getData().getResistantLevel()));
            //标题
            txtAnaTitle.setText(analysisBean.getData().getTitle());
            //内容
            txtAnaDesc.setText(analysisBean.getData().getDescription());

            // Reloads the logo for the symbol that was requested, using the same URL as initData.
            String logo = StringXMLUtils.getPngURL(sym);
            imgLogo.setImageURI(logo);

        } else {
            progressAnalysis.setVisibility(View.GONE);

            linearAnalysis.setVisibility(View.INVISIBLE);
            linearLoadFailed.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region Error callbacks
    @Override
    public void onAnalysisResultError(Throwable throwable) {
        // A failed analysis hides the spinner and shows the tappable retry panel.
        progressAnalysis.setVisibility(View.GONE);

        linearAnalysis.setVisibility(View.INVISIBLE);
        linearLoadFailed.setVisibility(View.VISIBLE);

        subject.onNext(2);
    }

    @Override
    public void onStatResultError(Throwable throwable) {
        // A failed price request leaves the layout alone, since only the analysis callbacks switch
        // between the content and failure panels.
        subject.onNext(2);
    }
    //endregion

    //region SpeedView Interval & Description
    private void setSpeedViewIndicator(double v) {
        // Truncates toward zero, then takes the first band whose upper bound is not exceeded:
        // 120.9 becomes 120 and falls in the second band, anything at or below 60, negatives
        // included, takes the first, and values above 300 match no branch, so the previous colors
        // remain.
        int value = (int) v;
        if (value <= 60) {
            speedView.getIndicator().setColor(Color.parseColor("#A93515"));
            txtAnaTitle.setTextColor(Color.parseColor("#d25c32"));
        } else if (value <= 120) {
            speedView.getIndicator().setColor(Color.parseColor("#D88117"));
            txtAnaTitle.setTextColor(Color.parseColor("#bf6f41"));
        } else if (value <= 180) {
            speedView.getIndicator().setColor(Color.parseColor("#d7d6de"));
            txtAnaTitle.setTextColor(Color.parseColor("#d7d6de"));
        } else if (value <= 240) {
            speedView.getIndicator().setColor(Color.parseColor("#5AB15A"));
            txtAnaTitle.setTextColor(Color.parseColor("#73c878"));
        } else if (value <= 300) {
            speedView.getIndicator().setColor(Color.parseColor("#3F7038"));
            txtAnaTitle.setTextColor(Color.parseColor("#65b143"));
        }
    }
    //endregion


}
