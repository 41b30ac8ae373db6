/*
 * Binds the scr_option_right_top_oi layout, whose binding exposes only the root LinearLayout. bind
 * performs no child lookups. It checks for null and casts, so any LinearLayout can be bound.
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

public final class ScrOptionRightTopOiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScrOptionRightTopOiBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrOptionRightTopOiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrOptionRightTopOiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so the view passed to bind is the new root and not
    // the parent.
    View root = inflater.inflate(R.layout.scr_option_right_top_oi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrOptionRightTopOiBinding bind(@NonNull View rootView) {
    // A null root ends here with a message of just "rootView". The cast on the return line would
    // otherwise accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check on a non-null root is this cast, which throws ClassCastException if the view
    // is not a LinearLayout.
    return new ScrOptionRightTopOiBinding((LinearLayout) rootView);
  }
}
