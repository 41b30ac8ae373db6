package com.pribevex.stockscanner.view.adapter

/**
 * The saved-screener list adapter already stands as HomeSaveAdapter; this name hands on to it.
 */
typealias SaveAdapter = HomeSaveAdapter
