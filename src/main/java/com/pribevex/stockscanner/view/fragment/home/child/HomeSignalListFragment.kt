/*
 * Shows at most three signals of one tab's segment, read from the store that getInstance returns
 * for the tab's collection type. init takes the tab config from the arguments, sets up the list
 * and then reads the store's cached signals at once when isHasWorked is true, or first subscribes
 * to the store's list. show is the one step that fills the adapter and sets the tap-to-refresh
 * view. A failed load shows that view, and tapping it hides it and loads again, so a user can
 * retry as often as needed.
 */
package com.pribevex.stockscanner.view.fragment.home.child

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.pribevex.stockscanner.base.ui.BaseFragment2
import com.pribevex.stockscanner.databinding.FragmentHomeSignalBinding
import com.pribevex.stockscanner.model.bean.signal.SignalBean
import com.pribevex.stockscanner.utils.RecyclerViewDecoration
import com.pribevex.stockscanner.utils.baseutils.CommonOberver
import com.pribevex.stockscanner.utils.store.FirebaseStoreManager
import com.pribevex.stockscanner.view.adapter.signal.common.SignalItemAdapter
import com.pribevex.stockscanner.view.fragment.signal.Bean.SignalContentTabConfig

/**
 * The home page's preview of one signal tab: the first signals of the tab's segment, as
 * SignalListFragment lists them, with the tap-to-refresh view when there are none.
 */
class HomeSignalListFragment : BaseFragment2<FragmentHomeSignalBinding>() {

    private lateinit var adapter: SignalItemAdapter

    override fun init() {
        // Without a config in the arguments init stops here: no adapter, listener or load is set
        // up.
        val config = arguments?.getSerializable(TAB_CONFIG) as SignalContentTabConfig? ?: return
        adapter = SignalItemAdapter(context, config)
        viewBinding.signalOpenRec.layoutManager = LinearLayoutManager(context)
        viewBinding.signalOpenRec.addItemDecoration(RecyclerViewDecoration(20, 20, 20, 20))
        viewBinding.signalOpenRec.adapter = adapter
        // The view is hidden before the reload: a failure shows it again, and on success show
        // decides by whether the list is empty.
        viewBinding.layoutTapRefresh.root.setOnClickListener {
            viewBinding.layoutTapRefresh.root.visibility = View.GONE
            load(config)
        }
        if (FirebaseStoreManager.getInstance(config.sigCollectionType).isHasWorked) {
            show(config)
        } else {
            load(config)
        }
    }

    private fun load(config: SignalContentTabConfig) {
        // The emitted value is ignored; show reads the list from the store again, so the emission
        // only says that the data is ready. Each call adds a new subscription.
        FirebaseStoreManager.getInstance(config.sigCollectionType).list.subscribe(object : CommonOberver<Any>() {
            override fun onNext(any: Any) {
                show(config)
            }

            override fun onError(e: Throwable) {
                Logger.t(TAG).e("Error getting documents: %s", e)
                // The error may arrive after the fragment has left its activity, so the view is
                // touched only while it is added.
                if (isAdded) viewBinding.layoutTapRefresh.root.visibility = View.VISIBLE
            }
        })
    }

    private fun show(config: SignalContentTabConfig) {
        if (!isAdded) return
        val list: List<SignalBean> = FirebaseStoreManager.getInstance(config.sigCollectionType)
            .getSignalList(config.signalSegmentType)
        // An empty segment shows the refresh view and hands the adapter an empty list.
        viewBinding.layoutTapRefresh.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // For example, 10 signals give the first 3, and 2 signals give both.
        adapter.setData(list.take(PREVIEW_COUNT))
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "HomeSignalListFragment"
        private const val PREVIEW_COUNT = 3
        /**
         * The argument key that newInstance writes and init reads.
         */
        private const val TAB_CONFIG = "tab_config"

        @JvmStatic
        fun newInstance(config: SignalContentTabConfig): HomeSignalListFragment {
            val fragment = HomeSignalListFragment()
            // Kept in the arguments, so a page that the system recreates still has its tab.
            fragment.arguments = Bundle().apply { putSerializable(TAB_CONFIG, config) }
            return fragment
        }
    }
}
