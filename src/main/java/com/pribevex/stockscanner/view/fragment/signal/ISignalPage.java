/*
 * Pages implement this to display a SigCollectionType and to report whether they match one.
 */
package com.pribevex.stockscanner.view.fragment.signal;

import com.pribevex.stockscanner.utils.store.SigCollectionType;

public interface ISignalPage {
    void display(SigCollectionType type);
    boolean isPageOf(SigCollectionType type);
}
