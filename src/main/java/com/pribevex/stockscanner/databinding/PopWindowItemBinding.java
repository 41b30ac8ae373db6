/*
 * Binds the pop_window_item layout, a LinearLayout root with two required TextViews, to typed
 * fields. inflate inflates the layout without attaching, optionally adds it to the given parent,
 * then calls bind. bind resolves pop_del before pop_rename and returns a binding only when both
 * are present.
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

public final class PopWindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popDel;

  @NonNull
  public final TextView popRename;

  private PopWindowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView popDel,
      @NonNull TextView popRename) {
    this.rootView = rootView;
    this.popDel = popDel;
    this.popRename = popRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the value passed to bind the
    // layout's root in both cases. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.pop_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_del;
      // If this lookup fails, the break skips pop_rename entirely and id still holds pop_del for
      // the message.
      TextView popDel = ViewBindings.findChildViewById(rootView, id);
      if (popDel == null) {
        break missingId;
      }

      id = R.id.pop_rename;
      TextView popRename = ViewBindings.findChildViewById(rootView, id);
      if (popRename == null) {
        break missingId;
      }

      return new PopWindowItemBinding((LinearLayout) rootView, popDel, popRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
