/*
 * Declares how an object reports the StatViewType it uses.
 */
package com.pribevex.stockscanner.interfaces;

import com.pribevex.stockscanner.enumpackage.StatViewType;

public interface IStatViewType {
    StatViewType getStatViewType();
}
