// Stand-in for RealtimeBlurView (library not served here): before each frame it takes the window
// content behind the view from a downscaled picture of the window (drawn once a frame and shared by
// the blur views of that window), blurs it (BoxBlur) and draws it scaled back up under its overlay
// colour: a 10dp blur radius, downsampled by 4, under #AAFFFFFF. The app's layouts set none of the
// library's attributes, so none are read.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class RealtimeBlurView extends View {

    /** Number of blur views currently drawing the window into a bitmap (they skip themselves). */
    private static int sRenderingCount;
    /** The last window picture (a quarter of the window's size), its window and its frame time. */
    private static Bitmap sWindowBitmap;
    private static WeakReference<View> sWindowDecor = new WeakReference<>(null);
    private static long sWindowFrame;

    private final float mDownsampleFactor = 4f;
    private final int mOverlayColor = 0xAAFFFFFF;
    private final float mBlurRadius;
    private final BlurImpl mBlurImpl = new BoxBlur();
    private Bitmap mBitmapToBlur;
    private Bitmap mBlurredBitmap;
    private Canvas mBlurringCanvas;
    private View mDecorView;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mRectSrc = new Rect();
    private final Rect mRectDst = new Rect();

    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            captureAndBlur();
            return true;
        }
    };

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBlurRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDecorView = getRootView();
        mDecorView.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDecorView != null) {
            mDecorView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
        release();
        super.onDetachedFromWindow();
    }

    private void release() {
        if (mBitmapToBlur != null) {
            mBitmapToBlur.recycle();
            mBitmapToBlur = null;
        }
        if (mBlurredBitmap != null) {
            mBlurredBitmap.recycle();
            mBlurredBitmap = null;
        }
        mBlurringCanvas = null;
        mBlurImpl.release();
    }

    /** Draws the window behind this view into the small bitmap and blurs it. */
    private void captureAndBlur() {
        if (!isShown() || getWidth() == 0 || getHeight() == 0 || mDecorView == null || sRenderingCount > 0
                || !getGlobalVisibleRect(mRectDst)) {
            return;
        }
        float factor = mDownsampleFactor;
        int w = Math.max(1, (int) (getWidth() / factor));
        int h = Math.max(1, (int) (getHeight() / factor));
        if (mBitmapToBlur == null || mBitmapToBlur.getWidth() != w || mBitmapToBlur.getHeight() != h) {
            release();
            mBitmapToBlur = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mBlurredBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mBlurringCanvas = new Canvas(mBitmapToBlur);
        }
        if (!mBlurImpl.prepare(getContext(), mBitmapToBlur, Math.max(1f, mBlurRadius / factor))) {
            return;
        }
        Bitmap window = windowPicture();
        if (window == null) {
            // A view that cannot draw off screen leaves the last blurred picture in place.
            return;
        }
        int[] decorLocation = new int[2];
        int[] location = new int[2];
        mDecorView.getLocationInWindow(decorLocation);
        getLocationInWindow(location);
        float scale = window.getWidth() / (float) mDecorView.getWidth();
        int left = location[0] - decorLocation[0];
        int top = location[1] - decorLocation[1];
        mRectSrc.set(Math.round(left * scale), Math.round(top * scale),
                Math.round((left + getWidth()) * scale), Math.round((top + getHeight()) * scale));
        mRectDst.set(0, 0, w, h);
        mBitmapToBlur.eraseColor(mOverlayColor & 0x00ffffff);
        mBlurringCanvas.drawBitmap(window, mRectSrc, mRectDst, null);
        mBlurImpl.blur(mBitmapToBlur, mBlurredBitmap);
    }

    /** The window drawn at a quarter of its size, once a frame; the blur views of that window share it. */
    private Bitmap windowPicture() {
        long frame = SystemClock.uptimeMillis();
        if (sWindowBitmap != null && sWindowDecor.get() == mDecorView && sWindowFrame == frame) {
            return sWindowBitmap;
        }
        int w = Math.max(1, mDecorView.getWidth() / 4);
        int h = Math.max(1, mDecorView.getHeight() / 4);
        if (sWindowBitmap == null || sWindowBitmap.getWidth() != w || sWindowBitmap.getHeight() != h) {
            sWindowBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        sWindowBitmap.eraseColor(0);
        Canvas canvas = new Canvas(sWindowBitmap);
        canvas.scale(w / (float) mDecorView.getWidth(), h / (float) mDecorView.getHeight());
        sRenderingCount++;
        try {
            mDecorView.draw(canvas);
        } catch (RuntimeException e) {
            sWindowDecor = new WeakReference<>(null);
            return null;
        } finally {
            sRenderingCount--;
        }
        sWindowDecor = new WeakReference<>(mDecorView);
        sWindowFrame = frame;
        return sWindowBitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // While a blur view renders the window into a bitmap, blur views draw nothing there.
        if (sRenderingCount > 0) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBlurredBitmap(canvas, mBlurredBitmap, mOverlayColor);
    }

    /** Draws the blurred picture (if any) stretched over the view, then the overlay colour. */
    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        mRectDst.set(0, 0, getWidth(), getHeight());
        if (blurredBitmap != null) {
            mRectSrc.set(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
            canvas.drawBitmap(blurredBitmap, mRectSrc, mRectDst, null);
        }
        mPaint.setColor(overlayColor);
        canvas.drawRect(mRectDst, mPaint);
    }
}
