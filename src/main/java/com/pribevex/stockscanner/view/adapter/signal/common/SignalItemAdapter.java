/*
 * Binds a list of signal records into RecyclerView cards whose layout, a single sell target or
 * three, comes from the tab configuration, and whose width follows the mode set with
 * setHorizontal. For each row, onBindViewHolder asks the membership store whether the signal is
 * visible and the register store for the mask index. It then lets BlurUtils pick and apply a mask,
 * and fills the texts through the static setView and setSellText. The mask chosen at bind time
 * also decides what a tap does: open the quote page or open the membership flow. The list, tab
 * config and mode are held by reference and read on each create or bind, and the setters do not
 * notify the adapter.
 */
package com.pribevex.stockscanner.view.adapter.signal.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.facebook.FacebookSdk;
import com.facebook.drawee.view.SimpleDraweeView;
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
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContentTabConfig;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public class SignalItemAdapter extends RecyclerView.Adapter<SignalItemAdapter.ViewHolder> {

    /**
     * Chooses between a card with one sell target and a card with three; the same choice decides
     * how many sell slots a holder looks up.
     */
    public enum ItemType {
        SINGLE,
        MULTIPLE;

        public int getLayout() {
            switch (this){
                case SINGLE:
                    return R.layout.signal_item_signal;
                case MULTIPLE:
                default:
                    return R.layout.signal_item_multiple;
            }
        }


        /**
         * Inflates this type's layout against the application context held by the Facebook SDK
         * with no parent, so no RecyclerView layout params are attached; onCreateViewHolder does
         * its own inflation with the parent instead.
         */
        public View getView() {
            switch (this){
                case SINGLE:
                    return View.inflate(FacebookSdk.getApplicationContext(), R.layout.signal_item_signal, null);
                case MULTIPLE:
                default:
                    return View.inflate(FacebookSdk.getApplicationContext(), R.layout.signal_item_multiple, null);
            }
        }
    }

    private static final String TAG = "SignalItemAdapter";
    private final Context context;
    /**
     * Replaced, not copied, by setData; getItemCount and binding read whichever list was last
     * passed in, and a null list would throw in getItemCount.
     */
    private List<SignalBean> data = new ArrayList<>();
    private SignalContentTabConfig tabConfig;
    /**
     * Width mode: 0 gives full width and wrapped height, 1 fills the parent both ways, and 2 or
     * any other value gives a fixed card width narrower than the screen.
     */
    private int isHorizontal = 0;

    public SignalItemAdapter(Context context, SignalContentTabConfig tabConfig) {
        this.context = context;
        this.tabConfig = tabConfig;
    }


    public void setTabConfig(SignalContentTabConfig tabConfig) {
        this.tabConfig = tabConfig;
    }

    public void setData(List<SignalBean> mData) {
        this.data = mData;
    }

    public void setHorizontal(int isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not consulted; every holder takes the item type of the current
        // tab config, so holders created before setTabConfig switches type keep their old
        // sell-slot count.
        ItemType itemType = tabConfig.getItemType();
        View view;
        if (itemType == ItemType.SINGLE) {
            view =  LayoutInflater.from(context).inflate(R.layout.signal_item_signal, parent, false);
        } else {
            view =  LayoutInflater.from(context).inflate(R.layout.signal_item_multiple, parent, false);
        }
        RecyclerView.LayoutParams lp;
        switch (isHorizontal) {
            case 0:
                lp = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 1:
                lp = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case 2:
            default:
                // Card width is the app screen width minus the dp_70 dimension in pixels; for a
                // 1080 px screen and a dimension of 210 px, each card is 870 px wide.
                lp = new RecyclerView.LayoutParams(
                        ScreenUtils.getAppScreenWidth() - (int) context.getResources().getDimension(R.dimen.dp_70),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                break;
        }
        view.setLayoutParams(lp);

        // The item type is passed along so the holder looks up one or three sell views to match
        // the layout just inflated.
        return new ViewHolder(view, itemType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SignalBean bean = data.get(position);
        // A null entry returns before any view is touched, so a recycled holder keeps showing the
        // previous row's content and click listener.
        if (bean == null) {
            return;
        }
        /**
         * 判断 bean 的某个字段是否该显示、是否在权益内
         */
        PremiumFeatureType premiumFeatureType = tabConfig.getSigCollectionType().getPremiumFeatureType();
        boolean isSignalShow = PremiumMemberSP.getInstance().isSignalShow(premiumFeatureType, bean);
        RegisterBean.DataBean.PremiumInfoBean.SortIndexBean sortIndexBean = RegisterManager.getInstance().getMaskIndex(premiumFeatureType);
        // The unlock caption is set on every bind, because BlurUtils receives this view along with
        // the blur layers when it applies the mask.
        String text_unlock1 = tabConfig.getSignalLockText();
        holder.textUnlock.setText(text_unlock1);
        BlurUtils blurUtils = new BlurUtils(
                holder.blurViewItem, holder.blurViewBuy, holder.blurViewStop, holder.blurViewSells, holder.textUnlock);
        // The row position is passed to getMask along with the tab's segment type, the visibility
        // flag and the mask index; the returned mask is captured by the click listener below, so a
        // tap acts on the permission seen at bind time.
        SigMaskType sigMaskType = blurUtils.getMask(tabConfig.getSignalSegmentType(), position, isSignalShow, SigUIType.SIGNAL2_UI, sortIndexBean);
        blurUtils.signalBlurView(sigMaskType);

        // Content is filled after masking; setView is static and reads only its arguments.
        setView(context, bean, holder, tabConfig.getItemType());

        /**
         * 设置item的 onClickListener，即点击事件
         */
        holder.itemView.setOnClickListener(v -> {
            if (sigMaskType.isHasPermissionSignal()) { // 有权益
                // Only stock and crypto collections pass the ticker text as the display name;
                // every other collection passes an empty string.
                String ticker_text;
                switch (tabConfig.getSigCollectionType()) {
                    case STOCK:
                    case CRYPTO:
                        ticker_text = bean.getTicker_text();
                        break;
                    default:
                        ticker_text = "";
                }
                SymbolData symbolData = new SymbolData(bean.getTicker(), ticker_text);
                // Only crypto collections set the crypto flag on the symbol data, with the value
                // "1".
                if (tabConfig.getSigCollectionType() == SigCollectionType.CRYPTO) {
                    symbolData.setCryptoSin("1");
                }
                // The symbol data goes to the quote route under the key held in the symbol_data
                // string resource.
                ARouter.getInstance().build("/screener/Quote").withObject(App.getAppContext().getString(R.string.symbol_data), symbolData).navigation();
            } else { // 没有权益
                // The tap opens the membership flow for the tab's premium feature, tagged with the
                // signal-list source.
                TraceContext traceContext = new TraceContext();
                traceContext.setSource("source_signal_list");
                MemberRouter.open(context, tabConfig.getSigCollectionType().getPremiumFeatureType(), traceContext, null);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one card's views; the sell texts and their blur layers are parallel lists with one
     * entry for a single card and three for a multiple card.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView simpleDraweeView;
        TextView sentTimeText;
        TextView titleText;
        TextView nameText;
        TextView option_new;
        TextView buyText;
        TextView stopText;
        TextView maxText;

        ArrayList<TextView> sellTexts = new ArrayList<>();

        TextView signalText;

        RealtimeBlurView blurViewItem;
        RealtimeBlurView blurViewBuy;
        RealtimeBlurView blurViewStop;

        ArrayList<RealtimeBlurView> blurViewSells = new ArrayList<>();

        TextView textUnlock;

        public ViewHolder(View itemView, ItemType itemType) {
            super(itemView);

            simpleDraweeView = itemView.findViewById(R.id.signal_item_sdv);
            sentTimeText = itemView.findViewById(R.id.signal_item_sent_time);

            titleText = itemView.findViewById(R.id.signal_item_title);
            nameText = itemView.findViewById(R.id.signal_item_put);

            option_new = itemView.findViewById(R.id.signal_item_new);

            buyText = itemView.findViewById(R.id.signal_item_buy);

            stopText = itemView.findViewById(R.id.signal_item_stop);

            maxText = itemView.findViewById(R.id.signal_item_max);

            signalText = itemView.findViewById(R.id.signal_item_text);

            blurViewBuy = itemView.findViewById(R.id.blur_view_buy);
            blurViewStop = itemView.findViewById(R.id.blur_view_stop);
            blurViewItem = itemView.findViewById(R.id.blur_view);

            textUnlock = itemView.findViewById(R.id.text_unlock);

            sellTexts.clear();
            blurViewSells.clear();
            // Sell texts and blur layers are added in the same order, so index i in one list
            // matches index i in the other.
            if (itemType == ItemType.SINGLE) {
                sellTexts.add(itemView.findViewById(R.id.signal_item_sell));
                blurViewSells.add(itemView.findViewById(R.id.blur_view_sell));
            } else {
                sellTexts.add(itemView.findViewById(R.id.signal_item_sell_1st));
                sellTexts.add(itemView.findViewById(R.id.signal_item_sell_2nd));
                sellTexts.add(itemView.findViewById(R.id.signal_item_sell_3rd));
                blurViewSells.add(itemView.findViewById(R.id.blur_view_1st));
                blurViewSells.add(itemView.findViewById(R.id.blur_view_2nd));
                blurViewSells.add(itemView.findViewById(R.id.blur_view_3rd));
            }
        }
    }

    /**
     * Treats the argument as epoch seconds and returns true when it is less than two days (172800
     * s) old; a start 100000 s before now gives true, one 200000 s before gives false. A future
     * timestamp gives a negative difference and also returns true, and a null or non-numeric
     * string throws NumberFormatException.
     */
    private static boolean checkTime(String dateTimeStamp) {
        long dataTime = Long.parseLong(dateTimeStamp);
        long now = Instant.now().getEpochSecond();
        long diff = now - dataTime;
        return diff < 60 * 60 * 24 * 2;
    }

    /**
     * Fills a card's texts, icon and badges from the bean; being static it uses only its
     * arguments, and the item type only decides how setSellText fills the sell slots.
     */
    public static void setView(Context context, final SignalBean bean, ViewHolder holder, ItemType itemType) {

        holder.titleText.setText(bean.getTicker());
        holder.simpleDraweeView.setImageURI(bean.getIcon());

        holder.maxText.setText(bean.getMaxText());
        // The max color is applied as a background resource id, so the bean must return a resource
        // reference rather than a raw color value.
        holder.maxText.setBackgroundResource(bean.getMaxColor());
        holder.sentTimeText.setText(bean.getSentTimeString());
        SignalBean.SignalSegmentType signalSegmentType = bean.getWorkType();
        // The new label appears only for long-term or working signals that started under two days
        // ago; every branch sets visibility, so a recycled card never keeps a stale label.
        if (signalSegmentType == SignalBean.SignalSegmentType.LONG_TERM || signalSegmentType == SignalBean.SignalSegmentType.WORKING) {
            if (checkTime(bean.getStartDateTimestamp())) {
                holder.option_new.setVisibility(View.VISIBLE);
            } else {
                holder.option_new.setVisibility(View.GONE);
            }
        } else {
            holder.option_new.setVisibility(View.GONE);
        }
        holder.buyText.setText(bean.getBPText());
        holder.stopText.setText(bean.getT_p());

        setSellText(context, bean, holder, itemType);

        holder.nameText.setText(bean.getTicker_text());
        holder.signalText.setText(bean.getStatus_text());
    }

    /**
     * 设置sellText
     */
    private static void setSellText(Context context, SignalBean bean, ViewHolder holder, ItemType itemType) {
        List<Object> s_p_itemsList = bean.getS_p_items();
        // With no sell items, every slot shows "N/A" in the not-hit white, and then the first slot
        // takes s_p when it is present.
        if (s_p_itemsList == null || bean.getS_p_items().size() == 0) {
            for (TextView textView : holder.sellTexts) {
                textView.setText("N/A");
                textView.setTextColor(context.getResources().getColor(R.color.white));
            }
            if (bean.getS_p() != null) {
                holder.sellTexts.get(0).setText(bean.getS_p().toString());
            }
            return;
        }
        // With sell items present, a single card gets one combined sell string and keeps its
        // current text color, while a multiple card gets a text and a color for each slot.
        switch (itemType) {
            case SINGLE:
                holder.sellTexts.get(0).setText(bean.getSingleSell(context));
                break;
            case MULTIPLE:
                // Each slot asks the bean for lists sized to the slot count, three for a multiple
                // card, and takes its own index, so both lists must have at least that many
                // entries.
                for (int i = 0; i < holder.sellTexts.size(); i++) {
                    holder.sellTexts.get(i).setText(bean.getMultipleStringList(holder.sellTexts.size()).get(i));
                    holder.sellTexts.get(i).setTextColor(bean.getMultipleColorList(context, holder.sellTexts.size()).get(i));
                }
                break;
        }
    }
}
