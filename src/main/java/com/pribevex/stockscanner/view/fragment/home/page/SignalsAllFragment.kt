/*
 * Hosts stock, option and crypto signal pagers as three tabs of a ViewPager2 under a signal title
 * bar. It also reports itself as a STOCK_SIGNAL premium feature page. newInstance stores an int
 * under the "type" key, and init reads it back into type. init fills fragmentList in a fixed
 * order; PagerAdapter serves those instances by position, while TabLayoutMediator labels each tab
 * from the tabConfigs entry at the same index.
 */
package com.pribevex.stockscanner.view.fragment.home.page

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pribevex.stockscanner.R
import com.pribevex.stockscanner.app.App
import com.pribevex.stockscanner.base.ui.BaseFragment2
import com.pribevex.stockscanner.databinding.FragmentSignalsAllBinding
import com.pribevex.stockscanner.utils.TitleBarConfigHelper
import com.pribevex.stockscanner.utils.member.IPremiumFeaturePage
import com.pribevex.stockscanner.utils.member.PremiumFeatureType
import com.pribevex.stockscanner.utils.store.SigCollectionType
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContentTabConfig
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalPageData
import com.pribevex.stockscanner.view.fragment.signal.pager.CryptoPagerFragment
import com.pribevex.stockscanner.view.fragment.signal.pager.OptionSignalPagerFragment
import com.pribevex.stockscanner.view.fragment.signal.pager.StockSignalPagerFragment

class SignalsAllFragment : BaseFragment2<FragmentSignalsAllBinding>(),
    IPremiumFeaturePage {
    companion object {
        private const val TYPE = "type"
        @JvmStatic
        fun newInstance(type: Int): SignalsAllFragment {
            val fragment = SignalsAllFragment()
            val args = Bundle().apply {
                putInt(TYPE, type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays 0 when no arguments were set, because the read in init is skipped.
     */
    private var type = 0
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Supplies the tab labels only; it is separate from fragmentList, so it needs at least three
     * entries, ordered stock, option, crypto, to line up with the pages.
     */
    private val tabConfigs = SignalContentTabConfig.createScreenerSignalTabs()
    private var filter = 2

    override fun init() {
        initTitle()
        // If no activity is attached, no pages are built and no tabs are attached.
        activity?.run {
            arguments?.let { type = it.getInt(TYPE) }
            val fragment = StockSignalPagerFragment()
            val bundle = Bundle()
            // Passes the "hideTitleBar" flag as true to the stock pager through its arguments
            // bundle.
            bundle.putBoolean("hideTitleBar", true)
            fragment.arguments = bundle
            fragmentList.add(fragment)

            // The option and crypto pagers receive their collection type and tab set directly
            // through the constructor, not through arguments.
            val fragment1 = OptionSignalPagerFragment(
                SignalPageData(SigCollectionType.OPTION, SignalContentTabConfig.createOptionSignalTabs(), true)
            )
            fragmentList.add(fragment1)

            val fragment2 = CryptoPagerFragment(
                SignalPageData(SigCollectionType.CRYPTO, SignalContentTabConfig.createCryptoSignalTabs(), true)
            )
            fragmentList.add(fragment2)

            viewBinding.viewPager.adapter = PagerAdapter(this)
            // Swiping is off, so only a tab tap moves between the three pagers.
            viewBinding.viewPager.isUserInputEnabled = false
            TabLayoutMediator(
                viewBinding.tabLayout, viewBinding.viewPager
            ) { tab: TabLayout.Tab, position: Int ->
                val tabConfig = tabConfigs[position]
                val name = tabConfig.title
                // The tab text is the config title passed through
                // HomePagerFragment.getStockSignal, not the raw title.
                tab.text = HomePagerFragment.getStockSignal(name)
            }.attach()
        }
    }

    private fun initTitle() {
        // Returns early when there is no root view yet, leaving the title bar unconfigured.
        val rootView = view ?: return
        TitleBarConfigHelper.configureSignalDisclaimerTitleBar(this, rootView, App.getAppContext().getString(R.string.fragment_title_stock_signal))
    }


    inner class PagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance at this position, so the fragment order is set by the
            // add order in init.
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }

    /**
     * Through IPremiumFeaturePage, this page identifies itself as PremiumFeatureType.STOCK_SIGNAL.
     */
    override fun getPageFeatureType(): PremiumFeatureType = PremiumFeatureType.STOCK_SIGNAL
}
