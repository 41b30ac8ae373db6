/*
 * Gives presenters and base screens a Context from whichever screen implements the view.
 */
package com.pribevex.stockscanner.base.ui;

import android.content.Context;

public interface IBaseView {

    /**
     * 获取上下文
     */
    Context context();

}
