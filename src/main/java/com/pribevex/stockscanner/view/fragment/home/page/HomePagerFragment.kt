/*
 * Builds the home screen: free and premium screener category grids, Wall Street scanner cards,
 * three tabbed ViewPager2 sections for signals, gurus and insiders, a watchlist strip, the user's
 * saved screeners and an optional promotional banner. init wires the static sections. onStart
 * rebuilds the saved-screener list from the "save_sp" preferences each time the fragment starts,
 * and onResume decides whether the banner shows. The selected signal tab is kept in
 * currentPosition. Tab clicks and display() update it, and onHiddenChanged replays it through
 * adapterReadySubject to move the pager when the fragment is shown again. Most "view all" buttons
 * send a local broadcast naming a RightContentFragment target page instead of navigating directly.
 */
package com.pribevex.stockscanner.view.fragment.home.page

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pribevex.stockscanner.R
import com.pribevex.stockscanner.base.ui.BaseBindingAdapter
import com.pribevex.stockscanner.base.ui.BaseFragment2
import com.pribevex.stockscanner.databinding.FragmentHomeBinding
import com.pribevex.stockscanner.manager.CategoryManager
import com.pribevex.stockscanner.manager.StocksManager
import com.pribevex.stockscanner.model.bean.SaveBeen
import com.pribevex.stockscanner.model.bean.screener.ScreenerListBean
import com.pribevex.stockscanner.model.bean.screener.ScreenerTitleItemBean
import com.pribevex.stockscanner.model.bean.watchlist.WatchListNameBeen
import com.pribevex.stockscanner.network.HomeRepository
import com.pribevex.stockscanner.utils.RecyclerViewDecoration
import com.pribevex.stockscanner.utils.TitleBarConfigHelper
import com.pribevex.stockscanner.utils.UtilTools
import com.pribevex.stockscanner.utils.analytics.Analytic
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers
import com.pribevex.stockscanner.utils.member.IPremiumFeaturePage
import com.pribevex.stockscanner.utils.member.PremiumFeatureType
import com.pribevex.stockscanner.utils.member.PremiumMemberSP
import com.pribevex.stockscanner.utils.sp.ListDataSave
import com.pribevex.stockscanner.utils.sp.RegisterManager
import com.pribevex.stockscanner.utils.sp.SPUtils
import com.pribevex.stockscanner.utils.store.SigCollectionType
import com.pribevex.stockscanner.view.activity.home.GurusListActivity
import com.pribevex.stockscanner.view.activity.screener.CreateActivity
import com.pribevex.stockscanner.view.activity.screener.PremuimActivity
import com.pribevex.stockscanner.view.activity.screener.ResultActivity
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity
import com.pribevex.stockscanner.view.adapter.CreateNameAdapter
import com.pribevex.stockscanner.view.adapter.HomeSaveAdapter
import com.pribevex.stockscanner.view.adapter.HomeWatchListAdapter
import com.pribevex.stockscanner.view.adapter.SaveAdapter
import com.pribevex.stockscanner.view.adapter.ScreenerCategoryAdapter
import com.pribevex.stockscanner.view.adapter.WallStScannerAdapter
import com.pribevex.stockscanner.view.fragment.home.HomeTabConfig
import com.pribevex.stockscanner.view.fragment.home.child.HomeGurusListFragment
import com.pribevex.stockscanner.view.fragment.home.child.HomeInsiderListFragment
import com.pribevex.stockscanner.view.fragment.home.child.HomeSignalListFragment
import com.pribevex.stockscanner.view.fragment.right.RightContentFragment
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContentTabConfig
import com.pribevex.stockscanner.view.fragment.signal.ISignalPage
import io.reactivex.subjects.PublishSubject

/**
 * Implements ISignalPage so signal navigation can ask whether a collection type belongs here and
 * select its tab, and IPremiumFeaturePage to report STOCK_SIGNAL as the feature this page is tied
 * to.
 */
