/*
 * Lists help and premium page kinds, each with a numeric value, and resolves each kind to a string
 * resource through setHtml.
 */
package com.pribevex.stockscanner.enumpackage;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.app.App;

public enum PremiumHtmlType {
    HELP_CENTER(1),
    MONSTERS(2),
    PRE_MARKET_GAINER(3),
    TOP_MOVER(4),
    HOT_STOCKS(5),
    BREAKOUT(6),
    BEST_MOVER(7),
    PRE_MARKET_LOSER(8),
    PREMIUM_ANA(9),
    PREMIUM_ANA_BS(10);

    /**
     * Package-private and set once in the constructor; getVal exposes it.
     */
    int val;

    PremiumHtmlType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Indexes values() by index minus one, relying on val equalling ordinal plus one: 3 gives
     * values()[2], which is PRE_MARKET_GAINER. An index below 1 or above 10 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PremiumHtmlType getHtmlType(int index) {
        return PremiumHtmlType.values()[index - 1];
    }

    /**
     * Each constant reads its own string resource from the application context; PREMIUM_ANA_BS
     * shares the default branch.
     */
    public String setHtml() {
        switch (this) {
            case HELP_CENTER:
                return App.getAppContext().getString(R.string.helpcenter);
            case MONSTERS:
                return App.getAppContext().getString(R.string.monsters);
            case PRE_MARKET_GAINER:
                return App.getAppContext().getString(R.string.pre_market_gainer);
            case TOP_MOVER:
                return App.getAppContext().getString(R.string.top_mover);
            case HOT_STOCKS:
                return App.getAppContext().getString(R.string.hot_stocks);
            case BREAKOUT:
                return App.getAppContext().getString(R.string.breakout);
            case BEST_MOVER:
                return App.getAppContext().getString(R.string.best_mover);
            case PRE_MARKET_LOSER:
                return App.getAppContext().getString(R.string.pre_market_loser);
            case PREMIUM_ANA:
                return App.getAppContext().getString(R.string.premium_ana);
            case PREMIUM_ANA_BS:
            default:
                return App.getAppContext().getString(R.string.premium_ana_bs);
        }
    }
}
