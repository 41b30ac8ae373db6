/*
 * Pairs list row kinds with integer codes and layout resources, and finds a kind again from its
 * code.
 */
package com.pribevex.stockscanner.enumpackage;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.adapter.signal.common.SignalItemAdapter;

public enum StatViewType {
    STAT_QUOTE(100),
    STAT_STOCK_ANALYSIS(101),
    OPTION_SIGNAL(102),
    STOCK_SIGNAL(103),
    STAT_SUMMARY(104),
    OPTION_NO_PAY(105),
    STOCK_NO_PAY(106),
    HEADER(-101);

    private int typeCount;

    public int getTypeCount() {
        return typeCount;
    }

    /**
     * Enum constants are single shared instances, so changing a code here changes it for every
     * later lookup and caller.
     */
    public void setTypeCount(int typeCount) {
        this.typeCount = typeCount;
    }

    StatViewType(int typeCount) {
        this.typeCount = typeCount;
    }

    /**
     * Linear search over values() using the current codes; an unmatched code returns HEADER, so
     * 107 gives HEADER.
     */
    public static StatViewType getStatTypeFromInt(int typeCount) {
        for (StatViewType type : StatViewType.values()) {
            if (type.getTypeCount() == typeCount) {
                return type;
            }
        }
        return HEADER;
    }

    /**
     * Signal rows take their layout from the adapter item type; HEADER has no layout here and
     * throws IllegalStateException.
     */
    public int getLayoutId(SignalItemAdapter.ItemType itemType) {
        switch (this) {
            case STAT_QUOTE:
                return R.layout.stat_quote_item;
            case STAT_STOCK_ANALYSIS:
                return R.layout.stat_stock_analysis_item;
            case OPTION_SIGNAL:
            case STOCK_SIGNAL:
                return itemType.getLayout();
            case STAT_SUMMARY:
                return R.layout.stat_summary_item;
            case OPTION_NO_PAY:
                return R.layout.option_no_pay_item;
            case STOCK_NO_PAY:
                return R.layout.stock_no_pay_item;
            default:
                throw new IllegalStateException("Unexpected value: " + this);
        }
    }
}
