/*
 * Binds the dialog_singlebut layout: a LinearLayout root holding a message text, a single try_btn
 * text view and a title. inflate builds the view tree and passes it to bind. bind checks
 * edit_message, try_btn and txt_save_title in that order and throws NullPointerException naming
 * the first one absent. Every field is set once in the private constructor and is never null.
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

public final class DialogSinglebutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final TextView tryBtn;

  @NonNull
  public final TextView txtSaveTitle;

  private DialogSinglebutBinding(@NonNull LinearLayout rootView, @NonNull TextView editMessage,
      @NonNull TextView tryBtn, @NonNull TextView txtSaveTitle) {
    this.rootView = rootView;
    this.editMessage = editMessage;
    this.tryBtn = tryBtn;
    this.txtSaveTitle = txtSaveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinglebutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML get no container to build layout
    // params from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglebutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_singlebut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglebutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each break leaves id on the view that failed. If try_btn is missing, id is R.id.try_btn,
    // edit_message has already been found and txt_save_title is skipped.
    missingId: {
      id = R.id.edit_message;
      TextView editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.try_btn;
      TextView tryBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryBtn == null) {
        break missingId;
      }

      id = R.id.txt_save_title;
      TextView txtSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogSinglebutBinding((LinearLayout) rootView, editMessage, tryBtn, txtSaveTitle);
    }
    // Runs only after a break; the thrown message carries the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
