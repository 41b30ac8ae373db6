// Stand-in for MPAndroidChart's BarLineChartBase (library not served here): a View that keeps its
// data, axes and highlights and draws them plainly on a Canvas: grid background, grid lines, axis
// lines and labels, limit lines, line data sets (solid or dashed, optional fill, circles, icons,
// values) and candle data sets (shadow and body), highlight lines, borders and a simple legend.
// The whole data range is always shown: no zoom or pan.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a chart's data, axes and highlights, and paints them itself in onDraw. The plot rectangle
 * and the value-to-pixel ranges are recomputed by prepareTransform before each draw and each touch
 * lookup. The whole data range is always shown: unlike MPAndroidChart, where the drag, scale,
 * pinch and deceleration setters turn on viewport gestures, those setters here have empty bodies.
 * Drawing is simpler than in the library: straight line segments, a single-row legend, fixed grey
 * grid and axis lines, and no description text. Touch input goes to the ChartTouchListener, which
 * can look up the nearest entry with getHighlightByTouchPoint.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends View {

    protected T mData;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    /**
     * Kept only so it can be configured. This class never draws it, unlike the library, which
     * draws the description text in a corner of the chart.
     */
    private final Description mDescription = new Description();

    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = 1f;
    private int mMaxVisibleCount = 100;
    private float[] mCustomOffsets;

    private Highlight[] mIndicesToHighlight;
    private OnChartGestureListener mGestureListener;
    private final ChartTouchListener mChartTouchListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mContent = new RectF();

    // Value-to-pixel mapping of the last layout: x range and one y range per axis.
    private float mXMin, mXMax;
    private final float[] mLeftRange = new float[2];
    private final float[] mRightRange = new float[2];

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mChartTouchListener = new ChartTouchListener(this);
    }

    // ---- data ----

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        mChartTouchListener.setLastHighlighted(null);
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and any highlight. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        mChartTouchListener.setLastHighlighted(null);
        invalidate();
    }

    /** Removes every data set but keeps the data object. */
    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    /** The data's lowest y (0 without data). */
    public float getYMin() {
        return hasEntries() ? mData.getYMin() : 0f;
    }

    public float getYMax() {
        return hasEntries() ? mData.getYMax() : 0f;
    }

    /** The data objects whose sets are drawn; a combined chart has one per kind. */
    protected List<? extends BarLineScatterCandleBubbleData<?>> getDataGroups() {
        return mData == null ? Collections.<BarLineScatterCandleBubbleData<?>>emptyList() : Collections.singletonList(mData);
    }

    /** Group index stored in a Highlight: -1 for a single-data chart. */
    protected int highlightDataIndex(int groupIndex) {
        return -1;
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** Every data set of the chart, group by group. */
    private List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> dataSets() {
        List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = new ArrayList<>();
        for (BarLineScatterCandleBubbleData<?> group : getDataGroups()) {
            sets.addAll(group.getDataSets());
        }
        return sets;
    }

    // ---- components and settings ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    // No drag, zoom or pan here (the whole data range is always shown), so these change nothing.

    public void setDragEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    /** Entry values are drawn only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Fixed offsets (px) of the plot area from the view's edges, instead of computed ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    // ---- touch and highlight ----

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public ChartTouchListener getOnTouchListener() {
        return mChartTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !mTouchEnabled) {
            return false;
        }
        return mChartTouchListener.onTouch(this, event);
    }

    /** Highlights one entry; null, or a highlight naming no entry, clears all highlights. */
    public void highlightValue(Highlight high) {
        if (high == null || findEntry(high) == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        if (highs == null || highs.length == 0 || highs[0] == null) {
            mIndicesToHighlight = null;
            mChartTouchListener.setLastHighlighted(null);
        } else {
            mIndicesToHighlight = highs;
            mChartTouchListener.setLastHighlighted(highs[0]);
        }
        invalidate();
    }

    /** The current highlights, or null when nothing is highlighted. */
    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /**
     * The entry nearest to the touch point among visible data sets with highlighting enabled:
     * closest in x first, then in y. Null when there is none.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!hasEntries()) {
            return null;
        }
        prepareTransform();
        float xValue = valueX(x);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends BarLineScatterCandleBubbleData<?>> groups = getDataGroups();
        for (int gi = 0; gi < groups.size(); gi++) {
            BarLineScatterCandleBubbleData<?> group = groups.get(gi);
            for (int di = 0; di < group.getDataSetCount(); di++) {
                IBarLineScatterCandleBubbleDataSet<? extends Entry> set = group.getDataSetByIndex(di);
                if (!set.isVisible() || !set.isHighlightEnabled() || set.getEntryCount() == 0) {
                    continue;
                }
                Entry e = set.getEntryForXValue(xValue, Float.NaN);
                if (e == null) {
                    continue;
                }
                float px = pixelX(e.getX());
                float py = pixelY(e.getY(), set.getAxisDependency());
                float dx = Math.abs(px - x);
                float dy = Math.abs(py - y);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    best = new Highlight(e.getX(), e.getY(), di, highlightDataIndex(gi));
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }

    private IBarLineScatterCandleBubbleDataSet<? extends Entry> findSet(Highlight h) {
        List<? extends BarLineScatterCandleBubbleData<?>> groups = getDataGroups();
        int gi = Math.max(0, h.getDataIndex());
        if (gi >= groups.size()) {
            return null;
        }
        return groups.get(gi).getDataSetByIndex(h.getDataSetIndex());
    }

    private Entry findEntry(Highlight h) {
        IBarLineScatterCandleBubbleDataSet<? extends Entry> set = findSet(h);
        return set == null ? null : set.getEntryForXValue(h.getX(), h.getY());
    }

    // ---- value <-> pixel ----

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void prepareTransform() {
        float left, top, right, bottom;
        if (mCustomOffsets != null) {
            left = mCustomOffsets[0];
            top = mCustomOffsets[1];
            right = mCustomOffsets[2];
            bottom = mCustomOffsets[3];
        } else {
            float base = dp(10f);
            left = top = right = bottom = base;
            if (showsLabels(mAxisLeft)) {
                mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
                // The left and right margins come from the width of a fixed sample string in the
                // axis text size. The library instead measures the longest label the axis will
                // draw.
                left += mTextPaint.measureText("00000.0");
            }
            if (showsLabels(mAxisRight)) {
                mTextPaint.setTextSize(dp(mAxisRight.getTextSize()));
                right += mTextPaint.measureText("00000.0");
            }
            if (showsLabels(mXAxis)) {
                float h = dp(mXAxis.getTextSize()) + dp(4f);
                if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                    top += h;
                } else {
                    bottom += h;
                }
            }
            if (mLegend.isEnabled() && hasLegendEntries()) {
                bottom += dp(mLegend.getTextSize()) + dp(6f);
            }
        }
        mContent.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));

        mXMin = hasEntries() ? mData.getXMin() : 0f;
        mXMax = hasEntries() ? mData.getXMax() : 1f;
        if (hasCandles()) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        if (mXAxis.isAxisMinCustom()) {
            mXMin = mXAxis.getAxisMinimum();
        }
        if (mXAxis.isAxisMaxCustom()) {
            mXMax = mXAxis.getAxisMaximum();
        }
        if (mXMax <= mXMin) {
            mXMin -= 1f;
            mXMax = mXMin + 2f;
        }
        yRange(mAxisLeft, mLeftRange);
        yRange(mAxisRight, mRightRange);
    }

    /** The axis range: data of the sets on that axis (all sets if none) plus 10% space each side. */
    private void yRange(YAxis axis, float[] out) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        boolean any = false;
        for (int pass = 0; pass < 2 && !any; pass++) {
            for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : dataSets()) {
                if (set.getEntryCount() == 0 || !set.isVisible()
                        || (pass == 0 && set.getAxisDependency() != axis.getAxisDependency())) {
                    continue;
                }
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
                any = true;
            }
        }
        if (!any) {
            min = 0f;
            max = 1f;
        }
        float range = Math.abs(max - min);
        if (range == 0f) {
            range = Math.max(1f, Math.abs(max) * 0.1f);
        }
        out[0] = axis.isAxisMinCustom() ? axis.getAxisMinimum() : min - range * 0.1f;
        out[1] = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : max + range * 0.1f;
        if (out[1] <= out[0]) {
            out[1] = out[0] + 1f;
        }
    }

    private boolean hasCandles() {
        for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : dataSets()) {
            if (set instanceof CandleDataSet) {
                return true;
            }
        }
        return false;
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float pixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float valueX(float px) {
        return mXMin + (px - mContent.left) / mContent.width() * (mXMax - mXMin);
    }

    private float pixelY(float y, YAxis.AxisDependency dependency) {
        float[] r = dependency == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange;
        return mContent.bottom - (y - r[0]) / (r[1] - r[0]) * mContent.height();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (mNoDataText != null && !mNoDataText.trim().isEmpty()) {
                textStyle(Color.rgb(247, 189, 51), dp(12f), Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        prepareTransform();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawAxes(canvas);
        drawLimitLines(canvas, true);

        canvas.save();
        canvas.clipRect(mContent);
        List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = dataSets();
        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        // Lines first, then candles on top of them.
        for (int pass = 0; pass < 2; pass++) {
            for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : sets) {
                if (!set.isVisible() || set.getEntryCount() == 0) {
                    continue;
                }
                if (pass == 0 && set instanceof LineDataSet) {
                    drawLineSet(canvas, (LineDataSet) set);
                } else if (pass == 1 && set instanceof CandleDataSet) {
                    drawCandleSet(canvas, (CandleDataSet) set);
                } else {
                    continue;
                }
                drawIconsAndValues(canvas, set, drawValues);
            }
        }
        drawHighlights(canvas);
        canvas.restore();

        drawLimitLines(canvas, false);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(dp(mBorderWidth));
            if (mBorderWidth > 0) {
                canvas.drawRect(mContent, mPaint);
            }
        }
        drawLegend(canvas);
    }

    private void drawLineSet(Canvas canvas, LineDataSet set) {
        YAxis.AxisDependency dep = set.getAxisDependency();
        mPath.reset();
        float firstX = 0f;
        float lastX = 0f;
        boolean started = false;
        // Consecutive entries are always joined with straight segments. The library can also draw
        // cubic and stepped lines.
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float px = pixelX(e.getX());
            float py = pixelY(e.getY(), dep);
            if (!started) {
                mPath.moveTo(px, py);
                firstX = px;
                started = true;
            } else {
                mPath.lineTo(px, py);
            }
            lastX = px;
        }
        if (!started) {
            return;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(lastX, mContent.bottom);
            fill.lineTo(firstX, mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) firstX, (int) mContent.top, (int) Math.ceil(lastX), (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        float[] dash = set.getDash();
        mPaint.setPathEffect(dashEffect(dash, set.getDashPhase()));
        canvas.drawPath(mPath, mPaint);
        mPaint.setPathEffect(null);
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e != null) {
                    // Circles are a fixed 3dp radius with no hole, in the line's colour. The
                    // library uses the data set's circle colours, circle radius and hole settings.
                    canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY(), dep), dp(3f), mPaint);
                }
            }
        }
    }

    private void drawCandleSet(Canvas canvas, CandleDataSet set) {
        YAxis.AxisDependency dep = set.getAxisDependency();
        float step = mContent.width() / (mXMax - mXMin);
        float half = Math.max(0.5f, step * (0.5f - set.getBarSpace()));
        mPaint.setPathEffect(null);
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float px = pixelX(e.getX());
            int color;
            Paint.Style style;
            if (e.getClose() > e.getOpen()) {
                color = orColor(set.getIncreasingColor(), set.getColor());
                style = set.getIncreasingPaintStyle();
            } else if (e.getClose() < e.getOpen()) {
                color = orColor(set.getDecreasingColor(), set.getColor());
                style = set.getDecreasingPaintStyle();
            } else {
                color = orColor(set.getNeutralColor(), set.getColor());
                style = Paint.Style.STROKE;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getShadowWidth()));
            mPaint.setColor(set.getShadowColorSameAsCandle() ? color : orColor(set.getShadowColor(), set.getColor()));
            canvas.drawLine(px, pixelY(e.getHigh(), dep), px, pixelY(e.getLow(), dep), mPaint);

            float top = pixelY(Math.max(e.getOpen(), e.getClose()), dep);
            float bottom = pixelY(Math.min(e.getOpen(), e.getClose()), dep);
            mPaint.setColor(color);
            mPaint.setStyle(style);
            if (bottom - top < 1f) {
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(px - half, top, px + half, top, mPaint);
            } else {
                canvas.drawRect(px - half, top, px + half, bottom, mPaint);
            }
        }
    }

    private void textStyle(int color, float sizePx, Paint.Align align) {
        mTextPaint.setColor(color);
        mTextPaint.setTextSize(sizePx);
        mTextPaint.setTextAlign(align);
    }

    /** The dash {line, space} as a path effect; null (solid) without a dash or with no space. */
    private static DashPathEffect dashEffect(float[] dash, float phase) {
        return dash != null && dash[1] > 0f ? new DashPathEffect(dash, phase) : null;
    }

    private static int orColor(int color, int fallback) {
        return color == 0 ? fallback : color;
    }

    private void drawIconsAndValues(Canvas canvas, IBarLineScatterCandleBubbleDataSet<? extends Entry> set, boolean drawValues) {
        if (!(set instanceof DataSet)) {
            return;
        }
        DataSet<?> style = (DataSet<?>) set;
        boolean icons = style.isDrawIconsEnabled();
        boolean values = drawValues && style.isDrawValuesEnabled();
        if (!icons && !values) {
            return;
        }
        textStyle(style.getValueTextColor(), dp(style.getValueTextSize()) / 2f, Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float px = pixelX(e.getX());
            float py = pixelY(e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getY(), set.getAxisDependency());
            Drawable icon = e.getIcon();
            if (icons && icon != null) {
                // The icon is drawn with the entry's point as its origin.
                int w = Math.max(0, icon.getIntrinsicWidth());
                int h = Math.max(0, icon.getIntrinsicHeight());
                canvas.save();
                canvas.translate(px, py);
                icon.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
                icon.draw(canvas);
                canvas.restore();
            }
            if (values) {
                float v = e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getY();
                // Values are formatted with the left axis's formatter. The library uses each data
                // set's own value formatter.
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(v), px, py - dp(5f), mTextPaint);
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        for (Highlight h : mIndicesToHighlight) {
            if (h == null) {
                continue;
            }
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = findSet(h);
            if (set == null || !set.isVisible()) {
                continue;
            }
            Entry e = set.getEntryForXValue(h.getX(), h.getY());
            if (e == null) {
                continue;
            }
            DataSet<?> style = set instanceof DataSet ? (DataSet<?>) set : null;
            float px = pixelX(e.getX());
            float py = pixelY(e.getY(), set.getAxisDependency());
            mPaint.setColor(style != null ? style.getHighLightColor() : Color.GRAY);
            if (style == null || style.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            if (style == null || style.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
        }
    }

    private void drawAxes(Canvas canvas) {
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        drawYAxis(canvas, mAxisLeft, mLeftRange, true);
        drawYAxis(canvas, mAxisRight, mRightRange, false);
        if (!mXAxis.isEnabled()) {
            return;
        }
        int n = mXAxis.getLabelCount();
        textStyle(mXAxis.getTextColor(), dp(mXAxis.getTextSize()), Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float v = mXMin + (mXMax - mXMin) * i / (n - 1);
            float g = mXAxis.getGranularity();
            if (g > 0f) {
                v = Math.round(v / g) * g;
            }
            float px = pixelX(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                // Grid lines are always light grey here. The library draws them in the colour set
                // on each axis.
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                        ? mContent.top - dp(4f) : mContent.bottom + dp(mXAxis.getTextSize()) + dp(2f);
                canvas.drawText(label, px, y, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            // The axis line is always grey, not the axis-line colour that the library lets each
            // axis set.
            mPaint.setColor(Color.GRAY);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int n = axis.getLabelCount();
        textStyle(axis.getTextColor(), dp(axis.getTextSize()), left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < n; i++) {
            float v = range[0] + (range[1] - range[0]) * i / (n - 1);
            float py = pixelY(v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                // Y grid lines are light grey whatever grid colour the axis holds, unlike the
                // library.
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                String label = axis.getValueFormatter().getAxisLabel(v, axis);
                canvas.drawText(label, left ? mContent.left - dp(4f) : mContent.right + dp(4f), py + dp(axis.getTextSize()) / 3f, mTextPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && range[0] < 0f && range[1] > 0f) {
            mPaint.setColor(Color.GRAY);
            float py = pixelY(0f, axis.getAxisDependency());
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) {
                    continue;
                }
                float py = pixelY(line.getLimit(), axis.getAxisDependency());
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(line.getLineColor());
                mPaint.setStrokeWidth(dp(line.getLineWidth()));
                float[] dash = line.getDash();
                mPaint.setPathEffect(dashEffect(dash, line.getDashPhase()));
                mPath.reset();
                mPath.moveTo(mContent.left, py);
                mPath.lineTo(mContent.right, py);
                canvas.drawPath(mPath, mPaint);
                mPaint.setPathEffect(null);
                if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                    textStyle(line.getTextColor(), dp(line.getTextSize()), Paint.Align.RIGHT);
                    canvas.drawText(line.getLabel(), mContent.right - dp(2f), py - dp(2f), mTextPaint);
                }
            }
        }
    }

    private boolean hasLegendEntries() {
        for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : dataSets()) {
            String label = set.getLabel();
            if (label != null && !label.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || !hasLegendEntries()) {
            return;
        }
        // The legend is always one row of filled squares and labels along the bottom-left, with no
        // wrapping. The library lets the legend's position, orientation and form be chosen, and it
        // can wrap.
        float size = dp(mLegend.getTextSize());
        float x = mContent.left;
        float y = getHeight() - dp(3f);
        textStyle(mLegend.getTextColor(), size, Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : dataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, mPaint);
            x += size;
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + size;
        }
    }
}
