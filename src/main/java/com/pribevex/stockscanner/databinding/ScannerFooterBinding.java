/*
 * Wraps the scanner_footer layout, whose binding exposes nothing but the root LinearLayout. bind
 * searches for no child views, so any view can be bound as long as it is a LinearLayout.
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

public final class ScannerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScannerFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the footer detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually, so bind receives the footer itself and not the
    // parent.
    View root = inflater.inflate(R.layout.scanner_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerFooterBinding bind(@NonNull View rootView) {
    // A null root ends in an exception whose message is just "rootView". The check sits ahead of
    // the cast, which would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScannerFooterBinding((LinearLayout) rootView);
  }
}
