/*
 * Binds the layout_guide layout, where the RelativeLayout root doubles as the relativeTip field
 * and txt_tip is its one looked-up child. The inflate overloads build the tree and pass its root
 * to bind. bind returns a binding only if txt_tip is found, and throws naming it otherwise.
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

import com.pribevex.stockscanner.R;

public final class LayoutGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeTip;

  @NonNull
  public final TextView txtTip;

  private LayoutGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeTip, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.relativeTip = relativeTip;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBinding bind(@NonNull View rootView) {
    // The root view itself is the relativeTip layout.
    RelativeLayout relativeTip = (RelativeLayout) rootView;

    // Holds the id being looked up, so the exception below can name it once the labelled block is
    // left.
    int id;
    missingId: {
      id = R.id.txt_tip;
      // findChildViewById searches below rootView, so txt_tip must be a descendant; the root's own
      // id is never looked up, which is why relativeTip is taken from the cast instead.
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // rootView and relativeTip end up as the same object, so getRoot() and relativeTip return
      // one view.
      return new LayoutGuideBinding((RelativeLayout) rootView, relativeTip, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
