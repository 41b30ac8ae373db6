/*
 * Gives typed access to the create_info_item layout: a RelativeLayout root holding a Fresco
 * SimpleDraweeView, a nested RelativeLayout and two TextViews. inflate creates the tree and passes
 * it to bind. bind finds the four children in a fixed order and throws on the first one missing,
 * so a returned binding has every field set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;

public final class CreateInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id ceate_add. The field and id keep the layout's spelling, so the XML id
   * must keep that exact spelling for the lookup to match.
   */
  @NonNull
  public final SimpleDraweeView ceateAdd;

  @NonNull
  public final RelativeLayout createBackdround;

  @NonNull
  public final TextView createSecName;

  @NonNull
  public final TextView createSecTitle;

  private CreateInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ceateAdd, @NonNull RelativeLayout createBackdround,
      @NonNull TextView createSecName, @NonNull TextView createSecTitle) {
    this.rootView = rootView;
    this.ceateAdd = ceateAdd;
    this.createBackdround = createBackdround;
    this.createSecName = createSecName;
    this.createSecTitle = createSecTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.create_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first child not found, and
    // the children after it are skipped.
    missingId: {
      id = R.id.ceate_add;
      SimpleDraweeView ceateAdd = ViewBindings.findChildViewById(rootView, id);
      if (ceateAdd == null) {
        break missingId;
      }

      id = R.id.create_backdround;
      RelativeLayout createBackdround = ViewBindings.findChildViewById(rootView, id);
      if (createBackdround == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so create_sec_Name must match the layout exactly, capital
      // N included, or this lookup returns null and bind throws.
      id = R.id.create_sec_Name;
      TextView createSecName = ViewBindings.findChildViewById(rootView, id);
      if (createSecName == null) {
        break missingId;
      }

      id = R.id.create_sec_title;
      TextView createSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (createSecTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and fails with ClassCastException otherwise, even
      // though all four children were found.
      return new CreateInfoItemBinding((RelativeLayout) rootView, ceateAdd, createBackdround,
          createSecName, createSecTitle);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
