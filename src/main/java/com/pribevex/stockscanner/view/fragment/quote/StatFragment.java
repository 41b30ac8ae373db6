/*
 * Shows the stat screen's grouped list with sticky headers, built by GroupModel from the open and
 * close signals that StatSignalFilterManager filters by symbol and premium permission. When signal
 * groups are shown and the option or stock signal list is not loaded, the missing lists are
 * fetched from FirebaseStoreManager. Each completion raises the static isFinish count and
 * publishes it on subject, and the subscriber rebuilds the list when the count reaches FINISH. The
 * list is also rebuilt in onResume, when a signal permission changes in onStart, and on a
 * "board_cast_close_signal" broadcast. Presenter callbacks forward stat, chart and analysis
 * results to PresenterAdapterController subjects and to the activity-scoped view model.
 */
package com.pribevex.stockscanner.view.fragment.quote;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.contract.StatQuoteSearchContract;
import com.pribevex.stockscanner.manager.StatSignalFilterManager;
import com.pribevex.stockscanner.model.bean.analysis.AnalysisBean;
import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;
import com.pribevex.stockscanner.model.bean.signal.SignalAdapterDataBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.model.imodel.GroupModel;
import com.pribevex.stockscanner.presenter.Stat_Quote_Search_Analysis_ResultPresenter;
import com.pribevex.stockscanner.utils.DialogDelayUtil;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.dialog.ClickSceneTag;
import com.pribevex.stockscanner.utils.dialog.PremiumDialog;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.quote.PresenterAdapterController;
import com.pribevex.stockscanner.utils.quote.QuoteBean;
import com.pribevex.stockscanner.utils.quote.QuotePayController;
import com.pribevex.stockscanner.utils.store.FirebaseStoreManager;
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.activity.quote.QuoteSharedViewModel;
import com.pribevex.stockscanner.view.adapter.quote.StatGroupAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

public class StatFragment extends BaseFragment implements StatQuoteSearchContract.IView {
    /**
     * Scoped to the activity, so other fragments of the same activity see the stat data written in
     * onStatResultSuccess.
     */
    private QuoteSharedViewModel sharedViewModel;
    public final static String TAG = "StatFragment";
    private RecyclerView recAll;
    private StickyHeaderLayout stickyLayout;
    Context mContext;
    private StatGroupAdapter adapter;
    private Stat_Quote_Search_Analysis_ResultPresenter statQuoteSearchResultPresenter;
    /**
     * Static and public, so all instances and other classes share it; a value equal to FINISH
     * makes a subscribed fragment rebuild. As a PublishSubject, it drops values sent before the
     * subscription in setupRecyclerViewData.
     */
    public static PublishSubject<Integer> subject = PublishSubject.create();
    /**
     * Set only when a signal fetch was started; disposed in onDestroy.
     */
    private Disposable finishDisposable;

    @Override
    protected BasePresenter providePresenter() {
        statQuoteSearchResultPresenter = new Stat_Quote_Search_Analysis_ResultPresenter();
        return statQuoteSearchResultPresenter;
    }

    SymbolData symbolData = SymbolData.createDefault();

    /**
     * Only stores the symbol. The list shows it at the next updateAdapterData, and
     * setupRecyclerViewData reads it to decide whether signals are fetched.
     */
    public void refresh(SymbolData symbolData) {
        this.symbolData = symbolData;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = getContext();
        View rootView = getFragmentView();
        recAll = rootView.findViewById(R.id.stat_all_rec);
        stickyLayout = rootView.findViewById(R.id.sticky_layout);
    }

    @Override
    protected void initData() {
        super.initData();
        sharedViewModel = new ViewModelProvider(requireActivity()).get(QuoteSharedViewModel.class);
        setupRecyclerViewData();
        stickyLayout.setSticky(true);
    }

    /**
     * isFinish counts a list that is already loaded as done. Example: with options loaded and
     * stocks missing, the count starts at 1 and the stock completion raises it to 2, which equals
     * FINISH and triggers updateAdapterData. With both lists missing, the second completion
     * reaches 2.
     */
    private void setupRecyclerViewData() {
        adapter = new StatGroupAdapter(Objects.requireNonNull(getActivity()),
                mContext, statQuoteSearchResultPresenter);
        recycleViewSetupAdapter();
        if(symbolData.isSignalGroupShow()){
            if(!isOptionWorked() || !isStockWorked()){
                isFinish=0;
                if(!isOptionWorked())  workingOptionList();
                else isFinish++;
                if(!isStockWorked())  workingStockList();
                else subject.onNext(++isFinish);
                finishDisposable = subject.subscribe(integer -> {
                    if(integer==FINISH){
                        updateAdapterData();
                    }
                });
            }
        }
    }

