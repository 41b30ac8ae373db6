package com.pribevex.stockscanner.enumpackage;

/**
 * How much of a signal row is shown. SHOW_ALL shows every value, MASK_VALUE blurs the values and
 * MASK_ALL blurs the whole row. The suffix only names the row design (see SigUIType).
 */
public enum SigMaskType {
    SHOW_ALL_2(true),
    MASK_VALUE_2(false),
    MASK_ALL_2(false),

    SHOW_ALL_3(true),
    MASK_VALUE_3(false),
    MASK_ALL_3(false),

    SHOW_ALL_5(true),
    MASK_VALUE_5(false),
    MASK_ALL_5(false);

    private final boolean hasPermissionSignal;

    SigMaskType(boolean hasPermissionSignal) {
        this.hasPermissionSignal = hasPermissionSignal;
    }

    /**
     * True only when the row is shown in full, so a tap may open the signal's page. A masked row
     * leads to the membership page instead.
     */
    public boolean isHasPermissionSignal() {
        return hasPermissionSignal;
    }
}
