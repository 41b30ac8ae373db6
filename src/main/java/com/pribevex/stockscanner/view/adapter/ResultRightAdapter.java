package com.pribevex.stockscanner.view.adapter;

import android.content.Context;

/**
 * Right-hand column of filter results beside ResultLeftAdapter: the premium results' column, since
 * a filter reply has the same rows as a premium screener reply.
 */
public class ResultRightAdapter extends PremiumRightAdapter {

    public ResultRightAdapter(Context context) {
        super(context);
    }
}
