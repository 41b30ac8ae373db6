/*
 * Binds the pay_item layout, a RelativeLayout root with three TextViews and one ImageView, to
 * typed public fields. inflate turns the layout into a view tree and hands its root to bind, and
 * bind can also be called on a root inflated elsewhere. Each field refers into the tree passed to
 * bind, so one instance serves exactly one inflated copy of the layout.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class PayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView payGain;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final ImageView paySelImg;

  @NonNull
  public final TextView payTime;

  private PayItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView payGain,
      @NonNull TextView payMoney, @NonNull ImageView paySelImg, @NonNull TextView payTime) {
    this.rootView = rootView;
    this.payGain = payGain;
    this.payMoney = payMoney;
    this.paySelImg = paySelImg;
    this.payTime = payTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout parameters for the root even though
    // the root is not attached at this point.
    View root = inflater.inflate(R.layout.pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups share one failure path. For example, if pay_sel_img is missing, pay_gain and
    // pay_money are found and id is left as pay_sel_img. pay_time is then never searched, and the
    // exception names pay_sel_img.
    missingId: {
      id = R.id.pay_gain;
      TextView payGain = ViewBindings.findChildViewById(rootView, id);
      if (payGain == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_sel_img;
      ImageView paySelImg = ViewBindings.findChildViewById(rootView, id);
      if (paySelImg == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      // The root is cast without a check, so bind only accepts a RelativeLayout root.
      return new PayItemBinding((RelativeLayout) rootView, payGain, payMoney, paySelImg, payTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
