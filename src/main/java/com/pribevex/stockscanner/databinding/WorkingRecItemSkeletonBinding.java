/*
 * Binds the working_rec_item_skeleton layout, keeping its RelativeLayout root and seven children
 * in final fields. Six of the children are looked up by id in bind, in field order, and the first
 * one missing stops the search with a NullPointerException naming it. workLayout is not looked up
 * but taken from the root, so it and getRoot return the same object. The inflate overloads create
 * the view tree and pass its root to bind.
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
import com.pribevex.stockscanner.R;

public final class WorkingRecItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView workBuy;

  /**
   * The same object as rootView, not a separate child.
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

  private WorkingRecItemSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView workBuy, @NonNull RelativeLayout workLayout, @NonNull TextView workPot,
      @NonNull SimpleDraweeView workRecSdv, @NonNull TextView workRecTime,
      @NonNull TextView workRecTitle, @NonNull TextView workSell) {
    this.rootView = rootView;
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
  public static WorkingRecItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkingRecItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so inflate returns the layout root for bind; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.working_rec_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkingRecItemSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id for the error message.
      id = R.id.work_buy;
      TextView workBuy = ViewBindings.findChildViewById(rootView, id);
      if (workBuy == null) {
        break missingId;
      }

      // The work_layout id belongs to the root view itself.
      RelativeLayout workLayout = (RelativeLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException even if later children are missing.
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

      // workLayout and the first argument are the same view, cast twice.
      return new WorkingRecItemSkeletonBinding((RelativeLayout) rootView, workBuy, workLayout,
          workPot, workRecSdv, workRecTime, workRecTitle, workSell);
    }
    // For example, if work_rec_time and work_sell are both absent, only work_rec_time is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
