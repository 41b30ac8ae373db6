/*
 * Decides and applies how much of a signal row is hidden behind blur views. getMask picks one of
 * three mask levels from the UI type, the row's section, its index and membership, and
 * signalBlurView then sets the row's overlays and unlock text to match. The levels are: show
 * everything, blur only the buy, gain and sell areas, or blur the whole item with the unlock text.
 * An instance holds one row's views, and the sell blurs are optional.
 */
package com.pribevex.stockscanner.utils;

import android.view.View;
import android.widget.TextView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.pribevex.stockscanner.enumpackage.SigMaskType;
import com.pribevex.stockscanner.enumpackage.SigUIType;
import com.pribevex.stockscanner.model.bean.register.RegisterBean;
import com.pribevex.stockscanner.model.bean.signal.SignalBean;

import java.util.ArrayList;

public class BlurUtils {
    private final RealtimeBlurView blurViewItem;
    private final RealtimeBlurView blurViewBuy;
    private final RealtimeBlurView blurViewGain;
    /**
     * Empty unless the five-argument constructor supplies a list; a null list is tolerated there,
     * since each apply method checks for it.
     */
    private ArrayList<RealtimeBlurView> blurViewSells = new ArrayList<>();
    private final TextView textUnlock;
    public BlurUtils( RealtimeBlurView blurViewItem, RealtimeBlurView blurViewBuy, RealtimeBlurView blurViewGain, TextView textUnlock) {
        this.blurViewItem = blurViewItem;
        this.blurViewBuy = blurViewBuy;
        this.blurViewGain = blurViewGain;
        this.textUnlock = textUnlock;
    }
    public BlurUtils( RealtimeBlurView blurViewItem, RealtimeBlurView blurViewBuy, RealtimeBlurView blurViewGain, ArrayList<RealtimeBlurView> blurViewSells, TextView textUnlock) {
        this.blurViewItem = blurViewItem;
        this.blurViewBuy = blurViewBuy;
        this.blurViewGain = blurViewGain;
        this.blurViewSells = blurViewSells;
        this.textUnlock = textUnlock;
    }

    /**
     * Each level comes in 2, 3 and 5 variants, one per UI type, and all variants of a level set
     * the same visibility. Every apply method sets each view, so reusing a row for another level
     * leaves nothing from before; any unlisted value changes nothing, and a null maskType throws
     * NullPointerException.
     */
    public void signalBlurView(SigMaskType maskType) {
        switch (maskType) {
            case SHOW_ALL_2:
            case SHOW_ALL_3:
            case SHOW_ALL_5:
                signal_show_all( blurViewItem,  blurViewBuy,  blurViewGain,  blurViewSells,  textUnlock);
                break;
            case MASK_VALUE_2:
            case MASK_VALUE_3:
            case MASK_VALUE_5:
                signal_mask_value( blurViewItem,  blurViewBuy,  blurViewGain,  blurViewSells,  textUnlock);
                break;
            case MASK_ALL_2:
            case MASK_ALL_3:
            case MASK_ALL_5:
                signal_mask_all( blurViewItem,  blurViewBuy,  blurViewGain,  blurViewSells,  textUnlock);
                break;
        }
    }
    /**
     * True when the index is at or below the section's threshold, inclusive. For example, with
     * working_mask_index 3 a working row at index 3 is true and one at 4 is false. Sections other
     * than the three listed return false.
     */
    public boolean isLessThanMaskIndex(SignalBean.SignalSegmentType sectionType, RegisterBean.DataBean.PremiumInfoBean.SortIndexBean sortIndexBean, int index) {
        switch (sectionType) {
            case WORKING :
                return index<=sortIndexBean.working_mask_index;
            case LONG_TERM:
                return index<=sortIndexBean.long_term_mask_index;
            case CLOSE:
                return index<=sortIndexBean.close_mask_index;

        }
        return false;
    }

