/*
 * Binds the layout_open_close layout, exposing the rv_open_option RecyclerView and a
 * StickyHeaderLayout from the grouped-adapter library as final fields under a LinearLayout root.
 * inflate builds the tree and hands the root to bind. bind finds rv_open_option, then
 * sticky_layout, and returns a binding only when both are present. Otherwise it throws with the
 * resource name of the first missing one.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.pribevex.stockscanner.R;

public final class LayoutOpenCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOpenOption;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  private LayoutOpenCloseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOpenOption, @NonNull StickyHeaderLayout stickyLayout) {
    this.rootView = rootView;
    this.rvOpenOption = rvOpenOption;
    this.stickyLayout = stickyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root here; whether the root is added to it
    // depends on attachToParent alone.
    View root = inflater.inflate(R.layout.layout_open_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenCloseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only direct or nested children of rootView are searched, so a layout whose root carries one
    // of these ids would still fail the lookup.
    missingId: {
      id = R.id.rv_open_option;
      RecyclerView rvOpenOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenOption == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyHeaderLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      // Both children found; the root must be a LinearLayout for the cast to pass.
      return new LayoutOpenCloseBinding((LinearLayout) rootView, rvOpenOption, stickyLayout);
    }
    // getResourceName yields a readable name such as one ending in id/sticky_layout, instead of
    // the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
