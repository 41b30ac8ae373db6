/*
 * Holds typed references to the four text views of the dialog_message layout, under a LinearLayout
 * root. Both inflate overloads end in bind. bind looks each view up by ID in a fixed order and
 * either builds the binding or throws an exception naming the first ID it could not find. The
 * constructor is private, so bind is the only way to make an instance, and every field it fills is
 * non-null.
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

public final class DialogMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind, so the layout's root element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final TextView txtNegBtn;

  @NonNull
  public final TextView txtPosBtn;

  @NonNull
  public final TextView txtSaveTitle;

  private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView editMessage,
      @NonNull TextView txtNegBtn, @NonNull TextView txtPosBtn, @NonNull TextView txtSaveTitle) {
    this.rootView = rootView;
    this.editMessage = editMessage;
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
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the view is added at most once, by the addView below, while the
    // parent still supplies layout params for the root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still holding the missing ID. For example, if
    // edit_message and txt_neg_btn are found but txt_pos_btn is not, id is R.id.txt_pos_btn and
    // txt_save_title is never looked up.
    missingId: {
      id = R.id.edit_message;
      TextView editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.txt_neg_btn;
      TextView txtNegBtn = ViewBindings.findChildViewById(rootView, id);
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

      // A root of any other type makes this cast throw ClassCastException.
      return new DialogMessageBinding((LinearLayout) rootView, editMessage, txtNegBtn, txtPosBtn,
          txtSaveTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
