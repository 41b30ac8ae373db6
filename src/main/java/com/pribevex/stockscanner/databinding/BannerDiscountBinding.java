/*
 * Gives typed access to the banner_discount layout: a LinearLayout root holding a nested
 * LinearLayout and four TextViews. The inflate overloads create the tree and hand it to bind.
 * AppbarOptionSignalBinding also calls bind directly on the discount banner included in that
 * screen. bind resolves the five children in a fixed order and stops at the first one that is
 * absent.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class BannerDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountBut;

  @NonNull
  public final TextView discountMsg;

  @NonNull
  public final LinearLayout discountTextLayout;

  @NonNull
  public final TextView discountTime;

  @NonNull
  public final TextView discountTitle;

  private BannerDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView discountBut,
      @NonNull TextView discountMsg, @NonNull LinearLayout discountTextLayout,
      @NonNull TextView discountTime, @NonNull TextView discountTitle) {
    this.rootView = rootView;
    this.discountBut = discountBut;
    this.discountMsg = discountMsg;
    this.discountTextLayout = discountTextLayout;
    this.discountTime = discountTime;
    this.discountTitle = discountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets the parent provide layout params without adding the
    // view. attachToParent then adds it explicitly, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.banner_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDiscountBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so the error path reports exactly the view that failed.
    // If discount_msg is absent, for example, discount_but has already been found and
    // discount_time is never searched.
    missingId: {
      id = R.id.discount_but;
      TextView discountBut = ViewBindings.findChildViewById(rootView, id);
      if (discountBut == null) {
        break missingId;
      }

      id = R.id.discount_msg;
      TextView discountMsg = ViewBindings.findChildViewById(rootView, id);
      if (discountMsg == null) {
        break missingId;
      }

      id = R.id.discount_text_layout;
      LinearLayout discountTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountTextLayout == null) {
        break missingId;
      }

      id = R.id.discount_time;
      TextView discountTime = ViewBindings.findChildViewById(rootView, id);
      if (discountTime == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new BannerDiscountBinding((LinearLayout) rootView, discountBut, discountMsg,
          discountTextLayout, discountTime, discountTitle);
    }
    // The NullPointerException carries the resource name, telling the caller which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
