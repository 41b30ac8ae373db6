/*
 * Binds insider trade records into RecyclerView rows, filling the text fields and the logo from
 * each record. layoutType is read once for each new holder to size it. filter is read on every
 * bind to pick the text colours and the amount background, so a change to filter only shows after
 * rows are rebound. Tapping a row opens the quote route for its symbol and then logs an analytics
 * event.
 */
package com.pribevex.stockscanner.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.pribevex.stockscanner.R
import com.pribevex.stockscanner.app.App
import com.pribevex.stockscanner.base.ui.BaseBindingAdapter
import com.pribevex.stockscanner.databinding.ItemHomeInsiderBinding
import com.pribevex.stockscanner.model.bean.home.InternalDeal
import com.pribevex.stockscanner.utils.StringXMLUtils
import com.pribevex.stockscanner.utils.analytics.Analytic
import com.pribevex.stockscanner.view.fragment.quote.SymbolData
import java.util.Locale

class InsiderAdapter(mContext:Context): BaseBindingAdapter<InternalDeal, ItemHomeInsiderBinding>(mContext) {

    /**
     * Only 0 gives rows a fixed width; other values keep the inflated item's own layout params.
     */
    var layoutType = 0
    /**
     * Values other than 2 and 3 get green text and leave the amount background unchanged.
     */
    var filter = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ItemHomeInsiderBinding> {
        val viewBinding = ViewBindingUtil.inflateWithGeneric<ItemHomeInsiderBinding>(this, parent)
        if(layoutType == 0){
            // Screen width minus the dp_70 dimension, truncated to whole pixels: a 1080 px screen
            // and a 210 px dimension give 870 px.
            val width = ScreenUtils.getAppScreenWidth() - mContext.resources.getDimension(R.dimen.dp_70).toInt()
            viewBinding.root.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(viewBinding.root, viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder<ItemHomeInsiderBinding>, position: Int, data: InternalDeal) {

        // filter 2 = buy transactions, 3 = sell transactions
        val textColor = when(filter){
            2->{
                ContextCompat.getColor(mContext,R.color.green_screener)
            }
            3->{
                ContextCompat.getColor(mContext,R.color.text_red_home)
            }
            else->{
                ContextCompat.getColor(mContext,R.color.green_screener)
            }
        }

        holder.viewBinding.icon.setImageURI(StringXMLUtils.getPngURL(data.symbol))
        holder.viewBinding.name.text = data.symbol
        holder.viewBinding.company.text = data.holder
        holder.viewBinding.date.text = data.date
        holder.viewBinding.amount.text = data.totalCost
        holder.viewBinding.price.text = data.cost
        holder.viewBinding.share.text = data.shares
        holder.viewBinding.side.text = data.dealType
        when(filter){
            2->{
                holder.viewBinding.amount.setBackgroundResource(R.drawable.shape_home_insider_radius_green)
            }
            3->{
                holder.viewBinding.amount.setBackgroundResource(R.drawable.shape_home_insider_radius)
            }
        }

        holder.viewBinding.price.setTextColor(textColor)
        holder.viewBinding.share.setTextColor(textColor)
        holder.viewBinding.side.setTextColor(textColor)
        holder.viewBinding.directorInfo.text = data.holderRelationship
        holder.viewBinding.root.setOnClickListener{
            // Both SymbolData arguments are the symbol, and the extra's key is the symbol_data
            // string resource.
            ARouter.getInstance().build("/screener/Quote").withObject(App.getAppContext().getString(R.string.symbol_data), SymbolData(data.symbol, data.symbol)).navigation()
            val params = hashMapOf<String,String>().apply{
                // The sym parameter is the symbol lowercased with the device's default locale.
                put("sym",data.symbol.lowercase(Locale.getDefault()))
            }
            // The event is sent after navigation is requested, once per tap.
            Analytic.onEvent("click_watchlist", params)
        }
    }
}
