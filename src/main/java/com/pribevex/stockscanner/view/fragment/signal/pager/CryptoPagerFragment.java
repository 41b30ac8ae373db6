/*
 * Crypto signal page with three parts: a title bar unless pageData hides it, a horizontal strip of
 * stat cards for three fixed symbols, and a ViewPager2 with one SignalListFragment per tab config
 * in pageData. initData builds the pager and tabs, fills dataArrayList with the symbols and calls
 * requestData. requestData adds one empty StatBean placeholder per symbol and gives the presenter
 * one Retrofit observable per symbol. A result arriving in onStatResultSuccess is matched to its
 * symbol's slot by sym, and the strip is redrawn. dataArrayList and statBeans stay index-aligned,
 * so position i in both is the same symbol.
 */
package com.pribevex.stockscanner.view.fragment.signal.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseFragment;
import com.pribevex.stockscanner.contract.StatResultContract;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.model.bean.watchlist.WatchListNameBeen;
import com.pribevex.stockscanner.presenter.StatResultPresenter;
import com.pribevex.stockscanner.utils.BannerDisplay;
import com.pribevex.stockscanner.utils.RecyclerViewDecoration;
import com.pribevex.stockscanner.utils.TitleBarConfigHelper;
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager;
import com.pribevex.stockscanner.utils.member.IPremiumFeaturePage;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.adapter.signal.crypto.CryptoHomeRecAdapter;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContentTabConfig;
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalPageData;
import com.pribevex.stockscanner.view.fragment.signal.ISignalPage;
import com.pribevex.stockscanner.view.fragment.signal.child.SignalListFragment;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class CryptoPagerFragment extends BaseFragment<StatResultPresenter> implements StatResultContract.IView, ISignalPage, IPremiumFeaturePage {

    public static final String TAG = CryptoPagerFragment.class.getSimpleName();

    private SignalPageData pageData;
    private View appbar;
    private TabLayout homeTab;
    private ViewPager2 homeVp;
    private RecyclerView homeRec;
    /**
     * Symbols shown in the stat strip; index i here matches index i in statBeans.
     */
    private final List<WatchListNameBeen.Data> dataArrayList = new ArrayList<>();
    /**
     * One entry per symbol: first an empty placeholder from requestData, later replaced by the
     * fetched bean.
     */
    private final List<StatBean> statBeans = new ArrayList<>();
    /**
     * Set in providePresenter and used by requestData to run the stat requests.
     */
    private StatResultPresenter statResultPresenter;
    private CryptoHomeRecAdapter cryptoHomeRecAdapter;

    /**
     * Pages for the ViewPager, filled by listAdd from pageData's tab configs; the pager adapter
     * hands out these same instances.
     */
    private final List<Fragment> list = new ArrayList<>();
    /**
     * Feature type passed to the banner on this page.
     */
    private final PremiumFeatureType featureType = PremiumFeatureType.CRYPTO_SIGNAL;

    public CryptoPagerFragment() {
        // Required empty public constructor
    }

    /**
     * pageData is kept only in this field; the no-arg constructor leaves it null, which shows the
     * title bar and builds no pages.
     */
    public CryptoPagerFragment(SignalPageData pageData) {
        this.pageData = pageData;
    }

    @Override
    protected StatResultPresenter providePresenter() {
        statResultPresenter = new StatResultPresenter();
        return statResultPresenter;
    }

    @Override
    protected void initView() {
        super.initView();

        View viewRoot = getView();
        if(viewRoot==null) {
            return;
        }

        View titleBar = viewRoot.findViewById(R.id.title_bar);
        // The title bar is hidden only when pageData asks for it; with no pageData it is shown and
        // configured.
        if(pageData!=null) {
            if(pageData.isHideTitleBar()) {
                titleBar.setVisibility(View.GONE);
            } else {
                titleBar.setVisibility(View.VISIBLE);
                initTitle();
            }
        } else {
            titleBar.setVisibility(View.VISIBLE);
            initTitle();
        }

        // The tabs, pager and stat strip are looked up inside the appbar view rather than the
        // root.
        appbar = viewRoot.findViewById(R.id.appbar);
        homeTab = appbar.findViewById(R.id.option_signal_crypto_tab);
        homeTab.setVisibility(View.VISIBLE);

        homeVp = appbar.findViewById(R.id.option_signal_vp2);
        homeVp.setVisibility(View.VISIBLE);

        homeRec = appbar.findViewById(R.id.option_signal_rec);
    }

    @Override
    protected void initData() {
        super.initData();
        // Cards scroll sideways; the adapter starts empty and is filled through setAdapter.
        homeRec.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        cryptoHomeRecAdapter = new CryptoHomeRecAdapter(getContext());
        homeRec.setAdapter(cryptoHomeRecAdapter);
        homeRec.addItemDecoration(new RecyclerViewDecoration(20, 0, 20, 40));

        BannerDisplay bannerDisplay = new BannerDisplay(getContext(), featureType);
        bannerDisplay.signalBannerShow(appbar);

        // Without a host activity the pager, tabs and stat requests are all skipped; the banner
        // has already been shown by then.
        if (getActivity() == null) {
            return;
        }

        // listAdd runs after the adapter is set; the adapter reads list by position when asked.
        SignalPagerAdapter signalPagerAdapter = new SignalPagerAdapter(getActivity());
        homeVp.setAdapter(signalPagerAdapter);

        listAdd();

        // Each tab gets a custom view built from the tab config at the same position.
        TabLayoutMediator tabLayoutMediator =
                new TabLayoutMediator(homeTab, homeVp, (tab, position) -> tab.setCustomView(getTabView(position)));
        tabLayoutMediator.attach();

        // The order here sets both the card order and the statBeans slots; requestData runs after
        // these are added because it sizes its array from dataArrayList.
        WatchListNameBeen.Data btc = new WatchListNameBeen.Data("BTC-USD", "Bitcoin");
        WatchListNameBeen.Data eth = new WatchListNameBeen.Data("ETH-USD", "Ethereum");
        WatchListNameBeen.Data doge = new WatchListNameBeen.Data("DOGE-USD", "Dogecoin");

        dataArrayList.add(btc);
        dataArrayList.add(eth);
        dataArrayList.add(doge);

        requestData();
    }

    private void listAdd() {
        // One SignalListFragment per tab config, in config order, so pager position i matches
        // getTabView(i).
        if(pageData!=null) {
            for(SignalContentTabConfig tabConfig : pageData.getTabConfigs()) {
                list.add(SignalListFragment.newInstance(tabConfig));
            }
        }

    }

    private void requestData() {
        // One observable per symbol: with the three symbols this is a 3-element array, and
        // statBeans gets three placeholders so the indexes line up.
        Observable<StatBean>[] observables = new Observable[dataArrayList.size()];
        for (int i = 0; i < dataArrayList.size(); i++) {
            StatBean statBean = new StatBean();
            statBeans.add(statBean);
            // Copy of i for the lambda, which needs an effectively final value.
            int finalI = i;

            observables[i] = RetrofitManager.getInstance()
                    .create()
                    .getStatResultList(dataArrayList.get(i).getSym())
                    .doOnNext(bean -> {
                        // The fetched data is stamped with the requested symbol so
                        // onStatResultSuccess can find its slot; a bean with null data gets no
                        // symbol and is later ignored.
                        if (bean.getData() != null) {
                            bean.getData().setSym(dataArrayList.get(finalI).getSym());
                        }
                    })
                    .subscribeOn(Schedulers.io());
        }
        // The strip is bound right away with the names and the placeholder beans.
        statResultPresenter.statResult(observables);

        cryptoHomeRecAdapter.setDataName(dataArrayList);
        setAdapter();
    }


    @Override
    public void onStatResultSuccess(StatBean statBean) {
        Logger.e("TAG", "signal148 onStatResultSuccess: ");
        if (statBean == null) {
            return;
        }

        if (statBean.getData() == null) {
            return;
        }

        // Matches on sym: a bean stamped ETH-USD replaces statBeans[1]. A sym not in the list
        // changes nothing, though the strip is still redrawn.
        for (int i = 0; i < dataArrayList.size(); i++) {
            if (statBean.getData().getSym().equals(dataArrayList.get(i).getSym())) {
                Logger.e("TAG", "signal154 onStatResultSuccess: " + i);
                statBeans.set(i, statBean);
            }
        }

        setAdapter();
    }


    /**
     * On error the placeholder beans stay in place.
     */
    @Override
    public void onStatErrorError(Throwable throwable) {

    }

    private void setAdapter() {
        cryptoHomeRecAdapter.setData(statBeans);
        cryptoHomeRecAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the tab view for a pager position from pageData's config at the same index. The
     * mediator asks only for existing pages, and pages exist only when pageData is set.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.home_tab_item,null);
        TextView textView = v.findViewById(R.id.tab_text);
        SignalContentTabConfig tabConfig = pageData.getTabConfigs().get(position);
        textView.setText(tabConfig.getTitle());

        ImageView icon = v.findViewById(R.id.tab_icon);
        icon.setImageResource(tabConfig.getTabIcon());

        return v;

    }

    /**
     * Serves the prebuilt fragments from list by position.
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

        View viewRoot = getView();

        if (viewRoot == null) {
            return;
        }

        TitleBarConfigHelper.configureSignalTitleBar(this, viewRoot, getString(R.string.tab_stock_signal_signal));

    }


    @Override
    protected int provideLayoutId() {
            return R.layout.fragment_crypto_signal;
    }




    /**
     * Matches on the collection type held in pageData.
     */
    @Override
    public boolean isPageOf(SigCollectionType sigType) {
        return pageData.sigCollectionType.equals(sigType);
    }

    @Override
    public void display(SigCollectionType sigType) {

    }

    /**
     * Feature of this page's collection type; the banner uses CRYPTO_SIGNAL from featureType
     * instead.
     */
    @Override
    public PremiumFeatureType getPageFeatureType() {
        return pageData.sigCollectionType.getPremiumFeatureType();
    }
}
