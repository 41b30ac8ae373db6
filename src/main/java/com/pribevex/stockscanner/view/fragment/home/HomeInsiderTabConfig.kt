/*
 * Pairs an insider tab's integer type code with its shown title.
 */
package com.pribevex.stockscanner.view.fragment.home

data class HomeInsiderTabConfig(val type: Int, val title: String)
