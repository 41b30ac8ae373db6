/*
 * Shows one tab's list of signals. It reads the tab config, covers the RecyclerView with a
 * skeleton placeholder, then fills the adapter from the FirebaseStoreManager instance picked by
 * the config's collection type. initData either uses data the manager already holds (isWorked) or
 * calls getList, whose onNext leads to showButAdapter. showButAdapter swaps the skeleton for the
 * real rows, shows a tap-to-refresh layout when the segment list is empty, and emits 1 or 2 on
 * subject. Pull-to-refresh reloads after a 2-second delay and ends its animation when subject
 * emits, while premium permission changes and onStart redraw the rows.
 */
package com.pribevex.stockscanner.view.fragment.signal.child;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.model.bean.signal.SignalBean;
import com.pribevex.stockscanner.utils.RecyclerViewDecoration;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberClient;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.utils.spruce.SpruceUtil;
import com.pribevex.stockscanner.utils.store.FirebaseStoreManager;
import com.pribevex.stockscanner.view.adapter.signal.common.SignalItemAdapter;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContentTabConfig;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class SignalListFragment extends BaseFragment {

    private static final String TAG = SignalListFragment.class.getSimpleName();
    /**
     * Bundle key under which the constructor stores the config and onAttach reads it back.
     */
    private static final String TAB_CONFIG = "tab_config";

    /**
     * Supplies the description text, the adapter's config, the collection type that picks the
     * FirebaseStoreManager instance, and the segment type that filters its list.
     */
    private SignalContentTabConfig tabConfig;
    private TextView signalText;
    private RecyclerView signalRec;
    private RefreshLayout mRefreshLayout;
    private LinearLayout refresh_but;
    private SignalItemAdapter adapter;
    private Skeleton skeleton;
    /**
     * showButAdapter emits 2 after finding an empty list and 1 otherwise; refresh subscribes to it
     * so the pull-to-refresh indicator stops once a load has been shown.
     */
    private final PublishSubject<Integer> subject = PublishSubject.create();

    public SignalListFragment() {
        // Required empty public constructor
    }

    /**
     * The config is also kept in the arguments, from which onAttach reads it back when the system
     * recreates the page. With the no-arg constructor alone tabConfig stays null and initData
     * returns before building the adapter, so the list stays empty.
     */
    public SignalListFragment(SignalContentTabConfig config) {
        this.tabConfig = config;
        Bundle args = new Bundle();
        args.putSerializable(TAB_CONFIG, config);
        setArguments(args);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static SignalListFragment newInstance(SignalContentTabConfig config) {
        return new SignalListFragment(config);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Replaces the constructor's value with the serialized copy from the arguments; a fragment
        // with no arguments keeps whatever tabConfig already holds.
        if (getArguments() != null) {
            tabConfig = (SignalContentTabConfig) getArguments().getSerializable(TAB_CONFIG);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // The widgets are looked up in the inflated root; without a root they all stay null.
        if (getView() == null) {
            return;
        }

        signalRec = getView().findViewById(R.id.signal_open_rec);
        signalText = getView().findViewById(R.id.signal_text);
        refresh_but = getView().findViewById(R.id.layout_tap_refresh);
        mRefreshLayout = getView().findViewById(R.id.open_refreshLayout);

    }

    @Override
    protected void initData() {
        super.initData();

        // Without a config nothing is bound, so signalRec gets no adapter and skeleton stays null.
        if (tabConfig == null) {
            return;
        }

        String signalSegmentDescriptionText = tabConfig.getSignalSegmentDescriptionText();
        signalText.setText(signalSegmentDescriptionText);

        adapter = new SignalItemAdapter(getContext(), tabConfig);
        signalRec.setAdapter(adapter);
        signalRec.addItemDecoration(new RecyclerViewDecoration(20, 20, 20, 20));

        // Covers the list with 10 placeholder rows of the signal item layout until showButAdapter
        // calls showOriginal.
        skeleton = SkeletonLayoutUtils.applySkeleton(signalRec, R.layout.signal_item_multiple, 10);
        skeleton.showSkeleton();

        // The layout manager reruns the Spruce animation after every layout pass, using the
        // segment's current list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);

                initSpruce();
            }
        };
        signalRec.setLayoutManager(layoutManager);

        // If the shared manager for this collection type already reports isHasWorked, the cached
        // list is shown at once; otherwise a fetch starts and the list appears in its onNext.
        if (isWorked()) {
            showButAdapter();
        } else {
            getList();
        }
        mRefreshLayout.setOnRefreshListener(this::refresh);

        if (tabConfig == null) {
            return;
        }
        // Each emission of the permission subject for this tab's premium feature redraws every
        // row, so rows follow the permission without reloading data.
        PremiumFeatureType featureType = tabConfig.getSigCollectionType().getPremiumFeatureType();
        RegisterManager.getInstance().getFeaturePermissionSubject(featureType).subscribe(new CommonOberver<Boolean>() {
            @Override
            public void onNext(Boolean featureAllowed) {
                Logger.t(TAG).d("subscribe on next: %s notifyChangeDataSet featureType: %s", featureAllowed, featureType);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).d("subscribe on error: %s", e);
            }
        });

    }

    @SuppressLint("CheckResult")
    private void refresh(RefreshLayout refreshLayout) {
        // After 2000 ms this reloads and then waits on subject; any value, 1 or 2, finishes the
        // refresh, so an empty result also stops the indicator.
        refreshLayout.getLayout().postDelayed(() -> {

            getList();

            subject.subscribe(new CommonOberver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onError(Throwable e) {
                    Logger.t(TAG).e("onError116: " + e);
                }
            });


        }, 2000);
    }


    @Override
    public void onStart() {
        super.onStart();
        // adapter is null until initData has bound a config; once it exists, a purchase-status
        // check is launched and the rows are redrawn each time the fragment starts.
        if (adapter != null) {
            PremiumMemberClient.getInstance().launchCheckPurchaseStatus();
            adapter.notifyDataSetChanged();
        }
    }

    private void getList() {
        // Uses the manager instance for this tab's collection type. Each emitted item re-renders
        // from the manager's cached list, not from the emitted object, and errors are only logged,
        // leaving the skeleton shown.
        FirebaseStoreManager firebaseStoreManager = FirebaseStoreManager.getInstance(tabConfig.getSigCollectionType());

        firebaseStoreManager.getList().subscribe(new CommonOberver<Object>() {
            @Override
            public void onNext(Object object) {
                showButAdapter();
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).e("Error getting documents: ", e);
            }
        });
    }

    /**
     * True when the shared manager for this collection type has its isHasWorked flag set, which
     * lets initData skip the fetch.
     */
    private boolean isWorked() {
        return FirebaseStoreManager.getInstance(tabConfig.getSigCollectionType())
                .isHasWorked();
    }

    @SuppressLint("CheckResult")
    private void showButAdapter() {
        // The placeholder is removed before the list is bound, whether or not any rows arrived.
        skeleton.showOriginal();

        List<SignalBean> list = getWorkingBeans();

        // For an empty segment, tapping the refresh layout hides it, puts up a new 10-row skeleton
        // with the working item layout and fetches again; the next showButAdapter clears that
        // skeleton.
        if (list.size() == 0) {
            if (refresh_but != null) {
                refresh_but.setVisibility(View.VISIBLE);
                refresh_but.setOnClickListener(view -> {
                    refresh_but.setVisibility(View.GONE);
                    skeleton = SkeletonLayoutUtils.applySkeleton(signalRec, R.layout.working_rec_item_skeleton, 10);
                    skeleton.showSkeleton();
                    getList();
                });
            }
            subject.onNext(2);
        } else {
            if (refresh_but != null) {
                refresh_but.setVisibility(View.GONE);
            }
            subject.onNext(1);
        }

        // The same list read here feeds the Spruce animation through getWorkingBeans.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the current list for this tab's segment type from the collection's manager, so the
     * adapter and the animation share one source.
     */
    private List<SignalBean> getWorkingBeans() {
        return FirebaseStoreManager.getInstance(tabConfig.getSigCollectionType())
                .getSignalList(tabConfig.getSignalSegmentType());
    }

    /**
     * Called from every onLayoutChildren pass, so the animation is set up again each time the list
     * lays out.
     */
    private void initSpruce() {
        List<SignalBean> signalBeans = getWorkingBeans();
        SpruceUtil.initSpruce(signalRec, signalBeans);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_signal_open;
    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter, because data comes straight from FirebaseStoreManager.
        return null;
    }
}
