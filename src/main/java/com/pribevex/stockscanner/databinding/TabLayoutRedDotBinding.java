/*
 * Binds a tab_layout_red_dot layout rooted in a RelativeLayout and exposes its tab_dot and
 * tab_text text views. inflate builds the tree, and bind resolves both children in order, throwing
 * for the first one that is absent. So both fields of a returned binding are non-null.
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

public final class TabLayoutRedDotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabDot;

  @NonNull
  public final TextView tabText;

  private TabLayoutRedDotBinding(@NonNull RelativeLayout rootView, @NonNull TextView tabDot,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabDot = tabDot;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view bind received, narrowed to RelativeLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static TabLayoutRedDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutRedDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout_red_dot, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException here, and a bind
    // failure afterwards leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutRedDotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tab_dot is checked first, so if both ids are missing, the message names tab_dot.
      id = R.id.tab_dot;
      TextView tabDot = ViewBindings.findChildViewById(rootView, id);
      if (tabDot == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new TabLayoutRedDotBinding((RelativeLayout) rootView, tabDot, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
