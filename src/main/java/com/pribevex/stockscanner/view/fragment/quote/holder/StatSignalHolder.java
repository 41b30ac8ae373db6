/*
 * Maps a stat view type to the concrete holder that renders it. getStatViewHolder builds that
 * holder around the stored item view, and getStatViewClass names the same class, so both switches
 * must stay in step. Header goes to the title holder, quote to the chart, summary to the summary
 * holder, both unpaid types to the purchase holder, and every other type to the stock analysis
 * holder.
 */
package com.pribevex.stockscanner.view.fragment.quote.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.pribevex.stockscanner.enumpackage.StatViewType;
import com.pribevex.stockscanner.interfaces.IStatViewType;

public class StatSignalHolder extends BaseViewHolder implements IStatViewType {


    private final StatViewType statViewType;
    private final View view;


    public StatSignalHolder(@NonNull View itemView, StatViewType statViewType) {
        super(itemView);
        this.view = itemView;
        this.statViewType = statViewType;
    }

    @Override
    public StatViewType getStatViewType() {
        return statViewType;
    }

    /**
     * Each call builds a new holder whose constructor looks up its views again in the same item
     * view, so that view must carry the layout the type expects.
     */
    public BaseViewHolder getStatViewHolder() {
        BaseViewHolder holder;
        switch (statViewType) {
            case HEADER:
                holder = new StatSignalTitleHolder(view, statViewType);
                break;
            case STAT_QUOTE:
                holder = new ChartHolder(view, statViewType);
                break;
            case STAT_SUMMARY:
                holder = new SummaryHolder(view, statViewType);
                break;
            case OPTION_NO_PAY:
            case STOCK_NO_PAY:
                holder = new PurchaseHolder(view, statViewType);
                break;
            default:
                holder = new StockAnalysisHolder(view, statViewType);
                break;
        }
        return holder;
    }

    /**
     * Example: STOCK_NO_PAY yields PurchaseHolder.class here and a new PurchaseHolder from
     * getStatViewHolder.
     */
    public Class<? extends BaseViewHolder> getStatViewClass() {
        Class<? extends BaseViewHolder> aClass;
        switch (statViewType) {
            case HEADER:
                aClass = StatSignalTitleHolder.class;
                break;
            case STAT_QUOTE:
                aClass = ChartHolder.class;
                break;
            case STAT_SUMMARY:
                aClass = SummaryHolder.class;
                break;
            case OPTION_NO_PAY:
            case STOCK_NO_PAY:
                aClass = PurchaseHolder.class;
                break;
            default:
                aClass = StockAnalysisHolder.class;
        }
        return aClass;
    }
}
