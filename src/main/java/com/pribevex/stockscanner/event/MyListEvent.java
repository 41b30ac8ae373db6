package com.pribevex.stockscanner.event;

/**
 * Sticky EventBus event carrying the signal ("sin") of the watch list in use, so the quote pages
 * star symbols in the list whose file is "stat_sp" + sin.
 */
public class MyListEvent {

    private final String sin;

    public MyListEvent(String sin) {
        this.sin = sin;
    }

    public String getSin() {
        return sin;
    }
}
