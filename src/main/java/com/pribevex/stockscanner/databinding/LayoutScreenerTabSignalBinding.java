/*
 * Holds typed references to the layout_screener_tab_signal tree: a LinearLayout root with a
 * Banner, an IndicatorView, a RecyclerView, a Button and a TabLayout under it. Both inflate
 * overloads create the tree and funnel into bind, which finds each child by id in a fixed order
 * and constructs the binding only when all five were found, so a partly bound object is never
 * returned. The fields are public and final, so the owning screen reads the views directly and
 * cannot swap them.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.stockscanner.R;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

public final class LayoutScreenerTabSignalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner screenerSignalBanner;

  @NonNull
  public final IndicatorView screenerSignalIndicator;

  @NonNull
  public final RecyclerView screenerSignalRec;

  @NonNull
  public final Button signalPremiumBut;

  @NonNull
  public final TabLayout signalScreenerTab;

  private LayoutScreenerTabSignalBinding(@NonNull LinearLayout rootView,
      @NonNull Banner screenerSignalBanner, @NonNull IndicatorView screenerSignalIndicator,
      @NonNull RecyclerView screenerSignalRec, @NonNull Button signalPremiumBut,
      @NonNull TabLayout signalScreenerTab) {
    this.rootView = rootView;
    this.screenerSignalBanner = screenerSignalBanner;
    this.screenerSignalIndicator = screenerSignalIndicator;
    this.screenerSignalRec = screenerSignalRec;
    this.signalPremiumBut = signalPremiumBut;
    this.signalScreenerTab = signalScreenerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenerTabSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching lets the inflater size the root for that parent. The explicit
   * addView runs only for attachToParent true, and then parent must not be null.
   */
  @NonNull
  public static LayoutScreenerTabSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_screener_tab_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search runs banner, indicator, RecyclerView, Button, TabLayout. If screener_signal_rec is
   * absent, the banner and indicator were already found, the message names screener_signal_rec,
   * and the Button and TabLayout are never searched for.
   */
  @NonNull
  public static LayoutScreenerTabSignalBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.screener_signal_banner;
      Banner screenerSignalBanner = ViewBindings.findChildViewById(rootView, id);
      if (screenerSignalBanner == null) {
        break missingId;
      }

      id = R.id.screener_signal_indicator;
      IndicatorView screenerSignalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (screenerSignalIndicator == null) {
        break missingId;
      }

      id = R.id.screener_signal_rec;
      RecyclerView screenerSignalRec = ViewBindings.findChildViewById(rootView, id);
      if (screenerSignalRec == null) {
        break missingId;
      }

      id = R.id.signal_premium_but;
      Button signalPremiumBut = ViewBindings.findChildViewById(rootView, id);
      if (signalPremiumBut == null) {
        break missingId;
      }

      id = R.id.signal_screener_tab;
      TabLayout signalScreenerTab = ViewBindings.findChildViewById(rootView, id);
      if (signalScreenerTab == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class throws ClassCastException only
      // after every child was found.
      return new LayoutScreenerTabSignalBinding((LinearLayout) rootView, screenerSignalBanner,
          screenerSignalIndicator, screenerSignalRec, signalPremiumBut, signalScreenerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
