/*
 * Binds the item_screener_category_small_white layout's two child views, an ImageView and a
 * TextView, to final fields under a FrameLayout root. inflate inflates the layout, optionally
 * attaches it, and calls bind. bind finds iv_crown, then scrCategory_Name, and constructs the
 * binding only when both exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ItemScreenerCategorySmallWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final TextView scrCategoryName;

  private ItemScreenerCategorySmallWhiteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCrown, @NonNull TextView scrCategoryName) {
    this.rootView = rootView;
    this.ivCrown = ivCrown;
    this.scrCategoryName = scrCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenerCategorySmallWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenerCategorySmallWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching happens afterwards, and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_screener_category_small_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenerCategorySmallWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_crown is checked first. If both views are absent, the message names iv_crown, because id
    // holds whichever lookup failed first.
    missingId: {
      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.scrCategory_Name;
      TextView scrCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (scrCategoryName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other view class throws ClassCastException here.
      return new ItemScreenerCategorySmallWhiteBinding((FrameLayout) rootView, ivCrown,
          scrCategoryName);
    }
    // id still holds the failed lookup, which getResourceName turns into the resource name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
