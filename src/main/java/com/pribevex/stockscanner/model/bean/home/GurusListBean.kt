/*
 * Pairs a totalCount with a GurusBean list; equality compares both by value.
 */
package com.pribevex.stockscanner.model.bean.home

data class GurusListBean(
    val totalCount: Int,
    val list: List<GurusBean>
)
