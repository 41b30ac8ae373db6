// Stand-in for NewbieGuide's ScreenUtils (library not served here): dp to px with the context's
// display density.
package com.app.hubert.guide.util;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** dp to whole px, rounded. E.g. 10 dp at density 3 is 30 px. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
