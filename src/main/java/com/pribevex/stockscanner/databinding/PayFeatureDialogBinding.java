/*
 * Binds the pay_feature_dialog layout, a LinearLayout root with three required TextViews, to typed
 * fields. The two inflate overloads differ only in whether a parent is supplied. Both inflate
 * without attaching, optionally add the root to the parent, and pass it to bind. bind checks the
 * children in the order feature_got_it, feature_message, feature_title and fails on the first one
 * absent.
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

import com.pribevex.stockscanner.R;

public final class PayFeatureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureGotIt;

  @NonNull
  public final TextView featureMessage;

  @NonNull
  public final TextView featureTitle;

  private PayFeatureDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureGotIt, @NonNull TextView featureMessage,
      @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureGotIt = featureGotIt;
    this.featureMessage = featureMessage;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFeatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false, so the parent.addView branch in the overload below
    // is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_feature_dialog, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFeatureDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_got_it;
      TextView featureGotIt = ViewBindings.findChildViewById(rootView, id);
      if (featureGotIt == null) {
        break missingId;
      }

      id = R.id.feature_message;
      TextView featureMessage = ViewBindings.findChildViewById(rootView, id);
      if (featureMessage == null) {
        break missingId;
      }

      id = R.id.feature_title;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null views, which is what makes the
      // @NonNull annotations on the fields hold.
      return new PayFeatureDialogBinding((LinearLayout) rootView, featureGotIt, featureMessage,
          featureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
