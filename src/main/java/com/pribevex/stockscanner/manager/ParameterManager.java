package com.pribevex.stockscanner.manager;

import android.content.Context;
import android.view.View;

/**
 * Size helpers for views built in code.
 */
public class ParameterManager {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The height the view wants for its content, in pixels, measured without constraints (the
     * view need not be laid out yet).
     */
    public static int getViewHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
