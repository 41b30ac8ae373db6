/*
 * Binds a stat_summary_item layout whose root must be a LinearLayout and whose fourteen required
 * children are all AppCompatTextView instances, from txt_1y_target_est through txt_volume.
 * Inflating passes the new tree to bind, which resolves each child once in a fixed order, and
 * callers then set text through the public fields. If any child is absent, bind throws before a
 * binding exists. So every field of a returned instance is set and non-null.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class StatSummaryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view found under these ids must be an AppCompatTextView at runtime. Otherwise the
   * assignment of the lookup result in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final AppCompatTextView txt1yTargetEst;

  @NonNull
  public final AppCompatTextView txt52wRng;

  @NonNull
  public final AppCompatTextView txtAsk;

  @NonNull
  public final AppCompatTextView txtAvgVolume;

  @NonNull
  public final AppCompatTextView txtBeta;

  @NonNull
  public final AppCompatTextView txtBid;

  @NonNull
  public final AppCompatTextView txtDayRng;

  @NonNull
  public final AppCompatTextView txtEps;

  @NonNull
  public final AppCompatTextView txtExDividendDate;

  @NonNull
  public final AppCompatTextView txtMarketCap;

  @NonNull
  public final AppCompatTextView txtOpen;

  @NonNull
  public final AppCompatTextView txtPE;

  @NonNull
  public final AppCompatTextView txtPreviousClose;

  @NonNull
  public final AppCompatTextView txtVolume;

  /**
   * Private, so only bind constructs an instance, after all fourteen lookups succeed.
   */
  private StatSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txt1yTargetEst, @NonNull AppCompatTextView txt52wRng,
      @NonNull AppCompatTextView txtAsk, @NonNull AppCompatTextView txtAvgVolume,
      @NonNull AppCompatTextView txtBeta, @NonNull AppCompatTextView txtBid,
      @NonNull AppCompatTextView txtDayRng, @NonNull AppCompatTextView txtEps,
      @NonNull AppCompatTextView txtExDividendDate, @NonNull AppCompatTextView txtMarketCap,
      @NonNull AppCompatTextView txtOpen, @NonNull AppCompatTextView txtPE,
      @NonNull AppCompatTextView txtPreviousClose, @NonNull AppCompatTextView txtVolume) {
    this.rootView = rootView;
    this.txt1yTargetEst = txt1yTargetEst;
    this.txt52wRng = txt52wRng;
    this.txtAsk = txtAsk;
    this.txtAvgVolume = txtAvgVolume;
    this.txtBeta = txtBeta;
    this.txtBid = txtBid;
    this.txtDayRng = txtDayRng;
    this.txtEps = txtEps;
    this.txtExDividendDate = txtExDividendDate;
    this.txtMarketCap = txtMarketCap;
    this.txtOpen = txtOpen;
    this.txtPE = txtPE;
    this.txtPreviousClose = txtPreviousClose;
    this.txtVolume = txtVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a container's layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. Attaching is done below, after inflation and before
    // bind.
    View root = inflater.inflate(R.layout.stat_summary_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. A
    // bind failure afterwards leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves this block with id set to the first missing
    // id.
    missingId: {
      id = R.id.txt_1y_target_est;
      // The fixed order decides which id is reported. Example: if txt_bid and txt_eps are both
      // missing, txt_1y_target_est through txt_beta resolve, id becomes R.id.txt_bid, that lookup
      // returns null and the break fires, so txt_eps is never checked.
      AppCompatTextView txt1yTargetEst = ViewBindings.findChildViewById(rootView, id);
      if (txt1yTargetEst == null) {
        break missingId;
      }

      id = R.id.txt_52w_rng;
      AppCompatTextView txt52wRng = ViewBindings.findChildViewById(rootView, id);
      if (txt52wRng == null) {
        break missingId;
      }

      id = R.id.txt_ask;
      AppCompatTextView txtAsk = ViewBindings.findChildViewById(rootView, id);
      if (txtAsk == null) {
        break missingId;
      }

      id = R.id.txt_avg_volume;
      AppCompatTextView txtAvgVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgVolume == null) {
        break missingId;
      }

      id = R.id.txt_beta;
      AppCompatTextView txtBeta = ViewBindings.findChildViewById(rootView, id);
      if (txtBeta == null) {
        break missingId;
      }

      id = R.id.txt_bid;
      AppCompatTextView txtBid = ViewBindings.findChildViewById(rootView, id);
      if (txtBid == null) {
        break missingId;
      }

      id = R.id.txt_day_rng;
      AppCompatTextView txtDayRng = ViewBindings.findChildViewById(rootView, id);
      if (txtDayRng == null) {
        break missingId;
      }

      id = R.id.txt_eps;
      AppCompatTextView txtEps = ViewBindings.findChildViewById(rootView, id);
      if (txtEps == null) {
        break missingId;
      }

      id = R.id.txt_ex_dividend_date;
      AppCompatTextView txtExDividendDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExDividendDate == null) {
        break missingId;
      }

      id = R.id.txt_market_cap;
      AppCompatTextView txtMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketCap == null) {
        break missingId;
      }

      id = R.id.txt_open;
      AppCompatTextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.txt_PE;
      AppCompatTextView txtPE = ViewBindings.findChildViewById(rootView, id);
      if (txtPE == null) {
        break missingId;
      }

      id = R.id.txt_previous_close;
      AppCompatTextView txtPreviousClose = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousClose == null) {
        break missingId;
      }

      id = R.id.txt_volume;
      AppCompatTextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      // The root cast comes last. It throws ClassCastException if the root is not a LinearLayout,
      // even though every child was found.
      return new StatSummaryItemBinding((LinearLayout) rootView, txt1yTargetEst, txt52wRng, txtAsk,
          txtAvgVolume, txtBeta, txtBid, txtDayRng, txtEps, txtExDividendDate, txtMarketCap,
          txtOpen, txtPE, txtPreviousClose, txtVolume);
    }
    // Message example: "Missing required view with ID: com.pribevex.stockscanner:id/txt_bid".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a resources exception, so callers handling a bad
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
