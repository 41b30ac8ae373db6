package com.pribevex.stockscanner.utils;

import android.content.Context;

import java.util.Locale;

/**
 * String helpers: resource texts, number formatting and the stock logo URL.
 */
public class StringXMLUtils {

    private static final String LOGO_HOST = "https://logo.example/";

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Formats with a dot as decimal separator whatever the locale, e.g. ("%.2f", 12.345) gives
     * "12.35".
     */
    public static String getStrDouble(String format, double value) {
        return String.format(Locale.US, format, value);
    }

    /**
     * The logo of a symbol: &lt;backend&gt;/logo/&lt;SYMBOL&gt;.png, where the backend is the
     * "stockscanner.backend" setting when set, else the logo host.
     */
    public static String getPngURL(String symbol) {
        String backend = System.getProperty("stockscanner.backend");
        String base = (backend == null || backend.isEmpty()) ? LOGO_HOST
                : (backend.endsWith("/") ? backend : backend + "/");
        String sym = symbol == null ? "" : symbol.trim().toUpperCase(Locale.US);
        return base + "logo/" + sym + ".png";
    }
}
