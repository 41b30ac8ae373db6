/*
 * Shows a "Gurus" screen with three tabs of guru lists. initView builds one HomeGurusListFragment
 * for each of entries 0 to 2 of HomeTabConfig.gurusTabConfigList and stores them in a list that
 * the inner pager adapter serves to the ViewPager2. The tab mediator then titles each tab from the
 * same config list by position, so both lists have to stay in step.
 */
package com.pribevex.stockscanner.view.activity.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.pribevex.stockscanner.base.ui.BaseActivity
import com.pribevex.stockscanner.base.ui.BasePresenter
import com.pribevex.stockscanner.databinding.ActivityGurusListBinding
import com.pribevex.stockscanner.view.fragment.home.HomeTabConfig
import com.pribevex.stockscanner.view.fragment.home.child.HomeGurusListFragment

class GurusListActivity : BaseActivity<BasePresenter<*>>() {
    lateinit var viewBinding: ActivityGurusListBinding
    private val gurusTabFragmentList = mutableListOf<Fragment>()

    override fun initView() {
        super.initView()
        viewBinding = ActivityGurusListBinding.inflate(layoutInflater).also { setContentView(it.root) }
        with(viewBinding) {
            titleBar.titleBarName.text = "Gurus"
            titleBar.titleBack.setOnClickListener {
                finish()
            }
            // The adapter is set before the list is filled. This still works because getItemCount
            // reads the list size on every call.
            viewPager.adapter = GurusPagerAdapter(this@GurusListActivity)
            var fragment = HomeGurusListFragment.newInstance(HomeTabConfig.gurusTabConfigList.get(0).type, 1)
            gurusTabFragmentList.add(fragment)
            fragment = HomeGurusListFragment.newInstance(HomeTabConfig.gurusTabConfigList.get(1).type, 1)
            gurusTabFragmentList.add(fragment)
            fragment = HomeGurusListFragment.newInstance(HomeTabConfig.gurusTabConfigList.get(2).type, 1)
            gurusTabFragmentList.add(fragment)
            // Swiping is turned off, so pages change only when a tab is tapped.
            viewPager.isUserInputEnabled = false
            // attach needs the pager's adapter already in place, which the earlier assignment
            // provides. Each title is read at the same position as its fragment, so the config
            // list needs at least three entries.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = (HomeTabConfig.gurusTabConfigList.get(position)).title
            }.attach()
        }
    }

    override fun initData() {
        super.initData()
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

    override fun provideLayoutId(): Int = 0

    override fun providePresenter(): BasePresenter<*>? = null

    /**
     * Hands back the prebuilt fragments from the activity's list by position instead of creating
     * new ones.
     */
    inner class GurusPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return gurusTabFragmentList[position]
        }

        override fun getItemCount(): Int = gurusTabFragmentList.size
    }
}
