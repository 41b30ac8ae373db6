/*
 * Computes a signal's gain as a fraction of its entry price, with the exit price chosen by the
 * scanner type.
 */
package com.pribevex.stockscanner.utils;

import java.util.List;

public class DataCalculation {
    /**
     * Types 1 and 2 use the last entry of lastPriceList, else targetPrice, else return 0.0; other
     * types use maxPrice, else targetPrice, and there the prices must not be null. An entry of 50
     * and a last price of 55 give 0.1.
     */
    public static Double maxGain(int scannerType, List<Object> lastPriceList, List<Object> lastFivePrice, Double targetPrice, Double inTradePriceDouble, Double maxPrice) {
        double result = 0.0;
        if (scannerType == 1 || scannerType == 2) {
            if (lastPriceList != null && lastPriceList.size() != 0 && inTradePriceDouble != null) {
                Double newPrice = Double.parseDouble(lastPriceList.get(lastPriceList.size() - 1).toString());
                result = (newPrice - inTradePriceDouble) / inTradePriceDouble;
            } else if ( targetPrice !=null && inTradePriceDouble != null) {
                result = (targetPrice - inTradePriceDouble) / inTradePriceDouble;
            }
        } else {
            if (maxPrice != null) {
                result = (maxPrice - inTradePriceDouble) / inTradePriceDouble;
            } else {
                result = (targetPrice - inTradePriceDouble) / inTradePriceDouble;
            }
        }
        return result;
    }
}
