/*
 * Wraps the activity_main layout, whose root is a PagerEnabledSlidingPaneLayout. The layout has no
 * looked-up children, so bind only checks and casts the root view.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.customize.PagerEnabledSlidingPaneLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final PagerEnabledSlidingPaneLayout rootView;

  @NonNull
  public final PagerEnabledSlidingPaneLayout splRoot;

  private ActivityMainBinding(@NonNull PagerEnabledSlidingPaneLayout rootView,
      @NonNull PagerEnabledSlidingPaneLayout splRoot) {
    this.rootView = rootView;
    this.splRoot = splRoot;
  }

  @Override
  @NonNull
  public PagerEnabledSlidingPaneLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root fails here with a NullPointerException whose message is "rootView", before any
      // cast is tried.
      throw new NullPointerException("rootView");
    }

    // splRoot and the private rootView are the same object, so getRoot() and splRoot are
    // interchangeable. A root of any other type throws ClassCastException on this cast.
    PagerEnabledSlidingPaneLayout splRoot = (PagerEnabledSlidingPaneLayout) rootView;
    return new ActivityMainBinding((PagerEnabledSlidingPaneLayout) rootView, splRoot);
  }
}
