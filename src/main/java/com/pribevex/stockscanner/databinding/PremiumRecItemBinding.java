/*
 * Binds the premium_rec_item layout, a LinearLayout root with two TextViews and a
 * SimpleDraweeView, to typed fields. inflate creates the view tree and passes its root to bind.
 * bind looks up the three children in the order pre_rec_msg, pre_rec_sdv, pre_rec_title and
 * constructs the binding only if none is missing.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;

public final class PremiumRecItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preRecMsg;

  /**
   * Typed as SimpleDraweeView, so the view with ID pre_rec_sdv must be that class or a subclass,
   * or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final SimpleDraweeView preRecSdv;

  @NonNull
  public final TextView preRecTitle;

  private PremiumRecItemBinding(@NonNull LinearLayout rootView, @NonNull TextView preRecMsg,
      @NonNull SimpleDraweeView preRecSdv, @NonNull TextView preRecTitle) {
    this.rootView = rootView;
    this.preRecMsg = preRecMsg;
    this.preRecSdv = preRecSdv;
    this.preRecTitle = preRecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root joins the parent through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.premium_rec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumRecItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pre_rec_msg;
      TextView preRecMsg = ViewBindings.findChildViewById(rootView, id);
      if (preRecMsg == null) {
        break missingId;
      }

      id = R.id.pre_rec_sdv;
      SimpleDraweeView preRecSdv = ViewBindings.findChildViewById(rootView, id);
      if (preRecSdv == null) {
        break missingId;
      }

      id = R.id.pre_rec_title;
      TextView preRecTitle = ViewBindings.findChildViewById(rootView, id);
      if (preRecTitle == null) {
        break missingId;
      }

      return new PremiumRecItemBinding((LinearLayout) rootView, preRecMsg, preRecSdv, preRecTitle);
    }
    // id holds whichever lookup ran last, which is the one that failed, so the message names it,
    // for example <package>:id/pre_rec_sdv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
