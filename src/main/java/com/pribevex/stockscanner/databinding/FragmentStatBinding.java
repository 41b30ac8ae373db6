/*
 * Gives typed access to the fragment_stat layout: a LinearLayout root with a RecyclerView and a
 * StickyHeaderLayout from the groupedadapter library. inflate creates the tree and delegates to
 * bind, which resolves both children and throws with the resource name of the first one absent.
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

public final class FragmentStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView statAllRec;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  private FragmentStatBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView statAllRec,
      @NonNull StickyHeaderLayout stickyLayout) {
    this.rootView = rootView;
    this.statAllRec = statAllRec;
    this.stickyLayout = stickyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the view is added by the next step only when attachToParent
    // is true; the parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order matters for errors: if both children are missing, stat_all_rec is reported
    // because it is tried first.
    missingId: {
      id = R.id.stat_all_rec;
      RecyclerView statAllRec = ViewBindings.findChildViewById(rootView, id);
      if (statAllRec == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyHeaderLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentStatBinding((LinearLayout) rootView, statAllRec, stickyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