class HomePagerFragment() : BaseFragment2<FragmentHomeBinding>(), ISignalPage, IPremiumFeaturePage {
    lateinit var saveAdapter: SaveAdapter
    /**
     * Fragments served by SignalPagerAdapter, one per signal tab, in tabConfigs order; filled
     * during init before the posted adapter setup runs.
     */
    private val list = ArrayList<Fragment>()
    /**
     * Fragments served by GurusPagerAdapter, in the same order as HomeTabConfig.gurusTabConfigList
     * so tab titles and pages line up.
     */
    private val gurusTabFragmentList = ArrayList<Fragment>()
    /**
     * Fragments served by InsiderPagerAdapter, in the same order as
     * HomeTabConfig.insiderTabConfigList.
     */
    private val insiderTabFragmentList = ArrayList<Fragment>()
    private val repository: HomeRepository by lazy { HomeRepository() }

    /**
     * The position of a config in this list is its signal pager page index; init reads indexes 0
     * to 2, so it needs at least three entries.
     */
    private val tabConfigs: List<SignalContentTabConfig> =
        SignalContentTabConfig.createScreenerSignalTabs()
    /**
     * Index of the signal tab to restore; written by tab selection and display(), read by
     * onHiddenChanged.
     */
    private var currentPosition: Int = 0
    /**
     * Carries a page index from onHiddenChanged to the subscription made in init, which moves to
     * the main thread before touching the pager.
     */
    private val adapterReadySubject: PublishSubject<Int> = PublishSubject.create<Int>()