    /**
     * The UI type picks the 2, 3 or 5 variant of each level, and any other UI type throws
     * IllegalStateException.
     */
    public SigMaskType getMask(SignalBean.SignalSegmentType sectionType, int index, boolean isMember
            , SigUIType uIType, RegisterBean.DataBean.PremiumInfoBean.SortIndexBean sortIndexBean) {
        SigMaskType shoeAll = null ,maskValue = null ,maskAll = null;
        switch (uIType){
            case STOCK_CRYPTO_UI:
                shoeAll = SigMaskType.SHOW_ALL_2;
                maskValue = SigMaskType.MASK_VALUE_2;
                maskAll = SigMaskType.MASK_ALL_2;
                break;
            case OPTION_UI:
                shoeAll = SigMaskType.SHOW_ALL_3;
                maskValue = SigMaskType.MASK_VALUE_3;
                maskAll = SigMaskType.MASK_ALL_3;
                break;
            case SIGNAL2_UI:
                shoeAll = SigMaskType.SHOW_ALL_5;
                maskValue = SigMaskType.MASK_VALUE_5;
                maskAll = SigMaskType.MASK_ALL_5;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + uIType);
        }
        // Members always see everything. For working and long-term rows, non-members get the
        // values blurred up to the threshold and the whole row masked beyond it. Closed rows are
        // shown in full up to the threshold and fully masked beyond it, so with close_mask_index 2
        // index 2 is shown and index 3 masked.
        switch (sectionType) {
            case WORKING :
            case LONG_TERM:
                if (isMember) {
                    return shoeAll;
                } else if (isLessThanMaskIndex(sectionType,sortIndexBean,index)) {
                    return maskValue;
                } else {
                    return maskAll;
                }
            case CLOSE:
                if (isMember) {
                    return shoeAll;
                } else if (isLessThanMaskIndex(sectionType,sortIndexBean,index)) {
                    return shoeAll;
                } else {
                    return maskAll;
                }
            default:
                return maskAll;
        }
    }

    private static void signal_show_all(RealtimeBlurView blurViewItem, RealtimeBlurView blurViewBuy, RealtimeBlurView blurViewGain, ArrayList<RealtimeBlurView> blurViewSells, TextView textUnlock) {
        blurViewItem.setVisibility(View.GONE);
        blurViewBuy.setVisibility(View.GONE);
        blurViewGain.setVisibility(View.GONE);
        textUnlock.setVisibility(View.GONE);
        if (blurViewSells != null) {
            for(RealtimeBlurView blurViewSell : blurViewSells) {
                blurViewSell.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Only the value overlays show, while the whole-item blur and unlock text are hidden.
     */
    private static void signal_mask_value(RealtimeBlurView blurViewItem, RealtimeBlurView blurViewBuy, RealtimeBlurView blurViewGain, ArrayList<RealtimeBlurView> blurViewSells, TextView textUnlock) {
        blurViewItem.setVisibility(View.GONE);
        textUnlock.setVisibility(View.GONE);
        blurViewBuy.setVisibility(View.VISIBLE);
        blurViewGain.setVisibility(View.VISIBLE);
        if (blurViewSells != null) {
            for(RealtimeBlurView blurViewSell : blurViewSells) {
                blurViewSell.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * The whole-item blur and unlock text show, and the value blurs are hidden so that only one
     * overlay applies.
     */
    private static void signal_mask_all(RealtimeBlurView blurViewItem, RealtimeBlurView blurViewBuy, RealtimeBlurView blurViewGain, ArrayList<RealtimeBlurView> blurViewSells, TextView textUnlock) {
        blurViewItem.setVisibility(View.VISIBLE);
        textUnlock.setVisibility(View.VISIBLE);
        blurViewBuy.setVisibility(View.GONE);
        blurViewGain.setVisibility(View.GONE);
        if (blurViewSells != null) {
            for(RealtimeBlurView blurViewSell : blurViewSells) {
                blurViewSell.setVisibility(View.GONE);
            }
        }
    }
}
