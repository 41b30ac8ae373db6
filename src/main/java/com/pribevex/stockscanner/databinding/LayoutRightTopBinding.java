/*
 * Holds typed references to the layout_right_top view tree: a LinearLayout root and five
 * MySortArrowView children. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing tree to bind, and both routes end in bind, which resolves each
 * child by its R.id and only then builds the binding. Every field is final and set once in the
 * private constructor, so a binding always points at the views of the tree it was built from.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.customize.MySortArrowView;

public final class LayoutRightTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySortArrowView sortChange;

  @NonNull
  public final MySortArrowView sortMarketcap;

  @NonNull
  public final MySortArrowView sortPe;

  @NonNull
  public final MySortArrowView sortPrice;

  @NonNull
  public final MySortArrowView sortVolume;

  private LayoutRightTopBinding(@NonNull LinearLayout rootView, @NonNull MySortArrowView sortChange,
      @NonNull MySortArrowView sortMarketcap, @NonNull MySortArrowView sortPe,
      @NonNull MySortArrowView sortPrice, @NonNull MySortArrowView sortVolume) {
    this.rootView = rootView;
    this.sortChange = sortChange;
    this.sortMarketcap = sortMarketcap;
    this.sortPe = sortPe;
    this.sortPrice = sortPrice;
    this.sortVolume = sortVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root's layout parameters are
   * resolved against the parent without adding it. The root is then added by hand only when
   * attachToParent is true, so in that case parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutRightTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_right_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The block stops at the first id that is not found. For a tree that has sort_change and
   * sort_marketcap but lacks sort_pe, id still holds sort_pe when the block is left, and the
   * message ends with that resource's full name in the package:id/sort_pe form.
   */
  @NonNull
  public static LayoutRightTopBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.sort_change;
      MySortArrowView sortChange = ViewBindings.findChildViewById(rootView, id);
      if (sortChange == null) {
        break missingId;
      }

      id = R.id.sort_marketcap;
      MySortArrowView sortMarketcap = ViewBindings.findChildViewById(rootView, id);
      if (sortMarketcap == null) {
        break missingId;
      }

      id = R.id.sort_pe;
      MySortArrowView sortPe = ViewBindings.findChildViewById(rootView, id);
      if (sortPe == null) {
        break missingId;
      }

      id = R.id.sort_price;
      MySortArrowView sortPrice = ViewBindings.findChildViewById(rootView, id);
      if (sortPrice == null) {
        break missingId;
      }

      id = R.id.sort_volume;
      MySortArrowView sortVolume = ViewBindings.findChildViewById(rootView, id);
      if (sortVolume == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here,
      // after all five lookups have passed.
      return new LayoutRightTopBinding((LinearLayout) rootView, sortChange, sortMarketcap, sortPe,
          sortPrice, sortVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
