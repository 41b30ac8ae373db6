/*
 * Binds the dialog_special layout: a LinearLayout root with a message, a sub-message, a title, a
 * positive text view and a negative control that is an ImageView. inflate produces the tree and
 * bind resolves five IDs in order. bind stops at the first one absent and throws
 * NullPointerException with that ID's resource name. Fields are final, set only by the private
 * constructor, and non-null once bind returns.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class DialogSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final TextView editSubMessage;

  /**
   * Unlike the other dialog bindings with a txt_neg_btn, this one is an ImageView. Code shared
   * across dialogs cannot treat txtNegBtn as the same type.
   */
  @NonNull
  public final ImageView txtNegBtn;

  @NonNull
  public final TextView txtPosBtn;

  @NonNull
  public final TextView txtSaveTitle;

  private DialogSpecialBinding(@NonNull LinearLayout rootView, @NonNull TextView editMessage,
      @NonNull TextView editSubMessage, @NonNull ImageView txtNegBtn, @NonNull TextView txtPosBtn,
      @NonNull TextView txtSaveTitle) {
    this.rootView = rootView;
    this.editMessage = editMessage;
    this.editSubMessage = editSubMessage;
    this.txtNegBtn = txtNegBtn;
    this.txtPosBtn = txtPosBtn;
    this.txtSaveTitle = txtSaveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run edit_message, edit_sub_message, txt_neg_btn, txt_pos_btn, then txt_save_title.
    // If edit_sub_message is absent, id stays R.id.edit_sub_message and the last three are never
    // looked up.
    missingId: {
      id = R.id.edit_message;
      TextView editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.edit_sub_message;
      TextView editSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (editSubMessage == null) {
        break missingId;
      }

      id = R.id.txt_neg_btn;
      // The generic return is cast to ImageView on assignment, so a view of another class under
      // this ID throws ClassCastException here rather than reaching the missing-view report.
      ImageView txtNegBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtNegBtn == null) {
        break missingId;
      }

      id = R.id.txt_pos_btn;
      TextView txtPosBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtPosBtn == null) {
        break missingId;
      }

      id = R.id.txt_save_title;
      TextView txtSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogSpecialBinding((LinearLayout) rootView, editMessage, editSubMessage,
          txtNegBtn, txtPosBtn, txtSaveTitle);
    }
    // Only reached by a break; the message names the ID still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
