/*
 * Holds the presenter's view through a weak reference so the presenter does not keep a finished
 * activity or fragment alive. The base screens call attachView when created and detachView when
 * destroyed.
 */
package com.pribevex.stockscanner.base.ui;

import android.content.Context;

import com.pribevex.stockscanner.app.App;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IBaseView> {

    private WeakReference<V> mWeakReference;

    public BasePresenter() {
        // initModel runs from this constructor, before any subclass constructor body or field
        // initializer.
        initModel();
    }

    protected abstract void initModel();

    protected void attachView(V v) {
        mWeakReference = new WeakReference<>(v);
    }

    protected void detachView() {
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    protected boolean isViewAttached() {
        return mWeakReference != null && mWeakReference.get() != null;
    }

    /**
     * Throws if no view was ever attached or after detachView; check isViewAttached first.
     */
    protected V getView() {
        return mWeakReference.get();
    }

    protected Context context() {
        if (isViewAttached() && getView().context() != null) {
            return getView().context();
        }
        return App.getAppContext();
    }
}
