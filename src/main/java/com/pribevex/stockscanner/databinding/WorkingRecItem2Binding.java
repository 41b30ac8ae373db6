/*
 * Binds the working_rec_item2 layout: a RelativeLayout root plus six required children, five
 * TextViews and one SimpleDraweeView, each held in a final field. inflate builds the tree and
 * hands the root to bind. bind resolves the children by id in field order and constructs the
 * binding only when all six exist, so every field is non-null in any instance.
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

public final class WorkingRecItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView workBuy;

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

  private WorkingRecItem2Binding(@NonNull RelativeLayout rootView, @NonNull TextView workBuy,
      @NonNull TextView workPot, @NonNull SimpleDraweeView workRecSdv,
      @NonNull TextView workRecTime, @NonNull TextView workRecTitle, @NonNull TextView workSell) {
    this.rootView = rootView;
    this.workBuy = workBuy;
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
  public static WorkingRecItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkingRecItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs. Attaching
    // is done manually afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.working_rec_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkingRecItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out so the error names that id. For
    // example, a layout lacking both work_pot and work_sell reports only work_pot.
    missingId: {
      id = R.id.work_buy;
      TextView workBuy = ViewBindings.findChildViewById(rootView, id);
      if (workBuy == null) {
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

      // The root is cast, so a layout whose root is not a RelativeLayout fails here with
      // ClassCastException after every child lookup has succeeded.
      return new WorkingRecItem2Binding((RelativeLayout) rootView, workBuy, workPot, workRecSdv,
          workRecTime, workRecTitle, workSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
