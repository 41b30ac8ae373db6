package com.pribevex.stockscanner.enumpackage;

import com.pribevex.stockscanner.R;

/**
 * Row kinds of the side menu. The value is the RecyclerView view type, and each kind names the
 * layout its rows are inflated from: TYPE_TWO (the version row) also shows the version name.
 */
public enum MenuItemLayoutType {

    TYPE_ONE(0, R.layout.leftmenu_item_one),
    TYPE_TWO(1, R.layout.leftmenu_item_two);

    private final int val;
    private final int layout;

    MenuItemLayoutType(int val, int layout) {
        this.val = val;
        this.layout = layout;
    }

    public int getVal() {
        return val;
    }

    public int getLayout() {
        return layout;
    }

    /**
     * Maps a view type back to its kind. An unknown value gives TYPE_ONE.
     */
    public static MenuItemLayoutType getType(int val) {
        for (MenuItemLayoutType type : values()) {
            if (type.val == val) {
                return type;
            }
        }
        return TYPE_ONE;
    }
}
