/*
 * Lays out a quote screen as groups in a RecyclerView. Each group from the SignalAdapterDataBean
 * has an optional title header, no footer, and child rows whose view type the group's GroupType
 * picks from its open/close children. Headers and stat rows (quote chart, summary, analysis,
 * no-purchase masks) get a StatSignalHolder, while signal rows keep a SignalItemAdapter.ViewHolder
 * in their item view's tag. On its first bind each StatSignalHolder subscribes to the stat subject
 * from PresenterAdapterController, and the quote row reads the data those emissions leave behind.
 * Quote and analysis rows also ask the presenter for stats on the current symbol each time they
 * bind.
 */
package com.pribevex.stockscanner.view.adapter.quote;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.enumpackage.StatViewType;
import com.pribevex.stockscanner.model.bean.StatGroupBean;
import com.pribevex.stockscanner.model.bean.StatLayoutTypeBean;
import com.pribevex.stockscanner.model.bean.signal.SignalAdapterDataBean;
import com.pribevex.stockscanner.model.bean.signal.SignalBean;
import com.pribevex.stockscanner.model.bean.stat.StatBean;
import com.pribevex.stockscanner.model.imodel.GroupModel;
import com.pribevex.stockscanner.presenter.Stat_Quote_Search_Analysis_ResultPresenter;
import com.pribevex.stockscanner.utils.quote.PresenterAdapterController;
import com.pribevex.stockscanner.view.adapter.signal.common.SignalItemAdapter;
import com.pribevex.stockscanner.view.fragment.quote.SymbolData;
import com.pribevex.stockscanner.view.fragment.quote.holder.ChartHolder;
import com.pribevex.stockscanner.view.fragment.quote.holder.PurchaseHolder;
import com.pribevex.stockscanner.view.fragment.quote.holder.StatSignalHolder;
import com.pribevex.stockscanner.view.fragment.quote.holder.StatSignalTitleHolder;
import com.pribevex.stockscanner.view.fragment.quote.holder.StockAnalysisHolder;
import com.pribevex.stockscanner.view.fragment.quote.holder.SummaryHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StatGroupAdapter extends GroupedRecyclerViewAdapter {


    public static final String spName = "stat_time_selected";
    public static final String SELECTED = "selected_stat";
    public static final String KLINE = "kline";
    public static final String POLYLINE = "polyline";
    public static final String CHOICE = "choice";
    public static final String TAG = "StatGroupAdapter";
    private final Stat_Quote_Search_Analysis_ResultPresenter statQuoteSearchResultPresenter;
    /**
     * Picks between signal row layouts and is passed to SignalItemAdapter when binding; holders
     * created before a change keep the ViewHolder built with the old value.
     */
    private SignalItemAdapter.ItemType itemType = SignalItemAdapter.ItemType.MULTIPLE;
    /**
     * Starts from SignalAdapterDataBean.getDefault() rather than null, so group counts are read
     * from it even before setDataBean runs.
     */
    private SignalAdapterDataBean dataBean = SignalAdapterDataBean.getDefault();
    Activity mActivity;
    Context mContext;
    /**
     * Last stat data delivered to any subscribed holder; it is null until the first emission and
     * is replaced by every emission, whatever its code.
     */
    private StatBean.Data data;
    /**
     * Holders already subscribed to the stat subject; nothing here removes entries, so the set
     * grows with each distinct holder instance.
     */
    private final Set<StatSignalHolder> subscribedHolders = new HashSet<>();


    /**
     * Constructor.
     *
     * @param context Context.
     */
    public StatGroupAdapter(Activity activity, Context context, Stat_Quote_Search_Analysis_ResultPresenter quoteSearchAnalysisResultPresenter) {
        super(context);
        mActivity = activity;
        mContext = context;
        statQuoteSearchResultPresenter = quoteSearchAnalysisResultPresenter;
    }

    public void setItemType(SignalItemAdapter.ItemType type) {
        itemType = type;
    }

    /**
     * Replaces the groups without notifying the RecyclerView; rows change only after a separate
     * change notification.
     */
    public void setDataBean(SignalAdapterDataBean bean) {
        dataBean = bean;
        Logger.t(TAG).d("data bean: %s", dataBean);
    }

    @Override
    public int getGroupCount() {
        return dataBean.getGroupBeanList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<StatGroupBean> groupBeanList = dataBean.getGroupBeanList();
        // Returns 0 only when groupPosition is larger than the list size; hasHeader and
        // getItemViewType use the same check.
        if (groupBeanList.size() < groupPosition) {
            return 0;
        }
        return groupBeanList.get(groupPosition).getChildSize();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        List<StatGroupBean> groupBeanList = dataBean.getGroupBeanList();
        if (groupBeanList.size() < groupPosition) {
            return false;
        }
        return groupBeanList.get(groupPosition).hasHeader();
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.open_close_title;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        // The int view type is turned back into a StatViewType, and that type's layout also
        // depends on the current itemType.
        return StatViewType.getStatTypeFromInt(viewType).getLayoutId(itemType);
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Converts the flat adapter position into a group index and an index within that group.
        int groupPosition = getGroupPositionForPosition(position);
        int childPosition = getChildPositionForPosition(groupPosition, position);
        Logger.t(TAG).d("getItemViewType groupPosition: %s, childPosition: %s", groupPosition, childPosition);

        // a child position of -1 marks the group header
        if (childPosition == -1) {
            Logger.t(TAG).d("child position for header groupPosition: %s, childPosition: %s", groupPosition,
                    childPosition);
            // onCreateViewHolder maps this value back through getStatTypeFromInt, and it must come
            // out as HEADER there for the title layout and StatSignalHolder to be used.
            return StatViewType.HEADER.getTypeCount();
        } else {
            List<StatGroupBean> groupBeanList = dataBean.getGroupBeanList();
            if (groupBeanList.size() < groupPosition) {
                Logger.t(TAG).e("error size groupBeanList.size: %s, groupPosition: %s", groupBeanList.size(),
                        groupPosition);
                // A group index past the list yields -1 as the view type.
                return -1;
            }
            StatGroupBean bean = groupBeanList.get(groupPosition);
            GroupModel.GroupType type = bean.getGroupType();
            List<StatLayoutTypeBean> beanList = bean.getOpenCloseChildren();
            Logger.t(TAG).d("group type: %s, groupPosition: %s, childPosition: %s, groupBeanList: %s", type, groupPosition,
                    childPosition, groupBeanList);
            // The group type chooses the child's view type from the group's open/close child list
            // and the child's index in it.
            return type.getStatViewType(beanList, childPosition);

        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's base holder is what signal rows and any unlisted type return; headers and
        // stat rows get their own inflated view instead.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        StatViewType statViewType = StatViewType.getStatTypeFromInt(viewType);
        if (statViewType == StatViewType.HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(getHeaderLayout(viewType), parent, false);
            return new StatSignalHolder(view, statViewType);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(getChildLayout(viewType), parent, false);
            switch (statViewType) {
                case STOCK_SIGNAL:
                case OPTION_SIGNAL:
                    // Each signal row keeps its own SignalItemAdapter holder on its item view.
                    holder.itemView.setTag(new SignalItemAdapter.ViewHolder(holder.itemView, itemType));
                    break;
                case STAT_SUMMARY:
                case STAT_QUOTE:
                case STAT_STOCK_ANALYSIS:
                case STOCK_NO_PAY:
                case OPTION_NO_PAY:
                    return new StatSignalHolder(view, statViewType);
            }
            return holder;
        }
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        if (holder instanceof StatSignalHolder) {
            StatSignalHolder statSignalHolder = (StatSignalHolder) holder;
            StatViewType statViewType = statSignalHolder.getStatViewType();
            // Only HEADER holders are filled, and the title holder gets the group bean through
            // setCloseSignal; any other holder is only logged.
            if (statViewType == StatViewType.HEADER) {
                StatSignalTitleHolder statSignalTitleHolder = (StatSignalTitleHolder) statSignalHolder.getStatViewHolder();
                StatGroupBean groupBean = dataBean.getGroupBeanList().get(groupPosition);
                statSignalTitleHolder.setCloseSignal(mContext, groupBean);
            } else {
                Logger.t(TAG).e("error type: %s", statViewType);
            }
        } else {
            Logger.t(TAG).e("error type: %s", holder);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        // The group is looked up first because both the stat branch and the signal branch need its
        // type.
        StatGroupBean groupBean = dataBean.getGroupBeanList().get(groupPosition);
        GroupModel.GroupType type = groupBean.getGroupType();

        if (holder instanceof StatSignalHolder) {
            StatSignalHolder statSignalHolder = (StatSignalHolder) holder;
            // Each holder subscribes once to the shared stat subject. Each one writes the
            // shared data field.
            if (subscribedHolders.add(statSignalHolder)) {
                subscribeStatBeanData(statSignalHolder);
            }
            StatViewType statViewType = statSignalHolder.getStatViewType();

            // Symbol and name come from the data bean's single SymbolData, so every group shows
            // the same symbol.
            SymbolData symbolData = dataBean.getSymbolData();
            String symbol = symbolData.getSymbol();
            String name = symbolData.getName();

            switch (statViewType) {
                case STAT_STOCK_ANALYSIS: {
                    StockAnalysisHolder anHolder = (StockAnalysisHolder) statSignalHolder.getStatViewHolder();
                    anHolder.txtSymbol.setText(symbol);
                    anHolder.txtName.setText(name);
                    // Stats are requested on every bind, so each time the row scrolls back into
                    // view the request is made again.
                    statQuoteSearchResultPresenter.requestStatResult(symbol);
                    anHolder.setStockAnalysisData(mActivity, mContext, symbol, statQuoteSearchResultPresenter);
                    break;
                }
                case STAT_QUOTE:
                    ChartHolder ckHolder = (ChartHolder) statSignalHolder.getStatViewHolder();
                    ckHolder.setSelector(mActivity, symbolData, statQuoteSearchResultPresenter);
                    statQuoteSearchResultPresenter.requestStatResult(symbol);
                    // data holds whatever the stat subject last delivered, so it may be null or
                    // left over from an earlier emission when this row binds.
                    ckHolder.setQuoteData(mActivity, data, symbolData, statQuoteSearchResultPresenter);
                    break;
                case STOCK_NO_PAY:
                case OPTION_NO_PAY:
                    // The no-purchase mask is set only in OPEN_SIGNAL groups, using the child's
                    // own type from the group's list; in other groups the row stays as inflated.
                    if (type == GroupModel.GroupType.OPEN_SIGNAL) {
                        StatGroupBean statGroupBean = dataBean.getGroupBeanList().get(groupPosition);
                        List<StatLayoutTypeBean> statLayoutTypeBeanList = statGroupBean.getOpenCloseChildren();
                        if (statLayoutTypeBeanList == null) return;
                        StatViewType type1 = statLayoutTypeBeanList.get(childPosition).getType();
                        PurchaseHolder anHolder = (PurchaseHolder) statSignalHolder.getStatViewHolder();
                        anHolder.setNoPurchaseMask(mActivity, type1);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Holders that are not a StatSignalHolder are signal rows whose tag was set in
            // onCreateViewHolder; a missing child list or signal bean returns early and leaves the
            // row's earlier contents in place.
            switch (type) {
                case OPEN_SIGNAL:
                case CLOSE_SIGNAL: {
                    List<StatLayoutTypeBean> statLayoutTypeBeanList = groupBean.getOpenCloseChildren();
                    if (statLayoutTypeBeanList == null) return;
                    SignalBean signalBean = statLayoutTypeBeanList.get(childPosition).getSignalBean();
                    if (signalBean == null) return;
                    SignalItemAdapter.setView(mContext, signalBean, (SignalItemAdapter.ViewHolder) holder.itemView.getTag(), itemType);
                    break;
                }
                default:
                    break;
            }

        }
    }

    /**
     * On each emission the shared field is written first; only a code of 200 with data present
     * then updates this holder, with a "$" price on quote and analysis rows and a full refresh on
     * summary rows. Other view types ignore the emission.
     */
    private void subscribeStatBeanData(StatSignalHolder statSignalHolder) {
        PresenterAdapterController.getStatSubject()
                .subscribe(statBean -> {
                    StatViewType statViewType = statSignalHolder.getStatViewType();
                    // Assigned before the code check, so a non-200 response still replaces the
                    // shared data.
                    data = statBean.getData();
                    if (statBean.getCode() == 200 && data != null) {
                        switch (statViewType) {
                            case STAT_QUOTE:
                                ChartHolder statHolder = (ChartHolder) statSignalHolder.getStatViewHolder();
                                // Shows "$" followed by the server's formatted price, so a
                                // formatted "12.34" appears as "$12.34".
                                statHolder.txtPrice.setText("$" + data.getRegularMarketPrice().getFmt());
                                break;
                            case STAT_SUMMARY:
                                SummaryHolder summaryHolder = (SummaryHolder) statSignalHolder.getStatViewHolder();
                                summaryHolder.updateData(data);
                                break;
                            case STAT_STOCK_ANALYSIS:
                                StockAnalysisHolder stockAnaHolder = (StockAnalysisHolder) statSignalHolder.getStatViewHolder();
                                stockAnaHolder.txtAnaPrice.setText(String.format("$%s", data.getRegularMarketPrice().getFmt()));
                                break;
                        }
                    }
                });
    }
}
