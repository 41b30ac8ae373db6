/*
 * Wraps a stat_quote_item layout whose root must be a LinearLayout, and gives typed references to
 * its nineteen required child views: two charts, two image views, a progress bar, a TickerView
 * price, twelve text views and the plain view_fb view. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id once, so callers read the public final
 * fields instead of searching the tree again. A binding is returned only when every child is
 * found. Otherwise bind stops with an exception naming the first id that is absent.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.robinhood.ticker.TickerView;
import com.pribevex.stockscanner.R;

public final class StatQuoteItemBinding implements ViewBinding {
  /**
   * Kept private. getRoot exposes it as a LinearLayout, and it is the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once in the constructor from a lookup that bind has already
   * null-checked, so none is null on a returned binding.
   */
  @NonNull
  public final CombinedChart combinedChartStat;

  @NonNull
  public final ImageView htmlFilters;

  @NonNull
  public final ImageView imgSwitchchart;

  @NonNull
  public final LineChart lineChartStat;

  @NonNull
  public final ProgressBar statProgress;

  @NonNull
  public final TextView txtExTime;

  @NonNull
  public final TextView txtPer1D;

  @NonNull
  public final TextView txtPer1M;

  @NonNull
  public final TextView txtPer1Y;

  @NonNull
  public final TextView txtPer3M;

  @NonNull
  public final TextView txtPer5D;

  @NonNull
  public final TextView txtPer5Y;

  @NonNull
  public final TextView txtPer6M;

  @NonNull
  public final TextView txtPerMax;

  /**
   * Declared as TickerView, so the view under txt_price must be that widget at runtime. Otherwise
   * the implicit cast when bind assigns the lookup result throws ClassCastException.
   */
  @NonNull
  public final TickerView txtPrice;

  @NonNull
  public final TextView txtRegularPrice;

  @NonNull
  public final TextView txtStanam;

  @NonNull
  public final TextView txtTime;

  /**
   * Held as a plain View, so any widget type under view_fb satisfies bind.
   */
  @NonNull
  public final View viewFb;

  /**
   * Private, so instances come only from bind, and only after all nineteen lookups have succeeded.
   */
  private StatQuoteItemBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart combinedChartStat, @NonNull ImageView htmlFilters,
      @NonNull ImageView imgSwitchchart, @NonNull LineChart lineChartStat,
      @NonNull ProgressBar statProgress, @NonNull TextView txtExTime, @NonNull TextView txtPer1D,
      @NonNull TextView txtPer1M, @NonNull TextView txtPer1Y, @NonNull TextView txtPer3M,
      @NonNull TextView txtPer5D, @NonNull TextView txtPer5Y, @NonNull TextView txtPer6M,
      @NonNull TextView txtPerMax, @NonNull TickerView txtPrice, @NonNull TextView txtRegularPrice,
      @NonNull TextView txtStanam, @NonNull TextView txtTime, @NonNull View viewFb) {
    this.rootView = rootView;
    this.combinedChartStat = combinedChartStat;
    this.htmlFilters = htmlFilters;
    this.imgSwitchchart = imgSwitchchart;
    this.lineChartStat = lineChartStat;
    this.statProgress = statProgress;
    this.txtExTime = txtExTime;
    this.txtPer1D = txtPer1D;
    this.txtPer1M = txtPer1M;
    this.txtPer1Y = txtPer1Y;
    this.txtPer3M = txtPer3M;
    this.txtPer5D = txtPer5D;
    this.txtPer5Y = txtPer5Y;
    this.txtPer6M = txtPer6M;
    this.txtPerMax = txtPerMax;
    this.txtPrice = txtPrice;
    this.txtRegularPrice = txtRegularPrice;
    this.txtStanam = txtStanam;
    this.txtTime = txtTime;
    this.viewFb = viewFb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatQuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and starts
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatQuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that its layout parameters apply, but always with attach false.
    // Attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.stat_quote_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    // The root is added before bind runs, so if bind then throws, the root stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatQuoteItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step writes id before its lookup. A break therefore leaves id holding
    // exactly the id that was not found, and control falls to the throw after the block.
    missingId: {
      id = R.id.combinedChart_stat;
      // Lookups run in this fixed order and stop at the first null. Example: if txt_per1D is
      // absent, the six ids before it resolve, id becomes R.id.txt_per1D, the null check breaks
      // out, and txt_per1M and the later ids are never searched.
      CombinedChart combinedChartStat = ViewBindings.findChildViewById(rootView, id);
      if (combinedChartStat == null) {
        break missingId;
      }

      id = R.id.html_filters;
      ImageView htmlFilters = ViewBindings.findChildViewById(rootView, id);
      if (htmlFilters == null) {
        break missingId;
      }

      id = R.id.img_switchchart;
      ImageView imgSwitchchart = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchchart == null) {
        break missingId;
      }

      id = R.id.lineChart_stat;
      LineChart lineChartStat = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStat == null) {
        break missingId;
      }

      id = R.id.stat_progress;
      ProgressBar statProgress = ViewBindings.findChildViewById(rootView, id);
      if (statProgress == null) {
        break missingId;
      }

      id = R.id.txt_ex_time;
      TextView txtExTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExTime == null) {
        break missingId;
      }

      id = R.id.txt_per1D;
      TextView txtPer1D = ViewBindings.findChildViewById(rootView, id);
      if (txtPer1D == null) {
        break missingId;
      }

      id = R.id.txt_per1M;
      TextView txtPer1M = ViewBindings.findChildViewById(rootView, id);
      if (txtPer1M == null) {
        break missingId;
      }

      id = R.id.txt_per1Y;
      TextView txtPer1Y = ViewBindings.findChildViewById(rootView, id);
      if (txtPer1Y == null) {
        break missingId;
      }

      id = R.id.txt_per3M;
      TextView txtPer3M = ViewBindings.findChildViewById(rootView, id);
      if (txtPer3M == null) {
        break missingId;
      }

      id = R.id.txt_per5D;
      TextView txtPer5D = ViewBindings.findChildViewById(rootView, id);
      if (txtPer5D == null) {
        break missingId;
      }

      id = R.id.txt_per5Y;
      TextView txtPer5Y = ViewBindings.findChildViewById(rootView, id);
      if (txtPer5Y == null) {
        break missingId;
      }

      id = R.id.txt_per6M;
      TextView txtPer6M = ViewBindings.findChildViewById(rootView, id);
      if (txtPer6M == null) {
        break missingId;
      }

      id = R.id.txt_perMax;
      TextView txtPerMax = ViewBindings.findChildViewById(rootView, id);
      if (txtPerMax == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TickerView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_regular_price;
      TextView txtRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtRegularPrice == null) {
        break missingId;
      }

      id = R.id.txt_stanam;
      TextView txtStanam = ViewBindings.findChildViewById(rootView, id);
      if (txtStanam == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.view_fb;
      View viewFb = ViewBindings.findChildViewById(rootView, id);
      if (viewFb == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root that is not a LinearLayout
      // then throws ClassCastException instead of the missing-view exception.
      return new StatQuoteItemBinding((LinearLayout) rootView, combinedChartStat, htmlFilters,
          imgSwitchchart, lineChartStat, statProgress, txtExTime, txtPer1D, txtPer1M, txtPer1Y,
          txtPer3M, txtPer5D, txtPer5Y, txtPer6M, txtPerMax, txtPrice, txtRegularPrice, txtStanam,
          txtTime, viewFb);
    }
    // getResourceName turns the int id back into its package:type/name form for the message, and
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException with the full resource name, e.g. "Missing required
    // view with ID: com.pribevex.stockscanner:id/txt_time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
