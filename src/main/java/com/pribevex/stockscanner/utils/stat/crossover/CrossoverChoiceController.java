/*
 * Holds the on or off choice for the crossover index lines in the static type field and stores it
 * with SPUtils under the choiceCO key. Each change is pushed through a BehaviorSubject, which
 * replays the latest value to new subscribers. getSavedChoice reads storage only while type is
 * null, so after the first load or any update the memory value wins.
 */
package com.pribevex.stockscanner.utils.stat.crossover;

import android.content.Context;

import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.enumpackage.StatChoice.CrossoverIndexChoiceType;
import com.pribevex.stockscanner.utils.sp.SPUtils;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

public class CrossoverChoiceController {
    public static final String TAG = CrossoverChoiceController.class.getSimpleName();
    public static final String CHOICE_CO = "choiceCO";
    public static CrossoverIndexChoiceType type;
    /**
     * 选中了 创建交叉指数线
     */
    private final static BehaviorSubject<CrossoverIndexChoiceType> coSubject = BehaviorSubject.create();

    public static BehaviorSubject<CrossoverIndexChoiceType> getCoSubject() {
        return coSubject;
    }

    public static void saveChoice(CrossoverIndexChoiceType type) {
        if (type == null) {
            return;
        }
        // Saves the static type rather than the argument, which only has to be non-null;
        // reverseChoice assigns type before calling this.
        String choice = CrossoverChoiceController.type == CrossoverIndexChoiceType.CO_CHOICE_TYPE ? CrossoverIndexChoiceType.CO_CHOICE_TYPE.getChoice() : CrossoverIndexChoiceType.CO_NOT_CHOICE_TYPE.getChoice();
        SPUtils.put(App.getAppContext(), "stat_time_selected", CHOICE_CO, choice);
    }

    /**
     * 取出保存的信息
     */
    public static CrossoverIndexChoiceType getSavedChoice(Context context) {
        if (type == null) {
            Object object = SPUtils.get(context, "stat_time_selected", CHOICE_CO, "f");
            String savedCode = Objects.requireNonNull(object).toString();
            // Missing entries default to "f"; any code other than the chosen one means not chosen.
            type = savedCode.equals(CrossoverIndexChoiceType.CO_CHOICE_TYPE.getChoice()) ? CrossoverIndexChoiceType.CO_CHOICE_TYPE : CrossoverIndexChoiceType.CO_NOT_CHOICE_TYPE;
        }
        return type;

    }

    /**
     * 反转选中类型,并存储到内存中和sp
     */
    public static void reverseChoice(CrossoverIndexChoiceType crossoverIndexChoiceType) {


        // Flips the given value, so null or not chosen both become chosen.
        type = crossoverIndexChoiceType == CrossoverIndexChoiceType.CO_CHOICE_TYPE ? CrossoverIndexChoiceType.CO_NOT_CHOICE_TYPE : CrossoverIndexChoiceType.CO_CHOICE_TYPE;


        saveChoice(type);
        updateCOChoice(type);
    }

    public static void updateCOChoice(CrossoverIndexChoiceType chartIndexType) {
        // Emits before assigning type, so a listener reading type synchronously sees the previous
        // value unless reverseChoice already set it.
        getCoSubject().onNext(chartIndexType);
        type=chartIndexType;
    }
}
