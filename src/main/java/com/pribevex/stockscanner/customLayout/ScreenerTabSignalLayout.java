/*
 * Shows the screener signals as one tab per entry of
 * SignalContentTabConfig.createScreenerSignalTabs(). For the selected tab it shows either a
 * horizontal RecyclerView covered by a skeleton placeholder or an auto-playing banner of WORKING
 * signal beans. fetchWorkList runs at construction and on each tab selection. It fills the banner
 * at once when the FirebaseStoreManager for that collection already reports work, and otherwise
 * subscribes to getList() and fills the banner when a reply arrives. The premium button either
 * switches the right-hand fragment or opens the membership flow, depending on the feature
 * permission.
 */
package com.pribevex.stockscanner.customLayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.model.bean.signal.SignalBean;
import com.pribevex.stockscanner.utils.baseutils.CommonOberver;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.store.FirebaseStoreManager;
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.adapter.signal.common.SignalItemAdapter;
import com.pribevex.stockscanner.view.fragment.right.RightContentFragment;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContentTabConfig;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.List;

public class ScreenerTabSignalLayout extends LinearLayout {

    private static final String TAG = "ScreenerTabSignalLayout";

    private RecyclerView rcScreenerSignal;
    private SignalItemAdapter signalItemBannerAdapter;
    private Banner banner;
    private IndicatorView indicator;
    private TabLayout tabLayout;
    private Skeleton skeleton;
    private Button btPremium;

    /**
     * The list position equals the tab position, because one tab is added per entry in order;
     * getCurrentTabConfig indexes into this list.
     */
    private final List<SignalContentTabConfig> tabConfigs = SignalContentTabConfig.createScreenerSignalTabs();

    public ScreenerTabSignalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this view makes the inflated children ours, so the findViewById calls in
        // initView can resolve them.
        LayoutInflater.from(context).inflate(R.layout.layout_screener_tab_signal, this, true);

