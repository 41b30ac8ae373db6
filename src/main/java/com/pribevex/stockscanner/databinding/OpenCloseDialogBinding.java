/*
 * Binds the open_close_dialog layout, a LinearLayout root holding three required TextViews, to
 * typed fields. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up each child by ID and builds the instance through the private constructor, so every instance
 * has all fields non-null. A layout missing any of the three IDs makes bind throw instead of
 * returning a partial binding.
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

public final class OpenCloseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openCloseSubText;

  @NonNull
  public final TextView txtOpenCloseBtn;

  @NonNull
  public final TextView txtTitleDialog;

  private OpenCloseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView openCloseSubText, @NonNull TextView txtOpenCloseBtn,
      @NonNull TextView txtTitleDialog) {
    this.rootView = rootView;
    this.openCloseSubText = openCloseSubText;
    this.txtOpenCloseBtn = txtOpenCloseBtn;
    this.txtTitleDialog = txtTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenCloseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCloseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent, when given, only supplies layout parameters.
    // Attaching is done by addView below, so bind always receives the layout's own root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.open_close_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCloseDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id still holds the ID
    // that failed, so the first missing view in lookup order is the one reported.
    missingId: {
      id = R.id.open_close_sub_text;
      TextView openCloseSubText = ViewBindings.findChildViewById(rootView, id);
      if (openCloseSubText == null) {
        break missingId;
      }

      id = R.id.txt_open_close_btn;
      TextView txtOpenCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenCloseBtn == null) {
        break missingId;
      }

      id = R.id.txt_title_dialog;
      TextView txtTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDialog == null) {
        break missingId;
      }

      return new OpenCloseDialogBinding((LinearLayout) rootView, openCloseSubText,
          txtOpenCloseBtn, txtTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
