/*
 * Selects the trading signals shown for one symbol, drawing open or closed signal lists for
 * options and stocks from FirebaseStoreManager and wrapping them as StatLayoutTypeBean rows.
 * getWorkingBeans is the entry point: it picks the source segments by group type and filters by
 * ticker. For closed signals it also filters by the year kept in shared preferences through
 * getTimeConfig and setTimeConfig. Results come back as a FilterResult that pairs a symbol-only
 * list with a symbol-and-year list sorted by sent time. A single lazily created instance holds no
 * per-call state.
 */
package com.pribevex.stockscanner.manager;

import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.enumpackage.StatViewType;
import com.pribevex.stockscanner.model.bean.StatLayoutTypeBean;
import com.pribevex.stockscanner.model.bean.signal.SignalBean;
import com.pribevex.stockscanner.model.imodel.GroupModel;
import com.pribevex.stockscanner.utils.TimeUtils;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.utils.store.FirebaseStoreManager;
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StatSignalFilterManager {

    public static final String TAG = "StatSignalFilterManager";
    private static StatSignalFilterManager instance;

    private StatSignalFilterManager() {
    }

    public static StatSignalFilterManager getInstance() {
        if (instance == null) {
            instance = new StatSignalFilterManager();
        }
        return instance;
    }

    /**
     * Reads the year filter from preferences and falls back to "All" both when nothing is stored
     * and when the stored value is null; filterSignalBeanTime later parses any other value as an
     * integer year.
     */
    public String getTimeConfig() {
        String checkType = (String) SPUtils.get(App.getAppContext(), "sp_name_close_collection", "sp_key_close_check_type", "All");
        if (checkType == null) {
            return "All";
        } else {
            return checkType;
        }
    }

    /**
     * Only stores the value; nothing is broadcast here, so receivers learn of the change only
     * through a separate sendBoardCast call.
     */
    public void setTimeConfig(String time) {
        Logger.t(TAG).d("[TimeConfigTraceTag] set new time config: %s", time);
        SPUtils.put(App.getAppContext(), "sp_name_close_collection", "sp_key_close_check_type", time);
    }

    /**
     * Sends an intent that carries only the "board_cast_close_signal" action and no extras.
     */
    public void sendBoardCast(Context context) {
        Intent intent = new Intent("board_cast_close_signal");
        context.sendBroadcast(intent);
    }

    /**
     * Returns empty lists for any group type other than OPEN_SIGNAL and CLOSE_SIGNAL. For open
     * signals no year filter applies, and the two flags decide whether real rows or OPTION_NO_PAY
     * / STOCK_NO_PAY placeholders with a null bean are returned. For closed signals the flags are
     * ignored and the stored year filter is applied.
     */
    public FilterResult getWorkingBeans(GroupModel.GroupType combinedType, SymbolData symbolData, boolean option, boolean stock) {
        if (combinedType == GroupModel.GroupType.OPEN_SIGNAL) {
            //combine
            List<SignalBean> optionList = FirebaseStoreManager.getInstance(SigCollectionType.OPTION).getSignalList(SignalBean.SignalSegmentType.WORKING);
            List<SignalBean> openStockList = FirebaseStoreManager.getInstance(SigCollectionType.STOCK).getSignalList(SignalBean.SignalSegmentType.WORKING);
            // Stock signals for the open view combine the working and long-term segments, with the
            // working ones first.
            List<SignalBean> longStockList = FirebaseStoreManager.getInstance(SigCollectionType.STOCK).getSignalList(SignalBean.SignalSegmentType.LONG_TERM);

            List<SignalBean> stockList = new ArrayList<>();
            stockList.addAll(openStockList);
            stockList.addAll(longStockList);

            // When both flags are set, this delegates with "All", so the name list and the time
            // list hold the same rows, and the second is sorted newest sent first.
            if (option && stock) {
                //open and true
                return StatSignalFilterManager.getInstance().getAllOptionStockTypeBean(optionList, stockList, symbolData, "All");
            } else {
                //other situation
                List<StatLayoutTypeBean> allOptionList = getOnlyOptionStockBean(optionList, StatViewType.OPTION_SIGNAL, symbolData);
                List<StatLayoutTypeBean> allStockList = getOnlyOptionStockBean(stockList, StatViewType.STOCK_SIGNAL, symbolData);

                if (allOptionList.size() == 0 && allStockList.size() == 0) {
                    //no bean, total empty
                    return new FilterResult(new ArrayList<>(), new ArrayList<>());

                } else if (allOptionList.size() != 0 && allStockList.size() == 0) {
                    //part empty
                    if (stock) {
                        // Only option rows exist for the symbol. They are returned when stock is
                        // true; otherwise a single OPTION_NO_PAY placeholder replaces them. In
                        // these branches both FilterResult fields share the same list object.
                        return new FilterResult(allOptionList, allOptionList);
                    } else {
                        List<StatLayoutTypeBean> finalList = new ArrayList<>();
                        finalList.add(new StatLayoutTypeBean(null, StatViewType.OPTION_NO_PAY));
                        return new FilterResult(finalList, finalList);
                    }
                } else if (allStockList.size() != 0 && allOptionList.size() == 0) {
                    // Mirror case for stock rows, gated by option: when option is false, one
                    // STOCK_NO_PAY placeholder is returned instead.
                    if (option) {
                        return new FilterResult(allStockList, allStockList);
                    } else {
                        List<StatLayoutTypeBean> finalList = new ArrayList<>();
                        finalList.add(new StatLayoutTypeBean(null, StatViewType.STOCK_NO_PAY));
                        return new FilterResult(finalList, finalList);
                    }
                }
                //part empty done

                List<StatLayoutTypeBean> finalList = new ArrayList<>();
                // Both kinds of row exist and at least one flag is false. Option rows are gated by
                // stock and stock rows by option, then a placeholder is appended for each false
                // flag. Example: option true and stock false gives the stock rows followed by one
                // OPTION_NO_PAY row; both false gives just OPTION_NO_PAY then STOCK_NO_PAY.
                if (stock) {
                    finalList.addAll(allOptionList);
                }
                if (option) {
                    finalList.addAll(allStockList);
                }

                if (!stock) {
                    finalList.add(new StatLayoutTypeBean(null, StatViewType.OPTION_NO_PAY));
                }

                if (!option) {
                    finalList.add(new StatLayoutTypeBean(null, StatViewType.STOCK_NO_PAY));
                }

                return new FilterResult(finalList, finalList);
            }

        } else if (combinedType == GroupModel.GroupType.CLOSE_SIGNAL) {
            List<SignalBean> optionList = FirebaseStoreManager.getInstance(SigCollectionType.OPTION).getSignalList(SignalBean.SignalSegmentType.CLOSE);
            List<SignalBean> stockList = FirebaseStoreManager.getInstance(SigCollectionType.STOCK).getSignalList(SignalBean.SignalSegmentType.CLOSE);
            // Closed signals use the persisted year, so the time list may be shorter than the name
            // list.
            String timeConfig = StatSignalFilterManager.getInstance().getTimeConfig();
            return StatSignalFilterManager.getInstance().getAllOptionStockTypeBean(optionList, stockList, symbolData, timeConfig);

        } else {
            return new FilterResult(new ArrayList<>(), new ArrayList<>());
        }
    }


    /**
     * Wraps each signal whose ticker equals the symbol, using the same matching as
     * filterSignalBeanSymbol. A signal with a null ticker throws NullPointerException, and an
     * empty input gives an empty list.
     */
    private List<StatLayoutTypeBean> getOnlyOptionStockBean(List<SignalBean> signalBeanList, StatViewType statViewType, SymbolData symbolData) {
        List<StatLayoutTypeBean> allOptionList = new ArrayList<>();
        for (SignalBean bean : signalBeanList) {
            if (bean.getTicker().equals(symbolData.getSymbol())) {
                allOptionList.add(new StatLayoutTypeBean(bean, statViewType));
            }
        }
        return allOptionList;
    }

    /**
     * Parses the start timestamp string; a null or non-numeric value throws NumberFormatException.
     */
    private long getTime(SignalBean bean) {
        return Long.parseLong(bean.getStartDateTimestamp());
    }

    /**
     * Filters both lists by ticker, then by year, and keeps option rows ahead of stock rows in
     * each result. The name list stays in source order; only the name-and-time list is sorted.
     */
    private FilterResult getAllOptionStockTypeBean(List<SignalBean> optionList, List<SignalBean> stockList, SymbolData symbolData, String timeConfig) {
        String searchName = symbolData.getSymbol();
        //first filter symbol
        List<StatLayoutTypeBean> optionListSymbol = filterSignalBeanSymbol(searchName, optionList, StatViewType.OPTION_SIGNAL);
        List<StatLayoutTypeBean> stockListSymbol = filterSignalBeanSymbol(searchName, stockList, StatViewType.STOCK_SIGNAL);

        //then filter time
        List<StatLayoutTypeBean> optionListTime = filterSignalBeanTime(timeConfig, optionListSymbol);
        List<StatLayoutTypeBean> stockListTime = filterSignalBeanTime(timeConfig, stockListSymbol);

        //first add option, and stock, with symbol
        List<StatLayoutTypeBean> allNameBeanList = new ArrayList<>();
        allNameBeanList.addAll(optionListSymbol);
        allNameBeanList.addAll(stockListSymbol);

        //add time filter result bean
        List<StatLayoutTypeBean> allTimeNameList = new ArrayList<>();
        allTimeNameList.addAll(optionListTime);
        allTimeNameList.addAll(stockListTime);

        //time sort, newest sent first
        Collections.sort(allTimeNameList, new Comparator<StatLayoutTypeBean>() {
            @Override
            public int compare(StatLayoutTypeBean o1, StatLayoutTypeBean o2) {
                // Sorts in descending order of sent time: sent times 100, 300 and 200 become 300,
                // 200, 100. A row with a null bean compares equal to everything, but rows built
                // here always carry a bean. Collections.sort is stable, so rows with equal sent
                // times keep options before stocks.
                if (o1.getSignalBean() != null && o2.getSignalBean() != null) {

                    if (o1.getSignalBean().getSentTime() < o2.getSignalBean().getSentTime()) {
                        return 1;
                    } else if (o1.getSignalBean().getSentTime() == o2.getSignalBean().getSentTime()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
                return 0;
            }
        });
        return new FilterResult(allNameBeanList, allTimeNameList);
    }

    private List<StatLayoutTypeBean> filterSignalBeanSymbol(String symbolName, List<SignalBean> list, StatViewType statViewType) {
        List<StatLayoutTypeBean> optionListSymbol = new ArrayList<>();
        for (SignalBean bean : list) {
            if (bean.getTicker().equals(symbolName)) {
                optionListSymbol.add(new StatLayoutTypeBean(bean, statViewType));
            }
        }
        return optionListSymbol;
    }

    /**
     * Keeps rows by the year of their start timestamp, not their sent time. A null or "All" config
     * copies the list unchanged. Any other value must parse as an integer, or Integer.parseInt
     * throws NumberFormatException.
     */
    private List<StatLayoutTypeBean> filterSignalBeanTime(String timeConfig, List<StatLayoutTypeBean> list) {
        List<StatLayoutTypeBean> optionListTime = new ArrayList<>();
        if (timeConfig == null || timeConfig.equals("All")) {
            optionListTime = new ArrayList<>(list);
        } else {
            // keep beans whose start time falls within the configured year
            long start = TimeUtils.getTime(timeConfig);
            // For "2021" a row is kept when TimeUtils.getTime("2021") <= its start timestamp <
            // TimeUtils.getTime("2022"). The upper bound is exclusive, so two adjacent years never
            // both claim a row. Both bounds must use the same unit as the stored timestamps. Rows
            // with a null bean are skipped.
            long end = TimeUtils.getTime(String.valueOf(Integer.parseInt(timeConfig) + 1));
            for (StatLayoutTypeBean bean : list) {
                if (bean.getSignalBean() != null) {
                    long beanTime = getTime(bean.getSignalBean());
                    if (beanTime >= start && beanTime < end) {
                        optionListTime.add(bean);
                    }
                }
            }
        }
        return optionListTime;
    }

    /**
     * Holds the lists exactly as given, without copying. In the open-signal paths other than the
     * both-flags case, both fields point to the same list, so changing one changes the other.
     */
    public static class FilterResult {
        private List<StatLayoutTypeBean> filteredNameList;
        private List<StatLayoutTypeBean> filteredNameAndTimeList;

        public FilterResult(List<StatLayoutTypeBean> filteredNameList, List<StatLayoutTypeBean> filteredNameAndTimeList) {
            this.filteredNameList = filteredNameList;
            this.filteredNameAndTimeList = filteredNameAndTimeList;
        }

        public List<StatLayoutTypeBean> getFilteredNameList() {
            return filteredNameList;
        }

        public void setFilteredNameList(List<StatLayoutTypeBean> filteredNameList) {
            this.filteredNameList = filteredNameList;
        }

        public List<StatLayoutTypeBean> getFilteredNameAndTimeList() {
            return filteredNameAndTimeList;
        }

        public void setFilteredNameAndTimeList(List<StatLayoutTypeBean> filteredNameAndTimeList) {
            this.filteredNameAndTimeList = filteredNameAndTimeList;
        }
    }
}
