/*
 * Pairs a title with its list of items, both set only through the constructor; getItems returns
 * that same list, so edits through it are shared.
 */
package com.pribevex.stockscanner.model.bean.screener;

import java.util.List;

public class ScreenerListBean {
    private String title;
    private List<ScreenerTitleItemBean> items;

    public String getTitle() {
        return title;
    }

    public List<ScreenerTitleItemBean> getItems() {
        return items;
    }

    public ScreenerListBean(String title, List<ScreenerTitleItemBean> items) {
        this.title = title;
        this.items = items;
    }

}
