// Stand-in for RealtimeBlurView (library not served here): before each frame it draws the window
// content behind the view into a downscaled bitmap, blurs it (BoxBlur) and draws it scaled back up
// under its overlay colour. Layout attributes read by name when the app declares them:
// realtimeBlurRadius (dimension, default 10dp), realtimeDownsampleFactor (float, default 4),
// realtimeOverlayColor (color, default #AAFFFFFF).
package com.github.mmin18.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public class RealtimeBlurView extends View {

    /** Number of blur views currently drawing the window into their bitmap (they skip themselves). */
    private static int sRenderingCount;

    private float mDownsampleFactor = 4f;
    private int mOverlayColor = 0xAAFFFFFF;
    private float mBlurRadius;
    private final BlurImpl mBlurImpl = new BoxBlur();
    private Bitmap mBitmapToBlur;
    private Bitmap mBlurredBitmap;
    private Canvas mBlurringCanvas;
    private boolean mIsRendering;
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
        if (attrs != null) {
            TypedArray a = attr(context, attrs, "realtimeBlurRadius");
            if (a != null) {
                mBlurRadius = a.getDimension(0, mBlurRadius);
                a.recycle();
            }
            a = attr(context, attrs, "realtimeDownsampleFactor");
            if (a != null) {
                mDownsampleFactor = Math.max(1f, a.getFloat(0, mDownsampleFactor));
                a.recycle();
            }
            a = attr(context, attrs, "realtimeOverlayColor");
            if (a != null) {
                mOverlayColor = a.getColor(0, mOverlayColor);
                a.recycle();
            }
        }
    }

    /** The attribute's value as a one-entry TypedArray, or null when the app declares no such attr. */
    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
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
        int[] decorLocation = new int[2];
        int[] location = new int[2];
        mDecorView.getLocationInWindow(decorLocation);
        getLocationInWindow(location);
        mBitmapToBlur.eraseColor(mOverlayColor & 0x00ffffff);
        int saved = mBlurringCanvas.save();
        mIsRendering = true;
        sRenderingCount++;
        try {
            mBlurringCanvas.scale(w / (float) getWidth(), h / (float) getHeight());
            mBlurringCanvas.translate(decorLocation[0] - location[0], decorLocation[1] - location[1]);
            mDecorView.draw(mBlurringCanvas);
        } catch (RuntimeException e) {
            // A view that cannot draw off screen leaves the last blurred picture in place.
            return;
        } finally {
            mIsRendering = false;
            sRenderingCount--;
            mBlurringCanvas.restoreToCount(saved);
        }
        mBlurImpl.blur(mBitmapToBlur, mBlurredBitmap);
    }

    @Override
    public void draw(Canvas canvas) {
        // While any blur view renders the window into its bitmap, blur views draw nothing there.
        if (mIsRendering || sRenderingCount > 0) {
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
