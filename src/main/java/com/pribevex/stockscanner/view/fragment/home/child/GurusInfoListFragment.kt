/*
 * Shows a vertical list of guru stock entries for one type and manager, both passed in through the
 * fragment arguments. init builds the RecyclerView and its adapter, covers the list with a
 * placeholder skeleton, and starts the first load. requestData fetches on a background coroutine
 * and switches to the main thread to fill the adapter. If no usable data arrives, a tap-to-refresh
 * layout appears, and tapping it hides itself and fetches again.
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
import com.pribevex.stockscanner.view.adapter.GurusStockAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GurusInfoListFragment : BaseFragment2<FragmentHomeGurusBinding>() {
    lateinit var skeleton: Skeleton
    lateinit var gurusAdapter: GurusStockAdapter

    private val repository by lazy { HomeRepository() }

    /**
     * Filled in init from the arguments; because of the string template, a missing argument
     * becomes the text "null" rather than a null value.
     */
    private var type = ""
    private var manager = ""

    companion object {
        private const val TYPE = "type"
        private const val MANAGER = "manager"
        /**
         * param1 is stored under the TYPE key and later picks which endpoint requestData calls.
         */
        fun newInstance(param1: String, manager: String) =
            GurusInfoListFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, param1)
                    putString(MANAGER, manager)
                }
            }
    }

    override fun init() {
        // All setup, including the first request, is skipped when the fragment has no activity.
        activity?.let {
            arguments?.let {
                type = "${it.getString(TYPE)}"
                manager = "${it.getString(MANAGER)}"
            }

            viewBinding.homeGurusRv.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            gurusAdapter = GurusStockAdapter(it)
            viewBinding.homeGurusRv.adapter = gurusAdapter

            // Draws 10 placeholder rows from the item layout until showOriginal is called after a
            // successful load.
            skeleton = viewBinding.homeGurusRv.applySkeleton(R.layout.item_gurus_stock, 10)
            skeleton.showSkeleton()

            requestData()

            viewBinding.layoutTapRefresh.root.setOnClickListener {
                viewBinding.layoutTapRefresh.root.visibility = View.GONE
                requestData()
            }
        }
    }

    private fun requestData() {
        // The repository calls run on Dispatchers.Default, and each branch returns to
        // Dispatchers.Main before touching views or the adapter.
        CoroutineScope(Dispatchers.Default).launch {
            if(type != "portfolios_largest") {
                val arrayMap = repository.createGurusStockInfoListArrayMap(type, manager)
                val it = repository.gurusStockInfoList(arrayMap)
                withContext(Dispatchers.Main) {
                    // Stays false when data or its list is null, so the skeleton remains and the
                    // refresh layout is shown below.
                    var isSuc = false
                    it.data?.let { info ->
                        if(info.list != null) {
                            isSuc = true
                            viewBinding.layoutTapRefresh.root.visibility = View.GONE
                            skeleton.showOriginal()

                            val list = info.list.toMutableList()
                            gurusAdapter.dataList = list
                        }
                    }

                    if(!isSuc) {
                        viewBinding.layoutTapRefresh.root.visibility = View.VISIBLE
                    }
                }
            } else {
                // The largest-portfolios view uses a separate endpoint returning buys and sells
                val arrayMap = repository.createGurusStockInfoListArrayMap(type, manager)
                val it = repository.gurusStockInfo2List(arrayMap)
                withContext(Dispatchers.Main) {
                    var isSuc = false
                    it.data?.let { info ->
                        if (!info.buys_list.isNullOrEmpty() || !info.sells_list.isNullOrEmpty())
                            isSuc = true

                        if(isSuc) {
                            viewBinding.layoutTapRefresh.root.visibility = View.GONE
                            skeleton.showOriginal()
                            // Buys come first, then sells, with a null list treated as empty; for
                            // example, 3 buys and 2 sells give 5 rows, with the buys at positions
                            // 0 to 2.
                            val list = (info.buys_list ?: emptyList()) + (info.sells_list ?: emptyList())
                            gurusAdapter.dataList = list.toMutableList()
                        }
                    }

                    if(!isSuc) {
                        viewBinding.layoutTapRefresh.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
