/*
 * Gives typed access to the views of the analysis_tab_item layout. Both inflate overloads create
 * the view tree and hand it to bind. bind checks the single required TextView and builds the
 * holder once, so a caller either gets every field filled or an exception.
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

public final class AnalysisTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnalysisItem;

  @NonNull
  public final TextView titleBarName;

  private AnalysisTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnalysisItem, @NonNull TextView titleBarName) {
    this.rootView = rootView;
    this.llAnalysisItem = llAnalysisItem;
    this.titleBarName = titleBarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but the parent still supplies layout params. Attaching
    // is done by hand instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.analysis_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisTabItemBinding bind(@NonNull View rootView) {
    // The item layout is the root view itself, and the child search does not look at the root, so
    // it is taken by cast. A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout llAnalysisItem = (LinearLayout) rootView;

    int id;
    // Breaking out of this labelled block jumps to the error path, with id still holding the view
    // that was not found.
    missingId: {
      id = R.id.title_bar_name;
      TextView titleBarName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarName == null) {
        break missingId;
      }

      // rootView goes in twice, so getRoot() and llAnalysisItem return the same LinearLayout.
      return new AnalysisTabItemBinding((LinearLayout) rootView, llAnalysisItem, titleBarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
