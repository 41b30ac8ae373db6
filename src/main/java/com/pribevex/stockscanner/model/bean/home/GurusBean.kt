/*
 * Holds one record of text and numeric fields as an immutable value, and implements Serializable
 * so whole instances can be written and read through Java serialization.
 */
package com.pribevex.stockscanner.model.bean.home

import java.io.Serializable

/**
 * Data class equality, hashCode and copy() cover every field; Java serialization also needs the
 * list object behind perfHistory to be Serializable at runtime.
 */
data class GurusBean(
    val fund_id: Int,
    val fundName: String,
    val quarter: String,
    val quarter_int: Long,
    val bName: String,
    val imageUrl: String,
    val AUM: Long,
    val AUM_str: String,
    val top20Conc: Double,
    val turnover: Double,
    val turnoverMV: Double,
    val nPositions: Int,
    val weightedPerformance: Double,
    val change_in_per: String,
    val change_in_per_mw: String,
    val weighted3YPerfTop20: Double,
    val PerfTop20_of_3Y: Double,
    val weighted3YPerfTop50: Double,
    val PerfTop50_of_3Y: Double,
    val perfHistory: List<Double>,
    val fundRank: Int,
    val FIELD: Int
):Serializable
