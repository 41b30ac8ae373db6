/*
 * Keeps the on or off choice for the BS index line in memory and stores it with SPUtils under the
 * choiceBS key. Each change is published through a BehaviorSubject, which hands new subscribers
 * the latest value. getSavedChoice reads storage only while the memory value is null.
 */
package com.pribevex.stockscanner.utils.stat.bs;

import android.content.Context;

import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.enumpackage.StatChoice.BsIndexChoiceType;
import com.pribevex.stockscanner.utils.sp.SPUtils;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

public class BsChoiceController {
    private static final String TAG = BsChoiceController.class.getSimpleName();
    public static final String CHOICE_BS = "choiceBS";
    public static BsIndexChoiceType choiceBS;
    /**
     * 选中了 创建bs指数线
     */
    private static final BehaviorSubject<BsIndexChoiceType> bsSubject = BehaviorSubject.create();


    public static BehaviorSubject<BsIndexChoiceType> getBsSubject() {
        return bsSubject;
    }

    public static void saveChoice(BsIndexChoiceType type) {
        if (type == null) {
            return;
        }
        // The stored value comes from choiceBS, not from the argument, which only guards against
        // null; reverseChoice sets choiceBS first so the two agree.
        String choice = choiceBS == BsIndexChoiceType.BS_CHOICE_TYPE ? BsIndexChoiceType.BS_CHOICE_TYPE.getChoice() : BsIndexChoiceType.BS_NOT_CHOICE_TYPE.getChoice();
        SPUtils.put(App.getAppContext(), "stat_time_selected", CHOICE_BS, choice);
    }

    /**
     * 取出保存的信息
     */
    public static BsIndexChoiceType getSavedChoice(Context context) {
        if (choiceBS == null) {
            Object object = SPUtils.get(context, "stat_time_selected", CHOICE_BS, "f");
            String savedCode = Objects.requireNonNull(object).toString();
            // A missing entry defaults to "f", and anything not matching the chosen code maps to
            // not chosen.
            choiceBS = savedCode.equals(BsIndexChoiceType.BS_CHOICE_TYPE.getChoice()) ? BsIndexChoiceType.BS_CHOICE_TYPE : BsIndexChoiceType.BS_NOT_CHOICE_TYPE;
        }
        return choiceBS;

    }

    /**
     * 反转选中类型,并存取到内存中和sp
     */
    public static void reverseChoice(BsIndexChoiceType bsChoiceType) {


        // Any input other than the chosen type, null included, becomes chosen.
        choiceBS = bsChoiceType == BsIndexChoiceType.BS_CHOICE_TYPE ? BsIndexChoiceType.BS_NOT_CHOICE_TYPE : BsIndexChoiceType.BS_CHOICE_TYPE;


        saveChoice(choiceBS);
        updateBsChoice(choiceBS);
    }
    public static void updateBsChoice(BsIndexChoiceType choiceType) {
        // Subscribers are notified before choiceBS is assigned, so code reading it during onNext
        // sees the old value unless reverseChoice already set it.
        getBsSubject().onNext(choiceType);
        choiceBS = choiceType;
    }
}
