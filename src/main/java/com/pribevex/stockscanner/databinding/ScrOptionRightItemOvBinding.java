/*
 * Binds the scr_option_right_item_ov layout: a LinearLayout root with three TextViews, indexed 0
 * to 2. Its ID names match the first three of the seven-column row layout, but this binding looks
 * for only these three. Inflation and direct binding both go through bind, which throws if any of
 * the three is absent.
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

public final class ScrOptionRightItemOvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID right_item_textview0. R.id values are shared across the app's layouts, so
   * the same constant is used in the seven-column row binding.
   */
  @NonNull
  public final TextView rightItemTextview0;

  @NonNull
  public final TextView rightItemTextview1;

  @NonNull
  public final TextView rightItemTextview2;

  private ScrOptionRightItemOvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rightItemTextview0, @NonNull TextView rightItemTextview1,
      @NonNull TextView rightItemTextview2) {
    this.rootView = rootView;
    this.rightItemTextview0 = rightItemTextview0;
    this.rightItemTextview1 = rightItemTextview1;
    this.rightItemTextview2 = rightItemTextview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrOptionRightItemOvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrOptionRightItemOvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the row itself. The manual addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.scr_option_right_item_ov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrOptionRightItemOvBinding bind(@NonNull View rootView) {
    int id;
    // The three searches run in index order. If right_item_textview1 is missing, only view 0 has
    // been found, id holds R.id.right_item_textview1, and view 2 is never searched.
    missingId: {
      id = R.id.right_item_textview0;
      TextView rightItemTextview0 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview0 == null) {
        break missingId;
      }

      id = R.id.right_item_textview1;
      TextView rightItemTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview1 == null) {
        break missingId;
      }

      id = R.id.right_item_textview2;
      TextView rightItemTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview2 == null) {
        break missingId;
      }

      // All three children are present at this point. The root must be a LinearLayout for this
      // cast to succeed.
      return new ScrOptionRightItemOvBinding((LinearLayout) rootView, rightItemTextview0,
          rightItemTextview1, rightItemTextview2);
    }
    // The exception names the first missing ID in text form, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
