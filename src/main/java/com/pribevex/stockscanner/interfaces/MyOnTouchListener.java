package com.pribevex.stockscanner.interfaces;

import android.view.MotionEvent;

/**
 * Receives every touch the host activity dispatches, before its views do. Registered through
 * MainActivity.registerMyOnTouchListener.
 */
public interface MyOnTouchListener {
    /**
     * Returning true does not stop the activity from dispatching the event to its views.
     */
    boolean onTouch(MotionEvent event);
}
