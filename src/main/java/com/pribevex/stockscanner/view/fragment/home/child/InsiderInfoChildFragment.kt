/*
 * Hosts two insider-deal list pages under a tab strip, both for the type passed through
 * newInstance. init builds one HomeInsiderListFragment per entry at index 0 and 1 of
 * HomeTabConfig.insiderTypeConfigList, using each entry's type as the page filter and its title as
 * the tab text. InsiderPagerAdapter serves those prebuilt pages to the ViewPager2, and
 * TabLayoutMediator links the pager to the tabs.
 */
package com.pribevex.stockscanner.view.fragment.home.child

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pribevex.stockscanner.base.ui.BaseFragment2
import com.pribevex.stockscanner.databinding.FragmentInsideChildBinding
import com.pribevex.stockscanner.utils.JudgePadManager
import com.pribevex.stockscanner.view.fragment.home.HomeInsiderTabConfig
import com.pribevex.stockscanner.view.fragment.home.HomeTabConfig

class InsiderInfoChildFragment : BaseFragment2<FragmentInsideChildBinding>() {

    private var type = 0
    private val TYPE = "type"
    /**
     * Filled in init and read by InsiderPagerAdapter; its order sets both page order and which tab
     * each title belongs to.
     */
    private val insiderTabFragmentList = mutableListOf<Fragment>()
    private var filter = 2

    companion object {
        fun newInstance(param1: Int): InsiderInfoChildFragment {
            val args = Bundle()
            args.putInt("type", param1)
            val fragment = InsiderInfoChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun init() {
        val mActivity = activity ?: return
        arguments?.let { type = it.getInt(TYPE) }
        // On pads the tab strip is centred and wrapped to its content instead of keeping its
        // layout-file size.
        if (JudgePadManager.isPad()) {
            viewBinding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            viewBinding.tabLayout.layoutParams = layoutParams
        }
        viewBinding.viewPager.adapter = InsiderPagerAdapter(mActivity)
        // Each page gets this fragment's type, a filter taken from the matching config entry's
        // type, and layoutType 1, so its list is vertical.
        insiderTabFragmentList.add(
            HomeInsiderListFragment.newInstance(
                type, (HomeTabConfig.insiderTypeConfigList[0] as HomeInsiderTabConfig).type, 1
            )
        )
        insiderTabFragmentList.add(
            HomeInsiderListFragment.newInstance(
                type, (HomeTabConfig.insiderTypeConfigList[1] as HomeInsiderTabConfig).type, 1
            )
        )
        // Swiping between pages is disabled, so pages change only through the tabs.
        viewBinding.viewPager.isUserInputEnabled = false
        // attach reads the adapter's item count to build tabs, so both pages must already be in
        // the list; each title comes from the same config index as that page's filter.
        TabLayoutMediator(
            viewBinding.tabLayout, viewBinding.viewPager
        ) { tab, position ->
            run {
                tab.text = (HomeTabConfig.insiderTypeConfigList[position] as HomeInsiderTabConfig).title
            }
        }.attach()
    }

    /**
     * Hosts pages under childFragmentManager and this fragment's lifecycle, and returns the
     * prebuilt fragments rather than creating new ones.
     */
    inner class InsiderPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return insiderTabFragmentList[position]
        }

        override fun getItemCount(): Int {
            return insiderTabFragmentList.size
        }
    }
}
