/*
 * Provides three toggle buttons that switch the buy/sell point, key levels and crossover chart
 * indicators on and off, gated by the premium INDICATOR permission. On construction it restores
 * the button states from the "stat_time_selected" preferences and writes each restored value into
 * the matching static choice controller, so code reading the controllers sees the same state. A
 * click with permission flips the controller's choice and recolors the button from the new value.
 * A click without permission opens the purchase screen and forces that indicator off.
 */
package com.pribevex.stockscanner.customLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.enumpackage.StatChoice.BsIndexChoiceType;
import com.pribevex.stockscanner.enumpackage.StatChoice.CrossoverIndexChoiceType;
import com.pribevex.stockscanner.enumpackage.StatChoice.KeyLevelsIndexChoiceType;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.utils.stat.bs.BsChoiceController;
import com.pribevex.stockscanner.utils.stat.crossover.CrossoverChoiceController;
import com.pribevex.stockscanner.utils.stat.keylevels.KeyLevelsChoiceController;

public class CustomBuySellLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Kept as fields so that startButton and onClick can recolor the buttons after inflation.
     */
    private TextView btBuySellPoint,btKeyLevels,btCrossover;
    private final Context mContext;


    public CustomBuySellLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initButton();
    }

    /**
     * init button listener
     */
    private void initButton() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_buy_sell, this);
        btBuySellPoint = findViewById(R.id.bt_buy_sell_point);
        btKeyLevels = findViewById(R.id.bt_key_levels);
        btCrossover = findViewById(R.id.bt_crossover);
        btBuySellPoint.setOnClickListener(this);
        btKeyLevels.setOnClickListener(this);
        btCrossover.setOnClickListener(this);
        startButton();
    }

    @Override
    public void onClick(View v) {
        // Permission is queried again on every click rather than reused from startup.
        boolean permission = PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.INDICATOR);
        switch (v.getId()){
            case R.id.bt_buy_sell_point://buy sell
                if(permission){
                    //The permission of bs is obtained, the status of bs is updated and controlled, and the color of the bt is updated
                    BsChoiceController.reverseChoice(BsChoiceController.choiceBS);
                    // The color is taken from the controller's state after reverseChoice, not from
                    // the button's previous look, so the button and the controller stay in step.
                    // Green is shown only if choiceBS ends up as BS_CHOICE_TYPE.
                    changeButtonState(btBuySellPoint,BsChoiceController.choiceBS == BsIndexChoiceType.BS_CHOICE_TYPE);
                }else {
                    //Open the purchase page
                    gotoPurchase();
                    //Reset to initial state
                    BsChoiceController.updateBsChoice(BsIndexChoiceType.BS_NOT_CHOICE_TYPE);
                }
                break;
            case R.id.bt_crossover://crossover
                if (permission) {
                    CrossoverChoiceController.reverseChoice(CrossoverChoiceController.type);
                    changeButtonState(btCrossover,CrossoverChoiceController.type == CrossoverIndexChoiceType.CO_CHOICE_TYPE);
                }else {
                    gotoPurchase();
                    // This follows the buy/sell pattern: without permission the controller is
                    // forced off, and the button background is not touched here.
                    CrossoverChoiceController.updateCOChoice(CrossoverIndexChoiceType.CO_NOT_CHOICE_TYPE);
                }
                break;
            case R.id.bt_key_levels://key levels
                if (permission) {
                    KeyLevelsChoiceController.reverseChoice(KeyLevelsChoiceController.type);
                    changeButtonState(btKeyLevels,KeyLevelsChoiceController.type == KeyLevelsIndexChoiceType.KL_CHOICE_TYPE);
                }else {
                   gotoPurchase();
                    KeyLevelsChoiceController.updateKLChoice(KeyLevelsIndexChoiceType.KL_NOT_CHOICE_TYPE);
                }
                break;
        }
    }

    /**
     * Opens the member flow for the INDICATOR feature with a trace context whose source is
     * "source_quote_indicator"; the last argument is passed as null.
     */
    private void gotoPurchase() {
        TraceContext traceContext = new TraceContext();
        traceContext.setSource("source_quote_indicator");
        MemberRouter.open(mContext, PremiumFeatureType.INDICATOR, traceContext, null);
    }

    /**
     * The state maps directly to a background: true gives the green clicked shape and false gives
     * the default item shape.
     */
    public void changeButtonState(TextView button, boolean state) {
        if (state) {
            button.setBackgroundResource(R.drawable.shape_clicked_green);
        } else {
            button.setBackgroundResource(R.drawable.shape_noification_item);
        }
    }

    /**
     * A saved value is used only when its preference key exists and permission holds. A stored
     * "on" state is therefore ignored once permission is missing.
     */
    private BsIndexChoiceType getBuySellButtonState(){
        boolean permission = PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.INDICATOR);
        if(SPUtils.contains(mContext,"stat_time_selected","choiceBS")&&permission){
            //If it was selected during the last interval, the current button status is equal to the previous button status
            return BsChoiceController.getSavedChoice(mContext);
        }else{
            //If it was not selected during the last interval, or if the permission was lost, the current button status is always off
            return BsIndexChoiceType.BS_NOT_CHOICE_TYPE;
        }
    }

    /**
     * Follows the same rule as the buy/sell lookup, using the choiceKL key; the crossover lookup
     * below uses choiceCO.
     */
    private KeyLevelsIndexChoiceType getKeyLevelsButtonState() {
        boolean permission = PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.INDICATOR);
        if (SPUtils.contains(mContext, "stat_time_selected", "choiceKL")&&permission) {
            return KeyLevelsChoiceController.getSavedChoice(mContext);
        } else {
            return KeyLevelsIndexChoiceType.KL_NOT_CHOICE_TYPE;
        }
    }

    private CrossoverIndexChoiceType getCrossoverButtonState() {
        boolean permission = PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.INDICATOR);
        if (SPUtils.contains(mContext, "stat_time_selected", "choiceCO")&&permission) {
            return CrossoverChoiceController.getSavedChoice(mContext);
        } else {
            return CrossoverIndexChoiceType.CO_NOT_CHOICE_TYPE;
        }
    }

    /**
     * start button state with sharedUtils
     */
    private void startButton() {
        // With permission, each restored value is both drawn and pushed into its controller, so
        // the controllers start from the persisted state. Without permission, only the controllers
        // are reset, and the button backgrounds keep what the inflated layout gave them.
        boolean permission = PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.INDICATOR);
        if (permission){
            BsIndexChoiceType buySellButtonState = getBuySellButtonState();
            changeButtonState(btBuySellPoint, buySellButtonState == BsIndexChoiceType.BS_CHOICE_TYPE);
            BsChoiceController.updateBsChoice(buySellButtonState);
            KeyLevelsIndexChoiceType keyLevelsButtonState = getKeyLevelsButtonState();
            changeButtonState(btKeyLevels, keyLevelsButtonState == KeyLevelsIndexChoiceType.KL_CHOICE_TYPE);
            KeyLevelsChoiceController.updateKLChoice(keyLevelsButtonState);
            CrossoverIndexChoiceType crossoverButtonState = getCrossoverButtonState();
            changeButtonState(btCrossover, crossoverButtonState == CrossoverIndexChoiceType.CO_CHOICE_TYPE);
            CrossoverChoiceController.updateCOChoice(crossoverButtonState);
        } else {
            //If you do not have permission, all indicators are in closed state
            BsChoiceController.updateBsChoice(BsIndexChoiceType.BS_NOT_CHOICE_TYPE);
            KeyLevelsChoiceController.updateKLChoice(KeyLevelsIndexChoiceType.KL_NOT_CHOICE_TYPE);
            CrossoverChoiceController.updateCOChoice(CrossoverIndexChoiceType.CO_NOT_CHOICE_TYPE);
        }
    }
}
