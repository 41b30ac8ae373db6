/*
 * Blurs a bitmap off the main thread, then asks a weakly held view to redraw. doInBackground blurs
 * bitmapToBlur into blurredBitmap and reports whether a redraw is wanted. onPostExecute runs on
 * the main thread and invalidates the view only when that result is true and the view is still
 * reachable, attached and hosted by a live Activity.
 */
package com.github.mmin18.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import java.lang.ref.WeakReference;

public class BlurTask extends AsyncTask<Void, Void, Boolean> {
    private WeakReference<View> viewRef;
    private BlurImpl mBlurImpl;
    private Bitmap bitmapToBlur;
    private Bitmap blurredBitmap;
    private boolean redrawBitmap;
    private boolean differentRoot;

    public BlurTask(WeakReference<View> viewRef, BlurImpl mBlurImpl, Bitmap bitmapToBlur, Bitmap blurredBitmap, boolean redrawBitmap, boolean differentRoot) {
        this.viewRef = viewRef;
        this.mBlurImpl = mBlurImpl;
        this.bitmapToBlur = bitmapToBlur;
        this.blurredBitmap = blurredBitmap;
        this.redrawBitmap = redrawBitmap;
        this.differentRoot = differentRoot;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            mBlurImpl.blur(bitmapToBlur, blurredBitmap);
        } catch (Throwable t) {
            // Any failure inside the blur, including errors, is swallowed here, so no redraw
            // follows.
            return false;
        }
        // A blur that succeeds still yields false when neither flag is set, so the view is left
        // untouched.
        return redrawBitmap || differentRoot;
    }

    @Override
    protected void onPostExecute(Boolean isSucess) {
        if (isSucess) {
            View mView = viewRef.get();
            if (mView == null) {
                return;
            }
            if (!mView.isAttachedToWindow()) {
                return;
            }
            Context context = mView.getContext();
            // A view whose context is not an Activity is never invalidated on this path.
            if (context instanceof Activity) {
                Activity a = (Activity) context;
                if (a.isFinishing()) {
                    return;
                }
                if (a.isDestroyed()) {
                    return;
                }
                mView.invalidate();
            }
        }
    }
}
