/*
 * Lists Wall Street scanner presets as fixed-width cards, each showing an icon, title, percentage
 * value, subtitle and explanation. onBindViewHolder fills a card from its WallStBean and resolves
 * the icon by resource name through setImageFromMipmap. Tapping a card starts ResultActivity with
 * the bean's filter and signal queries.
 */
package com.pribevex.stockscanner.view.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.pribevex.stockscanner.R
import com.pribevex.stockscanner.base.ui.BaseBindingAdapter
import com.pribevex.stockscanner.databinding.ItemWallStScannerBinding
import com.pribevex.stockscanner.model.bean.screener.WallStBean
import com.pribevex.stockscanner.view.activity.screener.ResultActivity

class WallStScannerAdapter(mContext: Context): BaseBindingAdapter<WallStBean, ItemWallStScannerBinding>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ItemWallStScannerBinding> {
        val viewBinding = ViewBindingUtil.inflateWithGeneric<ItemWallStScannerBinding>(this, parent)
        // Unlike InsiderAdapter's layoutType switch, every card gets the screen width minus the
        // dp_70 dimension, truncated to whole pixels.
        val width = ScreenUtils.getAppScreenWidth() - mContext.resources.getDimension(R.dimen.dp_70).toInt()
        viewBinding.root.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(viewBinding.root, viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder<ItemWallStScannerBinding>, position: Int, data: WallStBean) {
        setImageFromMipmap(mContext, holder.viewBinding.ivStockIcon, data.icon)
        holder.viewBinding.tvStockSymbol.text = data.title
        // The plus sign and the percent sign are added here, so a value of 4.2 shows as +4.2%.
        holder.viewBinding.tvStockChange.text = "+${data.value}%"
        holder.viewBinding.tvAvgMove.text = data.subtitle
        holder.viewBinding.tvStockDescription.text = data.explain
        holder.viewBinding.root.setOnClickListener {
            var intent = Intent(mContext, ResultActivity::class.java)
            // The four extras use fixed string keys; type is always "common" and common_title
            // repeats the card title.
            intent.putExtra("filter", data.getFilterQuery())
            intent.putExtra("signal", data.getSignalQuery())
            intent.putExtra("common_title", data.title)
            intent.putExtra("type", "common")
            mContext.startActivity(intent)
        }
    }

    // Looks up the icon by mipmap name, falling back to the default icon when none matches
    fun setImageFromMipmap(context: Context, imageView: ImageView, imageName: String) {
        // getIdentifier looks the name up at run time and returns 0 when this package has no
        // mipmap of that name.
        val res = context.resources.getIdentifier(imageName, "mipmap", context.packageName)
        if (res != 0) {
            imageView.setImageResource(res)
        } else {
            imageView.setImageResource(R.mipmap.cp_icon_wall_short)
        }
    }
}
