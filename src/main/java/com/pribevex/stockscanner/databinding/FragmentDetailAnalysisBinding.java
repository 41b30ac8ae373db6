/*
 * Binds the fragment_detail_analysis layout: a symbol image, two LinearLayout sections, a progress
 * bar, a SpeedView gauge and seven text views, under a LinearLayout root. inflate builds the tree
 * and passes it to bind. bind resolves all twelve IDs in declaration order and throws
 * NullPointerException naming the first one it cannot find. Views are found whatever their
 * visibility, so every field is non-null even for sections that callers hide. Callers toggle
 * between the progress, analysis and load-failed views themselves; the binding only holds
 * references.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.anastr.speedviewlib.SpeedView;
import com.pribevex.stockscanner.R;

public final class FragmentDetailAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Fresco SimpleDraweeView; the layout must declare that class under image_symbol or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView imageSymbol;

  /**
   * Both LinearLayouts are required, so removing either section from the layout makes bind throw
   * even if it is never shown.
   */
  @NonNull
  public final LinearLayout linearAnalysis;

  @NonNull
  public final LinearLayout linearLoadFailed;

  /**
   * Held so callers can show or hide loading state; the binding does not change its visibility.
   */
  @NonNull
  public final ProgressBar progressAnalysis;

  /**
   * A gauge view from the speedviewlib library, bound under the ID speedView.
   */
  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final TextView txtAnaTitle;

  @NonNull
  public final TextView txtName;

  /**
   * Spelled txtNanDesc from the ID txt_nan_desc; renaming the ID renames this field and every use
   * of it.
   */
  @NonNull
  public final TextView txtNanDesc;

  @NonNull
  public final TextView txtStatAnaPrice;

  @NonNull
  public final TextView txtStatAnaResistant;

  @NonNull
  public final TextView txtStatAnaSupport;

  @NonNull
  public final TextView txtSymbol;

  private FragmentDetailAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imageSymbol, @NonNull LinearLayout linearAnalysis,
      @NonNull LinearLayout linearLoadFailed, @NonNull ProgressBar progressAnalysis,
      @NonNull SpeedView speedView, @NonNull TextView txtAnaTitle, @NonNull TextView txtName,
      @NonNull TextView txtNanDesc, @NonNull TextView txtStatAnaPrice,
      @NonNull TextView txtStatAnaResistant, @NonNull TextView txtStatAnaSupport,
      @NonNull TextView txtSymbol) {
    this.rootView = rootView;
    this.imageSymbol = imageSymbol;
    this.linearAnalysis = linearAnalysis;
    this.linearLoadFailed = linearLoadFailed;
    this.progressAnalysis = progressAnalysis;
    this.speedView = speedView;
    this.txtAnaTitle = txtAnaTitle;
    this.txtName = txtName;
    this.txtNanDesc = txtNanDesc;
    this.txtStatAnaPrice = txtStatAnaPrice;
    this.txtStatAnaResistant = txtStatAnaResistant;
    this.txtStatAnaSupport = txtStatAnaSupport;
    this.txtSymbol = txtSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below adds the view, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run image_symbol, linear_analysis, linear_load_failed, progress_analysis, speedView,
    // then the seven text IDs. If progress_analysis is absent, three views have been found, id is
    // R.id.progress_analysis and the remaining eight are never looked up.
    missingId: {
      id = R.id.image_symbol;
      SimpleDraweeView imageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (imageSymbol == null) {
        break missingId;
      }

      id = R.id.linear_analysis;
      LinearLayout linearAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (linearAnalysis == null) {
        break missingId;
      }

      id = R.id.linear_load_failed;
      LinearLayout linearLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (linearLoadFailed == null) {
        break missingId;
      }

      id = R.id.progress_analysis;
      ProgressBar progressAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (progressAnalysis == null) {
        break missingId;
      }

      id = R.id.speedView;
      // The result is cast to SpeedView on assignment, so a different class under this ID throws
      // ClassCastException here.
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.txt_ana_title;
      TextView txtAnaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaTitle == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_nan_desc;
      TextView txtNanDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNanDesc == null) {
        break missingId;
      }

      id = R.id.txt_stat_ana_price;
      TextView txtStatAnaPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtStatAnaPrice == null) {
        break missingId;
      }

      id = R.id.txt_stat_ana_resistant;
      TextView txtStatAnaResistant = ViewBindings.findChildViewById(rootView, id);
      if (txtStatAnaResistant == null) {
        break missingId;
      }

      id = R.id.txt_stat_ana_support;
      TextView txtStatAnaSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtStatAnaSupport == null) {
        break missingId;
      }

      id = R.id.txt_symbol;
      TextView txtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbol == null) {
        break missingId;
      }

      // Argument order must match the constructor. Seven TextView parameters sit next to each
      // other, so swapping two still compiles but binds the wrong text view.
      return new FragmentDetailAnalysisBinding((LinearLayout) rootView, imageSymbol, linearAnalysis,
          linearLoadFailed, progressAnalysis, speedView, txtAnaTitle, txtName, txtNanDesc,
          txtStatAnaPrice, txtStatAnaResistant, txtStatAnaSupport, txtSymbol);
    }
    // Reached only through a break; the message carries the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
