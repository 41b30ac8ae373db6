/*
 * Binds the layout_tap_refresh_placeholder tree; there are no child views to resolve, so the
 * binding keeps only its LinearLayout root for getRoot.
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

public final class LayoutTapRefreshPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTapRefreshPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTapRefreshPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters; the root joins parent solely when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static LayoutTapRefreshPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tap_refresh_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTapRefreshPlaceholderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected here by name; a
    // root that is not a LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutTapRefreshPlaceholderBinding((LinearLayout) rootView);
  }
}
