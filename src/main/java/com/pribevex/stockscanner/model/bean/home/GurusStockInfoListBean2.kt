/*
 * Splits GurusStockInfo entries into buys_list and sells_list under one shared totalCount.
 */
package com.pribevex.stockscanner.model.bean.home

data class GurusStockInfoListBean2(
    val totalCount: Int,
    val buys_list: MutableList<GurusStockInfo>,
    val sells_list: MutableList<GurusStockInfo>
)
