/*
 * Holds one item's text together with a premium flag, both changeable after construction; the flag
 * uses isPremium and setPremium, the bean naming for a boolean.
 */
package com.pribevex.stockscanner.model.bean.screener;

public class ScreenerTitleItemBean {
    private String item;
    private boolean isPremium;

    public ScreenerTitleItemBean(String item, boolean isPremium) {
        this.item = item;
        this.isPremium = isPremium;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }
}
