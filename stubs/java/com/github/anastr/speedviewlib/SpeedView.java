// Stand-in for SpeedView's SpeedView (library not served here): a speedometer gauge drawn plainly: a
// 270 degree arc of coloured sections, tick marks, a needle (Indicator) that moves to the speed
// (animated by speedTo), a centre circle, and the speed text with its unit when its size is above 0.
// The tremble flag is ignored: the needle never trembles. Sections are drawn with butt ends.
// Layout attributes read: sv_maxSpeed (float, default 100), sv_unit (string, default "Km/h"),
// sv_textColor and sv_speedTextColor (the min/max and the speed text colours as colour resources,
// default black).
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;
import com.github.anastr.speedviewlib.components.Style;
import com.github.anastr.speedviewlib.components.indicators.Indicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeedView extends View {

    private static final float START_DEGREE = 135f;
    private static final float SWEEP_DEGREE = 270f;

    private final List<Section> mSections = new ArrayList<>();
    private Indicator mIndicator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private float mMinSpeed = 0f;
    private float mMaxSpeed = 100f;
    private float mSpeed = 0f;
    private float mCurrentSpeed = 0f;
    private String mUnit = "Km/h";
    private float mTextSize;
    private float mSpeedTextSize;
    private float mCenterCircleRadius;
    private int mTextColor = Color.BLACK;
    private int mSpeedTextColor = Color.BLACK;
    private int mMarksNumber = 8;
    private ValueAnimator mAnimator;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextSize = 10f * density;
        mSpeedTextSize = 18f * density;
        mCenterCircleRadius = 20f * density;
        mIndicator = new Indicator(5f * density);
        mIndicator.attach(this);
        makeSections(3, Color.GRAY, Style.BUTT);
        mSections.get(0).setColor(Color.parseColor("#00FF00"));
        mSections.get(1).setColor(Color.parseColor("#FFFF00"));
        mSections.get(2).setColor(Color.parseColor("#FF0000"));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("sv_maxSpeed".equals(attrs.getAttributeName(i))) {
                    setMaxSpeed(attrs.getAttributeFloatValue(i, mMaxSpeed));
                } else if ("sv_unit".equals(attrs.getAttributeName(i))) {
                    setUnit(attrs.getAttributeValue(i));
                } else if ("sv_textColor".equals(attrs.getAttributeName(i))) {
                    mTextColor = getContext().getColor(attrs.getAttributeResourceValue(i, 0));
                } else if ("sv_speedTextColor".equals(attrs.getAttributeName(i))) {
                    mSpeedTextColor = getContext().getColor(attrs.getAttributeResourceValue(i, 0));
                }
            }
        }
    }

    /** Replaces the sections with count equal bands of one colour (the only style is butt ends). */
    public void makeSections(int count, int color, Style style) {
        mSections.clear();
        float width = getSpeedometerWidth();
        for (int i = 0; i < count; i++) {
            Section section = new Section(i / (float) count, (i + 1) / (float) count, color, width);
            section.attach(this);
            mSections.add(section);
        }
        invalidate();
    }

    public List<Section> getSections() {
        return mSections;
    }

    public Indicator getIndicator() {
        return mIndicator;
    }

    public void setIndicator(Indicator indicator) {
        mIndicator = indicator;
        indicator.attach(this);
    }

    public void setWithTremble(boolean withTremble) {
    }

    /** Size (px) of the tick labels. */
    public void setTextSize(float size) {
        mTextSize = size;
        invalidate();
    }

    /** Size (px) of the speed text; 0 hides it. */
    public void setSpeedTextSize(float size) {
        mSpeedTextSize = size;
        invalidate();
    }

    public void setCenterCircleRadius(float radius) {
        mCenterCircleRadius = radius;
        invalidate();
    }

    /** Number of tick marks between the ends of the arc. */
    public void setMarksNumber(int number) {
        mMarksNumber = Math.max(0, number);
        invalidate();
    }

    public void setUnit(String unit) {
        mUnit = unit == null ? "" : unit;
        invalidate();
    }

    /**
     * A max that is not at least one above the min is raised to min + 1 in this stub. The library
     * instead rejects a max that is not above the min with an IllegalArgumentException.
     */
    public void setMaxSpeed(float maxSpeed) {
        mMaxSpeed = Math.max(mMinSpeed + 1f, maxSpeed);
        mSpeed = clamp(mSpeed);
        mCurrentSpeed = clamp(mCurrentSpeed);
        invalidate();
    }

    /** Moves the needle to speed over 2 s. */
    public void speedTo(float speed) {
        speedTo(speed, 2000L);
    }

    /** Moves the needle to speed (kept within min..max) over moveDuration ms. */
    public void speedTo(float speed, long moveDuration) {
        mSpeed = clamp(speed);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mCurrentSpeed, mSpeed);
        mAnimator.setDuration(Math.max(0L, moveDuration));
        mAnimator.addUpdateListener(animation -> {
            mCurrentSpeed = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private float clamp(float speed) {
        return Math.max(mMinSpeed, Math.min(mMaxSpeed, speed));
    }

    private float getSpeedometerWidth() {
        return 30f * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mCurrentSpeed = mSpeed;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;

        mPaint.setStyle(Paint.Style.STROKE);
        for (Section section : mSections) {
            float width = Math.min(section.getWidth(), radius);
            float r = radius - width / 2f;
            mArc.set(cx - r, cy - r, cx + r, cy + r);
            mPaint.setStrokeWidth(width);
            mPaint.setStrokeCap(Paint.Cap.BUTT);
            mPaint.setColor(section.getColor());
            float start = START_DEGREE + SWEEP_DEGREE * section.getStartOffset();
            float sweep = SWEEP_DEGREE * (section.getEndOffset() - section.getStartOffset());
            canvas.drawArc(mArc, start, sweep, false, mPaint);
        }

        if (mMarksNumber > 0) {
            mPaint.setStrokeWidth(2f);
            mPaint.setStrokeCap(Paint.Cap.BUTT);
            mPaint.setColor(Color.WHITE);
            for (int i = 1; i <= mMarksNumber; i++) {
                double rad = Math.toRadians(START_DEGREE + SWEEP_DEGREE * i / (mMarksNumber + 1));
                float inner = radius * 0.85f;
                canvas.drawLine(cx + (float) Math.cos(rad) * inner, cy + (float) Math.sin(rad) * inner,
                        cx + (float) Math.cos(rad) * radius, cy + (float) Math.sin(rad) * radius, mPaint);
            }
        }
        if (mTextSize > 0f) {
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setColor(mTextColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(format(mMinSpeed), cx - radius * 0.6f, cy + radius * 0.75f, mTextPaint);
            canvas.drawText(format(mMaxSpeed), cx + radius * 0.6f, cy + radius * 0.75f, mTextPaint);
        }

        float degree = START_DEGREE + SWEEP_DEGREE * (mCurrentSpeed - mMinSpeed) / (mMaxSpeed - mMinSpeed);
        mIndicator.draw(canvas, cx, cy, radius * 0.9f, degree);

        if (mCenterCircleRadius > 0f) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mIndicator.getColor());
            canvas.drawCircle(cx, cy, mCenterCircleRadius, mPaint);
        }
        if (mSpeedTextSize > 0f) {
            mTextPaint.setTextSize(mSpeedTextSize);
            mTextPaint.setColor(mSpeedTextColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(format(mCurrentSpeed) + " " + mUnit, cx, cy + radius * 0.6f, mTextPaint);
        }
    }

    private static String format(float value) {
        return String.format(Locale.US, "%.0f", value);
    }
}
