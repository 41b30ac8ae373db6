/*
 * Shows a paid technical-analysis card for one symbol: a five-band gauge, a rating title and
 * description, support and resistance prices, and the symbol logo. setStockAnalysisData drives it
 * by subscribing to the payment subject, which toggles between the card and an unlock prompt. It
 * then asks the presenter for the analysis and subscribes to the shared success and error
 * subjects, which fill the card and close the loading dialog. Tapping the failure view sends the
 * request again, and the info icon opens a premium HTML page through the router.
 */
package com.pribevex.stockscanner.view.fragment.quote.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.facebook.FacebookSdk;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.components.Section;
import com.github.anastr.speedviewlib.components.Style;
import com.github.anastr.speedviewlib.components.indicators.Indicator;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.enumpackage.PremiumHtmlType;
import com.pribevex.stockscanner.enumpackage.StatViewType;
import com.pribevex.stockscanner.interfaces.IStatViewType;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.presenter.Stat_Quote_Search_Analysis_ResultPresenter;
import com.pribevex.stockscanner.utils.StringXMLUtils;
import com.pribevex.stockscanner.utils.dialog.LoadingDialogUtils;
import com.pribevex.stockscanner.utils.quote.PresenterAdapterController;
import com.pribevex.stockscanner.utils.quote.QuotePayController;
import com.pribevex.stockscanner.utils.stat.GotoUtil;
import com.pribevex.stockscanner.view.customize.CustomToast;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;

public class StockAnalysisHolder extends BaseViewHolder implements IStatViewType {

    private final StatViewType statViewType;
    /**
     * Each bind builds a new holder, so the subscriptions to the shared subjects are kept here and
     * a bind replaces the previous bind's instead of adding to them.
     */
    private static Disposable payDisposable;
    private static Disposable analysisDisposable;
    private static Disposable errorDisposable;
    

    public LinearLayout unlockAnalysis;
    /**
     * The analysis card, shown when the payment subject emits true; unlockAnalysis is the prompt
     * shown in its place otherwise.
     */
    public View lockAnalysis;
    public ImageView imgGoHtml;

    public SimpleDraweeView imgLogo;
    public TextView txtSymbol;
    public TextView txtName;
    public TextView txtAnaPrice;
    public TextView txtAnaSupport;
    public TextView txtAnaResistant;
    public TextView txtAnaTitle;
    public TextView txtAnaDesc;
    public LinearLayout linearAnalysis;
    public LinearLayout linearLoadFailed;
    public SpeedView speedView;


    /**
     * The constructor only looks up views and configures the gauge; data arrives after
     * setStockAnalysisData is called.
     */
    public StockAnalysisHolder(@NonNull View itemView, StatViewType statViewType) {
        super(itemView);
        this.statViewType = statViewType;
        this.unlockAnalysis = (LinearLayout) itemView.findViewById(R.id.unLock_layout_analysis);
        this.lockAnalysis = (View) itemView.findViewById(R.id.analysis_layout);
        this.imgGoHtml = (ImageView) itemView.findViewById(R.id.img_go_html);


        // The card's inner views are looked up inside lockAnalysis, not in the whole item view.
        this.imgLogo = (SimpleDraweeView) lockAnalysis.findViewById(R.id.image_symbol);
        this.txtSymbol = (TextView) lockAnalysis.findViewById(R.id.txt_symbol);
        this.txtName = (TextView) lockAnalysis.findViewById(R.id.txt_name);
        this.txtAnaPrice = (TextView) lockAnalysis.findViewById(R.id.txt_stat_ana_price);
        this.txtAnaSupport = (TextView) lockAnalysis.findViewById(R.id.txt_stat_ana_support);
        this.txtAnaResistant = (TextView) lockAnalysis.findViewById(R.id.txt_stat_ana_resistant);
        this.txtAnaTitle = (TextView) lockAnalysis.findViewById(R.id.txt_ana_title);
        this.txtAnaDesc = (TextView) lockAnalysis.findViewById(R.id.txt_nan_desc);
        this.linearAnalysis = (LinearLayout) lockAnalysis.findViewById(R.id.linear_analysis);
        this.linearLoadFailed =  (LinearLayout) lockAnalysis.findViewById(R.id.linear_load_failed);
        this.speedView = (SpeedView) lockAnalysis.findViewById(R.id.speedView);
        initSpeedView();
    }

