/*
 * Shows three insider-info pages in a ViewPager2 with tabs, under a title bar set up by
 * TitleBarConfigHelper. init builds one InsiderInfoChildFragment for each of the entries at
 * indices 0, 1 and 2 of HomeTabConfig.insiderTabConfigList and stores them in
 * gurusTabFragmentList. GurusPagerAdapter then serves those same instances by position.
 * TabLayoutMediator labels tab N with the title of config entry N, so the page order and the tab
 * labels both follow the config list.
 */
package com.pribevex.stockscanner.view.fragment.home.page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pribevex.stockscanner.R
import com.pribevex.stockscanner.base.ui.BaseFragment2
import com.pribevex.stockscanner.databinding.ActivityInsiderListBinding
import com.pribevex.stockscanner.utils.TitleBarConfigHelper
import com.pribevex.stockscanner.view.fragment.home.HomeInsiderTabConfig
import com.pribevex.stockscanner.view.fragment.home.HomeTabConfig
import com.pribevex.stockscanner.view.fragment.home.child.InsiderInfoChildFragment

class InsiderListFragment : BaseFragment2<ActivityInsiderListBinding>() {
    /**
     * Holds the page fragments in tab order. The adapter reads this list on every call, so
     * position N here must match config entry N.
     */
    private val gurusTabFragmentList = mutableListOf<Fragment>()

    override fun init() {
        // The title bar is configured only when the fragment already has a root view; otherwise
        // this step is skipped.
        view?.let {
            TitleBarConfigHelper.configureSignalDisclaimerTitleBar(this, it, getString(R.string.tab_insider))
        }
        // Without an attached activity, nothing below runs and the pager stays empty.
        activity?.run {
            // The adapter is set before the list is filled, but getItemCount reads the list live,
            // so it counts all three fragments added below.
            viewBinding.viewPager.adapter = GurusPagerAdapter(this)
            // Casting each entry to HomeInsiderTabConfig requires the list to hold at least three
            // such entries; a shorter list or another type throws here.
            val fragment = InsiderInfoChildFragment.newInstance((HomeTabConfig.insiderTabConfigList[0] as HomeInsiderTabConfig).type)
            gurusTabFragmentList.add(fragment)
            val fragment1 = InsiderInfoChildFragment.newInstance((HomeTabConfig.insiderTabConfigList[1] as HomeInsiderTabConfig).type)
            gurusTabFragmentList.add(fragment1)
            val fragment2 = InsiderInfoChildFragment.newInstance((HomeTabConfig.insiderTabConfigList[2] as HomeInsiderTabConfig).type)
            gurusTabFragmentList.add(fragment2)
            // Swiping is turned off, so pages change only when a tab is tapped through the
            // mediator.
            viewBinding.viewPager.isUserInputEnabled = false

            TabLayoutMediator(
                viewBinding.tabLayout, viewBinding.viewPager
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = (HomeTabConfig.insiderTabConfigList[position] as HomeInsiderTabConfig).title
            }.attach()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    inner class GurusPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return gurusTabFragmentList[position]
        }

        override fun getItemCount(): Int {
            return gurusTabFragmentList.size
        }
    }
}
