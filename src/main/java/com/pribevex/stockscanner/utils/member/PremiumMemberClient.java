/*
 * Wraps the Play Billing client as a lazily created singleton that connects on demand, launches
 * subscription purchases and mirrors the user's subscription ownership into
 * PremiumMemberStatusStore. Every public entry point goes through checkStartBillingClient, which
 * runs its callback at once when the client is ready or queues it until a connection attempt
 * finishes. Purchase results arrive through onPurchasesUpdated, which only sets owned groups to
 * true and pushes new permission values to the RegisterManager subjects. syncPurchaseStatus
 * instead rewrites every group's flag from a full query of owned subscriptions. The traceContext
 * field links a purchase call to the later callback that logs its outcome.
 */
package com.pribevex.stockscanner.utils.member;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.common.collect.ImmutableList;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.dialog.LoadingDialogUtils;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.member.bean.PremiumGroupBean;
import com.pribevex.stockscanner.utils.member.log.PremiumMemberLogger;
import com.pribevex.stockscanner.utils.sp.RegisterManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class PremiumMemberClient implements PurchasesUpdatedListener {

    private static final String TAG = "PremiumMemberClient";
    /**
     * Built once with this object as the purchases listener, so every purchase update for the app
     * lands in onPurchasesUpdated; it is public so callers can read isReady or issue their own
     * queries.
     */
    public final BillingClient billingClient;
    private final Context context;
    private final PremiumMemberLogger logger;

    private static PremiumMemberClient instance;
    /**
     * True while a startConnection attempt is in flight; checkStartBillingClient reads it to queue
     * callbacks instead of opening a second connection, and each setup result sets it back to
     * false.
     */
    private final AtomicBoolean isSetting = new AtomicBoolean(false);
    /**
     * Callbacks waiting for the connection in flight; on a successful setup the list is swapped
     * for a fresh one before the old one is run, so anything queued during the run goes into the
     * new list rather than the one being iterated.
     */
    private ArrayList<BillingClientSetupCallback> callbacks = new ArrayList<>();

    private PremiumMemberClient(Context context) {
        this.context = context;
        logger = new PremiumMemberLogger(context);
        // enablePendingPurchases lets the billing library report purchases that are still pending;
        // handlePurchase acts only on those in the PURCHASED state.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        Logger.t(TAG).i("billingClient status isReady: %s", billingClient.isReady());
    }

    /**
     * Built from the application context on first call, so the client is not tied to the lifetime
     * of any Activity.
     */
    public static PremiumMemberClient getInstance() {
        if (instance == null) {
            instance = new PremiumMemberClient(App.getAppContext());
        }
        return instance;
    }

    /**
     * Holds the trace of the most recent purchase call; onPurchasesUpdated and handlePurchase log
     * with whatever value is here when the result arrives, so a second purchase started before the
     * first completes replaces it.
     */
    private TraceContext traceContext = new TraceContext();

    /**
     * Starts a subscription purchase for one product id: once connected, it first refreshes
     * ownership, then queries the product's details and launches the billing flow on the given
     * Activity. Nothing is returned; the outcome arrives later through onPurchasesUpdated.
     */
    public void purchase(Activity activity, String sku, TraceContext traceContext) {
        //would update local data by onPurchasesUpdated
        this.traceContext = traceContext;
        logger.logStartEvent(sku, traceContext);
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(sku);
        checkStartBillingClient(new BillingClientSetupCallback() {

            @Override
            public void finish() {
                // Refreshing ownership before the flow means a subscription the user already holds
                // is written locally even if the new purchase is cancelled.
                syncPurchaseStatus();

                // Only the SUBS product type is queried, so a one-time product id comes back as an
                // empty list and ends in the sku detail failure branch.
                ImmutableList productList = ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(sku)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build());
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

                //clientIsReady
                billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The shared loading dialog is closed on the UI thread because
                                // this listener may run off it; it is closed on success and on
                                // failure alike.
                                LoadingDialogUtils.closeDialog(App.loadingDialog);
                            }
                        });

                        int responseCode = billingResult.getResponseCode();

                        // An OK code with a null or empty list is handled like a failed query and
                        // reported with the OK code as its error code.
                        if (responseCode == BillingClient.BillingResponseCode.OK && productDetailsList != null && productDetailsList.size() != 0) {
                            Logger.i(TAG, "Query Sku Detail Success skuDetailList: " + productDetailsList);

                            String offerToken = "";
                            try {
                                // Takes the first offer of the first product; if the product has
                                // no subscription offers, the exception is swallowed and the empty
                                // token goes into the flow params.
                                offerToken = productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ImmutableList productDetailsParamsList =
                                    ImmutableList.of(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    .setProductDetails(productDetailsList.get(0))
                                                    .setOfferToken(offerToken)
                                                    .build()
                                    );

                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build();


                            // The details arrive asynchronously, so the Activity may have closed
                            // meanwhile; in that case the flow is not launched and no event is
                            // recorded.
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }

                            BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
                            int launchBillFlowResultCode = result.getResponseCode();

                            Logger.i(TAG, "Launch Billing Flow Response Code: " + launchBillFlowResultCode);
                            // Only a failure to launch is reported here; user cancellation and
                            // completion come back later through onPurchasesUpdated.
                            if (launchBillFlowResultCode != BillingClient.BillingResponseCode.OK) {
                                Logger.e(TAG, "Launch Billing Flow Response Error Code: " + launchBillFlowResultCode);

                                HashMap<String, String> params = new HashMap<>();
                                params.put("cp_error_code", String.valueOf(launchBillFlowResultCode));
                                Analytic.onEvent("cp_metric_launch_flow_fail", params);
                            }
                        } else {
                            //get sku detail fail
                            Logger.i(TAG, "Query Sku Detail Fail Error Code: " + responseCode);

                            HashMap<String, String> params = new HashMap<>();
                            params.put("cp_error_code", String.valueOf(responseCode));
                            Analytic.onEvent("cp_metric_sku_detail_fail", params);
                        }
                    }
                });

            }

            @Override
            public boolean shouldRetry() {
                // Returning false means that if this request was queued and the service
                // disconnects before the reconnect succeeds, the reconnect listener drops it and
                // does not replay it, so the user has to start the purchase again.
                return false;
            }

        });

    }

    /**
     * pageType is only logged; once connected this runs the same full ownership sync as
     * launchCheckPurchaseStatus, and the request survives a reconnect because shouldRetry is true.
     */
    public void premiumPurchasePageCheckPurchaseStatus(PremiumGroupType pageType) {
        Logger.i(TAG, "Premium Purchase Page Check purchase status Prepare pageType: " + pageType);
        checkStartBillingClient(new BillingClientSetupCallback() {

            @Override
            public void finish() {
                Logger.i(TAG, "Launch check purchase status Ready");
                syncPurchaseStatus();
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

        });
    }

    /**
     * Resyncs every group flag from the billing store once connected; shouldRetry is true, so the
     * sync is still run if the service disconnects before the reconnect succeeds.
     */
    public void launchCheckPurchaseStatus() {
        Logger.i(TAG, "Launch check purchase status Prepare");
        checkStartBillingClient(new BillingClientSetupCallback() {

            @Override
            public void finish() {
                Logger.i(TAG, "Launch check purchase status Ready");
                syncPurchaseStatus();
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

        });
    }


    /**
     * Runs the callback directly when connected; otherwise it queues the callback and starts a
     * connection only if none is in flight. Example: two calls while disconnected give one
     * startConnection and a queue of two, and both run when that setup succeeds. After a failed
     * setup the queued callbacks stay in the list and run after a later successful connection.
     */
    private void checkStartBillingClient(BillingClientSetupCallback callback) {
        if (billingClient.isReady()) {
            Logger.i(TAG, "BillingClient Ready Callback Finish");
            callback.finish();
        } else {
            if (isSetting.get()) {
                Logger.i(TAG, "BillingClient is Setuping cache callback");
                callbacks.add(callback);
            } else {
                Logger.i(TAG, "BillingClient not is Setuping, start setup");
                isSetting.set(true);
                callbacks.add(callback);

                try {
                    billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            int resultCode = billingResult.getResponseCode();

                            if (resultCode == BillingClient.BillingResponseCode.OK) {
                                Logger.i(TAG, "Billing Setup Success");

                                // Only logged; the ready check below decides whether the queue
                                // runs, so an OK result with a client that is not ready leaves the
                                // callbacks queued.
                                if (!billingClient.isReady()) {
                                    Logger.e(TAG, "not right billing client status");
                                }

                                isSetting.set(false);

                                if (billingClient.isReady()) {
                                    // The queue is detached before it runs so that each queued
                                    // callback runs once and later callers start a new list.
                                    ArrayList<BillingClientSetupCallback> list = callbacks;
                                    callbacks = new ArrayList<>();
                                    Logger.i(TAG, "Consume Callback size: " + list.size());
                                    for (BillingClientSetupCallback callback : list) {
                                        callback.finish();
                                    }
                                    list.clear();
                                }

                            } else {
                                // A failed setup records a metric and clears isSetting so that the
                                // next entry-point call starts a new connection; queued callbacks
                                // are neither run nor discarded.
                                HashMap<String, String> params = new HashMap<>();
                                params.put("cp_error_code", String.valueOf(resultCode));
                                Analytic.onEvent("cp_metric_setup_connect_fail", params);

                                isSetting.set(false);

                                Logger.e(TAG, "Billing Setup Failed Next Time Retry Setup" + billingResult.getDebugMessage() + resultCode);
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                            Logger.w(TAG, "Disconnected retry start connect");
                            BillingClientStateListener listener = new BillingClientStateListener() {
                                @Override
                                public void onBillingSetupFinished(BillingResult billingResult) {
                                    int resultCode = billingResult.getResponseCode();

                                    if (resultCode == BillingClient.BillingResponseCode.OK) {
                                        Logger.i(TAG, "Billing Setup Success");

                                        if (!billingClient.isReady()) {
                                            Logger.e(TAG, "not right billing client status");
                                        }

                                        isSetting.set(false);

                                        if (billingClient.isReady()) {
                                            ArrayList<BillingClientSetupCallback> list = callbacks;
                                            callbacks = new ArrayList<>();
                                            Logger.i(TAG, "Consume Callback size: " + list.size());
                                            for (BillingClientSetupCallback callback : list) {
                                                // Unlike the first setup, only callbacks whose
                                                // shouldRetry returns true run after a reconnect;
                                                // the rest, such as purchase requests, are dropped
                                                // because the queue was already swapped out.
                                                if (callback.shouldRetry()) {
                                                    callback.finish();
                                                }
                                            }
                                            list.clear();
                                        }

                                    } else {
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("cp_error_code", String.valueOf(resultCode));
                                        Analytic.onEvent("cp_metric_setup_connect_fail", params);

                                        isSetting.set(false);

                                        Logger.e(TAG, "Billing Setup Failed Next Time Retry Setup" + billingResult.getDebugMessage() + resultCode);
                                    }
                                }

                                @Override
                                public void onBillingServiceDisconnected() {
                                    // Each further disconnect schedules another attempt with this
                                    // same listener 2.5 seconds later, with no cap on the number
                                    // of attempts, calling startConnection on an io scheduler
                                    // thread.
                                    Observable.timer(2500, TimeUnit.MILLISECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe(l -> {
                                                try {
                                                    billingClient.startConnection(this); // 这里使用当前的监听器
                                                } catch (Exception ex) {
                                                    ex.printStackTrace(); // 捕获并处理异常
                                                }
                                            }, throwable -> {
                                                Logger.e(TAG, "Failed to schedule reconnection: " + throwable.getMessage());
                                            });
                                }
                            };

                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .subscribe(l -> {
                                        try {
                                            // Marks a connection as in flight so that entry-point
                                            // calls made during the reconnect are queued rather
                                            // than starting another connection.
                                            isSetting.set(true);
                                            billingClient.startConnection(listener); // 使用新的监听器
                                        } catch (Exception ex) {
                                            ex.printStackTrace(); // 捕获并处理异常
                                        }
                                    }, throwable -> {
                                        Logger.e(TAG, "Failed to schedule reconnection: " + throwable.getMessage());
                                    });
                        }
                    });
                } catch (Exception e) {
                    // Only printed; the callback already added to the queue stays there.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int resultCode = billingResult.getResponseCode();

        if (resultCode != BillingClient.BillingResponseCode.OK) {
            logger.logFailEvent(resultCode, traceContext);
        }

        switch (resultCode) {
            case BillingClient.BillingResponseCode.OK:
                // An OK result with a null list is only logged, and no local status changes.
                if (list == null) {
                    Logger.d(TAG, "onPurchasesUpdated: null purchase list");
                } else {
                    Logger.e(TAG, "Purchase Response Success");
                    for (Purchase purchase : list) {
                        Logger.e(TAG, "handle Purchase:" + purchase);
                        handlePurchase(purchase);
                    }
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Logger.i(TAG, " onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Logger.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys.");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Logger.i(TAG, "OnPurchasesUpdated: The user already owns this item");
                break;
            // Any other code, such as a service or network error, is recorded as a metric with its
            // numeric value.
            default:
                Logger.i(TAG, "Unspecific Error Code: " + resultCode);

                HashMap<String, String> params = new HashMap<>();
                params.put("cp_error_code", String.valueOf(resultCode));
                Analytic.onEvent("cp_metric_purchase_unspecific_error", params);
        }
    }


    /**
     * Maps each product id of the purchase to a group type. Only when the state is PURCHASED does
     * it mark those groups owned, republish permissions for every feature of each group and
     * acknowledge the purchase if needed. Pending purchases are logged but change nothing.
     */
    private void handlePurchase(Purchase purchase) {

        ArrayList<PremiumGroupType> currentPurchaseTypeList = new ArrayList<>();

        List<String> skuList = purchase.getSkus();
        for (String sku : skuList) {
            PremiumGroupType type = PremiumGroupType.getType(sku);
            currentPurchaseTypeList.add(type);
        }

        logger.logSubscribeEvent(purchase, traceContext);

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            //order success
            Logger.i(TAG, " google record the purchase 1");

            //order success local status change
            updateSuccessPurchaseStatusToLocal(currentPurchaseTypeList);

            for (PremiumGroupType type : currentPurchaseTypeList) {
                //update feature hasPermission status
                PremiumGroupBean group = PremiumConfig.getInstance().getPremiumGroup(type);
                if (group != null) {
                    ArrayList<PremiumFeatureType> featureTypes = group.getFeatureTypes();
                    for (PremiumFeatureType featureType : featureTypes) {
                        // Permission is read back from PremiumMemberSP after the write above, so
                        // subscribers get the result combined with force flags and config rather
                        // than a plain true.
                        PublishSubject<Boolean> subject = RegisterManager.getInstance().getFeaturePermissionSubject(featureType);
                        boolean hasPermission = PremiumMemberSP.getInstance().isHasFeaturePermission(featureType);
                        Logger.t(TAG).d("update feature: %s permission: %s", featureType, hasPermission);
                        subject.onNext(hasPermission);
                    }
                }
            }

            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        int resultCode = billingResult.getResponseCode();
                        if (resultCode == BillingClient.BillingResponseCode.OK) {
                            Logger.i(TAG, "google record the purchase 2");
                            updateSuccessPurchaseStatusToLocal(currentPurchaseTypeList);
                            Logger.e(TAG, "google124 onAcknowledgePurchaseResponse: Purchase acknowledged");
                        }
                    }
                });
            }
        }
    }

    /**
     * Queries owned subscriptions, overwrites every group's flag with the result, then records
     * that a sync has completed; PremiumMemberSP.isPay reads that record for the crypto signal
     * case.
     */
    private void syncPurchaseStatus() {
        // A client that is not ready is only logged; the query is still issued.
        if (!billingClient.isReady()) {
            Logger.e(TAG, "queryPurchases: BillingClient is not ready");
        }

        // “subs” for subscriptions; “inapp” for one-time purchases.
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        billingClient.queryPurchasesAsync(
                queryPurchasesParams, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        Logger.i(TAG, "async queryPurchases");
                        syncPurchaseStatus(purchases);

                        //after success get purchase data record sync success
                        PremiumMemberStatusStore.put(context, "sync_purchase_status_success", true);
                    }
                }
        );
    }

    /**
     * A null list returns before any write, so the stored flags keep their values; an empty list
     * passes through and sets every group to false.
     */
    private void syncPurchaseStatus(List<Purchase> purchaseList) {
        if (purchaseList == null) {
            Logger.e(TAG, "purchaseList is null");
            return;
        }

        Logger.i(TAG, "queryPurchases count: " + purchaseList.size() + " detail: " + purchaseList.toString());

        ArrayList<PremiumGroupType> currentPurchaseTypeList = new ArrayList<>();
        if (purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                List<String> skuList = purchase.getSkus();
                for (String sku : skuList) {
                    PremiumGroupType type = PremiumGroupType.getType(sku);
                    currentPurchaseTypeList.add(type);
                }
            }
        }
        updatePurchaseStatusToLocal(currentPurchaseTypeList);
    }

    /**
     * Writes true or false for every known group. Example: with groups A, B and C and owned [A], A
     * becomes true and B and C become false, so a subscription no longer returned by the query is
     * cleared here.
     */
    private void updatePurchaseStatusToLocal(ArrayList<PremiumGroupType> currentPurchaseTypeList) {
        ArrayList<PremiumGroupType> allPurchaseTypeList = PremiumGroupType.getAllPurchaseType();
        for (PremiumGroupType type : allPurchaseTypeList) {
            boolean hasPurchase = currentPurchaseTypeList.contains(type);
            Logger.t(TAG).i("update user purchase status type: " + type + " status: " + hasPurchase);
            PremiumMemberStatusStore.put(context, type.getPurchaseSPKey(), hasPurchase);
        }
    }

    /**
     * Same loop, but it writes only the groups that are present. With owned [A], only A is set
     * true and B and C keep their stored values, so a single purchase result never revokes another
     * group.
     */
    private void updateSuccessPurchaseStatusToLocal(ArrayList<PremiumGroupType> currentPurchaseTypeList) {
        ArrayList<PremiumGroupType> allPurchaseTypeList = PremiumGroupType.getAllPurchaseType();
        for (PremiumGroupType type : allPurchaseTypeList) {
            boolean hasPurchase = currentPurchaseTypeList.contains(type);

            if (hasPurchase) {
                Logger.t(TAG).i("update user purchase success status type: " + type + " status: " + hasPurchase);
                PremiumMemberStatusStore.put(context, type.getPurchaseSPKey(), hasPurchase);
            } else {
                Logger.t(TAG).i("not update user purchase success status type: " + type + " status: " + hasPurchase);
            }
        }
    }

    /**
     * Queued by checkStartBillingClient; finish does the work once the client is connected, and
     * shouldRetry decides whether a queued callback still runs after a reconnect that follows a
     * disconnect.
     */
    interface BillingClientSetupCallback {
        void finish();

        boolean shouldRetry();
    }
}
