/*
 * Binds the layout_left_item layout, exposing result_com as an AppCompatTextView, result_sdv as a
 * Fresco SimpleDraweeView and result_sym as a TextView under a RelativeLayout root. inflate builds
 * the tree and calls bind, which finds the three children in that order. bind builds the binding
 * only when all are present; otherwise it throws with the resource name of the first absent one.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;

public final class LayoutLeftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView resultCom;

  @NonNull
  public final SimpleDraweeView resultSdv;

  @NonNull
  public final TextView resultSym;

  private LayoutLeftItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView resultCom, @NonNull SimpleDraweeView resultSdv,
      @NonNull TextView resultSym) {
    this.rootView = rootView;
    this.resultCom = resultCom;
    this.resultSdv = resultSdv;
    this.resultSym = resultSym;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching false gives the root layout params suited to that parent while
    // keeping this method the one that decides whether to attach.
    View root = inflater.inflate(R.layout.layout_left_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If result_com is present but result_sdv is not, id holds R.id.result_sdv when the block is
    // left, so that is the name reported.
    missingId: {
      id = R.id.result_com;
      // The found view is assigned straight to AppCompatTextView, so a view with this id of some
      // other type would fail with ClassCastException rather than the missing-view exception.
      AppCompatTextView resultCom = ViewBindings.findChildViewById(rootView, id);
      if (resultCom == null) {
        break missingId;
      }

      id = R.id.result_sdv;
      SimpleDraweeView resultSdv = ViewBindings.findChildViewById(rootView, id);
      if (resultSdv == null) {
        break missingId;
      }

      id = R.id.result_sym;
      TextView resultSym = ViewBindings.findChildViewById(rootView, id);
      if (resultSym == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; each child is stored with the type declared for its
      // field.
      return new LayoutLeftItemBinding((RelativeLayout) rootView, resultCom, resultSdv, resultSym);
    }
    // Only the first missing id is reported, so a layout missing several ids needs one failure per
    // id to list them all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
