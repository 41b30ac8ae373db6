/*
 * Binds crypto signal records into home-screen cards, using a segment type set through setType
 * that drives both the masking and the corner icon for every card. Each bind asks the membership
 * store whether the signal is visible and the register store for the mask index. BlurUtils then
 * chooses and applies a mask over the card, the entry price and the gain. The dashboard link
 * checks the crypto feature permission when tapped and opens the analysis page, while a tap on the
 * card uses the mask chosen at bind time and opens the stat screen; without permission, either tap
 * opens the membership flow for crypto signals.
 */
package com.pribevex.stockscanner.view.adapter.signal.crypto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mmin18.widget.RealtimeBlurView;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.enumpackage.SigMaskType;
import com.pribevex.stockscanner.enumpackage.SigUIType;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.model.bean.signal.SignalBean;
import com.pribevex.stockscanner.utils.BlurUtils;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.view.activity.quote.StatActivity;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import java.util.ArrayList;
import java.util.List;

public class CryptoHomeSwingRecAdapter extends RecyclerView.Adapter<CryptoHomeSwingRecAdapter.ViewHolder> {

    private List<SignalBean> data = new ArrayList<>();
    /**
     * Must be set through setType before binding; it is passed to getMask and picks the corner
     * icon, and it applies to every row alike.
     */
    private SignalBean.SignalSegmentType signalSegmentType;
    private final Context context;

    /**
     * Fixed to crypto signals; only the dashboard permission check reads this field, while the
     * other calls name the same feature type directly.
     */
    private final PremiumFeatureType featureType = PremiumFeatureType.CRYPTO_SIGNAL;

    public CryptoHomeSwingRecAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the segment type last given to setType, or null if none has been set.
     */
    public SignalBean.SignalSegmentType getC() {
        return signalSegmentType;
    }

    public void setType(SignalBean.SignalSegmentType signalSegmentType) {
        this.signalSegmentType = signalSegmentType;
    }

    public List<SignalBean> getData() {
        return data;
    }

    public void setData(List<SignalBean> stockEBeenLists) {
        this.data = stockEBeenLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's root layout params are not applied.
        View view = View.inflate(context, R.layout.home_vp_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final SignalBean bean = data.get(position);

        boolean isSignalShow = PremiumMemberSP.getInstance().isSignalShow(PremiumFeatureType.CRYPTO_SIGNAL, bean);
        RegisterBean.DataBean.PremiumInfoBean.SortIndexBean sortIndexBean = RegisterManager.getInstance().getMaskIndex(PremiumFeatureType.CRYPTO_SIGNAL);
        // This BlurUtils form takes one blur layer each for the card, the entry price and the
        // gain, plus the unlock text.
        BlurUtils blurUtils = new BlurUtils(holder.blurViewItem, holder.blurViewBuy, holder.blurViewGain, holder.textUnlock);
        // The position and segment type feed the mask choice; the result is captured by the card's
        // click listener below.
        SigMaskType sigMaskType = blurUtils.getMask(signalSegmentType, position, isSignalShow, SigUIType.STOCK_CRYPTO_UI, sortIndexBean);
        blurUtils.signalBlurView(sigMaskType);

        // 左上按钮
        if(signalSegmentType == SignalBean.SignalSegmentType.LONG_TERM){
            holder.imageView.setImageResource(R.drawable.home_vp_invest);
        }else if(signalSegmentType == SignalBean.SignalSegmentType.CLOSE){
            holder.imageView.setImageResource(R.mipmap.d_sel);
        }

        // 1.title
        holder.titleText.setText(bean.getTicker());
        // 2.时间
        holder.timeText.setText(bean.getStart_date());
        // 4.第三排数据
        holder.entryText.setText(bean.getBPTextWithDollar());
        holder.targetText.setText(bean.getSPTextWithDollar());
        holder.gainText.setText(bean.getPot());

        // 5.dashboard和viewChart，设置下划线 按钮跳转
        holder.dashboardText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.dashboardText.setOnClickListener(
                v -> {
                    // Permission is checked at tap time, not at bind time, so it reflects the
                    // membership state when the link is pressed.
                    if (PremiumMemberSP.getInstance().isHasFeaturePermission(featureType)) {
                        /**
                         * 跳转到Analysis页面
                         */
                        String name;
                        String sym;
                        sym = bean.getTicker();
                        name = bean.getTicker_text();
                        SymbolData symbolData = new SymbolData(sym, name);
                        // The analysis route receives the ticker and its text as symbol data under
                        // the symbol_data resource key.
                        ARouter.getInstance()
                                .build("/screener/AnalysisActivity")
                                .withObject(App.getAppContext().getString(R.string.symbol_data), symbolData)
                                .navigation();
                    } else {
                        TraceContext traceContext = new TraceContext();
                        traceContext.setSource("source_signal_list");
                        MemberRouter.open(context, PremiumFeatureType.CRYPTO_SIGNAL, traceContext, null);
                    }
                }
        );

        // vp_rec_viewchart
        holder.viewChartText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 6.点击item跳转
        holder.itemView.setOnClickListener(v -> {
            // Uses the mask computed at bind time; with permission, the ticker goes to the stat
            // screen as the SYM extra.
            if (sigMaskType.isHasPermissionSignal()) {
                Intent intent = new Intent(context, StatActivity.class);
                intent.putExtra("SYM", bean.getTicker());
                context.startActivity(intent);
            } else {
                TraceContext traceContext = new TraceContext();
                traceContext.setSource("source_signal_list");
                MemberRouter.open(context, PremiumFeatureType.CRYPTO_SIGNAL, traceContext, null);
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds one card's views, including the three blur layers and the unlock text handed to
     * BlurUtils on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleText;
        TextView timeText;
        TextView dashboardText;
        TextView viewChartText;
        TextView entryText;
        TextView targetText;
        TextView gainText;

        RealtimeBlurView blurViewItem;
        RealtimeBlurView blurViewBuy;
        RealtimeBlurView blurViewGain;

        TextView textUnlock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.vp_rec_img);
            titleText = itemView.findViewById(R.id.vp_rec_title);
            timeText = itemView.findViewById(R.id.vp_rec_time);
            dashboardText = itemView.findViewById(R.id.vp_rec_dashboard);
            viewChartText = itemView.findViewById(R.id.vp_rec_viewchart);
            entryText = itemView.findViewById(R.id.vp_rec_entry);
            targetText = itemView.findViewById(R.id.vp_rec_target);
            gainText = itemView.findViewById(R.id.vp_rec_gain);
            blurViewItem = itemView.findViewById(R.id.blur_view);
            blurViewBuy = itemView.findViewById(R.id.blur_view_buy);
            blurViewGain = itemView.findViewById(R.id.blur_view_gain);
            textUnlock = itemView.findViewById(R.id.text_unlock);
        }
    }


}
