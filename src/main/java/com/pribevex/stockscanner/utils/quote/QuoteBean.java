package com.pribevex.stockscanner.utils.quote;

import com.pribevex.stockscanner.model.bean.chart.QuoteListBean;

/**
 * A chart reply with the period and interval it was requested for, so a reply for a period the
 * user has already left can be dropped.
 */
public class QuoteBean {

    private final QuoteListBean quoteListBean;
    private final String period;
    private final String interval;

    public QuoteBean(QuoteListBean quoteListBean, String period, String interval) {
        this.quoteListBean = quoteListBean;
        this.period = period;
        this.interval = interval;
    }

    public QuoteListBean getQuoteListBean() {
        return quoteListBean;
    }

    public String getPeriod() {
        return period;
    }

}
