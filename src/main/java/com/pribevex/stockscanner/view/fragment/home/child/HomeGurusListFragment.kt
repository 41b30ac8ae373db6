/*
 * Loads a list of gurus from HomeRepository and shows it in a RecyclerView, laid out horizontally
 * or vertically depending on the arguments set by newInstance. init configures the list and
 * adapter, shows skeleton placeholders and calls requestData. requestData fetches in the
 * background, then on the main thread either shows the real list or reveals the tap-to-reload
 * layout, whose click calls requestData again.
 */
package com.pribevex.stockscanner.view.fragment.home.child

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.pribevex.stockscanner.R
import com.pribevex.stockscanner.base.ui.BaseFragment2
import com.pribevex.stockscanner.databinding.FragmentHomeGurusBinding
import com.pribevex.stockscanner.network.HomeRepository
import com.pribevex.stockscanner.utils.RecyclerViewDecoration
import com.pribevex.stockscanner.view.adapter.GurusAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A simple [Fragment] subclass.
 * Use the [HomeGurusListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HomeGurusListFragment : BaseFragment2<FragmentHomeGurusBinding>() {

    /**
     * Read from the TYPE argument in init and sent with every request; stays empty when no
     * arguments were set.
     */
    private var type: String = ""
    private var layoutType = 0
    private val repository  by lazy { HomeRepository() }

    /**
     * Assigned in init before requestData runs, since requestData's main-thread callback uses both
     * this and the skeleton.
     */
    lateinit var gurusAdapter: GurusAdapter
    lateinit var skeleton: Skeleton

    override fun init() {
        // Returns before any setup if no activity is attached, which leaves both lateinit fields
        // unassigned.
        val mContext = activity ?: return

        arguments?.let {
            type = "${it.getString(TYPE)}"
            layoutType = it.getInt(LAYOUT_TYPE)
        }
        // A layoutType of 0 gives a horizontal strip; any other value gives a vertical list.
        if(layoutType == 0) {
            viewBinding.homeGurusRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // getDimension returns pixels as a Float, which toInt truncates.
            viewBinding.homeGurusRv.addItemDecoration(RecyclerViewDecoration(mContext.resources.getDimension(R.dimen.dp_13).toInt(), 0, mContext.resources.getDimension(R.dimen.dp_1).toInt(), 0))
        } else {
            viewBinding.homeGurusRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            viewBinding.homeGurusRv.addItemDecoration(RecyclerViewDecoration(mContext.resources.getDimension(R.dimen.dp_13).toInt(), mContext.resources.getDimension(R.dimen.dp_13).toInt(), mContext.resources.getDimension(R.dimen.dp_13).toInt(), mContext.resources.getDimension(R.dimen.dp_13).toInt()))
        }
        gurusAdapter = GurusAdapter(mContext)
        gurusAdapter.layoutType = layoutType
        viewBinding.homeGurusRv.adapter = gurusAdapter
        // skeleton 设置
        skeleton = viewBinding.homeGurusRv.applySkeleton(R.layout.item_home_gurus, 10)
        // The placeholders stay until a request returns a non-null list.
        skeleton.showSkeleton()

        requestData()

        //tap reload 刷新
        viewBinding.layoutTapRefresh.root.setOnClickListener {
            viewBinding.layoutTapRefresh.root.visibility = View.GONE
            requestData()
        }
    }

    private fun requestData() {
        CoroutineScope(Dispatchers.Default).launch {
            // Requests 10 items for the horizontal layout and 999 otherwise.
            val mData = repository.signalGurusList(repository.createRequestArrayMap(type, if(layoutType == 0) 10 else 999))
            withContext(Dispatchers.Main) {
                // If data or list is null, control falls to the run block and the skeleton is left
                // as it is.
                mData.data?.list?.toMutableList()?.let {
                    viewBinding.layoutTapRefresh.root.visibility = View.GONE
                    skeleton.showOriginal()
                    gurusAdapter.dataList = it
                }?: kotlin.run {
                    // no data
                    viewBinding.layoutTapRefresh.root.visibility = View.VISIBLE
                }

            }
        }
    }
    companion object {
        private const val TYPE = "type"
        private const val LAYOUT_TYPE = "layoutType"

        fun newInstance(param1: String, layoutType: Int) =
            HomeGurusListFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, param1)
                    putInt(LAYOUT_TYPE, layoutType)
                }
            }
    }
}
