package com.pribevex.stockscanner.model.bean.screener.premium;

import com.pribevex.stockscanner.model.bean.screener.FilterListBean;

/**
 * Reply of the premium_screener endpoint: one page of the stocks a premium screener (an "f" token
 * such as ta_hotstocks) selects, in the same shape as the filter endpoint's reply.
 */
public class PremiumListBean extends FilterListBean {
}
