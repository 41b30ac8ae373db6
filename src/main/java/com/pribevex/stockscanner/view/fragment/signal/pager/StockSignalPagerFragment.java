/*
 * Shows stock signal lists as swipeable tabs, using page data fixed to the STOCK collection with
 * the tabs from createStockSignalTabs. initView configures the title bar, hides it when the
 * "hideTitleBar" argument is true, and finds the tab layout and pager inside the appbar. initData
 * then shows the banner, builds one SignalListFragment per tab config, connects pager and tabs
 * through TabLayoutMediator and sends an analytics event when one of the first three tabs is
 * selected. initData relies on the views found in initView, so that order is needed.
 */
package com.pribevex.stockscanner.view.fragment.signal.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.utils.BannerDisplay;
import com.pribevex.stockscanner.utils.TitleBarConfigHelper;
import com.pribevex.stockscanner.utils.analytics.Analytic;
import com.pribevex.stockscanner.utils.member.IPremiumFeaturePage;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContentTabConfig;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalPageData;
import com.pribevex.stockscanner.view.fragment.signal.ISignalPage;
import com.pribevex.stockscanner.view.fragment.signal.child.SignalListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 股票 上榜的排版 fragment
 */
public class StockSignalPagerFragment extends BaseFragment implements ISignalPage, IPremiumFeaturePage {

    /**
     * Tag under which Logger writes this page's messages.
     */
    private static final String TAG = "StockSignalPagerFragment";


    public StockSignalPagerFragment() {
        // 保留默认构造函数
    }

    /**
     * Built when the instance is created rather than from arguments, so every instance shows the
     * same STOCK tabs.
     */
    private final SignalPageData pageData =  new SignalPageData(SigCollectionType.STOCK , SignalContentTabConfig.createStockSignalTabs(),false);
    /**
     * Holds one fragment per tab config in the same order; the adapter serves fragments from it by
     * position.
     */
    private final List<Fragment> list = new ArrayList<>();
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private View appbar;

    @Override
    protected void initView() {
        super.initView();
        // The title is configured before the hide check, so a hidden bar has still been
        // configured.
        initTitle();
        // When the argument is missing the default false keeps the bar visible; only this argument
        // can hide it.
        if(getArguments() != null && getArguments().getBoolean("hideTitleBar", false)){
            getView().findViewById(R.id.title_bar).setVisibility(View.GONE);
        }

        if(getView() == null){
            Logger.t(TAG).e("view is null");
            return;
        }

        // Uses the same view ids as the option page because both inflate fragment_signal.
        appbar = getView().findViewById(R.id.appbar);
        tabLayout = appbar.findViewById(R.id.option_signal_hone_tab);
        tabLayout.setVisibility(View.VISIBLE);

        viewPager = appbar.findViewById(R.id.option_signal_vp2);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();

        // The banner is chosen by the STOCK collection's premium feature type.
        BannerDisplay bannerDisplay = new BannerDisplay(getContext(),pageData.getSigCollectionType().getPremiumFeatureType());
        bannerDisplay.signalBannerShow(appbar);

        // Clearing first means a repeated initData replaces the fragments with new instances
        // instead of adding a second set.
        list.clear();
        for (SignalContentTabConfig tabConfig : pageData.getTabConfigs()) {
            list.add(SignalListFragment.newInstance(tabConfig));
        }
        // TabLayoutMediator needs an adapter on the pager when it attaches, so this one is set
        // before attach.
        viewPager.setAdapter(new SignalPagerAdapter(Objects.requireNonNull(getActivity())));


        // Called once per tab whenever the mediator populates the tabs; each tab only gets its
        // custom view.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setCustomView(getTabView(position));
        });
        mediator.attach();

        // Replaces the adapter set above with a new one over the same list.
        viewPager.setAdapter(new SignalPagerAdapter(Objects.requireNonNull(getActivity())));

        // Positions 0, 1 and 2 each send their own analytics event when their tab is selected.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions beyond 2 send no event.
                int position = tab.getPosition();
                if (position == 0) {
                    Analytic.onEvent("click_signal_working");
                } else if (position == 1) {
                    Analytic.onEvent("click_signal_longterm");
                } else if (position == 2) {
                    Analytic.onEvent("click_signal_closed");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * An inner class reading the enclosing list, so it returns those fragment instances instead of
     * creating new ones.
     */
    public class SignalPagerAdapter extends FragmentStateAdapter {
        public SignalPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return list.get(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private void initTitle() {
        View v = getView();
        if(v == null) return;

        // The title string is read through the application context.
        TitleBarConfigHelper.configureSignalDisclaimerTitleBar(
                this,
                v,
                App.getAppContext().getString(R.string.fragment_title_stock_signal)
        );
    }




    /**
     * Inflated with no parent; position must be a valid index into the tab configs, e.g. 0 to 2
     * for three configs.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.signal_tab_item, null);
        TextView tabTextView = v.findViewById(R.id.tab_text);

        tabTextView.setText(pageData.getTabConfigs().get(position).getTitle());
        return v;
    }

    @Override
    public boolean isPageOf(SigCollectionType pageType) {
        // Because pageData is always STOCK, this returns true only when pageType equals STOCK.
        return pageData.sigCollectionType.equals(pageType);
    }

    @Override
    public PremiumFeatureType getPageFeatureType() {
        // Always the premium feature type of the STOCK collection.
        return pageData.sigCollectionType.getPremiumFeatureType();
    }

    @Override
    public void display(SigCollectionType pageType) {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_signal;
    }

    @Override
    protected BasePresenter providePresenter() {
        // This page runs without a presenter.
        return null;
    }

}
