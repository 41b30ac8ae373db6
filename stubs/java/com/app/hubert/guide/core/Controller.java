// Stand-in for NewbieGuide's Controller (library not served here): shows a guide's pages one after
// another over the activity's content: the screen is dimmed except for the page's highlighted
// views, the page layout is inflated on top, and a click (anywhere, or on the page's dismiss ids)
// moves to the next page or removes the guide. A label not set to always show is shown once: it is
// remembered in the "NewbieGuide" shared preferences when shown.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity mActivity;
    private final Builder mBuilder;
    private final SharedPreferences mPrefs;
    private GuideLayout mCurrentLayout;
    private int mCurrentPage = -1;

    Controller(Builder builder) {
        mBuilder = builder;
        mActivity = builder.activity;
        mPrefs = mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        if (mBuilder.pages.isEmpty() || mActivity.isFinishing()) {
            return;
        }
        if (!mBuilder.alwaysShow && mPrefs.getInt(mBuilder.label, 0) > 0) {
            return;
        }
        mPrefs.edit().putInt(mBuilder.label, mPrefs.getInt(mBuilder.label, 0) + 1).apply();
        showPage(0);
    }

    /** Shows page index (replacing the page on screen); past the last page the guide is removed. */
    public void showPage(int index) {
        removeCurrentLayout();
        if (index < 0 || index >= mBuilder.pages.size()) {
            mCurrentPage = -1;
            return;
        }
        mCurrentPage = index;
        GuidePage page = mBuilder.pages.get(index);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        GuideLayout layout = new GuideLayout(mActivity, page);
        content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCurrentLayout = layout;
        View pageView = null;
        if (page.getLayoutResId() != 0) {
            pageView = LayoutInflater.from(mActivity).inflate(page.getLayoutResId(), layout, false);
            layout.addView(pageView);
        }
        View.OnClickListener next = v -> showPage(mCurrentPage + 1);
        int[] ids = page.getClickToDismissIds();
        if (ids.length == 0 || pageView == null) {
            layout.setOnClickListener(next);
        } else {
            for (int id : ids) {
                View target = pageView.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(next);
                }
            }
            layout.setClickable(true);
        }
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(pageView != null ? pageView : layout, this);
        }
    }

    private void removeCurrentLayout() {
        if (mCurrentLayout != null && mCurrentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCurrentLayout.getParent()).removeView(mCurrentLayout);
        }
        mCurrentLayout = null;
    }

    /** The dimming layer: fills itself with the mask colour except over the highlighted views. */
    private static final class GuideLayout extends FrameLayout {

        private final GuidePage mPage;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mRect = new RectF();

        GuideLayout(Context context, GuidePage page) {
            super(context);
            mPage = page;
            setWillNotDraw(false);
            mPaint.setColor(0xb2000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            int[] mine = new int[2];
            int[] theirs = new int[2];
            getLocationInWindow(mine);
            for (View view : mPage.getHighLights()) {
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    continue;
                }
                view.getLocationInWindow(theirs);
                float left = theirs[0] - mine[0];
                float top = theirs[1] - mine[1];
                mRect.set(left, top, left + view.getWidth(), top + view.getHeight());
                mPath.addRect(mRect, Path.Direction.CW);
            }
            canvas.drawPath(mPath, mPaint);
        }
    }
}
