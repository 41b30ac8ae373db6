/*
 * Binds the working_rec_item layout, holding its RelativeLayout root and twelve required children
 * in final fields: three RealtimeBlurViews, a nested RelativeLayout, a SimpleDraweeView and seven
 * TextViews. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * all twelve ids in field order. A binding is returned only when every one is found. On the first
 * missing id, bind stops and throws a NullPointerException carrying that id's resource name, so
 * callers never receive a binding with a null field.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.pribevex.stockscanner.R;

public final class WorkingRecItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final RealtimeBlurView blurViewBuy;

  @NonNull
  public final RealtimeBlurView blurViewGain;

  /**
   * The field name follows the premium_gian id that bind looks up.
   */
  @NonNull
  public final TextView premiumGian;

  @NonNull
  public final TextView textUnlock;

  @NonNull
  public final TextView workBuy;

  /**
   * A child RelativeLayout distinct from rootView, since bind finds it below the root rather than
   * on the root itself.
   */
  @NonNull
  public final RelativeLayout workLayout;

  @NonNull
  public final TextView workPot;

  @NonNull
  public final SimpleDraweeView workRecSdv;

  @NonNull
  public final TextView workRecTime;

  @NonNull
  public final TextView workRecTitle;

  @NonNull
  public final TextView workSell;

  private WorkingRecItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull RealtimeBlurView blurViewBuy,
      @NonNull RealtimeBlurView blurViewGain, @NonNull TextView premiumGian,
      @NonNull TextView textUnlock, @NonNull TextView workBuy,
      @NonNull RelativeLayout workLayout, @NonNull TextView workPot,
      @NonNull SimpleDraweeView workRecSdv, @NonNull TextView workRecTime,
      @NonNull TextView workRecTitle, @NonNull TextView workSell) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurViewBuy = blurViewBuy;
    this.blurViewGain = blurViewGain;
    this.premiumGian = premiumGian;
    this.textUnlock = textUnlock;
    this.workBuy = workBuy;
    this.workLayout = workLayout;
    this.workPot = workPot;
    this.workRecSdv = workRecSdv;
    this.workRecTime = workRecTime;
    this.workRecTitle = workRecTitle;
    this.workSell = workSell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkingRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkingRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, so bind receives the
    // right view. The parent is still passed so the root's layout params match it.
    View root = inflater.inflate(R.layout.working_rec_item, parent, false);
    // Requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkingRecItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break carries it to the error path
    // below.
    missingId: {
      id = R.id.blur_view;
      // Lookups run in field order, and the first absent id decides the message. For example, if
      // blur_view_gain and work_sell are both missing, blur_view_gain is reported.
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blur_view_buy;
      RealtimeBlurView blurViewBuy = ViewBindings.findChildViewById(rootView, id);
      if (blurViewBuy == null) {
        break missingId;
      }

      id = R.id.blur_view_gain;
      RealtimeBlurView blurViewGain = ViewBindings.findChildViewById(rootView, id);
      if (blurViewGain == null) {
        break missingId;
      }

      id = R.id.premium_gian;
      TextView premiumGian = ViewBindings.findChildViewById(rootView, id);
      if (premiumGian == null) {
        break missingId;
      }

      id = R.id.text_unlock;
      TextView textUnlock = ViewBindings.findChildViewById(rootView, id);
      if (textUnlock == null) {
        break missingId;
      }

      id = R.id.work_buy;
      TextView workBuy = ViewBindings.findChildViewById(rootView, id);
      if (workBuy == null) {
        break missingId;
      }

      id = R.id.work_layout;
      RelativeLayout workLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLayout == null) {
        break missingId;
      }

      id = R.id.work_pot;
      TextView workPot = ViewBindings.findChildViewById(rootView, id);
      if (workPot == null) {
        break missingId;
      }

      id = R.id.work_rec_sdv;
      SimpleDraweeView workRecSdv = ViewBindings.findChildViewById(rootView, id);
      if (workRecSdv == null) {
        break missingId;
      }

      id = R.id.work_rec_time;
      TextView workRecTime = ViewBindings.findChildViewById(rootView, id);
      if (workRecTime == null) {
        break missingId;
      }

      id = R.id.work_rec_title;
      TextView workRecTitle = ViewBindings.findChildViewById(rootView, id);
      if (workRecTitle == null) {
        break missingId;
      }

      id = R.id.work_sell;
      TextView workSell = ViewBindings.findChildViewById(rootView, id);
      if (workSell == null) {
        break missingId;
      }

      // All twelve children were found at this point; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new WorkingRecItemBinding((RelativeLayout) rootView, blurView, blurViewBuy,
          blurViewGain, premiumGian, textUnlock, workBuy, workLayout, workPot, workRecSdv,
          workRecTime, workRecTitle, workSell);
    }
    // Only reached by a break, so id is always one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
