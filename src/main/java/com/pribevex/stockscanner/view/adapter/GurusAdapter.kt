/*
 * Binds GurusBean rows into ItemHomeGurusBinding views. Tapping a row opens GurusStockInfoActivity
 * for that guru and passes the bean under the "data" key, which that activity reads back.
 * layoutType is read only when a holder is created, and it chooses between a fixed-width card and
 * the inflated layout's own size.
 */
package com.pribevex.stockscanner.view.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.pribevex.stockscanner.R
import com.pribevex.stockscanner.base.ui.BaseBindingAdapter
import com.pribevex.stockscanner.databinding.ItemHomeGurusBinding
import com.pribevex.stockscanner.model.bean.home.GurusBean
import com.pribevex.stockscanner.view.activity.home.GurusStockInfoActivity

class GurusAdapter(mContext: Context) : BaseBindingAdapter<GurusBean, ItemHomeGurusBinding>(mContext) {
    /**
     * Set this before rows are created, because holders that already exist keep the width they
     * were given.
     */
    var layoutType = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ItemHomeGurusBinding> {
        val item: ItemHomeGurusBinding = ViewBindingUtil.inflateWithGeneric(this, parent)
        // Width is the app screen width minus the dp_70 dimension: for example, 1080 px minus 210
        // px gives 870 px. Any other layoutType keeps the inflated params.
        if (layoutType == 0) {
            item.root.layoutParams = RecyclerView.LayoutParams(
                ScreenUtils.getAppScreenWidth() - mContext.resources.getDimension(R.dimen.dp_70).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(item.root,item)
    }

    override fun onBindViewHolder(
        holder: ViewHolder<ItemHomeGurusBinding>, position: Int, data: GurusBean
    ) {
        with(holder.viewBinding) {
            profileImage.setImageURI(data.imageUrl)
            name.text = data.bName
            company.text = data.fundName
            date.text = data.quarter
            // Uses the same tenth scale as the detail screen, so 35 shows 3.5 stars.
            fundRating.rating = data.fundRank / 10f
            oneYrReturn.text = "${data.turnover}%"
            // Unlike the detail screen, this shows change_in_per or its _mw fallback without a
            // percent sign.
            if (data.change_in_per.isNullOrEmpty())
                threeYrReturn.text = data.change_in_per_mw
            else threeYrReturn.text = data.change_in_per
            // The whole bean goes into the intent, so the detail screen needs no further lookup.
            root.setOnClickListener {
                val intent = Intent(mContext, GurusStockInfoActivity::class.java)
                intent.putExtra("data", data)
                mContext.startActivity(intent)
            }

        }
    }
}
