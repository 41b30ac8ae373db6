/*
 * Binds the screener_category_item layout: a RelativeLayout root with an ImageView and a TextView.
 * Instances come only from bind, which both inflate overloads call after inflating. bind finds the
 * two children by ID and throws if either is missing.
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

public final class ScreenerCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCrown;

  /**
   * The field is found through the ID scrCategory_Name. The field name drops that ID's underscore
   * and mixed casing, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final TextView scrCategoryName;

  private ScreenerCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCrown, @NonNull TextView scrCategoryName) {
    this.rootView = rootView;
    this.ivCrown = ivCrown;
    this.scrCategoryName = scrCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenerCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenerCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag false keeps inflate returning this item and not the parent. Attaching happens next,
    // only on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.screener_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenerCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Searches iv_crown first, then scrCategory_Name. If iv_crown is missing, the second search is
    // skipped and id names iv_crown.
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

      // The root is cast to RelativeLayout only after both children are found.
      return new ScreenerCategoryItemBinding((RelativeLayout) rootView, ivCrown, scrCategoryName);
    }
    // The missing view's resource name goes into the exception text, so a broken layout fails with
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
