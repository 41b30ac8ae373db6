/*
 * Pairs a gurus tab's string type key with its shown title.
 */
package com.pribevex.stockscanner.view.fragment.home

data class HomeGurusTabConfig(val type: String, val title: String)
