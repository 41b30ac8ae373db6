/*
 * Builds the ordered list of display groups for a symbol's stat screen and maps each group type to
 * a view-type count for the adapter. getStatGroupList decides which groups appear from the
 * SymbolData flags and the two filtered signal results. GroupType.getStatViewType later turns a
 * group into a view type, and for signal groups it uses a layout list indexed by position.
 */
package com.pribevex.stockscanner.model.imodel;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.enumpackage.StatViewType;
import com.pribevex.stockscanner.manager.StatSignalFilterManager;
import com.pribevex.stockscanner.model.bean.StatGroupBean;
import com.pribevex.stockscanner.model.bean.StatLayoutTypeBean;
import com.pribevex.stockscanner.model.bean.signal.SignalAdapterDataBean;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import java.util.ArrayList;
import java.util.List;

public class GroupModel {

    public static final String TAG = "GroupModel";

    /**
     * Order is fixed: CHART always first, then OPEN_SIGNAL and CLOSE_SIGNAL only if the signal
     * group is shown and their filtered name lists are non-empty, then ANALYSIS only when multiple
     * tabs are not shown, and SUMMARY always last. For example, with signals shown, an empty open
     * list, two closed names and multi tabs off, the result is CHART, CLOSE_SIGNAL, ANALYSIS,
     * SUMMARY. All three arguments are dereferenced, and the two signal results only when signals
     * are shown.
     */
    public static SignalAdapterDataBean getStatGroupList(SymbolData symbolData, StatSignalFilterManager.FilterResult openSignalData,
            StatSignalFilterManager.FilterResult closeSignalData) {
        Logger.t(TAG).d("get group beans symbolData: %s", symbolData);
        List<StatGroupBean> statGroupBeanList = new ArrayList<>();
        //Add chart group
        statGroupBeanList.add(new StatGroupBean(GroupType.CHART));
        if (symbolData.isSignalGroupShow()) {
            if (!openSignalData.getFilteredNameList().isEmpty()) {
                //Add signal group
                statGroupBeanList
                        .add(new StatGroupBean(GroupType.OPEN_SIGNAL, GroupType.OPEN_SIGNAL.getText(), openSignalData.getFilteredNameList()));
            }
            if (!closeSignalData.getFilteredNameList().isEmpty()) {
                //Add closed signal group
                statGroupBeanList.add(new StatGroupBean(GroupType.CLOSE_SIGNAL, GroupType.CLOSE_SIGNAL.getText(), closeSignalData.getFilteredNameAndTimeList()));
            }
        }
        if (!symbolData.isMultiTabsShow()) {
            statGroupBeanList.add(new StatGroupBean(GroupType.ANALYSIS));
        }
        //Add summary group
        statGroupBeanList.add(new StatGroupBean(GroupType.SUMMARY));
        return new SignalAdapterDataBean(symbolData, statGroupBeanList);
    }

    public enum GroupType {
        CHART("Chart"),
        OPEN_SIGNAL("Open Signal"),
        CLOSE_SIGNAL("Closed Signal"),
        SUMMARY("Summary"),
        ANALYSIS("Analysis");

        /**
         * Display label, also passed as the title of the signal groups.
         */
        private String text;

        public String getText() {
            return text;
        }

        GroupType(String text) {
            this.text = text;
        }

        /**
         * ANALYSIS, SUMMARY and CHART map to fixed view types. The two signal types read the
         * layout bean at groupIndex, and a null list or an index outside the list falls through to
         * -1. For example, with a list of 3 and groupIndex 3, the bounds check fails and the
         * method returns -1.
         */
        public int getStatViewType(List<StatLayoutTypeBean> statLayoutTypeBeanList, int groupIndex) {
            switch (this) {
                case ANALYSIS:
                    return StatViewType.STAT_STOCK_ANALYSIS.getTypeCount();
                case SUMMARY:
                    return StatViewType.STAT_SUMMARY.getTypeCount();
                case CLOSE_SIGNAL:
                    if (statLayoutTypeBeanList != null && groupIndex >= 0 && groupIndex < statLayoutTypeBeanList.size()) {
                        return statLayoutTypeBeanList.get(groupIndex).getType().getTypeCount();
                    }
                    break;
                case OPEN_SIGNAL:
                    if (statLayoutTypeBeanList != null && groupIndex >= 0 && groupIndex < statLayoutTypeBeanList.size()) {
                        return statLayoutTypeBeanList.get(groupIndex).getType().getTypeCount();
                    }
                    break;
                case CHART:
                    return StatViewType.STAT_QUOTE.getTypeCount();
            }
            return -1;
        }

    }
}
