/*
 * Wraps layout_left_top, which binds no child views, so the binding carries only its LinearLayout
 * root. inflate builds the tree and passes its root to bind, which checks it for null and casts
 * it.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevex.stockscanner.R;

public final class LayoutLeftTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLeftTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_left_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftTopBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds, so without this check a
    // binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutLeftTopBinding((LinearLayout) rootView);
  }
}
