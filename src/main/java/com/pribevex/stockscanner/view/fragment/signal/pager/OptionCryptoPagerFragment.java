/*
 * Container with two tabs, an option signal page and a crypto signal page, each built with its own
 * SignalPageData and hosted in a ViewPager2. tabConfigs supplies the tab titles and the collection
 * types that isPageOf, display and getPageFeatureType look up. currentPosition is the shared
 * index: tab selection and display set it, and getPageFeatureType reads it. When the fragment is
 * unhidden, currentPosition is pushed through adapterReadySubject, which scrolls the pager to it
 * on the main thread. display on its own only records a position, and the pager moves on the next
 * unhide.
 */
package com.pribevex.stockscanner.view.fragment.signal.pager;

import android.view.View;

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
import com.pribevex.stockscanner.utils.TitleBarConfigHelper;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.member.IPremiumFeaturePage;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContainerTabConfig;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContentTabConfig;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalPageData;
import com.pribevex.stockscanner.view.fragment.signal.ISignalPage;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class OptionCryptoPagerFragment extends BaseFragment implements ISignalPage, IPremiumFeaturePage {


    private TabLayout tabLayout;
    private ViewPager2 vpOptionCrypto;
    private final List<Fragment> list = new ArrayList<>();
    /**
     * Index into both tabConfigs and list, which relies on tabConfigs listing types in the same
     * order as the pages added in initData.
     */
    private int currentPosition = 0;
    private final List<SignalContainerTabConfig> tabConfigs = SignalContainerTabConfig.createOptionCryptoTabs();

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
     * Carries the position to show: onHiddenChanged emits it and the subscriber set up in initData
     * consumes it.
     */
    private PublishSubject<Integer> adapterReadySubject = PublishSubject.create();

    public OptionCryptoPagerFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initView() {
        super.initView();

        View viewRoot = getView();
        if (viewRoot == null) {
            return;
        }

        tabLayout = viewRoot.findViewById(R.id.option_crypto_tab);
        vpOptionCrypto = viewRoot.findViewById(R.id.vp2_option_crypto_signal);
    }

    @Override
    protected void initData() {
        super.initData();
        // The title is set up before the activity check, so it appears even when the pager is not
        // built.
        initTitle();

        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }


        SignalPagerAdapter signalPagerAdapter = new SignalPagerAdapter(activity);
        vpOptionCrypto.setAdapter(signalPagerAdapter);

        // Each child gets its collection type and tab set; adding option before crypto makes them
        // page 0 and page 1.
        OptionSignalPagerFragment optionSignalPagerFragment = new OptionSignalPagerFragment(
                new SignalPageData(SigCollectionType.OPTION,
                        SignalContentTabConfig.createOptionSignalTabs(), true));
        list.add(optionSignalPagerFragment);

        CryptoPagerFragment cryptoPagerFragment = new CryptoPagerFragment(
                new SignalPageData(SigCollectionType.CRYPTO,
                        SignalContentTabConfig.createCryptoSignalTabs(), true));
        list.add(cryptoPagerFragment);



        // Titles come from tabConfigs by pager position, so tabConfigs needs at least as many
        // entries as list.
        TabLayoutMediator tabLayoutMediator =
                new TabLayoutMediator(tabLayout, vpOptionCrypto, (tab, position) -> {
                    tab.setText(tabConfigs.get(position).getTitle());
                });
        tabLayoutMediator.attach();

        // Keeps currentPosition in step with the user's tab choice, so getPageFeatureType and the
        // next unhide use it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // io2main delivers the position on the main thread, where the pager switches to it with a
        // smooth scroll.
        adapterReadySubject.compose(CommonSchedulers.io2main()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer finalCurrentPosition) throws Exception {
                vpOptionCrypto.setCurrentItem(finalCurrentPosition, true);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the pager moves to currentPosition, which
        // display may have changed while it was hidden.
        if(!hidden) {
            adapterReadySubject.onNext(currentPosition);
        }
    }

    private void initTitle() {

        View viewRoot = getView();

        if (viewRoot == null) {
            return;
        }

        TitleBarConfigHelper.configureSignalDisclaimerTitleBar(this, viewRoot, getString(R.string.fragment_title_option_crypto_signal));

    }


    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_option_crypto;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    public boolean isPageOf(SigCollectionType sigType) {
        // True if any tab's collection type equals the given type.
        for(SignalContainerTabConfig tabConfig : tabConfigs) {
            if (tabConfig.getSigCollectionType().equals(sigType))
                return true;
        }
        return false;
    }

    @Override
    public void display(SigCollectionType sigType) {
        // The loop runs to the end, so if two tabs share a type the last one wins; an unknown type
        // leaves currentPosition unchanged.
        for (int i=0; i<tabConfigs.size(); i++) {
            if (tabConfigs.get(i).getSigCollectionType().equals(sigType)) {
                currentPosition = i;
            }
        }
    }

    @Override
    public PremiumFeatureType getPageFeatureType() {
        // Reads the type of the tab at currentPosition, so the reported feature follows tab
        // changes and display calls.
        return tabConfigs.get(currentPosition).getSigCollectionType().getPremiumFeatureType();
    }

}
