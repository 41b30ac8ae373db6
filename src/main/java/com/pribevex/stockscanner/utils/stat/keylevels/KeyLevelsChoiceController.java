/*
 * Holds the app-wide on/off choice for the key-levels chart overlay in static state.
 * getSavedChoice loads it from shared preferences on first use and caches it in type.
 * reverseChoice flips it, persists it and publishes it through a BehaviorSubject, so subscribers,
 * including late ones, receive the current value.
 */
package com.pribevex.stockscanner.utils.stat.keylevels;

import android.content.Context;

import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.enumpackage.StatChoice.KeyLevelsIndexChoiceType;
import com.pribevex.stockscanner.utils.sp.SPUtils;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

public class KeyLevelsChoiceController {

    public static final String TAG = KeyLevelsChoiceController.class.getSimpleName();
    public static final String CHOICE_KL = "choiceKL";

    /**
     * A BehaviorSubject replays the last emitted choice to each new subscriber, and it emits
     * nothing until updateKLChoice is first called.
     */
    private static final BehaviorSubject<KeyLevelsIndexChoiceType> klSubject = BehaviorSubject.create();
    public static KeyLevelsIndexChoiceType type;


    public static BehaviorSubject<KeyLevelsIndexChoiceType> getKlSubject() {
        return klSubject;
    }

    /**
     * The stored string is derived from the static type field, so callers set that field first, as
     * reverseChoice does.
     */
    public static void saveChoice(KeyLevelsIndexChoiceType type) {
        if (type == null) {
            return;
        }
        String choice;
        if (KeyLevelsChoiceController.type == KeyLevelsIndexChoiceType.KL_CHOICE_TYPE) {
            choice = KeyLevelsIndexChoiceType.KL_CHOICE_TYPE.getChoice();
        } else {
            choice = KeyLevelsIndexChoiceType.KL_NOT_CHOICE_TYPE.getChoice();
        }
        SPUtils.put(App.getAppContext(), "stat_time_selected", CHOICE_KL, choice);
    }

    public static KeyLevelsIndexChoiceType getSavedChoice(Context context) {
        if (type == null) {
            // A missing preference falls back to "f". Any stored string that does not equal
            // KL_CHOICE_TYPE's choice string yields KL_NOT_CHOICE_TYPE, and the result is cached
            // so later calls skip the preference read.
            Object object = SPUtils.get(context, "stat_time_selected", CHOICE_KL, "f");
            boolean resultItem = Objects.requireNonNull(object).toString().equals(KeyLevelsIndexChoiceType.KL_CHOICE_TYPE.getChoice());
            if (resultItem) {
                type = KeyLevelsIndexChoiceType.KL_CHOICE_TYPE;
            } else {
                type = KeyLevelsIndexChoiceType.KL_NOT_CHOICE_TYPE;
            }

        }
        return type;
    }

    public static void reverseChoice(KeyLevelsIndexChoiceType type) {
        // A null argument counts as not chosen and flips to KL_CHOICE_TYPE. The field is assigned
        // before saveChoice because saveChoice reads it.
        if (type == KeyLevelsIndexChoiceType.KL_CHOICE_TYPE) {
            KeyLevelsChoiceController.type = KeyLevelsIndexChoiceType.KL_NOT_CHOICE_TYPE;
        } else {
            KeyLevelsChoiceController.type = KeyLevelsIndexChoiceType.KL_CHOICE_TYPE;
        }
        saveChoice(KeyLevelsChoiceController.type);
        updateKLChoice(KeyLevelsChoiceController.type);
    }

    public static void updateKLChoice(KeyLevelsIndexChoiceType type) {
        getKlSubject().onNext(type);
        KeyLevelsChoiceController.type = type;
    }
}
