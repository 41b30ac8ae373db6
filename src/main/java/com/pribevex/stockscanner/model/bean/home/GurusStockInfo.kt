/*
 * Immutable record for one stock row that pairs several numeric fields with string forms, such as
 * value with valueStr, adjustedShares with adjustedShares_str and quarterInt with quarter.
 */
package com.pribevex.stockscanner.model.bean.home

/**
 * As a data class, equals and hashCode cover every field, including both history lists compared
 * element by element.
 */
data class GurusStockInfo (
    val symbol: String,
    val latestQtr: String,
    val latestQtrInt: Long,
    val quarter: String,
    val quarterInt: Long,
    val formType: String,
    val stockName: String,
    val PP: Double,
    val priceHistory: List<Double>,
    val ownHistory: List<Double>,
    val avgPrice: Double,
    val avgPriceBought: Double,
    val change_in_shares: String,
    val change_in_avg: String,
    val value: Int,
    val valueStr: String,
    val adjustedShares: Long,
    val adjustedShares_str: String,
    val chang: Long,
    val changStr: String,
    val priceNow: Double,
    val color: Double,
    val percentChange: Double,
    val managerId:Long,
)
