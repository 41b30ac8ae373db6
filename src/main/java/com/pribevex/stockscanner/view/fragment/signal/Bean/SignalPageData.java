/*
 * Bundles what a signal pager is built with: a collection type, its inner tab configs, and whether
 * to hide the title bar. Tab passes false for its crypto and option pagers.
 */
package com.pribevex.stockscanner.view.fragment.signal.Bean;

import com.pribevex.stockscanner.utils.store.SigCollectionType;

import java.util.List;

public class SignalPageData {
    /**
     * Public and non-final, so unlike the other two fields it can be reassigned after
     * construction.
     */
    public SigCollectionType sigCollectionType;
    private final List<SignalContentTabConfig> tabConfigs;
    private final boolean hideTitleBar;

    public SignalPageData(SigCollectionType sigCollectionType, List<SignalContentTabConfig> tabConfigs, boolean hideTitleBar) {
        this.sigCollectionType = sigCollectionType;
        this.tabConfigs = tabConfigs;
        this.hideTitleBar = hideTitleBar;
    }

    public SigCollectionType getSigCollectionType() {
        return sigCollectionType;
    }

    public List<SignalContentTabConfig> getTabConfigs() {
        return tabConfigs;
    }

    public boolean isHideTitleBar() {
        return hideTitleBar;
    }
}
