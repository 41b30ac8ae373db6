/*
 * Wraps the item_wall_st_scanner layout so callers reach its icon and four text views as typed
 * fields. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * the five children in a fixed order and passes them with the root to the private constructor only
 * once every one is found. A layout lacking any of these ids therefore fails with an exception
 * naming that id, so each field is non-null once a binding exists.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

/**
 * Each field is final, so one binding stays tied to the single view tree it was built from.
 */
public final class ItemWallStScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStockIcon;

  @NonNull
  public final TextView tvAvgMove;

  @NonNull
  public final TextView tvStockChange;

  @NonNull
  public final TextView tvStockDescription;

  @NonNull
  public final TextView tvStockSymbol;

  private ItemWallStScannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStockIcon,
      @NonNull TextView tvAvgMove, @NonNull TextView tvStockChange,
      @NonNull TextView tvStockDescription, @NonNull TextView tvStockSymbol) {
    this.rootView = rootView;
    this.ivStockIcon = ivStockIcon;
    this.tvAvgMove = tvAvgMove;
    this.tvStockChange = tvStockChange;
    this.tvStockDescription = tvStockDescription;
    this.tvStockSymbol = tvStockSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallStScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallStScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // the parent's type; attaching by hand afterwards keeps the returned view the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_wall_st_scanner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallStScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivStockIcon;
      ImageView ivStockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStockIcon == null) {
        break missingId;
      }

      id = R.id.tvAvgMove;
      TextView tvAvgMove = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgMove == null) {
        break missingId;
      }

      id = R.id.tvStockChange;
      TextView tvStockChange = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChange == null) {
        break missingId;
      }

      id = R.id.tvStockDescription;
      TextView tvStockDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDescription == null) {
        break missingId;
      }

      id = R.id.tvStockSymbol;
      TextView tvStockSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvStockSymbol == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemWallStScannerBinding((LinearLayout) rootView, ivStockIcon, tvAvgMove,
          tvStockChange, tvStockDescription, tvStockSymbol);
    }
    // getResourceName turns the int id into its package:type/name form. For example, if
    // tvStockChange is the first view not found, id still holds R.id.tvStockChange when the block
    // is left, and that name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
