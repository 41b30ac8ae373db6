package com.pribevex.stockscanner.enumpackage;

/**
 * The signal row designs. BlurUtils picks the SigMaskType suffix set from it: STOCK_CRYPTO_UI the
 * _2 set, OPTION_UI the _3 set and SIGNAL2_UI the _5 set.
 */
public enum SigUIType {
    STOCK_CRYPTO_UI,
    OPTION_UI,
    SIGNAL2_UI
}
