/*
 * Binds each SaveBeen item by showing its name in scrCategoryName. It sets up no click handling
 * and keeps no state of its own.
 */
package com.pribevex.stockscanner.view.adapter

import android.content.Context
import com.pribevex.stockscanner.base.ui.BaseBindingAdapter
import com.pribevex.stockscanner.databinding.ItemScreenerCategorySmallWhiteBinding
import com.pribevex.stockscanner.model.bean.SaveBeen

class HomeSaveAdapter(mContext: Context) : BaseBindingAdapter<SaveBeen, ItemScreenerCategorySmallWhiteBinding>(mContext) {

    override fun onBindViewHolder(holder: ViewHolder<ItemScreenerCategorySmallWhiteBinding>, position: Int, data: SaveBeen) {
        holder.viewBinding.scrCategoryName.text = data.name
    }
}
