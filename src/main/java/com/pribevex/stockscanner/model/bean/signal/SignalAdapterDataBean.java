/*
 * Bundles a SymbolData with a list of StatGroupBean for one adapter binding; both references are
 * final, but the list itself can still change and is returned as stored.
 */
package com.pribevex.stockscanner.model.bean.signal;

import com.pribevex.stockscanner.model.bean.StatGroupBean;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import java.util.ArrayList;
import java.util.List;

public class SignalAdapterDataBean {
    private final SymbolData symbolData;
    private final List<StatGroupBean> groupBeanList;

    public SignalAdapterDataBean(SymbolData symbolData, List<StatGroupBean> groupBeanList) {
        this.symbolData = symbolData;
        this.groupBeanList = groupBeanList;
    }

    public SymbolData getSymbolData() {
        return symbolData;
    }

    public List<StatGroupBean> getGroupBeanList() {
        return groupBeanList;
    }

    public static SignalAdapterDataBean getDefault() {
        // Each call builds a fresh empty ArrayList, so defaults handed to different callers never
        // share a list.
        SignalAdapterDataBean bean = new SignalAdapterDataBean(SymbolData.getDefault(), new ArrayList<>());
        return bean;
    }

    @Override
    public String toString() {
        return "SignalAdapterDataBean{" +
                "symbolData=" + symbolData +
                ", groupBeanList=" + groupBeanList +
                '}';
    }
}
