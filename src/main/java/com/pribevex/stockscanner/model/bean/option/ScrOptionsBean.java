package com.pribevex.stockscanner.model.bean.option;

import com.pribevex.stockscanner.model.bean.screener.CatagoryBean.CategoryInfoBean.SubCategoryInfoBean.SubCategoryDetailInfoBean;

import java.util.List;

/**
 * One group of scr_options.json. A group titled like R.string.option_volume or
 * R.string.open_interest lists its rows from options_ov_and.json / options_oi_and.json; any other
 * group lists its own items, which open stock results like cate.json entries.
 */
public class ScrOptionsBean {

    private String title;
    private List<SubCategoryDetailInfoBean> items;

    public String getTitle() {
        return title;
    }

    public List<SubCategoryDetailInfoBean> getItems() {
        return items;
    }
}
