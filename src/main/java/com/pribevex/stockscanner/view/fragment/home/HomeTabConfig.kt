/*
 * Holds fixed tab lists for the home gurus and insider sections. Each list keeps its declaration
 * order, so insiderTabConfigList runs 2, 3, 1 rather than sorting by type.
 */
package com.pribevex.stockscanner.view.fragment.home

object HomeTabConfig {
     val gurusTabConfigList: List<HomeGurusTabConfig> = listOf(
          HomeGurusTabConfig("popular", "Popular"),
          HomeGurusTabConfig("top", "Top"),
          HomeGurusTabConfig("largest", "Largest"))

     val insiderTabConfigList: List<HomeInsiderTabConfig> = listOf(
          HomeInsiderTabConfig(2, "Top Insider"),
          HomeInsiderTabConfig(3, "Top 10 Owner"),
          HomeInsiderTabConfig(1, "Latest"))

     /**
      * Types 2 and 3 are the same values that InsiderAdapter's filter treats as buy and sell.
      */
     val insiderTypeConfigList: List<HomeInsiderTabConfig> = listOf(
          HomeInsiderTabConfig(2, "Buy Transactions"),
          HomeInsiderTabConfig(3, "Sell Transactions"))

     val gurusInfoTabConfigList: List<HomeGurusTabConfig> = listOf(
          HomeGurusTabConfig("portfolios_top", "Holdings"),
          HomeGurusTabConfig("portfolios_largest", "Largest Trades"))
}
