package com.pribevex.stockscanner.utils.dialog;

/**
 * Where a premium prompt is asked for: a tab change, a screener result page or a quote (stat)
 * page. PremiumDialog.showDialog picks its counting rule from it.
 */
public enum ClickSceneTag {
    TAB,
    RESULT,
    STAT
}
