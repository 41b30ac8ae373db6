/*
 * Names two option metrics: option volume and open interest.
 */
package com.pribevex.stockscanner.view.adapter;

public enum TitleType {
    OPTION_VOLUME,
    OPEN_INTEREST
}
