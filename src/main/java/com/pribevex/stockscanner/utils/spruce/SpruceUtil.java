/*
 * Plays a staggered fade-and-slide entrance on the rows a RecyclerView has laid out, remembering
 * per list a key for the data last animated, so a repeat call with the same data does nothing.
 */
package com.pribevex.stockscanner.utils.spruce;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Entrance animation for list rows: the visible rows fade and slide in one after another. It runs
 * when the list's data changes, not on every layout pass.
 */
public class SpruceUtil {

    private static final long DURATION = 300;
    private static final long INTER_OBJECT_DELAY = 50;

    /**
     * Weak keys let a discarded RecyclerView drop out of the map.
     */
    private static final Map<RecyclerView, Integer> lastShown = new WeakHashMap<>();

    public static void initSpruce(RecyclerView recyclerView, List<?> data) {
        if (recyclerView == null || data == null || data.isEmpty() || recyclerView.getChildCount() == 0) {
            return;
        }
        // The key mixes the list's identity with its size: adding a row to the same list moves the
        // key by 1, while replacing rows in place keeps it.
        int dataKey = System.identityHashCode(data) * 31 + data.size();
        Integer previous = lastShown.get(recyclerView);
        if (previous != null && previous == dataKey) {
            return;
        }
        lastShown.put(recyclerView, dataKey);

        // 24 dp in pixels; at density 3 each row starts 72 px low.
        float offset = recyclerView.getResources().getDisplayMetrics().density * 24;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            child.animate().cancel();
            child.setAlpha(0f);
            child.setTranslationY(offset);
            child.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(i * INTER_OBJECT_DELAY)
                    .setDuration(DURATION)
                    .start();
        }
    }
}
