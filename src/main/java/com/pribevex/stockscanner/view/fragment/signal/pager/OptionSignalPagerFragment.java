/*
 * Shows option signal lists as swipeable tabs: one SignalListFragment is built per tab config in
 * the SignalPageData passed to the constructor, a ViewPager2 hands them out, and TabLayoutMediator
 * labels each tab with its config's title. initView picks the title bar, tab layout and pager out
 * of the inflated layout, and initData then uses those fields, so initView has to run first. When
 * pageData is null, as with the no-arg constructor, both methods return early and no tabs or pager
 * are set up.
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
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.utils.BannerDisplay;
import com.pribevex.stockscanner.utils.TitleBarConfigHelper;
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
 * 期权 上榜的排版 fragment
 */
public class OptionSignalPagerFragment extends BaseFragment implements ISignalPage, IPremiumFeaturePage {

    public OptionSignalPagerFragment() {
        // 保留默认构造函数
    }

    /**
     * This is the only constructor that supplies tabs; isPageOf and getPageFeatureType read
     * pageData, so they need it set.
     */
    public OptionSignalPagerFragment(SignalPageData pageData) {
        this.pageData = pageData;
    }

    /**
     * Filled by listAdd in tab config order, so fragment i sits under the tab titled by config i
     * in getTabView.
     */
    private final List<Fragment> list = new ArrayList<>();
    private ViewPager2 optionVp;
    private TabLayout optionTab;
    private View appbar;

    private SignalPageData pageData;


    @Override
    protected void initView() {
        super.initView();
        if(pageData == null )
            return;

        View v = getView();
        if(v == null) return;

        // The title bar is hidden when the page data asks for it; otherwise it is shown and given
        // the disclaimer title.
        if (pageData.isHideTitleBar() ) {
            v.findViewById(R.id.title_bar).setVisibility(View.GONE);
        }else {
            v.findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
            initTitle();
        }


        // Tab layout and pager are looked up inside appbar, which initData also passes to the
        // banner.
        appbar = v.findViewById(R.id.appbar);
        optionTab = appbar.findViewById(R.id.option_signal_hone_tab);
        optionTab.setVisibility(View.VISIBLE);
        optionVp = appbar.findViewById(R.id.option_signal_vp2);
        optionVp.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        if(pageData == null )
            return;

        // The banner is chosen by the premium feature type of this page's collection type.
        BannerDisplay bannerDisplay = new BannerDisplay(getContext(),pageData.getSigCollectionType().getPremiumFeatureType());
        bannerDisplay.signalBannerShow(appbar);

        // The adapter reads list directly, so filling it right after still counts; attach then
        // creates one tab for each item the adapter reports.
        optionVp.setAdapter(new SignalPagerAdapter(Objects.requireNonNull(getActivity())));
        listAdd();

        TabLayoutMediator mediator = new TabLayoutMediator(optionTab, optionVp, (tab, position) ->
                tab.setCustomView(getTabView(position))
        );
        mediator.attach();
    }

    /**
     * An inner class so it can read the enclosing list; it returns the fragment instances stored
     * there rather than creating new ones.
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

    /**
     * Appends to the list without clearing it first.
     */
    private void listAdd() {
        if (pageData == null) {
            return;
        }
        for (SignalContentTabConfig tabConfig : pageData.getTabConfigs()) {
            list.add(SignalListFragment.newInstance(tabConfig));
        }
    }


    /**
     * Inflated with no parent; position must be below the number of tab configs, e.g. with three
     * configs only 0 to 2 are valid.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.signal_tab_item, null);
        TextView tabTextView = v.findViewById(R.id.tab_text);

        tabTextView.setText(pageData.getTabConfigs().get(position).getTitle());
        return v;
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

    @Override
    public void display(SigCollectionType pageType) {

    }

    private void initTitle() {
        View v = getView();
        if(v == null) return;

        TitleBarConfigHelper.configureSignalDisclaimerTitleBar(
                this,
                v,
                getString(R.string.fragment_title_option_signal)
        );
    }

    @Override
    public boolean isPageOf(SigCollectionType pageType) {
        // The match is by equality of collection type only.
        return pageData.sigCollectionType.equals(pageType);
    }

    @Override
    public PremiumFeatureType getPageFeatureType() {
        return pageData.sigCollectionType.getPremiumFeatureType();
    }
}
