/*
 * Wraps a list of InternalDeal records into a single value.
 */
package com.pribevex.stockscanner.model.bean.home

data class InternalDealList(val internalDealList:List<InternalDeal>)
