/*
 * Binds the mylistview_item tree: a RelativeLayout root with one TextView and two ImageViews,
 * exposed as public final fields. Any path to an instance passes through bind, which requires all
 * three children and reports the first absent id in the order my_nameText, my_pop_img, my_sel_img.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class MylistviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myNameText;

  @NonNull
  public final ImageView myPopImg;

  @NonNull
  public final ImageView mySelImg;

  private MylistviewItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView myNameText,
      @NonNull ImageView myPopImg, @NonNull ImageView mySelImg) {
    this.rootView = rootView;
    this.myNameText = myNameText;
    this.myPopImg = myPopImg;
    this.mySelImg = mySelImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MylistviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent only for layout parameters; the root is attached by addView only when
   * asked, which needs a non-null parent.
   */
  @NonNull
  public static MylistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mylistview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MylistviewItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.my_nameText;
      TextView myNameText = ViewBindings.findChildViewById(rootView, id);
      if (myNameText == null) {
        break missingId;
      }

      id = R.id.my_pop_img;
      ImageView myPopImg = ViewBindings.findChildViewById(rootView, id);
      if (myPopImg == null) {
        break missingId;
      }

      id = R.id.my_sel_img;
      ImageView mySelImg = ViewBindings.findChildViewById(rootView, id);
      if (mySelImg == null) {
        break missingId;
      }

      // The root type is checked only after all three lookups pass, so children found under a root
      // of another class end in ClassCastException here rather than a missing-view message.
      return new MylistviewItemBinding((RelativeLayout) rootView, myNameText, myPopImg, mySelImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
