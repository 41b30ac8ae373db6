/*
 * Two-state down/up marker; getLayout gives 1 for up and 0 for down.
 */
package com.pribevex.stockscanner.enumpackage;

public enum StateUpDownType {
    TYPE_DOWN,
    TYPE_UP;

    /**
     * Reads by ordinal: 0 is TYPE_DOWN and 1 is TYPE_UP; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static StateUpDownType getType(int val) {
        return StateUpDownType.values()[val];
    }

    public int getLayout() {
        int layout = 0;

        switch (this) {
            case TYPE_UP:
                layout = 1;
                break;

            case TYPE_DOWN:
            default:
                break;
        }

        return layout;
    }

}
