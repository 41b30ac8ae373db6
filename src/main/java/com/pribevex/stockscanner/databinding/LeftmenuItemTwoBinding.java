/*
 * Binds the leftmenu_item_two tree: a LinearLayout root with a TextView, an ImageView and a second
 * TextView. It uses the same menu_image and menu_name ids as LeftmenuItemOneBinding but also
 * requires app_code_id, so a tree lacking that id is rejected here even if it has the other two.
 * Every instance comes from bind, which resolves children in the order app_code_id, menu_image,
 * menu_name.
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

public final class LeftmenuItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appCodeId;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuName;

  private LeftmenuItemTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView appCodeId,
      @NonNull ImageView menuImage, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.appCodeId = appCodeId;
    this.menuImage = menuImage;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftmenuItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent informs layout parameters only; the explicit addView for attachToParent true needs
   * parent to be non-null.
   */
  @NonNull
  public static LeftmenuItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leftmenu_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For a tree missing both app_code_id and menu_name, the block is left at the first check, so
   * the message names app_code_id and the later ids are not tried.
   */
  @NonNull
  public static LeftmenuItemTwoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.app_code_id;
      TextView appCodeId = ViewBindings.findChildViewById(rootView, id);
      if (appCodeId == null) {
        break missingId;
      }

      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      return new LeftmenuItemTwoBinding((LinearLayout) rootView, appCodeId, menuImage, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
