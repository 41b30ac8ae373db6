/*
 * Binds the analysis_item layout and gives typed access to its text fields, a blur view, an image
 * view, a line chart, a speed gauge and a lock icon. Either inflate method inflates the layout and
 * passes the root to bind. bind looks up thirteen children in a fixed order and reuses the root
 * itself as one field. It returns a fully filled instance or throws naming the first id not found.
 * Every reference is final once the constructor has run.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.anastr.speedviewlib.SpeedView;
import com.github.mikephil.charting.charts.LineChart;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.customLayout.CustomShapeBlurView;

public final class AnalysisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisNowPrice;

  @NonNull
  public final TextView analysisRating;

  @NonNull
  public final TextView analysisRegularPrice;

  @NonNull
  public final TextView analysisResistance;

  @NonNull
  public final TextView analysisSupport;

  @NonNull
  public final CustomShapeBlurView blurAnalysis;

  @NonNull
  public final SimpleDraweeView imageSymbol;

  @NonNull
  public final LineChart lineChartStat;

  @NonNull
  public final LinearLayout linearSearchItem;

  @NonNull
  public final ImageView lockAnalysis;

  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final TextView textUnlock;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSymbol;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private AnalysisItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisNowPrice, @NonNull TextView analysisRating,
      @NonNull TextView analysisRegularPrice, @NonNull TextView analysisResistance,
      @NonNull TextView analysisSupport, @NonNull CustomShapeBlurView blurAnalysis,
      @NonNull SimpleDraweeView imageSymbol, @NonNull LineChart lineChartStat,
      @NonNull LinearLayout linearSearchItem, @NonNull ImageView lockAnalysis,
      @NonNull SpeedView speedView, @NonNull TextView textUnlock, @NonNull TextView txtName,
      @NonNull TextView txtSymbol) {
    this.rootView = rootView;
    this.analysisNowPrice = analysisNowPrice;
    this.analysisRating = analysisRating;
    this.analysisRegularPrice = analysisRegularPrice;
    this.analysisResistance = analysisResistance;
    this.analysisSupport = analysisSupport;
    this.blurAnalysis = blurAnalysis;
    this.imageSymbol = imageSymbol;
    this.lineChartStat = lineChartStat;
    this.linearSearchItem = linearSearchItem;
    this.lockAnalysis = lockAnalysis;
    this.speedView = speedView;
    this.textUnlock = textUnlock;
    this.txtName = txtName;
    this.txtSymbol = txtSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root itself; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.analysis_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the one that failed. For
    // example, if the first five text views are found but blur_analysis is not, the block exits
    // with id equal to R.id.blur_analysis and the message names it.
    missingId: {
      id = R.id.analysis_now_price;
      TextView analysisNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (analysisNowPrice == null) {
        break missingId;
      }

      id = R.id.analysis_rating;
      TextView analysisRating = ViewBindings.findChildViewById(rootView, id);
      if (analysisRating == null) {
        break missingId;
      }

      id = R.id.analysis_regular_price;
      TextView analysisRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (analysisRegularPrice == null) {
        break missingId;
      }

      id = R.id.analysis_resistance;
      TextView analysisResistance = ViewBindings.findChildViewById(rootView, id);
      if (analysisResistance == null) {
        break missingId;
      }

      id = R.id.analysis_support;
      TextView analysisSupport = ViewBindings.findChildViewById(rootView, id);
      if (analysisSupport == null) {
        break missingId;
      }

      id = R.id.blur_analysis;
      CustomShapeBlurView blurAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (blurAnalysis == null) {
        break missingId;
      }

      // findChildViewById casts to the declared variable type, so a view under this id of another
      // class raises ClassCastException here instead of a null result.
      id = R.id.image_symbol;
      SimpleDraweeView imageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (imageSymbol == null) {
        break missingId;
      }

      id = R.id.lineChart_stat;
      LineChart lineChartStat = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStat == null) {
        break missingId;
      }

      // The root itself fills linear_search_item, so there is no lookup and no null check. id
      // stays at R.id.lineChart_stat, and the next lookup sets it again before any break.
      LinearLayout linearSearchItem = (LinearLayout) rootView;

      id = R.id.lock_analysis;
      ImageView lockAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lockAnalysis == null) {
        break missingId;
      }

      id = R.id.speedView;
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.text_unlock;
      TextView textUnlock = ViewBindings.findChildViewById(rootView, id);
      if (textUnlock == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_symbol;
      TextView txtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbol == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The same root object is passed twice, once as
      // rootView and once as linearSearchItem.
      return new AnalysisItemBinding((LinearLayout) rootView, analysisNowPrice, analysisRating,
          analysisRegularPrice, analysisResistance, analysisSupport, blurAnalysis, imageSymbol,
          lineChartStat, linearSearchItem, lockAnalysis, speedView, textUnlock, txtName, txtSymbol);
    }
    // Reached only by a break. getResourceName turns the stored int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
