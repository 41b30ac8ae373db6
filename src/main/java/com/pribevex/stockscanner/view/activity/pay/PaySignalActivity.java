/*
 * Shows the subscription plans for one premium signal group, picked by the "to_signal_pay" extra,
 * and starts a purchase for the plan the user picks. initData resolves the group, sets the title
 * and may open special-offer dialogs. It then loads the plan list into PaySinAdapter and asks
 * Google Play Billing for "subs" prices, retrying when none come back. Row selection is shared
 * through the selectedPosition field and the PublishSubject: each bind adds a subscriber, and each
 * tap or bind pushes the current position to all earlier subscribers. The purchase button buys the
 * selected plan, or plan 0 if none was tapped.
 */
package com.pribevex.stockscanner.view.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.ThreadUtils;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.manager.PayManager;
import com.pribevex.stockscanner.utils.RecyclerViewDecoration;
import com.pribevex.stockscanner.utils.StringXMLUtils;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.analytics.AppStartSetup;
import com.pribevex.stockscanner.utils.dialog.LoadingDialogUtils;
import com.pribevex.stockscanner.utils.dialog.SpecialDialog;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.PremiumMemberClient;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiunFeatureTagList;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.activity.MainActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class PaySignalActivity extends BaseActivity {

    private static final String TAG = PaySignalActivity.class.getSimpleName();
    private RecyclerView paySinRec;
    private PaySinAdapter adapter;
    private List<PremiumBean> premiumBeanList = new ArrayList<>();
    private Button paySin_but;
    private View featureView,testimonialsView;
    /**
     * -1 means no row has been tapped yet; row 0 is then shown as selected and is the plan the
     * purchase button buys.
     */
    int selectedPosition = -1; // 选中的位置
    /**
     * Broadcasts the selected position to every subscriber added in onBindViewHolder, so holders
     * can reset their check icon; as a PublishSubject it does not replay earlier values to new
     * subscribers.
     */
    private PublishSubject<Integer> subject = PublishSubject.create();
    /**
     * Holds the launch source from the intent and is passed along with every purchase call.
     */
    private TraceContext traceContext = new TraceContext();

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_pay_signal;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        paySinRec = findViewById(R.id.paySin_rec);
        paySin_but = findViewById(R.id.paySin_but);
        featureView = findViewById(R.id.pay_feature);
        testimonialsView = findViewById(R.id.paySin_testimonials);

        // A missing "source" extra gives null, which is stored as is.
        String source = getIntent().getStringExtra("source");
        traceContext.setSource(source);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra defaults to 0; for UNKNOWN the switch opens MainActivity and returns,
        // skipping the dialogs, plan list, adapter and price query below.
        PremiumGroupType premiumType = PremiumGroupType.getPremiumType(getIntent().getIntExtra("to_signal_pay", 0));
        PremiumFeatureType premiumFeatureType = PremiumGroupType.getFirstFeatureType(premiumType);
        switch (premiumType){
            case CRYPTO_SIGNAL:
                initTitle(StringXMLUtils.getString(this, R.string.upgrade_crypto_signal_title));
                break;
            case STOCK_SIGNAL:
                initTitle(StringXMLUtils.getString(this, R.string.upgrade_stock_signal_title));
                break;
            case OPTION_SIGNAL:
                initTitle(StringXMLUtils.getString(this, R.string.upgrade_option_signal_title));
                break;
            case UNKNOWN:
                Logger.t(TAG).e("premiumType is null");
                Intent mainIntent = new Intent(this, MainActivity.class);
                startActivity(mainIntent);
                return;
        }

        // 判断新用户特惠
        boolean newFlag = (boolean)SPUtils.get(PaySignalActivity.this, "flag_sp", "flag", false);
        // The new-user offer dialog opens only on the first start of the day and while the "flag"
        // value in the "flag_sp" preferences is still false.
        if (AppStartSetup.isFirstStartInDay() && !newFlag){
            // 弹出新用户特惠弹窗
            PremiumBean premiumBean = PremiumConfig.getInstance().getTagsMergedPremium(PremiunFeatureTagList.premiumFeature_Special_Discount(), premiumType);
            new SpecialDialog(PaySignalActivity.this).showDialog(premiumBean, "source_new_user_special_dialog ", premiumFeatureType);
        }

        PremiumMemberClient.getInstance().premiumPurchasePageCheckPurchaseStatus(premiumType);
        // The plan list is built before the adapter; initPrice later writes price text into these
        // same PremiumBean objects.
        premiumBeanList = PremiumConfig.getInstance().getMergedPremiumList(premiumType, PremiunFeatureTagList.premiumFeature_Nornmal());

        PayManager.setFeatureAdapter(this, featureView, premiumType);
        paySinRec.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the RecyclerView so check() can look up visible holders by position.
        adapter = new PaySinAdapter(this, paySinRec);
        paySinRec.setAdapter(adapter);
        setAdapter();
        getSpecialOffer(premiumFeatureType, premiumType);
        PayManager.testimonialsBannerShow(context(), testimonialsView, premiumFeatureType);
    }

    // 根据跳转来源弹出特惠弹窗
    private void getSpecialOffer(PremiumFeatureType type, PremiumGroupType groupType){
        // 获取跳转数值
        String from_intent_value = getIntent().getStringExtra("special_offer");
        String upgrade_signal = getIntent().getStringExtra("upgrade_singals_special");
        String push_value = getIntent().getStringExtra("push_bar");
        String banner = getIntent().getStringExtra("banner_discount_button");
        // 获取sp数值
        String today_value = PremiumMemberSP.getInstance().getSpecialOfferValue(type);
        // 是否开启特惠活动
        if (from_intent_value != null && from_intent_value.equals(today_value)){
            // 对应当天
            PremiumBean special_model = PremiumConfig.getInstance().getTagsMergedPremium(PremiunFeatureTagList.premiumFeature_Special_Discount(), groupType);
            // This runs only when the "special_offer" extra equals the value stored for this
            // feature type. At most one dialog opens, with upgrade first, then push, then banner;
            // if none of the three extras is present, nothing is shown.
            if (upgrade_signal != null){
                // upgrade_signal自动特惠弹窗
                new SpecialDialog(PaySignalActivity.this, upgrade_signal)
                        .showDialog(special_model, "source_upgrade_special_dialog ", type);
            }else if (push_value != null){
                // push特惠弹窗
                new SpecialDialog(PaySignalActivity.this, push_value)
                        .showDialog(special_model, "source_push_special_dialog ", type);
            }else if (banner != null){
                // 点banner价格跳转
                new SpecialDialog(PaySignalActivity.this)
                        .showDialog(special_model, "source_new_user_banner_discount_dialog", type);
            }
        }
    }

    /**
     * Rows are bound before any price arrives, so the price column shows "--" until initPrice
     * updates the beans and notifies again.
     */
    private void setAdapter() {
        adapter.setData(premiumBeanList);
        adapter.notifyDataSetChanged();
        initPrice();
        paySinRec.addItemDecoration(new RecyclerViewDecoration(10, 10, 10, 10));
    }

    /**
     * Counts price retries across every initPrice call and is never reset, so one screen makes at
     * most six queries: the first plus five retries.
     */
    private int count=0;
    private Handler handler=new Handler();
    /**
     * Queries Play Billing for every plan's product id as a subscription, copies the localized
     * price into the matching bean and logs the prices it got.
     */
    private void initPrice() {
        Analytic.onEvent("cp_query_prices");
        List<String> skuList = new ArrayList<>();
        for(PremiumBean bean : premiumBeanList){
            skuList.add(bean.getProductId());
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("subs");
        // The billing client is shared through PremiumMemberClient; the list refresh in the
        // callback is posted to the UI thread through ThreadUtils.
        PremiumMemberClient.getInstance().billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                if(list!=null && list.size()>0){
                    for(SkuDetails sku : list){
                        for(PremiumBean bean : premiumBeanList){
                            if(bean.getProductId().equals(sku.getSku())){
                                String unitText = "";
                                // The unit comes from the SKU suffix: an id ending "yearly" priced
                                // "$9.99" becomes "$9.99/Year", and an id with no known suffix
                                // shows the price alone.
                                if(sku.getSku().endsWith("monthly"))
                                    unitText = "/Month";
                                else if(sku.getSku().endsWith("quarterly")|| sku.getSku().endsWith("quarter"))
                                    unitText = "/Quarter";
                                else if(sku.getSku().endsWith("yearly"))
                                    unitText = "/Year";
                                bean.setPriceText(sku.getPrice() + unitText);
                                // Stops at the first bean with this product id, so a later bean
                                // with the same id gets no price.
                                break;
                            }
                        }
                    }
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setData(premiumBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    },20);
                }else{
                    // 出现查不到的情况
                    if(count<5){ // 重试5次
                        count++;
                        // A null or empty result schedules task to run initPrice again after one
                        // second, until count reaches 5; after that the rows keep showing "--".
                        handler.postDelayed(task, 1000);
                    }
                }

                // The analytics map is SKU to price and is empty when nothing came back; it is
                // logged on every response, retries included.
                ArrayMap<String, String> map = new ArrayMap<>();
                if(list!=null && list.size()>0){
                    for(SkuDetails sku : list){
                        map.put(sku.getSku(), sku.getPrice());
                    }
                }
                Analytic.onEvent("cp_query_prices_result", map);
            }
        });
    }

    /**
     * Re-entry point for the delayed retry; it runs initPrice on the handler's thread.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            initPrice();
        }
    };

    private void initTitle(String titleName) {
        View titleBarView = findViewById(R.id.title_bar);
        TextView title_premium = titleBarView.findViewById(R.id.title_bar_name);
        title_premium.setText(titleName);
        ImageView titleBack = titleBarView.findViewById(R.id.title_back);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With "back_Main" true the back arrow opens MainActivity before closing;
                // otherwise it only closes this screen.
                if(getIntent().getBooleanExtra("back_Main",false)){
                    Intent intent = new Intent(PaySignalActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }

            }
        });
    }

    /**
     * Binds one row per PremiumBean with title, subtitle, price and a check icon. Selection state
     * lives in the activity's selectedPosition and subject, plus this adapter's mPosition.
     */
    class PaySinAdapter extends RecyclerView.Adapter<PaySinAdapter.ViewHolder>{

        private Context context;
        private List<PremiumBean> data = new ArrayList<>();
        private RecyclerView recyclerView;
        /**
         * Last position check() highlighted, so the next tap can clear it.
         */
        int mPosition = -1; // 记录上一次点击的角标

        public PaySinAdapter(Context context, RecyclerView rec) {
            this.context = context;
            this.recyclerView = rec;
        }

        /**
         * Keeps the list reference instead of a copy, so price text set on the activity's beans
         * shows after the next notify.
         */
        public void setData(List<PremiumBean> data) {
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row is not attached until the RecyclerView adds it.
            View view = View.inflate(context, R.layout.pay_item, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Captured for the listeners below, which use it to compare with the selection and to
            // index data.
            int finalPosition = holder.getAbsoluteAdapterPosition();
            PremiumBean bean = data.get(finalPosition);
            String money = bean.getPriceText();
            if (money!=null){
                // Each missing text falls back to "--", for example a price before the billing
                // reply arrives.
                holder.moneyText.setText(money);
            }else {
                holder.moneyText.setText("--");
            }
            String length = bean.getTitle();
            if (length!=null){
                holder.lengthText.setText(length);
            }else {
                holder.lengthText.setText("--");
            }
            String gain = bean.getSubtitle();
            if (gain!=null){
                holder.gainText.setText(gain);
            }else {
                holder.gainText.setText("--");
            }

            // 已经进行过点击,改变样式。
            subject.onNext(selectedPosition);
            // The tap stores the position and emits it first, which sets every subscribed holder
            // to the unselected icon. check() runs after that, so its highlight is not
            // overwritten; the button text then changes to the tapped plan's.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = finalPosition;
                    subject.onNext(selectedPosition);

                    PaySinAdapter.this.check(finalPosition);
                    paySin_but.setText(bean.getButtonText());

                }
            });
            // 接收到点击事件之后,改变ui。
            subject.subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    // With no tap yet, only row 0 reacts: it shows the selected icon and sets the
                    // button text from plan 0. After any tap every holder shows unselected, and
                    // check() then highlights the chosen row.
                    if (integer == -1 && finalPosition == 0) {
                        // 未点击。item为0默认显示。
                        holder.imageView.setImageResource(R.drawable.d_sel_tint_primary);
                        paySin_but.setText(data.get(0).getButtonText()); // 默认按钮文本
                    } else if (integer != -1) {
                        // 已点击过，先全部取消选中
                        holder.imageView.setImageResource(R.mipmap.d_unsel);
                    }
                }
            });

            // Replaced on every bind, but each version reads the shared selectedPosition and data,
            // so the last one bound behaves the same as any other.
            paySin_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading dialog is kept in the static App field, where code outside this
                    // screen can close it when the purchase flow ends.
                    App.loadingDialog = LoadingDialogUtils.createLoadingDialog(PaySignalActivity.this, " ");
                    // An untapped screen buys plan 0, matching the row shown as selected by
                    // default.
                    if(selectedPosition==-1)
                        selectedPosition=0;
                    String productId = data.get(selectedPosition).getProductId();
                    PremiumMemberClient.getInstance().purchase(PaySignalActivity.this, productId,traceContext);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Clears the previous highlight, then highlights the tapped row. A previous row that is
         * off screen has no holder, so notifyItemChanged rebinds it instead. The tapped row was
         * just clicked, so its holder is looked up by layout position directly.
         */
        public void check(int position) {
            if (mPosition != -1) {  //上一次点击过.
                PaySinAdapter.ViewHolder viewHolder = (PaySinAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                // 如果不为空则是看得见的ViewHolder，直接改样式；为空则通知刷新该位置。
                if (viewHolder != null) {
                    viewHolder.imageView.setImageResource(R.mipmap.d_unsel);
                } else {
                    notifyItemChanged(mPosition);
                }
                mPosition = position;
                PaySinAdapter.ViewHolder holder = (PaySinAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                holder.imageView.setImageResource(R.drawable.d_sel_tint_primary);

            } else if (mPosition == -1) {  //代表是第一次点击
                PaySinAdapter.ViewHolder holder = (PaySinAdapter.ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                mPosition = position;
                holder.imageView.setImageResource(R.drawable.d_sel_tint_primary);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            /**
             * Title, subtitle and price text of one plan row, filled in by onBindViewHolder.
             */
            TextView lengthText,gainText,moneyText; //时长，收益，价格
            /**
             * Shows the selected or unselected drawable; only onBindViewHolder's subscriber and
             * check() change it.
             */
            ImageView imageView; // 是否选中

            public ViewHolder(View itemView) {
                super(itemView);
                lengthText = itemView.findViewById(R.id.pay_time);
                gainText = itemView.findViewById(R.id.pay_gain);
                moneyText = itemView.findViewById(R.id.pay_money);
                imageView = itemView.findViewById(R.id.pay_sel_img);
            }
        }
    }
}
