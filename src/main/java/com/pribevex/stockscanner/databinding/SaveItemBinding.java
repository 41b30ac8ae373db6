/*
 * Holds typed references for the save_item layout: a RelativeLayout root with a delete ImageView,
 * an inner LinearLayout and a TextView. Views from inflate and views passed in from outside both
 * go through bind. bind checks the three IDs in turn and builds the binding only when all are
 * present.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class SaveItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  /**
   * Found by ID under the root, so it is a descendant of the root and not the root itself.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView saveName;

  private SaveItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemDelete,
      @NonNull LinearLayout itemLayout, @NonNull TextView saveName) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemLayout = itemLayout;
    this.saveName = saveName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached whatever attachToParent says; adding it by hand keeps the
    // return value pointing at the new view. A true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.save_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a failure at any of the three lookups leaves id naming
    // exactly that view. For example, if save_name is missing, item_delete and item_layout are
    // found, and then the block exits with id equal to R.id.save_name.
    missingId: {
      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.save_name;
      TextView saveName = ViewBindings.findChildViewById(rootView, id);
      if (saveName == null) {
        break missingId;
      }

      return new SaveItemBinding((RelativeLayout) rootView, itemDelete, itemLayout, saveName);
    }
    // The exception message carries the full resource name, so the layout entry that lacks the
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
