/*
 * Binds a tab_radio_button layout whose root is itself a RadioButton and which has no child views
 * to look up, so the binding carries only that root.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevex.stockscanner.R;

public final class TabRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private TabRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRadioButtonBinding bind(@NonNull View rootView) {
    // This check is needed because casting null to RadioButton succeeds in Java. Without it, a
    // binding with a null root could be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RadioButton.
    return new TabRadioButtonBinding((RadioButton) rootView);
  }
}
