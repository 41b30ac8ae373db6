/*
 * Keeps the LinearLayout root of the layout_watchlist_right_top tree and nothing else, since this
 * binding exposes no child views.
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

public final class LayoutWatchlistRightTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWatchlistRightTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatchlistRightTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so parent only shapes the root's layout parameters; the later
   * addView needs parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutWatchlistRightTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_watchlist_right_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatchlistRightTopBinding bind(@NonNull View rootView) {
    // No ids are looked up, so the only checks are this explicit null test and the LinearLayout
    // cast, which throws ClassCastException for another root class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutWatchlistRightTopBinding((LinearLayout) rootView);
  }
}
