/*
 * Holds the paywall row that stands in for option or stock signals and sends taps to the matching
 * payment screen. The constructor looks up only the layout for its view type, and
 * setNoPurchaseMask attaches the click handler to that same layout.
 */
package com.pribevex.stockscanner.view.fragment.quote.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.enumpackage.StatViewType;
import com.pribevex.stockscanner.interfaces.IStatViewType;
import com.pribevex.stockscanner.utils.stat.GotoUtil;

public class PurchaseHolder extends BaseViewHolder implements IStatViewType {

    public LinearLayout stockPurchase;
    public LinearLayout optionPurchase;

    private final StatViewType statViewType;

    public PurchaseHolder(@NonNull View itemView, StatViewType statViewType) {
        super(itemView);
        this.statViewType = statViewType;
        // Only one of the two layouts is bound and the other stays null; any other view type
        // leaves both null.
        switch (statViewType) {
            case OPTION_NO_PAY:
                this.optionPurchase = (LinearLayout) itemView.findViewById(R.id.option_item_purchase);
                break;
            case STOCK_NO_PAY:
                this.stockPurchase = (LinearLayout) itemView.findViewById(R.id.stock_item_purchase);
                break;
        }
    }

    /**
     * The type passed here chooses which layout gets the listener, so it must match the type given
     * to the constructor; any other type adds no listener.
     */
    public void setNoPurchaseMask(Activity activity, StatViewType statViewType) {
        if(statViewType == StatViewType.OPTION_NO_PAY) optionPurchase.setOnClickListener((v) -> {
            GotoUtil.gotoPayOptionSignal(activity);
        });

        else if(statViewType == StatViewType.STOCK_NO_PAY) stockPurchase.setOnClickListener((v) -> {
            GotoUtil.gotoPayStockSignal(activity);
        });        
    }

    @Override
    public StatViewType getStatViewType() {
        return statViewType;
    }
}
