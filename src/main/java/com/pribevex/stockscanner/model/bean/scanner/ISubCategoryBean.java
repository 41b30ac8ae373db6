/*
 * Contract for a list entry that supplies its display title and reacts to its own click.
 */
package com.pribevex.stockscanner.model.bean.scanner;

import android.content.Context;

public interface ISubCategoryBean {
    String getSubCategoryTitle();
    void click(Context context);
}
