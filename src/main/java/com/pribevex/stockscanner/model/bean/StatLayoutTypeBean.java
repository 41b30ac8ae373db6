/*
 * Pairs a SignalBean with the StatViewType used to lay it out. Both are fixed at construction and
 * have no setters.
 */
package com.pribevex.stockscanner.model.bean;

import com.pribevex.stockscanner.enumpackage.StatViewType;
import com.pribevex.stockscanner.model.bean.signal.SignalBean;

public class StatLayoutTypeBean {
    private SignalBean signalBean;
    private StatViewType type;

    public StatLayoutTypeBean(SignalBean signalBean, StatViewType type) {
        this.signalBean = signalBean;
        this.type = type;
    }

    public SignalBean getSignalBean() {
        return signalBean;
    }

    public StatViewType getType() {
        return type;
    }
}
