package com.pribevex.stockscanner.model.bean.scanner;

/**
 * One scanner tag: the title shown (and routed by CategoryManager.gotoDetailPage) and the icon
 * kind: 1 fire, 2 cup, 3 arrow, anything else no icon.
 */
public class FilterEntity {

    public String filterTitle;
    public int imageType;

    public FilterEntity(String filterTitle, int imageType) {
        this.filterTitle = filterTitle;
        this.imageType = imageType;
    }
}