    public void initSpeedView() {
        // Five equal sections over the maximum of 300 set below give 60 units each, the same bands
        // setSpeedViewIndicator colors by.
        speedView.makeSections(5, Color.RED, Style.BUTT);
        ((Section) speedView.getSections().get(0)).setColor(Color.parseColor("#d25c32"));
        ((Section) speedView.getSections().get(1)).setColor(Color.parseColor("#bf6f41"));
        ((Section) speedView.getSections().get(2)).setColor(ContextCompat.getColor(itemView.getContext(), R.color.speedView_index_2));
        ((Section) speedView.getSections().get(3)).setColor(Color.parseColor("#73c878"));
        ((Section) speedView.getSections().get(4)).setColor(Color.parseColor("#65b143"));
        speedView.setWithTremble(false);
        // Text, marks, speed text and unit are all cleared, so only the colored arc and the needle
        // show.
        speedView.setTextSize(0f);
        Indicator ind = speedView.getIndicator();
        ind.setWidth(12f);

        ind.setColor(Color.parseColor("#65b143"));
        speedView.setIndicator(ind);
        speedView.setCenterCircleRadius(30f);
        speedView.setMarksNumber(0);
        speedView.setSpeedTextSize(0f);
        speedView.setUnit("");
        speedView.setMaxSpeed(300f);

    }

    public void setSpeedViewIndicator(double value) {

        // The cast truncates toward zero, so 60.9 becomes 60 and stays in the first band. The band
        // edges are 60, 120, 180, 240 and 300; values above 300 keep the previous colors, and
        // negative values take the first band.
        int i = (int) value;

        // Each band sets both the needle color and the title text color.
        if (i <= 60) {
            speedView.getIndicator().setColor(Color.parseColor("#d24e1f"));
            txtAnaTitle.setTextColor(Color.parseColor("#d25c32"));
        } else if (i <= 120) {
            speedView.getIndicator().setColor(Color.parseColor("#bf6029"));
            txtAnaTitle.setTextColor(Color.parseColor("#bf6f41"));
        } else if (i <= 180) {
            speedView.getIndicator().setColor(Color.parseColor("#d7d6de"));
            txtAnaTitle.setTextColor(Color.parseColor("#d7d6de"));
        } else if (i <= 240) {
            speedView.getIndicator().setColor(Color.parseColor("#4ac851"));
            txtAnaTitle.setTextColor(Color.parseColor("#73c878"));
        } else if (i <= 300)
        {
            speedView.getIndicator().setColor(Color.parseColor("#4eae23"));
            txtAnaTitle.setTextColor(Color.parseColor("#65b143"));
        }
    }

