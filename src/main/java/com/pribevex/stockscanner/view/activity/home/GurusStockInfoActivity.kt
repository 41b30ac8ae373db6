/*
 * Shows one guru's summary and two tabs of holdings, built from the GurusBean that GurusAdapter
 * passes under the "data" extra. initView fills the rating and return fields from that bean. It
 * then builds two GurusInfoListFragment pages keyed by the guru's name and links them to the tab
 * strip. Every read of the bean goes through a safe call, so the screen still opens when the extra
 * is absent.
 */
package com.pribevex.stockscanner.view.activity.home

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pribevex.stockscanner.base.ui.BaseActivity
import com.pribevex.stockscanner.base.ui.BasePresenter
import com.pribevex.stockscanner.databinding.ActivityGurusInfoBinding
import com.pribevex.stockscanner.model.bean.home.GurusBean
import com.pribevex.stockscanner.utils.JudgePadManager
import com.pribevex.stockscanner.view.fragment.home.HomeTabConfig
import com.pribevex.stockscanner.view.fragment.home.child.GurusInfoListFragment

class GurusStockInfoActivity : BaseActivity<BasePresenter<*>>() {
    lateinit var viewBinding: ActivityGurusInfoBinding
    private val gurusTabFragmentList = mutableListOf<Fragment>()

    override fun initView() {
        super.initView()
        viewBinding = ActivityGurusInfoBinding.inflate(layoutInflater).also { setContentView(it.root) }
        with(viewBinding) {
           val isPad = JudgePadManager.isPad()
            // On tablets the tabs are centred, and the strip shrinks to wrap its tabs instead of
            // keeping its layout width.
            if (isPad) {
                tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
                val llp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                tabLayout.layoutParams = llp
            }
            // The safe cast yields null both when the extra is missing and when it holds another
            // type.
            val data = intent.getSerializableExtra("data") as? GurusBean
            titleBar.titleBarName.text = data?.bName
            titleBar.titleBack.setOnClickListener {
                finish()
            }
            // Rank is shown on a tenth scale: for example, fundRank 35 gives 3.5 stars. With no
            // bean the rating is 0.
            fundRating.rating = if (data == null) 0f else data!!.fundRank / 10f
            // With no bean the safe call yields null, and toString turns that into the text
            // "null%".
            oneYrReturn.text = data?.turnover.toString() + "%"
            val active = data?.change_in_per
            // Falls back to change_in_per_mw when change_in_per is null or empty. For example, ""
            // with "8.2" shows "8.2%".
            if (active.isNullOrEmpty())
                threeYrReturn.text = "${data?.change_in_per_mw}%"
            else threeYrReturn.text = "${data?.change_in_per}%"
            viewPager.adapter = GurusPagerAdapter(this@GurusStockInfoActivity)
            // A missing bean passes an empty string as the guru name to both pages.
            var fragment = GurusInfoListFragment.newInstance(
                HomeTabConfig.gurusInfoTabConfigList.get(0).type, data?.bName ?: ""
            )
            gurusTabFragmentList.add(fragment)
            fragment = GurusInfoListFragment.newInstance(
                HomeTabConfig.gurusInfoTabConfigList.get(1).type, data?.bName ?: ""
            )
            gurusTabFragmentList.add(fragment)
            viewPager.isUserInputEnabled = false
            // Titles come from gurusInfoTabConfigList by position and match the two fragments
            // built from its entries 0 and 1.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = (HomeTabConfig.gurusInfoTabConfigList.get(position)).title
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

    inner class GurusPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            return gurusTabFragmentList[position]
        }

        override fun getItemCount(): Int = gurusTabFragmentList.size
    }
}