        // initView must run first, because initData uses every view it looks up.
        initView();
        initData();
    }

    private void initView() {
        rcScreenerSignal = findViewById(R.id.screener_signal_rec);
        banner = findViewById(R.id.screener_signal_banner);
        indicator = findViewById(R.id.screener_signal_indicator);
        tabLayout = findViewById(R.id.signal_screener_tab);
        btPremium = findViewById(R.id.signal_premium_but);
    }

    /**
     * This needs a selected tab. TabLayout selects the first tab added to an empty layout, so
     * after initData the position is at least 0.
     */
    private SignalContentTabConfig getCurrentTabConfig() {
        int position = tabLayout.getSelectedTabPosition();
        return tabConfigs.get(position);
    }

    private void initData() {

        //initialize the tab
        for (int j = 0; j < tabConfigs.size(); j++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        for (int i = 0; i < tabConfigs.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(tabConfigs.get(i).getTitle());
            }
        }

        SignalContentTabConfig config = getCurrentTabConfig();

        SigCollectionType sigCollectionType = config.getSigCollectionType();

        // setRec must come before fetchWorkList, because it creates signalItemBannerAdapter and
        // skeleton, and the cached path goes straight to hideRec and showBanner, which use both.
        setRec(config);
        setIndicator();

        fetchWorkList(sigCollectionType);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                SignalContentTabConfig config = tabConfigs.get(position);

                // This drops back to the skeleton recycler first, so the previous tab's banner is
                // not shown while the new tab's data loads.
                switchUpdateBanner();

                btPremium.setText(config.getScreenerSignalButtonTitle());

                // The banner adapter takes the new config before fetchWorkList refills its data.
                signalItemBannerAdapter.setTabConfig(config);

                fetchWorkList(config.getSigCollectionType());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does not refetch.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        btPremium.setOnClickListener(v -> {
            // The tab is read at click time, so the button always acts on the tab selected when it
            // is clicked.
            SigCollectionType collectionType = getCurrentTabConfig().getSigCollectionType();
            gotoPremiumPage(collectionType);

        });
    }

    /**
     * With permission, the context must be a MainActivity whose right fragment is switched to this
     * collection; a null activity or fragment makes this return silently. Without permission, the
     * membership flow opens with source "source_signal_list".
     */
    private void gotoPremiumPage(SigCollectionType collectionType) {
        PremiumFeatureType featureType = collectionType.getPremiumFeatureType();

        if (PremiumMemberSP.getInstance().isHasFeaturePermission(featureType)) {
            MainActivity mainActivity = (MainActivity) getContext();
            if (mainActivity == null) { return; }

            RightContentFragment rightContentFragment = mainActivity.getmRightFragment();
            if (rightContentFragment == null) { return; }

            rightContentFragment.switchIndexSelected(collectionType);

        } else {
            TraceContext traceContext = new TraceContext();
            traceContext.setSource("source_signal_list");
            MemberRouter.open(getContext(), featureType, traceContext, null);
        }

    }



    private void setRec(SignalContentTabConfig config) {

        // Both adapters are built from the same config. The local one backs the recycler; the
        // field one is kept for the banner and refilled later.
        SignalItemAdapter signalItemAdapter = new SignalItemAdapter(getContext(), config);

        signalItemBannerAdapter = new SignalItemAdapter(getContext(), config);

        signalItemBannerAdapter.setHorizontal(1);

        signalItemAdapter.setData(getWorkingBeans(config.getSigCollectionType()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rcScreenerSignal.setLayoutManager(linearLayoutManager);
        rcScreenerSignal.setAdapter(signalItemAdapter);

        // Ten placeholder item views cover the recycler until hideRec calls showOriginal.
        skeleton = SkeletonLayoutUtils.applySkeleton(rcScreenerSignal, R.layout.signal_item_multiple, 10);
        skeleton.showSkeleton();


    }

    private void setIndicator() {

        indicator.setVisibility(View.VISIBLE);

        indicator.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.text_grey)).setIndicatorSelectorColor(Color.WHITE);
    }

    private void showBanner(SigCollectionType collectionType) {

        banner.setVisibility(View.VISIBLE);

        setIndicator();

        // The data is read from the store again on every call, so the banner shows whatever
        // WORKING beans the store holds at that moment.
        signalItemBannerAdapter.setData(getWorkingBeans(collectionType));

        banner.setIndicator(indicator, false).setAdapter(signalItemBannerAdapter);
        banner.setAutoPlay(true);

    }

    private void hideBanner() {
        banner.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
    }

    /**
     * The skeleton recycler is hidden before the banner appears, so only one of the two is
     * visible.
     */
    private void updateBanner(SigCollectionType collectionType) {

        hideRec();
        showBanner(collectionType);

    }

    /**
     * This is the inverse of updateBanner: the banner and indicator go, and the recycler comes
     * back with its skeleton.
     */
    private void switchUpdateBanner() {

        hideBanner();
        showRec();

    }

    private void showRec() {
        rcScreenerSignal.setVisibility(View.VISIBLE);
        skeleton.showSkeleton();
    }

    private void hideRec() {
        skeleton.showOriginal();
        rcScreenerSignal.setVisibility(View.GONE);
    }


    /**
     * A cached collection skips the network and fills the banner at once.
     */
    private void fetchWorkList(SigCollectionType collectionType) {

        if (isHasCache(collectionType)) {
            updateBanner(collectionType);
        } else {
            getList(collectionType);
        }
    }


    private void getList(SigCollectionType sigCollectionType) {

        // The value passed to onNext is ignored; showBanner reads the beans back through
        // getWorkingBeans once the reply is in.
        FirebaseStoreManager.getInstance(sigCollectionType).getList().subscribe(new CommonOberver<Object>() {
            @Override
            public void onNext(Object o) {

                // A reply for a tab that is no longer selected is dropped.
                if (!sigCollectionType.equals(getCurrentTabConfig().getSigCollectionType())) {
                    return;
                }

                updateBanner(sigCollectionType);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the recycler keeps showing its skeleton.
                Logger.t(TAG).e("Error getting documents: ", e);
            }
        });
    }

    private List<SignalBean> getWorkingBeans(SigCollectionType sigCollectionType) {
        return FirebaseStoreManager.getInstance(sigCollectionType).getSignalList(SignalBean.SignalSegmentType.WORKING);
    }


    private boolean isHasCache(SigCollectionType sigCollectionType) {
        return FirebaseStoreManager.getInstance(sigCollectionType).isHasWorked();
    }

    /**
     * Only the banner adapter is notified. It exists from the constructor on, so this can be
     * called at any time after construction.
     */
    public void notifyRecChanged() {
        signalItemBannerAdapter.notifyDataSetChanged();
    }


}