    public void configureAnalysisLockUnlock() {
        // True shows the analysis and hides the unlock prompt; false does the reverse. Each call
        // replaces the previous subscription that updates these views.
        if (payDisposable != null) payDisposable.dispose();
        payDisposable = QuotePayController.getAnalysisPaySubject().subscribe((it) -> {
            lockAnalysis.setVisibility(it ? View.VISIBLE : View.GONE);
            unlockAnalysis.setVisibility(it ? View.GONE : View.VISIBLE);
        });
    }
    public void onAnalysisResultSuccess(String symbol,Dialog dialog){
        if (analysisDisposable != null) analysisDisposable.dispose();
        // Every emission closes the loading dialog. The card is shown only for code 200 with
        // non-null data; otherwise the failure view takes its place.
        analysisDisposable = PresenterAdapterController.getAnalysisSubject().subscribe((analysisBean) -> {
            AnalysisBean.Data data = analysisBean.getData();
            LoadingDialogUtils.closeDialog(dialog);
            if (analysisBean.getCode() == 200 && data != null) {
                linearAnalysis.setVisibility(View.VISIBLE);
                linearLoadFailed.setVisibility(View.INVISIBLE);
                // The same value picks the band colors and moves the needle, so a value of 150
                // falls in the third band and puts the needle at the middle of the 0 to 300 dial.
                setSpeedViewIndicator((float) data.getValue());
                speedView.speedTo((float) data.getValue());
                // Prices get two decimals rounded half up; for example, a support level of 12.345
                // is shown as "$12.35".
                txtAnaSupport.setText(String.format("$%s", BigDecimal.valueOf(data.getSupportLevel()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                txtAnaResistant.setText(String.format("$%s", BigDecimal.valueOf(data.getResistantLevel()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                txtAnaTitle.setText(data.getTitle());
                txtAnaDesc.setText(data.getDescription());
                // The logo URL comes from the symbol argument captured at subscribe time, not from
                // the response.
                String pngURL = StringXMLUtils.getPngURL(symbol);
                imgLogo.setImageURI(pngURL);
            } else {
                linearAnalysis.setVisibility(View.INVISIBLE);
                linearLoadFailed.setVisibility(View.VISIBLE);
            }
        });
    }
    public void onAnalysisResultError(Context context,Dialog dialog){
        if (errorDisposable != null) errorDisposable.dispose();
        // Only error code 0 is handled, by closing the dialog, showing the failure view and a
        // network-check toast; other codes are ignored here.
        errorDisposable = PresenterAdapterController.getErrorAnalysisSubject().subscribe((errorCode) -> {
            if (errorCode == 0) {
                LoadingDialogUtils.closeDialog(dialog);
                linearLoadFailed.setVisibility(View.VISIBLE);
                linearAnalysis.setVisibility(View.INVISIBLE);
                CustomToast.showToast(context, context.getString(R.string.checknet), CustomToast.WARNING);
            }
        });
    }

    /**
     * The pay subscription and paywall click are set first, then the request is sent, then the
     * result subscriptions are made. Each subscription replaces the one left by the previous bind
     * through the static disposables.
     */
    public void setStockAnalysisData(Activity activity,Context context, String symbol, Stat_Quote_Search_Analysis_ResultPresenter presenter) {

        //config the analysis lock unlock
        configureAnalysisLockUnlock();
        //click goto pay page
        this.unlockAnalysis.setOnClickListener(v -> GotoUtil.gotoPayAnalysis(activity));
        //start to request data
        presenter.requestAnalysisData(symbol);
        // One dialog instance is shared by the success, error and reload handlers, and each of
        // them closes it.
        Dialog dialog = new Dialog(FacebookSdk.getApplicationContext());

        onAnalysisResultSuccess(symbol,dialog);
        onAnalysisResultError(context,dialog);
        //create loading dialog while Request analysis
        PublishSubject publishSubject = PublishSubject.create();
        publishSubject.onNext(1);
        publishSubject.subscribeOn(Schedulers.io()).subscribe(updateEvent ->
                LoadingDialogUtils.createLoadingDialog(FacebookSdk.getApplicationContext(), "Analyzing.."));
        //click reload
        linearLoadFailed.setOnClickListener(v -> {
            // Reload closes the dialog and sends the request again; the result reaches the
            // subscriptions made above for as long as they are the latest ones.
            LoadingDialogUtils.closeDialog(dialog);
            presenter.requestAnalysisData(symbol);
        });
        //go to more info
        imgGoHtml.setOnClickListener((v) -> {
            // Opens the HTML page by its router path and passes the premium analysis URL as the
            // "url" extra.
            ARouter.getInstance()
                    .build("/screener/BannerHtmlActivity")
                    .withString("url", PremiumHtmlType.PREMIUM_ANA.setHtml())
                    .navigation();
        });
    }

    @Override
    public StatViewType getStatViewType() {
        return statViewType;
    }
}
