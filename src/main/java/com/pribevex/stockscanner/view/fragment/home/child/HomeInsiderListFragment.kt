/*
 * Shows one list of insider deals for the type, filter and layout style passed through
 * newInstance, loaded through HomeRepository. init reads the arguments, sets the RecyclerView's
 * orientation and spacing, attaches InsiderAdapter, covers the list with a skeleton placeholder
 * and starts requestData. requestData builds the request map and fetches off the main thread, then
 * on the main thread either fills the adapter or shows a tap-to-refresh layer whose click retries.
 * onDestroyView cancels the pending request job.
 */
package com.pribevex.stockscanner.view.fragment.home.child

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.pribevex.stockscanner.R
import com.pribevex.stockscanner.base.ui.BaseFragment2
import com.pribevex.stockscanner.databinding.FragmentHomeInsiderBinding
import com.pribevex.stockscanner.network.HomeRepository
import com.pribevex.stockscanner.utils.RecyclerViewDecoration
import com.pribevex.stockscanner.view.adapter.InsiderAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeInsiderListFragment : BaseFragment2<FragmentHomeInsiderBinding>() {

    /**
     * These defaults stay only when arguments is null; once a bundle exists, Bundle.getInt returns
     * 0 for any missing key, so filter would become 0 rather than 2.
     */
    private var layoutType = 0
    private var filter = 2
    private var type = 0
    /**
     * These key strings must match the literal keys that newInstance writes into the bundle.
     */
    private val TYPE = "type"
    private val FILTER = "filter"
    private val LAYOUT_TYPE = "layoutType"
    private val repository: HomeRepository by lazy {
        HomeRepository()
    }
    lateinit var insiderAdapter: InsiderAdapter
    lateinit var skeleton: Skeleton
    /**
     * Holds the latest request so onDestroyView can cancel it; the coroutine runs in a standalone
     * scope not tied to the view, and its main-thread block writes to viewBinding.
     */
    private var requestJob: Job? = null

    override fun onDestroyView() {
        requestJob?.cancel()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(param1: Int, filter: Int, layoutType: Int): HomeInsiderListFragment {
            val args = Bundle()
            args.putInt("type", param1)
            args.putInt("filter", filter)
            args.putInt("layoutType", layoutType)
            val fragment = HomeInsiderListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun init() {
        // Setup is skipped entirely when the fragment has no attached activity.
        val mActivity = activity ?: return
        arguments?.let {
            type = it.getInt(TYPE)
            filter = it.getInt(FILTER)
            layoutType = it.getInt(LAYOUT_TYPE)
        }
        // Only 0 gives a horizontal list; any other value, such as the 1 the tab container passes,
        // gives a vertical list with dp_13 passed for all four decoration arguments.
        if (layoutType == 0) {
            viewBinding.homeInsiderRv.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            viewBinding.homeInsiderRv.addItemDecoration(
                RecyclerViewDecoration(
                    mActivity.resources.getDimension(R.dimen.dp_13).toInt(), 0, mActivity.resources.getDimension(R.dimen.dp_1).toInt(), 0
                )
            )
        } else {
            viewBinding.homeInsiderRv.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            viewBinding.homeInsiderRv.addItemDecoration(
                RecyclerViewDecoration(
                    mActivity.resources.getDimension(R.dimen.dp_13).toInt(),
                    mActivity.resources.getDimension(R.dimen.dp_13).toInt(),
                    mActivity.resources.getDimension(R.dimen.dp_13).toInt(),
                    mActivity.resources.getDimension(R.dimen.dp_13).toInt()
                )
            )
        }
        insiderAdapter = InsiderAdapter(mActivity)
        insiderAdapter.layoutType = layoutType
        insiderAdapter.filter = filter
        viewBinding.homeInsiderRv.adapter = insiderAdapter
        // Shows 10 placeholder rows shaped like item_home_insider until a successful response
        // calls showOriginal.
        skeleton = viewBinding.homeInsiderRv.applySkeleton(R.layout.item_home_insider, 10)
        skeleton.showSkeleton()
        requestData()
        // The retry layer is hidden before requesting again; another failure makes it visible once
        // more.
        viewBinding.layoutTapRefresh.root.setOnClickListener {
            viewBinding.layoutTapRefresh.root.visibility = View.GONE
            requestData()
        }
    }

    private fun requestData() {
        // Both repository calls run on Dispatchers.Default; the view updates switch back to
        // Dispatchers.Main.
        requestJob = CoroutineScope(Dispatchers.Default).launch {
            val insiderMap = repository.createInsiderArrayMap(type, filter)
            val insiderListResponse = repository.insiderList(insiderMap)
            withContext(Dispatchers.Main) {
                // A null data or a null internalDealList counts as failure: the skeleton is left
                // showing and the tap-to-refresh layer is made visible. An empty list counts as
                // success.
                val insiderList = insiderListResponse.data?.internalDealList?.toMutableList()
                if (insiderList != null) {
                    viewBinding.layoutTapRefresh.root.visibility = View.GONE
                    skeleton.showOriginal()
                    insiderAdapter.dataList = insiderList
                } else {
                    viewBinding.layoutTapRefresh.root.visibility = View.VISIBLE
                }
            }
        }
    }
}
