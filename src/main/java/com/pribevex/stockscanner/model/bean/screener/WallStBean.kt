/*
 * Holds one screener entry with its detail items and turns those items into comma-joined query
 * strings. The two query methods work the same way: they scan items in order, keep only those
 * whose typeParams matches a marker ("f" in getFilterQuery, "s" in getSignalQuery), and join the
 * non-null params of the kept items.
 */
package com.pribevex.stockscanner.model.bean.screener

import com.pribevex.stockscanner.model.bean.screener.CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean

data class WallStBean(
    val title: String,
    val requestSource: String,
    val vip: Boolean,
    val subtitle: String,
    val items: List<SubCategoryDetailInfoBean>,
    val icon: String,
    val des: String,
    val explain: String,
    val value: Double
) {

    fun getFilterQuery(): String? {
        if (items == null) {
            return null
        }

        val list = arrayListOf<SubCategoryDetailInfoBean>()
        for (i in items.indices){
            val item=items[i]
            if ("f" == item.typeParams) {
                list.add(item)
            }
        }

        // With kept items whose params are "a", null and "b", the result is "a,b" because the null
        // entry is skipped; with no matching items the result is an empty string, not null.
        var query = ""
        for (i in list.indices) {
            val item = list[i]
            val params=item.params
            if (params!=null) {
                // A comma goes only before the second and later pieces, so the result never starts
                // or ends with a comma.
                if (query.isNotEmpty()) {
                    query += ","
                }
                query += params
            }
        }

        return query
    }

    fun getSignalQuery():String?{
        if (items == null) {
            return null
        }

        val list = arrayListOf<SubCategoryDetailInfoBean>()
        for (i in items.indices){
            val item=items[i]
            if ("s" == item.typeParams) {
                list.add(item)
            }
        }

        // Built the same way as the filter query, over the items marked "s".
        var query = ""
        for (i in list.indices) {
            val item = list[i]
            val params=item.params
            if (params!=null) {
                if (query.isNotEmpty()) {
                    query += ","
                }
                query += params
            }
        }

        return query
    }
}
