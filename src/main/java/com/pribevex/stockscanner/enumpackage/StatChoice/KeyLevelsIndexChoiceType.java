/*
 * Turns a chosen or not-chosen state into a one-letter flag: "y" for KL_CHOICE_TYPE and "f" for
 * the other constant, which also takes the default branch.
 */
package com.pribevex.stockscanner.enumpackage.StatChoice;

public enum KeyLevelsIndexChoiceType {
    KL_CHOICE_TYPE, KL_NOT_CHOICE_TYPE;

    public String getChoice() {

        String choice;

        switch (this) {

            case KL_CHOICE_TYPE:
                choice = "y";
                break;

            case KL_NOT_CHOICE_TYPE:
            default:
                choice = "f";
                break;

        }

        return choice;
    }

}
