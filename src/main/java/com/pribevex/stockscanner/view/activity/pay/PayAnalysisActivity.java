/*
 * Purchase screen for the ANALYSIS premium group: it lists the group's subscription plans, fills
 * in their prices from Google Play Billing, lets the user pick one and starts the purchase.
 * initView sets the title, finds the views and copies the intent's "source" extra into the
 * TraceContext sent with each purchase. initData builds the plan list from PremiumConfig and calls
 * setAdapter, which binds the list and starts the price query. The chosen plan is shared through
 * selectedPosition and a PublishSubject that each bound row subscribes to, while the adapter's
 * check tracks which row shows the selected icon.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.ThreadUtils;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.manager.PayManager;
import com.pribevex.stockscanner.utils.RecyclerViewDecoration;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.dialog.LoadingDialogUtils;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.PremiumMemberClient;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiunFeatureTagList;
import com.pribevex.stockscanner.view.activity.MainActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class PayAnalysisActivity extends BaseActivity {

    private RecyclerView payAnaRec;
    private Button payAna_but;
    private PayAnaAdapter adapter;
    private List<PremiumBean> premiumBeanList = new ArrayList<>();
    /**
     * Shared by row clicks, the subject and the buy button; the buy button treats -1 as row 0.
     */
    int selectedPosition = -1; //-1 means no item has been picked yet
    /**
     * A PublishSubject sends each emitted position only to subscribers already registered, so a
     * row reacts only to emissions made after it was bound.
     */
    private PublishSubject<Integer> subject = PublishSubject.create();
    /**
     * Its source is set from the "source" extra in initView and passed to every purchase started
     * from this screen.
     */
    private TraceContext traceContext = new TraceContext();
    private View featureView;
    private View testimonialsView;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_pay_analysis;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("Upgrade Premium Analysis");
        payAnaRec = (RecyclerView) findViewById(R.id.payAna_rec);
        payAna_but = (Button) findViewById(R.id.payAna_but);
        featureView = findViewById(R.id.pay_feature);
        testimonialsView = findViewById(R.id.payAna_testimonials);

        String source = getIntent().getStringExtra("source");
        traceContext.setSource(source);
    }

    @Override
    protected void initData() {
        super.initData();
        // The feature type is the group's first feature; here it is used only to choose the
        // testimonials banner.
        PremiumGroupType type = PremiumGroupType.ANALYSIS;
        PremiumFeatureType featureType = PremiumGroupType.getFirstFeatureType(type);
        PremiumMemberClient.getInstance().premiumPurchasePageCheckPurchaseStatus(type);

        PayManager.setFeatureAdapter(this, featureView, type);
        payAnaRec.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayAnaAdapter(this, payAnaRec);
        payAnaRec.setAdapter(adapter);
        // The plans are the ANALYSIS group's premiums merged with the normal feature tags. This
        // same list object is the one initPrice fills with prices and the adapter displays.
        premiumBeanList = PremiumConfig.getInstance().getMergedPremiumList(type, PremiunFeatureTagList.premiumFeature_Nornmal());
        setAdapter();
        PayManager.testimonialsBannerShow(context(), testimonialsView, featureType);
    }

    private void setAdapter(){
        adapter.setData(premiumBeanList);
        adapter.notifyDataSetChanged();
        initPrice();
        payAnaRec.addItemDecoration(new RecyclerViewDecoration(10, 10, 10, 10));
    }

    /**
     * Retry state for initPrice: task repeats the query, and count caps retries at five; count is
     * never reset.
     */
    private Handler handler = new Handler();
    private int count = 0;
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            initPrice();
        }
    };
    /**
     * Queries subscription details for every plan's product ID and writes each returned price,
     * with a period suffix, into the matching PremiumBean. A null or empty result retries after
     * one second while count is below 5, so at most six queries run: the first plus five retries.
     * Every response is logged as "cp_query_prices_result" with a SKU-to-price map.
     */
    private void initPrice() {
        Analytic.onEvent("cp_query_prices");

        List<String> list = new ArrayList<>();
        for(PremiumBean bean : premiumBeanList){
            list.add(bean.getProductId());
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(list).setType(BillingClient.SkuType.SUBS);
        PremiumMemberClient.getInstance().billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                if(list != null && list.size() > 0){
                    // Each returned SKU is matched to the first bean with the same product ID. The
                    // inner break stops there, so if the plan list has a duplicate ID, only its
                    // first entry gets the price.
                    for (SkuDetails skuDetails : list) {
                        for(PremiumBean premiumBean : premiumBeanList){
                            if(premiumBean.getProductId().equals(skuDetails.getSku())){
                                String subffix = "";
                                // The suffix comes from how the SKU ends; for example, a SKU
                                // ending in "quarterly" priced "$9.99" becomes "$9.99/Quarter". A
                                // SKU with none of these endings gets the bare price.
                                if (skuDetails.getSku().endsWith("monthly")) {
                                    subffix = "/Month";
                                } else if (skuDetails.getSku().endsWith("quarterly") || skuDetails.getSku().endsWith("quarter")) {
                                    subffix = "/Quarter";
                                } else if (skuDetails.getSku().endsWith("yearly")) {
                                    subffix = "/Year";
                                }
                                premiumBean.setPriceText(skuDetails.getPrice() + subffix);
                                break;
                            }
                        }
                    }

                    // The list refresh is sent to the UI thread with a 20 ms delay, because
                    // adapter notifications must run on the main thread and this is a billing
                    // client callback.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setData(premiumBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }, 20);
                } else {
                    // Only null or empty responses trigger a retry; a partial list is accepted as
                    // it is.
                    if(count < 5) {
                        count++;
                        handler.postDelayed(task, 1000);
                    }
                }
                // The map is empty when no details came back, so failed queries are still logged.
                ArrayMap<String, String> map = new ArrayMap<>();
                if(list!=null&&list.size()>0){
                    for(SkuDetails skuDetails : list){
                        map.put(skuDetails.getSku(), skuDetails.getPrice());
                    }
                }
                Analytic.onEvent("cp_query_prices_result",  map);
            }
        });
    }

    private void initTitle(String str) {
        View view = findViewById(R.id.title_bar);
        TextView title = (TextView) view.findViewById(R.id.title_bar_name);
        title.setText(str);
        ImageView backImg = (ImageView) view.findViewById(R.id.title_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // WelcomeActivity sets "back_Main" and has already finished itself. Starting
                // MainActivity here means back leads to the main screen rather than leaving
                // nothing behind.
                if(getIntent().getBooleanExtra("back_Main",false)){
                    Intent intent=new Intent(PayAnalysisActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }

            }
        });
    }

    /**
     * Adapter for the plan rows; each bind wires up the row click, a subject subscription that
     * sets the row's icon, and the shared buy button.
     */
    class PayAnaAdapter extends RecyclerView.Adapter<PayAnaAdapter.ViewHolder> {

        /**
         * Row currently drawn with the selected icon, or -1 before any click; unlike
         * selectedPosition, it only drives the icons.
         */
        int mPosition = -1;
        private List<PremiumBean> data = new ArrayList<>();
        private Context context;
        private RecyclerView recyclerView;

        public PayAnaAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        /**
         * Keeps a reference to the list that was passed in, so price text written into its beans
         * appears after notifyDataSetChanged.
         */
        public void setData(List<PremiumBean> data) {
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(View.inflate(context, R.layout.pay_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            // The position is taken from the holder and captured in finalPosition for the click
            // and subscription callbacks.
            int finalPosition = holder.getAbsoluteAdapterPosition();
            PremiumBean bean =  data.get(finalPosition);

            // A null price, title or subtitle shows "--" instead.
            String money = bean.getPriceText();
            if (money != null) {
                holder.moneyText.setText(money);
            } else {
                holder.moneyText.setText("--");
            }

            String time = bean.getTitle();
            if (time != null) {
                holder.lengthText.setText(time);
            } else {
                holder.lengthText.setText("--");
            }

            String gain = bean.getSubtitle();
            if (gain != null) {
                holder.gainText.setText(gain);
            } else {
                holder.gainText.setText("--");
            }

            // Re-emits the current pick to all existing subscribers on each bind. With nothing
            // picked (-1), row 0 draws the selected icon and puts its button text on the buy
            // button, so the first plan appears as the default. Once a pick exists, subscribed
            // rows switch to the unselected icon.
            subject.onNext(selectedPosition);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order matters: onNext first resets every subscribed row to unselected,
                    // then check marks this row. In the reverse order, the reset would clear the
                    // icon check had just set.
                    selectedPosition = finalPosition;
                    subject.onNext(selectedPosition);
                    check(finalPosition);
                    payAna_but.setText(bean.getButtonText());
                }
            });

            subject.subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    if (integer == -1 && finalPosition == 0) {
                        holder.imageView.setImageResource(R.drawable.d_sel_tint_primary);
                        payAna_but.setText(((PremiumBean)data.get(0)).getButtonText());
                    } else if (integer != -1) {
                        holder.imageView.setImageResource(R.mipmap.d_unsel);
                    }
                }
            });

            //购买按钮
            payAna_but.setOnClickListener(new View.OnClickListener() {
                // Each bind replaces this listener, but every version reads the shared
                // selectedPosition, so the purchase follows the latest pick whichever row was
                // bound last.
                @Override
                public void onClick(View v) {
                    //显示上转圈
                    App.loadingDialog = LoadingDialogUtils.createLoadingDialog(PayAnalysisActivity.this, " ");
                    if (selectedPosition == -1) {
                        selectedPosition = 0; //当没有选中的时候选择默认
                    }
                    // The fallback to row 0 matches the plan the subject highlights when nothing
                    // is picked. That plan's product ID is then bought using the screen's
                    // TraceContext.
                    String productId = ((PremiumBean) data.get(selectedPosition)).getProductId();
                    PremiumMemberClient.getInstance().purchase(PayAnalysisActivity.this, productId, traceContext);
                }
            });

        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Moves the selected icon from the previously marked row to position. If the previous row
         * is off screen it has no holder, so notifyItemChanged rebinds it instead.
         */
        public void check(int position) {
            if (mPosition != -1) {
                ViewHolder holder1 = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                if (holder1 != null) {
                    holder1.imageView.setImageResource(R.mipmap.d_unsel);
                } else {
                    notifyItemChanged(mPosition);
                }
                mPosition = position;
                ViewHolder holder3 = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                holder3.imageView.setImageResource(R.drawable.d_sel_tint_primary);
            } else if (mPosition == -1) {
                ViewHolder holder2 = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                mPosition = position;
                holder2.imageView.setImageResource(R.drawable.d_sel_tint_primary);
            }
        }

        /**
         * Holds the pay_item views for the plan title, subtitle, price and selection icon.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView lengthText;
            TextView gainText;
            TextView moneyText;

            ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                lengthText = (TextView) itemView.findViewById(R.id.pay_time);
                gainText = (TextView) itemView.findViewById(R.id.pay_gain);
                moneyText = (TextView) itemView.findViewById(R.id.pay_money);
                imageView = (ImageView) itemView.findViewById(R.id.pay_sel_img);
            }
        }
    }
}
