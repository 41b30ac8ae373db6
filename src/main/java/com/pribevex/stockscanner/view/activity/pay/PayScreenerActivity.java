/*
 * Shows the purchase page for the screener premium group. It lists the subscription plans from
 * PremiumConfig in a RecyclerView, fills in store prices through a Billing Library SKU query, and
 * starts a purchase of the chosen plan. initView binds the views and stores the launch source in a
 * TraceContext. initData checks the purchase status, builds the adapter and loads the plans, then
 * setAdapter calls initPrice, whose callback writes price text into the shared PremiumBean list,
 * refreshes the rows and retries when nothing comes back. The activity and its adapter share the
 * selection through selectedIndex and a PublishSubject, and the bottom button buys the plan at
 * selectedIndex.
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

public class PayScreenerActivity extends BaseActivity {

    private RecyclerView payScrRec;
    private PayScrAdapter adapter;
    private Button payScr_but;
    /**
     * The adapter keeps this same list object rather than a copy, because setData stores the
     * reference. Price text written into these beans by the SKU callback therefore shows up on the
     * next refresh.
     */
    private List<PremiumBean> premiumBeanList = new ArrayList<>();
    /**
     * A value of -1 means no row has been tapped yet. While it stays -1, row 0 is drawn as
     * selected and the purchase button buys the first plan.
     */
    int selectedIndex = -1;
    /**
     * Carries selectedIndex to every row that subscribed in onBindViewHolder, so each row can
     * redraw its selection icon.
     */
    private PublishSubject<Integer> subject = PublishSubject.create();
    /**
     * Passed to PremiumMemberClient.purchase so the purchase carries the page's launch source.
     */
    private TraceContext traceContext = new TraceContext();
    private View featureView;
    private View testimonialsView;

    @Override
    protected void initView() {
        super.initView();
        payScrRec = findViewById(R.id.payScr_rec);
        payScr_but = findViewById(R.id.payScr_but);
        featureView = findViewById(R.id.pay_feature);
        testimonialsView = findViewById(R.id.payScr_testimonials);

        String title = getString(R.string.upgrade_screener_title);
        initTitle(title);

        Intent intent = getIntent();
        // This is null when the caller added no "source" extra, and it is stored unchanged.
        String source = intent.getStringExtra("source");
        traceContext.setSource(source);
    }

    @Override
    protected void initData() {
        super.initData();
        PremiumGroupType type = PremiumGroupType.SCREENER;
        PremiumFeatureType firstFeatureType = PremiumGroupType.getFirstFeatureType(type);

        // 本地 先检查一下状态
        PremiumMemberClient.getInstance().premiumPurchasePageCheckPurchaseStatus(type);
        PayManager.setFeatureAdapter(this, featureView, type);
        payScrRec.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayScrAdapter(this, payScrRec);
        payScrRec.setAdapter(adapter);

        // Replaces the empty starting list. It must happen before setAdapter, because initPrice
        // builds the SKU list from premiumBeanList.
        premiumBeanList = PremiumConfig.getInstance().getMergedPremiumList(type, PremiunFeatureTagList.premiumFeature_Nornmal());

        setAdapter();
        PayManager.testimonialsBannerShow(context(), testimonialsView, firstFeatureType);
    }

    private void setAdapter() {
        adapter.setData(premiumBeanList);
        adapter.notifyDataSetChanged();
        initPrice();
        // The decoration is added on each call, and initData is the only caller here.
        payScrRec.addItemDecoration(new RecyclerViewDecoration(10, 10, 10, 10));
    }

    /**
     * Asks the billing client for subscription details of every plan's product id. On an empty or
     * null result it schedules a retry.
     */
    private void initPrice() {
        Analytic.onEvent("cp_query_prices");
        List<String> skuList = new ArrayList<>();
        for (PremiumBean premiumBean : premiumBeanList) {
            skuList.add(premiumBean.getProductId());
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("subs");
        PremiumMemberClient.getInstance().billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // Each returned SKU is matched to the first plan with the same product id, and the
                // suffix picks the period label. For example, a SKU ending in "yearly" priced
                // "$9.99" becomes "$9.99/Year", and an unknown suffix leaves the bare price.
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        for (PremiumBean premiumBean : premiumBeanList) {
                            if (premiumBean.getProductId().equals(skuDetails.getSku())) {
                                String temp;
                                if (skuDetails.getSku().endsWith("monthly")) {
                                    temp = "/Month";
                                } else if (skuDetails.getSku().endsWith("quarterly") || skuDetails.getSku().endsWith("quarter")) {
                                    temp = "/Quarter";
                                } else if (skuDetails.getSku().endsWith("yearly")) {
                                    temp = "/Year";
                                } else {
                                    temp = "";
                                }
                                premiumBean.setPriceText(skuDetails.getPrice() + temp);
                                // Stops at the first match, so a later plan repeating the same
                                // product id gets no price.
                                break;
                            }
                        }
                    }
                    // 延时更新ui
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Posts the refresh to the UI thread after 20 ms, so the adapter is
                            // only touched there.
                            adapter.setData(premiumBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }, 20);
                } else {
                    // 未获取到价格时隔段时间重新请求，最多5次
                    if (count < 5) {
                        // count is never reset, so across the activity's lifetime there are at
                        // most five retries. Each one runs task one second later, and task calls
                        // initPrice again.
                        count++;
                        handler.postDelayed(task, 1000);
                    }
                }

                // 查询结果
                ArrayMap<String, String> extra = new ArrayMap<>();
                // Maps each returned SKU to its price. The map is empty when nothing came back,
                // and the event is logged for every response, retries included.
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        extra.put(skuDetails.getSku(), skuDetails.getPrice());
                    }
                }
                Analytic.onEvent("cp_query_prices_result", extra);
            }
        });
    }

    /**
     * handler, count and task together drive the delayed price-query retries in initPrice.
     */
    private Handler handler = new Handler();
    private int count = 0;
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            initPrice();
        }
    };

    private void initTitle(String content) {
        View barView = findViewById(R.id.title_bar);
        TextView title = barView.findViewById(R.id.title_bar_name);
        title.setText(content);
        ImageView titleBack = barView.findViewById(R.id.title_back);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the "back_Main" extra is true, going back opens MainActivity before closing
                // this page. Otherwise the page simply finishes.
                if (getIntent().getBooleanExtra("back_Main", false)) {
                    Intent intent = new Intent(PayScreenerActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_pay_screener;
    }

    @Override
    protected BasePresenter providePresenter() {
        // This page has no presenter.
        return null;
    }

    /**
     * Binds one plan per row and tracks the row drawn as selected in mPosition. It writes
     * selectedIndex and the purchase button text in the outer activity.
     */
    class PayScrAdapter extends RecyclerView.Adapter<PayScrAdapter.ViewHolder> {

        private Context context;
        private List<PremiumBean> data = new ArrayList<>();
        private RecyclerView recyclerView;
        /**
         * Layout position of the row whose icon check last marked selected, or -1 before the first
         * tap.
         */
        int mPosition = -1;

        public PayScrAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        /**
         * Keeps the caller's list reference. The caller must call notifyDataSetChanged afterwards.
         */
        public void setData(List<PremiumBean> data) {
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent.
            return new ViewHolder(View.inflate(context, R.layout.pay_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // This position is captured by the click listener and the subscriber below, so each
            // refers to the row it was bound for.
            final int finalPosition = holder.getAbsoluteAdapterPosition();
            final PremiumBean bean = data.get(finalPosition);
            String money = bean.getPriceText();
            if (money != null) {
                holder.moneyText.setText(money);
            } else {
                // Before prices arrive, or when a field is null, the row shows "--".
                holder.moneyText.setText(("--"));
            }
            String length = bean.getTitle();
            if (length != null) {
                holder.lengthText.setText(length);
            } else {
                holder.lengthText.setText("--");
            }
            String gain = bean.getSubtitle();
            if (gain != null) {
                holder.gainText.setText(gain);
            } else {
                holder.gainText.setText("--");
            }

            // Re-emits the current selection so that rows which subscribed earlier reapply their
            // icons.
            subject.onNext(selectedIndex);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emitting before check first turns every subscribed row's icon to unselected.
                    // check then marks only the tapped row as selected.
                    selectedIndex = finalPosition;
                    subject.onNext(selectedIndex);
                    check(finalPosition);
                    payScr_but.setText(bean.getButtonText());
                }
            });

            // A value of -1 marks only row 0 as selected and copies the first plan's button text
            // onto the button. Any other value sets this row to unselected and leaves the
            // highlighting to check.
            subject.subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    if (integer == -1 && finalPosition == 0) {
                        holder.imageView.setImageResource(R.drawable.d_sel_tint_primary);
                        payScr_but.setText(data.get(0).getButtonText());
                    } else if (integer != -1) {
                        holder.imageView.setImageResource(R.mipmap.d_unsel);
                    }
                }
            });
            // The listener is replaced on each bind. Every version reads selectedIndex and data at
            // click time, so all of them buy the same plan.
            payScr_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is kept in App.loadingDialog so code outside this page can reach
                    // it.
                    App.loadingDialog = LoadingDialogUtils.createLoadingDialog(PayScreenerActivity.this, " ");
                    // If no row was ever tapped, the first plan is bought, which matches the row
                    // shown as selected by default.
                    if (selectedIndex == -1) {
                        selectedIndex = 0;
                    }

                    PremiumBean bean = data.get(selectedIndex);
                    String productId = bean.getProductId();
                    PremiumMemberClient.getInstance().purchase(PayScreenerActivity.this, productId, traceContext);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Clears the previous row's icon, or asks for a rebind when that row is off screen, then
         * marks the new row. For example, with mPosition 0 and a tap on row 2, row 0 becomes
         * unselected, mPosition becomes 2, and row 2 becomes selected.
         */
        public void check(int position) {
            if (mPosition != -1) {
                ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(mPosition);
                if (holder != null) {
                    holder.imageView.setImageResource(R.mipmap.d_unsel);
                } else {
                    notifyItemChanged(mPosition);
                }

                mPosition = position;
                ((ViewHolder) recyclerView.findViewHolderForLayoutPosition(position)).imageView
                        .setImageResource(R.drawable.d_sel_tint_primary);
            } else if (mPosition == -1) {
                ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
                mPosition = position;
                holder.imageView.setImageResource(R.drawable.d_sel_tint_primary);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView lengthText;
            TextView gainText;
            TextView moneyText;
            ImageView imageView;

            /**
             * Looks up the row's text and icon views once so that binding can reuse them.
             */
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
