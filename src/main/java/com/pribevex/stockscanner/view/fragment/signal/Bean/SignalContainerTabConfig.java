/*
 * Holds a display title and a signal collection type for one outer tab. Unlike
 * SignalContentTabConfig, it carries no segment, item style or icon.
 */
package com.pribevex.stockscanner.view.fragment.signal.Bean;

import com.pribevex.stockscanner.utils.store.SigCollectionType;

import java.util.ArrayList;
import java.util.List;

public class SignalContainerTabConfig {
    private String title;
    private SigCollectionType sigCollectionType;

    public SignalContainerTabConfig(String title, SigCollectionType sigCollectionType) {
        this.title = title;
        this.sigCollectionType = sigCollectionType;
    }

    public String getTitle() {
        return title;
    }

    public SigCollectionType getSigCollectionType() {
        return sigCollectionType;
    }

    /**
     * Builds a new two-entry list on each call, option before crypto, with fixed English titles
     * instead of string resources.
     */
    public static List<SignalContainerTabConfig> createOptionCryptoTabs() {
        List<SignalContainerTabConfig> configs = new ArrayList<>();
        configs.add(new SignalContainerTabConfig("Option Signal", SigCollectionType.OPTION));
        configs.add(new SignalContainerTabConfig("Crypto Signal", SigCollectionType.CRYPTO));
        return configs;
    }
}
