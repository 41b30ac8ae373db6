/*
 * Holds a totalCount beside a mutable list of GurusStockInfo; totalCount is stored separately, not
 * derived from list.size.
 */
package com.pribevex.stockscanner.model.bean.home

data class GurusStockInfoListBean (
    val totalCount: Int,
    val list: MutableList<GurusStockInfo>
)