    private void recycleViewSetupAdapter(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recAll.setLayoutManager(linearLayoutManager);
        // The bean is set before the adapter is attached, so the first layout already has the
        // groups.
        adapter.setDataBean(updateAdapterDataBean());
        recAll.setAdapter(adapter);
    }

    /**
     * Reports the old groups as removed before the bean is replaced, then reports the new data. It
     * needs the adapter created in setupRecyclerViewData.
     */
    private void updateAdapterData() {
        adapter.notifyDataRemoved();
        adapter.setDataBean(updateAdapterDataBean());
        adapter.notifyDataChanged();
    }

    /**
     * Gets open and close signal results for the current symbol, passing the stock and then the
     * option permission flag, and lets GroupModel combine them with the symbol into the adapter's
     * bean.
     */
    private SignalAdapterDataBean updateAdapterDataBean() {
        StatSignalFilterManager.FilterResult openSignalResult = StatSignalFilterManager.getInstance().getWorkingBeans(GroupModel.GroupType.OPEN_SIGNAL,
                symbolData, isStockSignalPay(), isOptionSignalPay());
        StatSignalFilterManager.FilterResult closeSignalResult = StatSignalFilterManager.getInstance().getWorkingBeans(GroupModel.GroupType.CLOSE_SIGNAL,
                symbolData,isStockSignalPay(), isOptionSignalPay());

        SignalAdapterDataBean dataBean = GroupModel.getStatGroupList(symbolData,
                openSignalResult,
                closeSignalResult);
        Logger.t(TAG).d("update group: %s", dataBean);
        return dataBean;
    }
    // Number of signal lists loaded so far; FINISH means option and stock lists are both ready.
    private static int isFinish = 0;
    /**
     * Count of finished signal lists (option and stock) that triggers a rebuild; the error
     * callbacks also push this value to force one.
     */
    public final static int FINISH = 2;
    private boolean isOptionWorked(){ return FirebaseStoreManager.getInstance(SigCollectionType.OPTION).isHasWorked(); }
    // get the completion of option signal
    private void workingOptionList() {
        // Each onNext counts one finished list. An error is only logged and adds nothing to the
        // count; the same holds for the stock fetch below.
        FirebaseStoreManager.getInstance(SigCollectionType.OPTION).getList().subscribe(new CommonOberver<Object>() {
            @Override
            public void onNext(Object o) {
                isFinish++;
                subject.onNext(isFinish);
            }
            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).e("Error getting Option Signal documents:  %s", e);
            }
        });
    }
    private boolean isStockWorked(){ return FirebaseStoreManager.getInstance(SigCollectionType.STOCK).isHasWorked(); }
    // get the completion of stocks signal
    private void workingStockList() {
        FirebaseStoreManager.getInstance(SigCollectionType.STOCK).getList().subscribe(new CommonOberver<Object>() {
            @Override
            public void onNext(Object o) {
                isFinish++;
                subject.onNext(isFinish);
            }
            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).e("Error getting Stocks Signal documents: ", e);
            }
        });
    }

    private boolean isOptionSignalPay() {
        return PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.OPTION_SIGNAL);
    }

    private boolean isStockSignalPay() {
        return PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.STOCK_SIGNAL);
    }

    /**
     * On each start, the analysis premium dialog is requested (shown once per instance) and the
     * analysis permission is published. The list is then rebuilt if either signal permission
     * changed since the last check.
     */
    @Override
    public void onStart() {
        super.onStart();
        displayAnalysisDialog(requireActivity());
        configureAnalysisLockUnlock();
        configureOptionSignalLockUnlock();
        configureStockSignalLockUnlock();
    }

    /**
     * Recreates the chart and analysis subjects that onPause unsubscribes, rebuilds the list and
     * registers the close-signal receiver, passing RECEIVER_EXPORTED from Android S on. The flag
     * set afterwards tells onDestroy to unregister.
     */
    @Override
    public void onResume() {
        super.onResume();
        PresenterAdapterController.createChartBeanSubject();
        PresenterAdapterController.createAnalysisSubject();
        updateAdapterData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context().registerReceiver(closeSignalCollectionReceiver,
                    new IntentFilter("board_cast_close_signal"),Context.RECEIVER_EXPORTED);
        } else {
            context().registerReceiver(closeSignalCollectionReceiver,
                    new IntentFilter("board_cast_close_signal"));
        }
        isReceiverRegistered = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        PresenterAdapterController.unSubscribeChartBeanSubject();
        PresenterAdapterController.unSubscribeAnalysisSubject();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(finishDisposable != null){
            finishDisposable.dispose();
            finishDisposable = null;
        }
        if(isReceiverRegistered){
            context().unregisterReceiver(closeSignalCollectionReceiver);
            isReceiverRegistered = false;
        }
    }

    /**
     * Last signal permissions seen by the lock/unlock checks. Because they start false, a granted
     * permission causes one rebuild on the first onStart.
     */
    boolean optionShow = false;
    boolean stockShow = false;

    private void configureAnalysisLockUnlock(){
        boolean isAnalysisPay = PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.ANALYSIS);
        QuotePayController.getAnalysisPaySubject().onNext(isAnalysisPay);
    }
    // start the recyclerview change due it has pay permission or not.
    private void configureOptionSignalLockUnlock(){
        // Example: optionShow is false and the permission is now true, so the list is rebuilt and
        // optionShow becomes true; a later onStart with the same permission does nothing.
        boolean flag = isOptionSignalPay();
        if(flag!=optionShow){
            updateAdapterData();
            optionShow = flag;
        }
    }
    // start the recyclerview change due it has pay permission or not.
    private void configureStockSignalLockUnlock(){
        boolean flag = isStockSignalPay();
        if(flag!=stockShow){
            updateAdapterData();
            stockShow = flag;
        }
    }
    @Override
    public Context context() {
        return mContext;
    }

    // Update the fragment by viewModel.
    @Override
    public void onStatResultSuccess(StatBean data) {
        // The view model gets the inner data and the stat subject gets the whole bean;
        // LiveData.setValue must be called on the main thread.
        sharedViewModel.getStatData().setValue(data.getData());
        PresenterAdapterController.getStatSubject().onNext(data);
    }

    // Result for charts
    @Override
    public void onChartResultSuccess(QuoteListBean data,String dateRange,String title) {
        PresenterAdapterController.getChartBeanSubject().onNext(new QuoteBean(data,dateRange,title));
    }
    // Result for analysis
    @Override
    public void onAnalysisResultSuccess(AnalysisBean data) {
        PresenterAdapterController.getAnalysisSubject().onNext(data);
    }
    // Result for error
    @Override
    public void onStatResultError(Throwable e) {
        // Pushing FINISH makes a waiting subscriber rebuild the list even though loading failed;
        // the chart error below does the same.
        subject.onNext(FINISH);
        PresenterAdapterController.getErrorSubject().onNext(0);
        Logger.t(TAG).e("on Stat Error %s", e);
    }

    @Override
    public void onChartResultError(Throwable e) {
        subject.onNext(FINISH);
        PresenterAdapterController.getErrorSubject().onNext(0);
        Logger.t(TAG).e("on Chart Error %s", e);
    }

    @Override
    public void onAnalysisResultError(Throwable e) {
        // Uses the analysis-specific error subject, unlike the stat and chart errors.
        PresenterAdapterController.getErrorAnalysisSubject().onNext(0);
        Logger.t(TAG).e("on Analysis Error", e);
        subject.onNext(FINISH);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_stat;
    }

    boolean hasShowAnalysisDialog = false;

    /**
     * The guard is set before scheduling, so repeated onStart calls never queue a second dialog
     * for this instance; DialogDelayUtil decides when the callback runs.
     */
    public void displayAnalysisDialog(Activity activity){
        if(hasShowAnalysisDialog) return;
        hasShowAnalysisDialog = true;
        DialogDelayUtil.dialogDelay(activity, new DialogDelayUtil.DialogCallback() {
            @Override
            public void displayDialog(Activity activity) {
                PremiumDialog.showDialog(activity, PremiumFeatureType.ANALYSIS, ClickSceneTag.STAT);
            }
        });
    }

    private boolean isReceiverRegistered = false;
    /**
     * Any broadcast with action "board_cast_close_signal" rebuilds the list with the current
     * symbol and permissions.
     */
    public BroadcastReceiver closeSignalCollectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateAdapterData();
        }
    };
}