    override fun init() {
        initTitle()
        val activity = activity ?: return
        val screenerListRawBeans =
            StocksManager.getInstance(StocksManager.StockManagerType.SCREENER).screenerListRawBeans
        val screenerListBeans = ArrayList<ScreenerListBean>()
        // Only the first raw screener group becomes the free category set, so screenerListRawBeans
        // must hold at least one group.
        val screenerListBean = screenerListRawBeans[0]
        val screenerTitleItemBeans = ArrayList<ScreenerTitleItemBean>()
        // The boolean separates entries: false for these free items, true for the premium titles
        // below.
        screenerListBean.items.forEach {
            screenerTitleItemBeans.add(ScreenerTitleItemBean(it, false))
        }
        screenerListBeans.add(ScreenerListBean(screenerListBean.title, screenerTitleItemBeans))
        val premiumBeans = PremuimActivity.premiumBeans;
        val premiumTitleItemBeans = premiumBeans.map {
            ScreenerTitleItemBean(it.title, true)
        }
        // The premium group has an empty title; only its items are used, at index 1 of
        // screenerListBeans.
        screenerListBeans.add(ScreenerListBean("", premiumTitleItemBeans))
        val flexboxLayoutManager: FlexboxLayoutManager = FlexboxLayoutManager(activity)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        viewBinding.homeScannerCategory.layoutManager = flexboxLayoutManager
        val screenerCategoryAdapter = ScreenerCategoryAdapter(activity)
        screenerCategoryAdapter.layoutType = 1
        // drop(0) keeps every item, so the whole free list is shown.
        screenerCategoryAdapter.setData(screenerListBeans[0].items.drop(0))
        viewBinding.homeScannerCategory.adapter = screenerCategoryAdapter

        val flexboxLayoutManager1: FlexboxLayoutManager = FlexboxLayoutManager(activity)
        flexboxLayoutManager1.flexDirection = FlexDirection.ROW
        flexboxLayoutManager1.justifyContent = JustifyContent.FLEX_START
        viewBinding.homeScannerCategoryPremium.layoutManager = flexboxLayoutManager1
        val screenerCategoryAdapter1 = ScreenerCategoryAdapter(activity)
        screenerCategoryAdapter1.layoutType = 1
        screenerCategoryAdapter1.setData(screenerListBeans[1].items)
        viewBinding.homeScannerCategoryPremium.adapter = screenerCategoryAdapter1

        // Broadcasts the scanner target page on RightContentFragment.IntentAction; the switch is
        // done by whatever receiver listens for that action.
        viewBinding.homeViewAllScanner.setOnClickListener {
            val intent = Intent(RightContentFragment.IntentAction)
            intent.putExtra(
                RightContentFragment.TargetPageKey,
                RightContentFragment.TargetPageScanner
            )
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        }
        viewBinding.createNewScreener.setOnClickListener {
            val reM1 = HashMap<String, String>()
            // Navigation and the analytics event happen only when isFastClick returns true; other
            // taps do nothing.
            if (UtilTools.isFastClick()) {
                startActivity(Intent(context, CreateActivity::class.java))
                reM1["scr"] = "custom"
                Analytic.onEvent("click_screener", reM1)
            }
        }
        // Same action as createNewScreener; onStart shows one or the other depending on whether
        // saved screeners exist.
        viewBinding.createNewScreenerBtn.setOnClickListener {
            val reM1 = HashMap<String, String>()
            if (UtilTools.isFastClick()) {
                startActivity(Intent(context, CreateActivity::class.java))
                reM1["scr"] = "custom"
                Analytic.onEvent("click_screener", reM1)
            }
        }
        val wallStBeanList = CategoryManager.getInstance().wallStBeanList
        val wallStScannerAdapter = WallStScannerAdapter(activity)
        wallStScannerAdapter.dataList = wallStBeanList
        viewBinding.homeWallStScannerRv.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        viewBinding.homeWallStScannerRv.adapter = wallStScannerAdapter
        viewBinding.homeWallStScannerRv.addItemDecoration(
            RecyclerViewDecoration(
                activity.resources.getDimension(R.dimen.dp_13).toInt(), 0,
                activity.resources.getDimension(R.dimen.dp_1).toInt(), 0
            )
        )
        // A zero delay still posts the block, so it runs after init returns, by which time the
        // three signal fragments below are in list. The mediator then titles each tab from the
        // tabConfigs entry at the same position via getStockSignal.
        ThreadUtils.runOnUiThreadDelayed({
            viewBinding.homeSignalsVp2.adapter = SignalPagerAdapter(activity)
            // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
            viewBinding.homeSignalsVp2.isUserInputEnabled = false
            TabLayoutMediator(viewBinding.homeSignalsTab, viewBinding.homeSignalsVp2) { tab, pos ->
                val signalContentTabConfig = tabConfigs[pos]
                tab.text = getStockSignal(signalContentTabConfig.title)
            }.attach()
        }, 0L)
        val homeSignalF = HomeSignalListFragment.newInstance(
            tabConfigs[0]
        )
        list.add(homeSignalF)

        val homeSignalF2 = HomeSignalListFragment.newInstance(
            tabConfigs[1]
        )
        list.add(homeSignalF2)

        val homeSignalF3 = HomeSignalListFragment.newInstance(
            tabConfigs[2]
        )
        list.add(homeSignalF3)
        // Keeps currentPosition in step with the user's tab choice so the same tab can be restored
        // when the fragment is shown again.
        viewBinding.homeSignalsTab!!.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentPosition = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // Each emitted index scrolls the signal pager smoothly to that page.
        adapterReadySubject.compose(CommonSchedulers.io2main())
            .subscribe { integer -> viewBinding.homeSignalsVp2.setCurrentItem(integer, true) }
        viewBinding.homeViewAllSignals.setOnClickListener {
            val intent = Intent(RightContentFragment.IntentAction)
            intent.putExtra(
                RightContentFragment.TargetPageKey,
                RightContentFragment.TargetPageSignals
            )
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        }
        // Same deferred setup as the signal pager, so gurusTabFragmentList is filled before
        // GurusPagerAdapter reads it.
        ThreadUtils.runOnUiThreadDelayed({
            viewBinding.homeGurusVp2.adapter = GurusPagerAdapter(activity)
            viewBinding.homeGurusVp2.isUserInputEnabled = false
            TabLayoutMediator(viewBinding.homeGurusTab, viewBinding.homeGurusVp2) { tab, pos ->
                tab.text = HomeTabConfig.gurusTabConfigList.get(pos).title
            }.attach()
        }, 0L)
        // One fragment per gurus tab config, indexes 0 to 2, so gurusTabConfigList needs at least
        // three entries.
        val homeGurusF = HomeGurusListFragment.newInstance(
            HomeTabConfig.gurusTabConfigList.get(0).type, 0
        )
        gurusTabFragmentList.add(homeGurusF)

        val homeGurusF1 = HomeGurusListFragment.newInstance(
            HomeTabConfig.gurusTabConfigList.get(1).type, 0
        )
        gurusTabFragmentList.add(homeGurusF1)

        val homeGurusF2 = HomeGurusListFragment.newInstance(
            HomeTabConfig.gurusTabConfigList.get(2).type, 0
        )
        gurusTabFragmentList.add(homeGurusF2)

        // Unlike the other sections, gurus opens GurusListActivity directly instead of
        // broadcasting.
        viewBinding.homeViewAllGurus.setOnClickListener {
            activity.startActivity(Intent(activity, GurusListActivity::class.java))
        }
        // Same deferred setup for insiders; insiderTabFragmentList is filled by the lines below
        // before the adapter reads it.
        ThreadUtils.runOnUiThreadDelayed({
            viewBinding.homeInsiderVp2.adapter = InsiderPagerAdapter(activity)
            viewBinding.homeInsiderVp2.isUserInputEnabled = false
            TabLayoutMediator(viewBinding.homeInsiderTab, viewBinding.homeInsiderVp2) { tab, pos ->
                tab.text = HomeTabConfig.insiderTabConfigList.get(pos).title
            }.attach()
        }, 0L)
        // One fragment per insider tab config, indexes 0 to 2, each with the same extra arguments
        // 2 and 0.
        val homeInsiderF = HomeInsiderListFragment.newInstance(
            HomeTabConfig.insiderTabConfigList.get(0).type, 2, 0
        )
        insiderTabFragmentList.add(homeInsiderF)

        val homeInsiderF1 = HomeInsiderListFragment.newInstance(
            HomeTabConfig.insiderTabConfigList.get(1).type, 2, 0
        )
        insiderTabFragmentList.add(homeInsiderF1)

        val homeInsiderF2 = HomeInsiderListFragment.newInstance(
            HomeTabConfig.insiderTabConfigList.get(2).type, 2, 0
        )
        insiderTabFragmentList.add(homeInsiderF2)

        viewBinding.homeViewAllInsider.setOnClickListener {
            val intent = Intent(RightContentFragment.IntentAction)
            intent.putExtra(
                RightContentFragment.TargetPageKey,
                RightContentFragment.TargetPageInsider
            )
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        }
        val watchListNameBeen = WatchListNameBeen()
        // Watchlist names are read as a list stored under "bean" in the "stat_sp1" store.
        val ids = ListDataSave(activity, "stat_sp" + "1")
        ids.get("id", "")
        val activityList: List<WatchListNameBeen.Data> = ids.getDataList(
            "bean", WatchListNameBeen.Data::class.java
        )
        // The whole watchlist section is hidden when nothing is stored; otherwise it scrolls
        // horizontally, with dp_8 spacing from the decoration.
        if (activityList.size == 0) {
            viewBinding.homeWatchlistLayout.visibility = View.GONE
        } else {
            viewBinding.homeWatchlistLayout.visibility = View.VISIBLE
            watchListNameBeen.data = activityList
            viewBinding.homeWatchlistRv.layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            val watchStScannerAdapter = HomeWatchListAdapter(activity)
            watchStScannerAdapter.dataList = watchListNameBeen.data
            viewBinding.homeWatchlistRv.adapter = watchStScannerAdapter
            viewBinding.homeWatchlistRv.addItemDecoration(
                RecyclerViewDecoration(
                    0, 0,
                    activity.resources.getDimension(R.dimen.dp_8).toInt(), 0
                )
            )
        }
        viewBinding.homeViewAllWatchlist.setOnClickListener {
            val intent = Intent(RightContentFragment.IntentAction)
            intent.putExtra(
                RightContentFragment.TargetPageKey,
                RightContentFragment.TargetPageWatchList
            )
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        val activity = activity?: return
        // Resets static selection state held by CreateNameAdapter and SubCategoryActivity, so the
        // next screener creation starts empty.
        CreateNameAdapter.selectData.clear()
        SubCategoryActivity.subTitle = ""
        // Cleared and rebuilt on every start, so screeners saved or removed elsewhere show up
        // without duplicates.
        saveBeens.clear()
        val gag = SPUtils.getAll(context, "save_sp")
        // With saved screeners, the large create prompt gives way to the compact button and the
        // saved list; with none, the reverse.
        if (gag.size != 0) {
            viewBinding.createNewScreenerLayout.visibility = View.GONE
            viewBinding.createNewScreenerBtn.visibility = View.VISIBLE
            viewBinding.saveRec.visibility = View.VISIBLE
            for ((key, value1) in gag) {
                val value: String = value1.toString()
                // Each stored value holds at least two ';'-separated parts. For "f1;s1;" split
                // gives f1, s1 and an empty tail that dropLastWhile removes. A value with fewer
                // than two parts makes parts[1] throw.
                val parts = value.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val saveBeen = SaveBeen()
                saveBeen.setName(key)
                saveBeen.setfParams(parts[0])
                saveBeen.setsParams(parts[1])
                saveBeens.add(saveBeen)
            }
            viewBinding.saveRec.visibility = View.VISIBLE
            val flexboxLayoutManager: FlexboxLayoutManager = FlexboxLayoutManager(activity)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            viewBinding.saveRec.layoutManager = flexboxLayoutManager
            // A new adapter and layout manager are built on each start; this local is separate
            // from the saveAdapter property.
            val saveAdapter = HomeSaveAdapter(activity)
            saveAdapter.dataList = saveBeens
            viewBinding.saveRec.adapter = saveAdapter
            saveAdapter.setOnItemClickListener(object :
                BaseBindingAdapter.OnItemClickListener<SaveBeen> {
                override fun setOnItemClick(view: View, position: Int, data: SaveBeen) {
                    val reM1 = HashMap<String, String>()
                    if (UtilTools.isFastClick()) {
                        val intent = Intent(context, ResultActivity::class.java)
                        // Reads the clicked entry from saveBeens by position rather than from the
                        // data argument.
                        intent.putExtra("name", saveBeens[position].getName())
                        intent.putExtra("f", saveBeens[position].getfParams())
                        intent.putExtra("s", saveBeens[position].getsParams())
                        intent.putExtra("showDelete", true)
                        context!!.startActivity(intent)
                        reM1["scr"] = "myscreener"
                        Analytic.onEvent("click_screener", reM1)
                    }
                }
            })
        } else {
            viewBinding.createNewScreenerLayout.visibility = View.VISIBLE
            viewBinding.createNewScreenerBtn.visibility = View.GONE
            viewBinding.saveRec.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner shows only when the user lacks STOCK_SIGNAL permission and the registered
        // banner has both a non-empty image URL and a non-empty link. In every other case it is
        // hidden and the method returns before any image load.
        var isShowVip = false
        val registerBanner = RegisterManager.getInstance().homeBanner
        if (!PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.STOCK_SIGNAL) && registerBanner != null) {
            val url = registerBanner.imageUrl
            if (!url.isNullOrEmpty()) {
                val link = registerBanner.link
                if (!link.isNullOrEmpty()) {
                    isShowVip = true
                    viewBinding.homeRankBanner.visibility = View.VISIBLE
                }
            }
        }
        if (!isShowVip) {
            viewBinding.homeRankBanner.visibility = View.GONE
            return
        }
        val options = RequestOptions()
            .transform(
                RoundedCorners(
                    resources.getDimension(R.dimen.dp_14).toInt()
                )
            )
        // Loads through the application context, caches every variant on disk and rounds corners
        // by dp_14.
        Glide.with(Utils.getApp())
            .load(registerBanner?.imageUrl)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(viewBinding.homeRankBanner)
        // Opens the route "/screener/BannerHtmlActivity" with the banner link passed as "url".
        viewBinding.homeRankBanner.setOnClickListener {
            ARouter.getInstance().build("/screener/BannerHtmlActivity")
                .withString("url", registerBanner?.link)
                .navigation()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only when becoming visible, replays the remembered signal tab, for example one chosen by
        // display() while the fragment was hidden.
        if (!hidden) {
            adapterReadySubject.onNext(currentPosition)
        }
    }

    /**
     * Returns the prebuilt fragments from list instead of creating new ones; the page count
     * follows the list size, three after init.
     */
    inner class SignalPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return list[position]
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    /**
     * Same pattern over gurusTabFragmentList.
     */
    inner class GurusPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return gurusTabFragmentList[position]
        }

        override fun getItemCount(): Int {
            return gurusTabFragmentList.size
        }
    }

