/*
 * Pairs a Tab with a random UUID made at construction, so two configs for the same Tab stay
 * distinct.
 */
package com.pribevex.stockscanner.view.fragment.right;

import java.util.UUID;

public class TabConfig {
    private UUID id;
    private Tab tab;

    public TabConfig(Tab tab) {
        this.id = UUID.randomUUID();
        this.tab = tab;
    }

    public UUID getId() {
        return id;
    }

    public Tab getTab() {
        return tab;
    }
}
