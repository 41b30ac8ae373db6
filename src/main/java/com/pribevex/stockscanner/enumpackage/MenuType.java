/*
 * Plain set of menu entry names, covering info pages, scanner and signal sections, feedback, help
 * and version.
 */
package com.pribevex.stockscanner.enumpackage;

public enum MenuType {

    notice,
    disclaimer,
    privacy,
    term,
    screener,
    analysis,
    stock,
    option,
    crypto,
    stock_special,
    option_special,
    crypto_special,
    feedback,
    help_center,
    app_version,
    unknown,

}
