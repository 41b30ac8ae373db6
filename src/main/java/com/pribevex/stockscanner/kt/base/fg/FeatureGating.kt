package com.pribevex.stockscanner.kt.base.fg

object FeatureGating {
    enum class Feature {
        AUTH
    }

    /**
     *  Whether the given feature is enabled
     * */
    @JvmStatic
    fun hasFeature(feature: Feature): Boolean = when (feature) {
        // Always off, so every caller sees auth as disabled.
        Feature.AUTH -> false
    }
}
