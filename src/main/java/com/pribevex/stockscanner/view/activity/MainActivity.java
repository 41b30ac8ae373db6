package com.pribevex.stockscanner.view.activity;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.base.ui.BasePresenter;
import com.pribevex.stockscanner.databinding.ActivityMainBinding;
import com.pribevex.stockscanner.interfaces.MyOnTouchListener;
import com.pribevex.stockscanner.view.customize.PagerEnabledSlidingPaneLayout;
import com.pribevex.stockscanner.view.fragment.menu.LeftMenuFragment;
import com.pribevex.stockscanner.view.fragment.right.RightContentFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a sliding pane with the side menu (LeftMenuFragment) under the content
 * (RightContentFragment, the flavour's bottom tabs). The menu opens by a swipe from the left or by
 * openPaneLayout, which the title bars' menu buttons call.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG_LEFT_MENU = "LeftMenuFragment";
    /**
     * The menu takes this share of the screen width when the layout does not size it.
     */
    private static final float LEFT_MENU_WIDTH_RATIO = 0.8f;

    /**
     * The main screen showing now, for openPaneLayout. Weak, so a finished activity can go.
     */
    private static WeakReference<MainActivity> sMainActivity;

    private ActivityMainBinding binding;
    private RightContentFragment mRightFragment;
    private final List<MyOnTouchListener> onTouchListeners = new ArrayList<>();

    /**
     * Opens the side menu of the main screen. Does nothing when no main screen exists.
     */
    public static void openPaneLayout() {
        MainActivity activity = sMainActivity == null ? null : sMainActivity.get();
        if (activity != null && activity.binding != null) {
            activity.binding.splRoot.openPane();
        }
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    /**
     * 0: the content view is set from the view binding in initView.
     */
    @Override
    protected int provideLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sMainActivity = new WeakReference<>(this);

        PagerEnabledSlidingPaneLayout paneLayout = binding.splRoot;
        int menuWidth = (int) (getResources().getDisplayMetrics().widthPixels * LEFT_MENU_WIDTH_RATIO);
        // The pane's first child is the menu under the content, its second the sliding content.
        findOrAddPane(paneLayout, R.id.left_menu_frame, menuWidth);
        findOrAddPane(paneLayout, R.id.right_content_frame, ViewGroup.LayoutParams.MATCH_PARENT);

        // After a recreation the fragment manager already holds both fragments.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment leftFragment = fm.findFragmentByTag(TAG_LEFT_MENU);
        if (leftFragment == null) {
            transaction.add(R.id.left_menu_frame, new LeftMenuFragment(), TAG_LEFT_MENU);
        }
        Fragment rightFragment = fm.findFragmentByTag(RightContentFragment.TAG);
        if (rightFragment instanceof RightContentFragment) {
            mRightFragment = (RightContentFragment) rightFragment;
        } else {
            mRightFragment = new RightContentFragment();
            transaction.add(R.id.right_content_frame, mRightFragment, RightContentFragment.TAG);
        }
        transaction.commit();
    }

    /**
     * Uses the container the layout gives under this id, or adds an empty one at the end.
     */
    private void findOrAddPane(PagerEnabledSlidingPaneLayout paneLayout, int id, int width) {
        if (paneLayout.findViewById(id) != null) {
            return;
        }
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(id);
        paneLayout.addView(frameLayout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public RightContentFragment getmRightFragment() {
        return mRightFragment;
    }

    /**
     * The listener gets every touch on this screen until it is unregistered.
     */
    public void registerMyOnTouchListener(MyOnTouchListener listener) {
        if (listener != null && !onTouchListeners.contains(listener)) {
            onTouchListeners.add(listener);
        }
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener listener) {
        onTouchListeners.remove(listener);
    }

    /**
     * Listeners see each touch first; the views then get it as usual. A copy is walked, so a
     * listener may unregister itself.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyOnTouchListener listener : new ArrayList<>(onTouchListeners)) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Back closes an open menu first.
     */
    @Override
    public void onBackPressed() {
        if (binding != null && binding.splRoot.isSlideable() && binding.splRoot.isOpen()) {
            binding.splRoot.closePane();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (sMainActivity != null && sMainActivity.get() == this) {
            sMainActivity = null;
        }
        super.onDestroy();
    }
}
