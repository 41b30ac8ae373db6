/*
 * Binds the result_foot_item layout: a LinearLayout root holding a TextView and a ProgressBar.
 * Both inflate overloads and direct callers end in bind. bind returns a binding only if both
 * children are found under the root.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ResultFootItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewFootMore;

  @NonNull
  public final ProgressBar viewFootProgress;

  private ResultFootItemBinding(@NonNull LinearLayout rootView, @NonNull TextView viewFootMore,
      @NonNull ProgressBar viewFootProgress) {
    this.rootView = rootView;
    this.viewFootMore = viewFootMore;
    this.viewFootProgress = viewFootProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFootItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides later where the view
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the new view and not the parent;
    // attachment, if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.result_foot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFootItemBinding bind(@NonNull View rootView) {
    int id;
    // Searches in field order. If view_foot_more is absent, the search for view_foot_progress
    // never runs and the error names view_foot_more.
    missingId: {
      id = R.id.view_foot_more;
      TextView viewFootMore = ViewBindings.findChildViewById(rootView, id);
      if (viewFootMore == null) {
        break missingId;
      }

      id = R.id.view_foot_progress;
      ProgressBar viewFootProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFootProgress == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ResultFootItemBinding((LinearLayout) rootView, viewFootMore, viewFootProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
