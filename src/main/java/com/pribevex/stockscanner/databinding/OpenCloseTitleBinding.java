/*
 * Binds the open_close_title layout to six typed child views under a LinearLayout root: a
 * LinearLayout, a RelativeLayout, an ImageView and three TextViews. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind. They can also call bind directly
 * on a view already inflated from that layout. bind resolves the children one at a time and calls
 * the private constructor only once all six are found, so no field of an instance is null.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class OpenCloseTitleBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeSignalChangeSelect;

  @NonNull
  public final RelativeLayout closeSignalCollection;

  @NonNull
  public final TextView closeSignalText;

  @NonNull
  public final TextView closeSignalTotal;

  @NonNull
  public final ImageView imgDialogOpen;

  @NonNull
  public final TextView txtTitleOpenSignal;

  private OpenCloseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeSignalChangeSelect,
      @NonNull RelativeLayout closeSignalCollection, @NonNull TextView closeSignalText,
      @NonNull TextView closeSignalTotal, @NonNull ImageView imgDialogOpen,
      @NonNull TextView txtTitleOpenSignal) {
    this.rootView = rootView;
    this.closeSignalChangeSelect = closeSignalChangeSelect;
    this.closeSignalCollection = closeSignalCollection;
    this.closeSignalText = closeSignalText;
    this.closeSignalTotal = closeSignalTotal;
    this.imgDialogOpen = imgDialogOpen;
    this.txtTitleOpenSignal = txtTitleOpenSignal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenCloseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCloseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the inflated root, not the parent.
    // For example, inflate(inflater, list, true) inflates with list's layout parameters, then adds
    // the root to list and binds that root.
    View root = inflater.inflate(R.layout.open_close_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCloseTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If both close_signal_change_select and img_dialog_open were
      // absent, id would still equal close_signal_change_select at the break, so only that one is
      // named in the exception.
      id = R.id.close_signal_change_select;
      LinearLayout closeSignalChangeSelect = ViewBindings.findChildViewById(rootView, id);
      if (closeSignalChangeSelect == null) {
        break missingId;
      }

      id = R.id.close_signal_collection;
      RelativeLayout closeSignalCollection = ViewBindings.findChildViewById(rootView, id);
      if (closeSignalCollection == null) {
        break missingId;
      }

      id = R.id.close_signal_text;
      TextView closeSignalText = ViewBindings.findChildViewById(rootView, id);
      if (closeSignalText == null) {
        break missingId;
      }

      id = R.id.close_signal_total;
      TextView closeSignalTotal = ViewBindings.findChildViewById(rootView, id);
      if (closeSignalTotal == null) {
        break missingId;
      }

      id = R.id.img_dialog_open;
      ImageView imgDialogOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogOpen == null) {
        break missingId;
      }

      id = R.id.txt_title_open_signal;
      TextView txtTitleOpenSignal = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOpenSignal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of any other type makes it
      // throw ClassCastException, and only after all six lookups have succeeded.
      return new OpenCloseTitleBinding((LinearLayout) rootView, closeSignalChangeSelect,
          closeSignalCollection, closeSignalText, closeSignalTotal, imgDialogOpen,
          txtTitleOpenSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
