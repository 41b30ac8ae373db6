/*
 * Binds the layout_analysis layout, exposing its two RecyclerViews as final fields under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind checks
 * rec_analysis, then rec_analysis_tab, and either returns a binding holding both or throws with
 * the resource name of the first one absent. Nothing here sets adapters or layout managers on the
 * lists.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class LayoutAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recAnalysis;

  @NonNull
  public final RecyclerView recAnalysisTab;

  private LayoutAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recAnalysis, @NonNull RecyclerView recAnalysisTab) {
    this.rootView = rootView;
    this.recAnalysis = recAnalysis;
    this.recAnalysisTab = recAnalysisTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added to a
    // non-null parent just below instead.
    View root = inflater.inflate(R.layout.layout_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalysisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // rec_analysis is checked first, so if neither list exists only its name appears in the
    // exception.
    missingId: {
      id = R.id.rec_analysis;
      RecyclerView recAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (recAnalysis == null) {
        break missingId;
      }

      id = R.id.rec_analysis_tab;
      RecyclerView recAnalysisTab = ViewBindings.findChildViewById(rootView, id);
      if (recAnalysisTab == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutAnalysisBinding((LinearLayout) rootView, recAnalysis, recAnalysisTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