    /**
     * Same pattern over insiderTabFragmentList.
     */
    inner class InsiderPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return insiderTabFragmentList[position]
        }

        override fun getItemCount(): Int {
            return insiderTabFragmentList.size
        }
    }

    private fun initTitle() {
        // Returns without configuring the title bar when the fragment has no view yet.
        val parent = view ?: return
        TitleBarConfigHelper.configureSignalDisclaimerTitleBar(
            this,
            parent,
            getString(R.string.tab_Home)
        )
    }

    override fun isPageOf(sigCollectionType: SigCollectionType): Boolean {
        // True as soon as any signal tab config carries the given collection type.
        for (config:SignalContentTabConfig in tabConfigs) {
            if (config.sigCollectionType == sigCollectionType ) {
                return true
            }
        }
        return false
    }

    override fun display(sigCollectionType: SigCollectionType) {
        // Only records the index; with duplicate matches the last one wins, and with no match
        // currentPosition keeps its old value. The pager moves later, when onHiddenChanged reports
        // the fragment shown.
        for (i1 in tabConfigs.indices) {
            if (tabConfigs[i1].sigCollectionType == sigCollectionType) {
                currentPosition = i1
            }
        }
    }

    override fun getPageFeatureType(): PremiumFeatureType {
       return PremiumFeatureType.STOCK_SIGNAL
    }

    /**
     * Saved screeners parsed in onStart; though declared last, it is initialised at construction
     * with the other properties, before onStart reads it.
     */
    private val saveBeens = ArrayList<SaveBeen>()

    companion object {
        // Returns the first space-separated word with its first character upper case and the rest
        // lower case: "STRONG buy" gives "Strong" and "top gainers" gives "Top". Empty input
        // splits into one empty word, so the result is an empty string.
        fun getStockSignal(input: String): String {
            val words = input.split(" ")
            if (words.isNotEmpty()) {
                var firstWord = words[0]
                if (firstWord.isNotEmpty()) {
                    firstWord = (if (firstWord[0].isLowerCase()) firstWord[0].titlecase()
                        else firstWord[0].toString()) + firstWord.substring(1)
                }
                // This step alone fixes the result: it lowercases the whole word, including
                // anything capitalised above, then raises only the first character.
                firstWord= firstWord.lowercase().replaceFirstChar {
                    it.uppercase()
                }
                return firstWord
            }
            return ""
        }
    }
}
