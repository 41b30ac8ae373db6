/*
 * Wraps the title_second_bar layout, a RelativeLayout root with an ImageView titleBack and a
 * TextView titleBarName. Inflation defers to bind, which finds title_back and then title_bar_name
 * and throws, naming the first one missing. Unlike TitleDisclaimerBarBinding, which reads the same
 * ids, it accepts any TextView for the title.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class TitleSecondBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView titleBack;

  /**
   * Typed as a plain TextView, so any TextView subclass under title_bar_name binds.
   */
  @NonNull
  public final TextView titleBarName;

  private TitleSecondBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView titleBack,
      @NonNull TextView titleBarName) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleBarName = titleBarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached, with the root's layout attributes not fitted to any container.
   */
  @NonNull
  public static TitleSecondBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static TitleSecondBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_second_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSecondBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // title_back is searched first and is the id named in the error if both views are absent.
      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar_name;
      TextView titleBarName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarName == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException for any other root.
      return new TitleSecondBarBinding((RelativeLayout) rootView, titleBack, titleBarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
