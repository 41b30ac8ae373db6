/*
 * Draws a round checkable control whose whole look follows a single progress value from 0 to 1.
 * setChecked acts only on a real change and passes the target to animateTo. animateTo animates
 * with a ValueAnimator while attached and jumps straight to the target otherwise. onDraw turns the
 * progress into a ring, a growing fill and a fading white tick. The fill uses the theme's
 * colorAccent when it resolves, else a fixed default.
 */
package com.pribevex.stockscanner.view.customize;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box that fills and draws its tick with a short animation. A click (including
 * callOnClick) toggles it.
 */
public class SmoothCheckBox extends View implements Checkable {

    /**
     * Size in dp used by onMeasure for both sides before the parent's spec is applied.
     */
    private static final int DEFAULT_SIZE_DP = 25;
    private static final long ANIM_DURATION = 200;
    private static final int UNCHECKED_STROKE_COLOR = Color.parseColor("#DFDFDF");
    private static final int DEFAULT_CHECKED_COLOR = Color.parseColor("#FB4846");

    /**
     * One paint serves the ring, fill and tick, so each draw sets style, width and colour before
     * use, and the tick's alpha is restored afterwards.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();
    private final int mCheckedColor;
    private boolean mChecked;
    /**
     * 0 shows the empty ring, 1 the filled circle with its tick.
     */
    private float mProgress;
    private ValueAnimator mAnimator;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colour is read once at construction, so a later theme change does not reach this
        // view.
        mCheckedColor = resolveAccentColor(context);
        setClickable(true);
        // The toggle is this view's click listener, so a listener set on it later replaces the
        // toggling.
        setOnClickListener(v -> toggle());
    }

    /**
     * colorAccent may resolve to a colour int directly or to a resource, which is read through
     * obtainStyledAttributes; if it does not resolve, the default is used.
     */
    private static int resolveAccentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
                int color = a.getColor(0, DEFAULT_CHECKED_COLOR);
                a.recycle();
                return color;
            }
        }
        return DEFAULT_CHECKED_COLOR;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning on an unchanged value keeps a running animation from restarting.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        animateTo(checked ? 1f : 0f);
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    /**
     * Without a window there is nothing to animate, so the end state is set at once.
     */
    private void animateTo(float target) {
        // Cancelling leaves mProgress where the old animation stopped, and the new one starts from
        // there, so a quick second tap reverses the animation midway.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!isAttachedToWindow()) {
            mProgress = target;
            invalidate();
            return;
        }
        // Example: checking runs from 0 to 1 over 200 ms; a tap at 0.6 then runs from 0.6 to 0,
        // again over the full 200 ms.
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // The progress jumps to the end state, so on reattach the view shows the current check
            // state instead of a half-finished frame.
            mProgress = mChecked ? 1f : 0f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The same size is offered for both sides; an EXACTLY spec can still make the view
        // non-square, which is why onDraw takes the smaller side.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP,
                getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The stroke is an eighth of the radius but at least 2 px; a radius of 40 gives 5.
        float stroke = Math.max(2f, radius / 8f);

        // Ring
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        // Any progress above zero turns the ring to the checked colour at once; only the fill and
        // tick show the animation.
        mPaint.setColor(mProgress > 0f ? mCheckedColor : UNCHECKED_STROKE_COLOR);
        // The ring is inset by half the stroke, so its outer edge stays within the radius.
        canvas.drawCircle(cx, cy, radius - stroke / 2f, mPaint);

        if (mProgress <= 0f) {
            return;
        }
        // Fill grows from the centre
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mCheckedColor);
        canvas.drawCircle(cx, cy, (radius - stroke / 2f) * mProgress, mPaint);

        // Tick
        mTickPath.reset();
        // Tick points are fractions of the radius, so the tick scales with the view; with radius
        // 40 centred at (50, 50) it runs from (32, 50) to (46, 64) to (68, 38).
        mTickPath.moveTo(cx - radius * 0.45f, cy);
        mTickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
        mTickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.WHITE);
        // Tick opacity follows progress; at 0.5 the alpha is 127.
        mPaint.setAlpha((int) (255 * mProgress));
        canvas.drawPath(mTickPath, mPaint);
        mPaint.setAlpha(255);
    }
}
