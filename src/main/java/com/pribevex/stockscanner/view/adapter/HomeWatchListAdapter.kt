/*
 * Binds watchlist entries into cards 200dp wide that show the symbol, name, logo, a line chart,
 * the price and the percent change, and opens the quote screen with an analytics event on tap.
 * requestData takes a StatBean from the shared StatCacheLoader or fetches one on io, then posts
 * the result to the UI thread. showList draws the chart through SetLineChartData and formats the
 * price with more decimals the smaller it is. Callbacks draw only while symText still holds the
 * requested symbol, because a recycled holder may show another entry.
 */
package com.pribevex.stockscanner.view.adapter

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.pribevex.stockscanner.R
import com.pribevex.stockscanner.app.App
import com.pribevex.stockscanner.base.ui.BaseBindingAdapter
import com.pribevex.stockscanner.cache.StatCacheLoader
import com.pribevex.stockscanner.databinding.ItemHomeWatchlistBinding
import com.pribevex.stockscanner.model.bean.stat.StatBean
import com.pribevex.stockscanner.model.bean.watchlist.WatchListNameBeen
import com.pribevex.stockscanner.utils.SetLineChartData
import com.pribevex.stockscanner.utils.StringXMLUtils
import com.pribevex.stockscanner.utils.analytics.Analytic
import com.pribevex.stockscanner.utils.baseutils.CommonOberver
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager
import com.pribevex.stockscanner.view.fragment.quote.SymbolData
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class HomeWatchListAdapter(mContext: Context) : BaseBindingAdapter<WatchListNameBeen.Data, ItemHomeWatchlistBinding>(mContext) {
    private val statCacheLoader = StatCacheLoader

    override fun onBindViewHolder(holder: ViewHolder<ItemHomeWatchlistBinding>, position: Int, data: WatchListNameBeen.Data) {
        // New layout params are set on every bind, fixing the card width at 200dp while the height
        // wraps its content.
        holder.viewBinding.root.layoutParams = RecyclerView.LayoutParams(SizeUtils.dp2px(200f),  LinearLayout.LayoutParams.WRAP_CONTENT)

        holder.viewBinding.symText.text = data.sym
        holder.viewBinding.comText.text = data.name
        holder.viewBinding.sdwImage.setImageURI(StringXMLUtils.getPngURL(data.sym))
        val sym = data.sym
        requestData(sym,position,holder)

        holder.viewBinding.root.setOnClickListener {
            ARouter.getInstance()
                    .build("/screener/Quote")
                    .withObject(App.getAppContext().getString(R.string.symbol_data), SymbolData(data.sym ,data.name))
                    .navigation()
            val hashMap = HashMap<String, String>()
            hashMap["sym"] = data.sym.toLowerCase(Locale.getDefault())
            Analytic.onEvent("click_watchlist", hashMap)
        }
    }

    /**
     * Same flow as the other adapters: a cache hit is drawn at once, a miss is fetched on io,
     * cached, then drawn on the UI thread. An error clears the card while it still shows the symbol.
     */
    fun requestData(symbol: String, position: Int,viewHold:  ViewHolder<ItemHomeWatchlistBinding>) {
        //如果存在缓存
        if (statCacheLoader.isExist(symbol)) {
            // A null cache map draws nothing. A null entry reaches showList as null and shows "--"
            // with a blank chart message.
            statCacheLoader.mStatListCache?.let {
                val statBean = it[symbol]
                showList(statBean?.data, viewHold)

            }
        } else {
            //如果没有缓存，请求新的数据
            RetrofitManager.getInstance().create()
                    .getStatResultList(symbol)
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : CommonOberver<StatBean>() {
                        override fun onNext(statBean: StatBean) {
                            // Setting sym matters because showList draws the chart only when
                            // data.sym is non-null, for fresh and cached entries alike.
                            statBean.data.sym = symbol
                            statCacheLoader.addToCache(symbol, statBean)
                            ThreadUtils.runOnUiThread {
                                if (viewHold.viewBinding.symText.text.toString() == symbol) showList(statBean.data, viewHold)
                            }
                        }
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            ThreadUtils.runOnUiThread {
                                if (viewHold.viewBinding.symText.text.toString() == symbol) {
                                    // The old chart is cleared before showList(null) sets the
                                    // no-data message, so a recycled card does not keep another
                                    // symbol's line.
                                    viewHold.viewBinding.lineChart.clear()
                                    showList(null, viewHold)
                                }
                            }
                        }
                    })
        }
    }
    private fun showList(data: StatBean.Data?, viewHold:  ViewHolder<ItemHomeWatchlistBinding>) {
        // Without a symbol the chart gets a single space as its no-data message.
        if (data != null && data.sym != null) {
            SetLineChartData(viewHold.viewBinding.lineChart,data.sym,mContext)
        } else viewHold.viewBinding.lineChart.setNoDataText(" ")
         if (data != null && data.regularMarketPrice != null) {
             val value = data.regularMarketPrice.raw
             // Decimal places depend on size: %.2f from 10 up, %.3f between 1 and 10, %.4f between
             // 0.1 and 1. Exactly 1.0, exactly 0.1 and anything below 0.1 fall to else and use
             // Double.toString, so 1.0 shows as "1.0" and 0.05 as "0.05".
             when {
                 value >= 10.0 -> {
                     viewHold.viewBinding.priceView.text = StringXMLUtils.getStrDouble("%.2f",value)
                 }
                 value > 1.0 && value < 10.0 -> {
                     viewHold.viewBinding.priceView.text = StringXMLUtils.getStrDouble("%.3f",value)
                 }
                 value > 0.1 && value < 1.0 -> {
                     viewHold.viewBinding.priceView.text = StringXMLUtils.getStrDouble("%.4f",value)
                 }
                 else -> {
                         viewHold.viewBinding.priceView.text = value.toString() + ""
                 }
             }


        } else viewHold.viewBinding.priceView.text = "--"
        // The server-formatted fmt string is shown as given, and a missing percent shows "--".
        if (data != null && data.regularMarketChangePercent != null) viewHold.viewBinding.changeView.text = data.regularMarketChangePercent.fmt + ""
        else viewHold.viewBinding.changeView.text = "--"
    }
}
