package com.pribevex.stockscanner.event;

/**
 * Sticky EventBus event posted when a symbol was starred or unstarred on a quote page, so the
 * watch list reloads its rows when it starts again.
 */
public class TouchEvent {

    public boolean isTouch;

    public TouchEvent(boolean isTouch) {
        this.isTouch = isTouch;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }
}
