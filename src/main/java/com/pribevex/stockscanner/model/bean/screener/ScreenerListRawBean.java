package com.pribevex.stockscanner.model.bean.screener;

import java.util.List;

/**
 * One group of screener.json: a title and the screener names it lists. Each name is a detail title
 * or a sub-category name of cate.json.
 */
public class ScreenerListRawBean {

    private String title;
    private List<String> items;

    public String getTitle() {
        return title;
    }

    public List<String> getItems() {
        return items;
    }
}
