/*
 * Holds one deal as an immutable record, with every field, even cost and shares, kept as text.
 */
package com.pribevex.stockscanner.model.bean.home

data class InternalDeal(
    val date: String,
    val holder: String,
    val holderRelationship: String,
    val dealType: String,
    val totalCost: String,
    val message: String,
    val symbol: String,
    val shortMessage: String,
    val cost: String,
    val shares: String
)
