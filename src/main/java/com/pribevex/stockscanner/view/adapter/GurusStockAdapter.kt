/*
 * Fills each GurusStockInfo row with the symbol, logo, name, quarter, PP percent, average buy
 * price, adjusted shares and a coloured change in shares, and opens the quote screen with an
 * analytics event on tap. onBindViewHolder calls requestData, which takes a StatBean from the
 * shared StatCacheLoader or fetches one on the io scheduler. showText then fills signalItemSell1st
 * with the percent change of the current price against avgPriceBought, or with change_in_avg when
 * there is no price. Async results are drawn only if the holder's title still shows the requested
 * symbol, because a recycled holder may already be bound to another row.
 */
package com.pribevex.stockscanner.view.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ThreadUtils
import com.pribevex.stockscanner.R
import com.pribevex.stockscanner.app.App
import com.pribevex.stockscanner.base.ui.BaseBindingAdapter
import com.pribevex.stockscanner.cache.StatCacheLoader
import com.pribevex.stockscanner.databinding.ItemGurusStockBinding
import com.pribevex.stockscanner.model.bean.home.GurusStockInfo
import com.pribevex.stockscanner.model.bean.stat.StatBean
import com.pribevex.stockscanner.utils.StringXMLUtils
import com.pribevex.stockscanner.utils.analytics.Analytic
import com.pribevex.stockscanner.utils.baseutils.CommonOberver
import com.pribevex.stockscanner.utils.baseutils.RetrofitManager
import com.pribevex.stockscanner.view.fragment.quote.SymbolData
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class GurusStockAdapter(mContext: Context) : BaseBindingAdapter<GurusStockInfo, ItemGurusStockBinding>(mContext) {
    /**
     * Refers to the StatCacheLoader object itself, so entries cached here are also seen by
     * HomeWatchListAdapter, which uses the same loader.
     */
    val statCacheLoader = StatCacheLoader
    override fun onBindViewHolder(holder: ViewHolder<ItemGurusStockBinding>, position: Int, data: GurusStockInfo) {

        holder.viewBinding.signalItemSdv.setImageURI(StringXMLUtils.getPngURL(data.symbol))
        // The title must be set before requestData runs, because the async callbacks compare it
        // with their symbol to tell whether the holder was rebound.
        holder.viewBinding.signalItemTitle.text = data.symbol
        holder.viewBinding.signalItemPut.text = data.stockName
        holder.viewBinding.signalItemSentTime.text = data.quarter
        // Formats with two decimals in the default locale, so a PP of 3.5 shows as "3.50%".
        holder.viewBinding.signalItemMax.text = java.lang.String.format("%.2f",data.PP) + "%"
        holder.viewBinding.signalItemBuy.text = "$" +data.avgPriceBought

        // On a cache hit this draws signalItemSell1st synchronously during the bind. On a miss the
        // cell keeps its previous text until a callback runs.
        requestData(data.symbol,data,holder)

        holder.viewBinding.signalItemStop.text = data.adjustedShares_str
        // A leading "+" or any other start gets primary; only a leading "-" gets text_red_home.
        if (data.change_in_shares.startsWith("+")){
            holder.viewBinding.signalItemSell2nd.setTextColor(ContextCompat.getColor(mContext, R.color.primary))
        }else if (data.change_in_shares.startsWith("-")){
            holder.viewBinding.signalItemSell2nd.setTextColor(ContextCompat.getColor(mContext, R.color.text_red_home))
        }else{
            holder.viewBinding.signalItemSell2nd.setTextColor(ContextCompat.getColor(mContext, R.color.primary))
        }
        // An empty change_in_shares is shown as "--" and takes the primary colour from the else
        // branch above.
        holder.viewBinding.signalItemSell2nd.text = if (data.change_in_shares.isNullOrEmpty()) "--" else data.change_in_shares



        // Navigates with SymbolData built from the symbol twice, then logs click_watchlist with
        // the symbol lowercased in the default locale.
        holder.viewBinding.root.setOnClickListener {
            ARouter.getInstance()
                    .build("/screener/Quote")
                    .withObject(App.getAppContext().getString(R.string.symbol_data), SymbolData(data.symbol,data.symbol))
                    .navigation()
            val hashMap = HashMap<String, String>()
            hashMap["sym"] = data.symbol.toLowerCase(Locale.getDefault())
            Analytic.onEvent("click_watchlist", hashMap)
        }

    }

    /**
     * A cached stat is shown straight away. Otherwise it is fetched on the io scheduler, cached,
     * and shown on the UI thread. A failed fetch shows the row's change_in_avg fallback while the
     * row still shows the symbol.
     */
    fun requestData(symbol: String,data:GurusStockInfo, holder: ViewHolder<ItemGurusStockBinding>) {
        //如果存在缓存
        if (statCacheLoader.isExist(symbol)) {
            // If isExist is true but the map is null, nothing is drawn and no fetch starts. A null
            // entry reaches showText, which falls back to change_in_avg.
            statCacheLoader.mStatListCache?.let {
                val statBean = it[symbol]
                showText(statBean, holder,data)

            }
        } else {
            //如果没有缓存，请求新的数据
            RetrofitManager.getInstance().create()
                    .getStatResultList(symbol)
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : CommonOberver<StatBean>() {
                        override fun onNext(statBean: StatBean) {
                            // The symbol is stamped onto the data before caching, so later cache
                            // hits carry it too.
                            statBean.data.sym = symbol
                            statCacheLoader.addToCache(symbol, statBean)
                            // No observeOn is applied, so onNext runs on an io thread and view
                            // updates must be posted to the UI thread.
                            ThreadUtils.runOnUiThread {
                                if (holder.viewBinding.signalItemTitle.text.toString() == symbol) {
                                    showText(statBean, holder,data)
                                }
                            }
                        }
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            ThreadUtils.runOnUiThread {
                                if (holder.viewBinding.signalItemTitle.text.toString() == symbol) showText(null, holder, data)
                            }
                        }
                    })
        }
    }

    fun showText(statBean: StatBean?, holder: ViewHolder<ItemGurusStockBinding>,data:GurusStockInfo) {
        // Double.MAX_VALUE is handled like a missing price and leads to the change_in_avg
        // fallback.
        val value = statBean?.data?.regularMarketPrice?.raw
        if (null != value && value != Double.MAX_VALUE){
            // Percent change of the current price against the average buy price
            var str = java.lang.String.format("%.2f",(value - data.avgPriceBought) / data.avgPriceBought * 100)
            // The value is formatted again with Locale.US so toFloat can parse a dot decimal. For
            // -0.004 this gives "-0.00", which equals 0f, so the text becomes "0.00%" instead of
            // "-0.00%" or "+0.00%".
            str = if (java.lang.String.format(Locale.US, "%.2f",(value - data.avgPriceBought) / data.avgPriceBought * 100).toFloat() == 0f)  {
                "0.00%"
            }else{
                if ((value - data.avgPriceBought) / data.avgPriceBought * 100 > 0 ) {
                    "+${str}%"
                } else {
                    "${str}%"
                }
            }
            holder.viewBinding.signalItemSell1st.text = str
        }else{
            holder.viewBinding.signalItemSell1st.text = data.change_in_avg
        }

        // The colour is chosen from the text on screen, so the change_in_avg fallback is coloured
        // by its sign as well.
        if (holder.viewBinding.signalItemSell1st.text.startsWith("+")){
            holder.viewBinding.signalItemSell1st.setTextColor(ContextCompat.getColor(mContext, R.color.primary))
        }else if (holder.viewBinding.signalItemSell1st.text.startsWith("-")){
            holder.viewBinding.signalItemSell1st.setTextColor(ContextCompat.getColor(mContext, R.color.text_red_home))
        }else{
            holder.viewBinding.signalItemSell1st.setTextColor(ContextCompat.getColor(mContext, R.color.primary))
        }
    }

}
