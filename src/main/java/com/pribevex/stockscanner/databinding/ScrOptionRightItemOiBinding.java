/*
 * Binds the scr_option_right_item_oi layout: a LinearLayout root with seven TextViews, indexed 0
 * to 6. Callers create a binding through inflate or by handing an existing row view to bind. bind
 * finds the seven views in index order and returns a binding only if all are present, so each
 * public field is non-null once a binding exists. The constructor is private and every field is
 * final, so the references cannot change after bind.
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

public final class ScrOptionRightItemOiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven TextViews are looked up by the IDs right_item_textview0 through
   * right_item_textview6, and the field numbers follow those IDs.
   */
  @NonNull
  public final TextView rightItemTextview0;

  @NonNull
  public final TextView rightItemTextview1;

  @NonNull
  public final TextView rightItemTextview2;

  @NonNull
  public final TextView rightItemTextview3;

  @NonNull
  public final TextView rightItemTextview4;

  @NonNull
  public final TextView rightItemTextview5;

  @NonNull
  public final TextView rightItemTextview6;

  private ScrOptionRightItemOiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rightItemTextview0, @NonNull TextView rightItemTextview1,
      @NonNull TextView rightItemTextview2, @NonNull TextView rightItemTextview3,
      @NonNull TextView rightItemTextview4, @NonNull TextView rightItemTextview5,
      @NonNull TextView rightItemTextview6) {
    this.rootView = rootView;
    this.rightItemTextview0 = rightItemTextview0;
    this.rightItemTextview1 = rightItemTextview1;
    this.rightItemTextview2 = rightItemTextview2;
    this.rightItemTextview3 = rightItemTextview3;
    this.rightItemTextview4 = rightItemTextview4;
    this.rightItemTextview5 = rightItemTextview5;
    this.rightItemTextview6 = rightItemTextview6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrOptionRightItemOiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row starts detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrOptionRightItemOiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the row and not the parent. The row is attached below
    // only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.scr_option_right_item_oi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrOptionRightItemOiBinding bind(@NonNull View rootView) {
    int id;
    // The search is sequential and short-circuits. For example, if right_item_textview3 is
    // missing, views 0 to 2 are found, the fourth search returns null, and the break leaves id
    // equal to R.id.right_item_textview3. Views 4 to 6 are never searched.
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

      id = R.id.right_item_textview3;
      TextView rightItemTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview3 == null) {
        break missingId;
      }

      id = R.id.right_item_textview4;
      TextView rightItemTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview4 == null) {
        break missingId;
      }

      id = R.id.right_item_textview5;
      TextView rightItemTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview5 == null) {
        break missingId;
      }

      id = R.id.right_item_textview6;
      TextView rightItemTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview6 == null) {
        break missingId;
      }

      // Reached only when all seven searches succeed. The root cast to LinearLayout happens here,
      // after the children are found.
      return new ScrOptionRightItemOiBinding((LinearLayout) rootView, rightItemTextview0,
          rightItemTextview1, rightItemTextview2, rightItemTextview3, rightItemTextview4,
          rightItemTextview5, rightItemTextview6);
    }
    // The missing ID becomes a package-qualified name in the message, so it reads as a resource
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
