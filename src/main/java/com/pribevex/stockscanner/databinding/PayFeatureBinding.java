/*
 * Binds the pay_feature layout, a RelativeLayout root containing a RecyclerView and a nested
 * RelativeLayout, to typed fields. inflate builds the view tree and delegates to bind, which
 * resolves both children and returns an instance only when neither is missing.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class PayFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView payRecFeature;

  @NonNull
  public final RelativeLayout payRelTrade;

  private PayFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView payRecFeature, @NonNull RelativeLayout payRelTrade) {
    this.rootView = rootView;
    this.payRecFeature = payRecFeature;
    this.payRelTrade = payRelTrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay_rec_feature;
      // bind only locates the RecyclerView by ID; it sets no adapter or layout manager on it.
      RecyclerView payRecFeature = ViewBindings.findChildViewById(rootView, id);
      if (payRecFeature == null) {
        break missingId;
      }

      id = R.id.pay_rel_trade;
      RelativeLayout payRelTrade = ViewBindings.findChildViewById(rootView, id);
      if (payRelTrade == null) {
        break missingId;
      }

      return new PayFeatureBinding((RelativeLayout) rootView, payRecFeature, payRelTrade);
    }
    // Reached only by a break, with id naming the first of pay_rec_feature and pay_rel_trade that
    // was not found. The message carries the full resource name, such as
    // <package>:id/pay_rel_trade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
