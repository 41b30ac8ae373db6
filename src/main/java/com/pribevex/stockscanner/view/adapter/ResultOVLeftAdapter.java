package com.pribevex.stockscanner.view.adapter;

import android.content.Context;

/**
 * Left column of unusual option volume results: symbol, name and logo for each item, as
 * ResultOILeftAdapter shows them.
 */
public class ResultOVLeftAdapter extends ResultOILeftAdapter {

    public ResultOVLeftAdapter(Context context) {
        super(context);
    }
}
