/*
 * Binds a stat_stock_analysis_item layout rooted in a LinearLayout. It exposes an image view, a
 * title text view, two inner LinearLayouts, and a nested binding for the view found at
 * analysis_layout. The inflate overloads build the tree and delegate to bind. bind checks each id
 * in turn and wraps the analysis_layout view with FragmentDetailAnalysisBinding before it goes on
 * to the other ids.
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

public final class StatStockAnalysisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a View but a second binding that wraps the view found at analysis_layout. Reach that
   * view's children through it.
   */
  @NonNull
  public final FragmentDetailAnalysisBinding analysisLayout;

  @NonNull
  public final ImageView imgGoHtml;

  @NonNull
  public final LinearLayout stockAnalysis;

  @NonNull
  public final TextView txtTitleAnalysis;

  @NonNull
  public final LinearLayout unLockLayoutAnalysis;

  private StatStockAnalysisItemBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentDetailAnalysisBinding analysisLayout, @NonNull ImageView imgGoHtml,
      @NonNull LinearLayout stockAnalysis, @NonNull TextView txtTitleAnalysis,
      @NonNull LinearLayout unLockLayoutAnalysis) {
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.imgGoHtml = imgGoHtml;
    this.stockAnalysis = stockAnalysis;
    this.txtTitleAnalysis = txtTitleAnalysis;
    this.unLockLayoutAnalysis = unLockLayoutAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatStockAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatStockAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true, parent must be
    // non-null, and the root is added before bind, so a failing bind leaves it attached.
    View root = inflater.inflate(R.layout.stat_stock_analysis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatStockAnalysisItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the missing view for the message
    // below.
    missingId: {
      id = R.id.analysis_layout;
      View analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found. Any exception it throws leaves this
      // method before img_go_html and the later ids are checked.
      FragmentDetailAnalysisBinding binding_analysisLayout = FragmentDetailAnalysisBinding.bind(analysisLayout);

      id = R.id.img_go_html;
      ImageView imgGoHtml = ViewBindings.findChildViewById(rootView, id);
      if (imgGoHtml == null) {
        break missingId;
      }

      id = R.id.stock_analysis;
      LinearLayout stockAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (stockAnalysis == null) {
        break missingId;
      }

      id = R.id.txt_title_analysis;
      TextView txtTitleAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAnalysis == null) {
        break missingId;
      }

      id = R.id.unLock_layout_analysis;
      LinearLayout unLockLayoutAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (unLockLayoutAnalysis == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new StatStockAnalysisItemBinding((LinearLayout) rootView, binding_analysisLayout,
          imgGoHtml, stockAnalysis, txtTitleAnalysis, unLockLayoutAnalysis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
