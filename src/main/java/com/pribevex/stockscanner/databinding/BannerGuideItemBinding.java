/*
 * Maps the banner_guide_item layout to typed fields: an image, a title and a nested LinearLayout
 * under a LinearLayout root. Callers either inflate it, optionally attaching it to a parent, or
 * bind a view they already hold. Both paths check the three children in order and stop at the
 * first missing one.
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

public final class BannerGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideItemImg;

  @NonNull
  public final LinearLayout guideItemItems;

  @NonNull
  public final TextView guideItemTitle;

  private BannerGuideItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView guideItemImg,
      @NonNull LinearLayout guideItemItems, @NonNull TextView guideItemTitle) {
    this.rootView = rootView;
    this.guideItemImg = guideItemImg;
    this.guideItemItems = guideItemItems;
    this.guideItemTitle = guideItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens by hand
    // afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerGuideItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image, items, title. If guide_item_items were missing, the image would
    // already be found, the title never searched, and the message would name guide_item_items.
    missingId: {
      id = R.id.guide_item_img;
      ImageView guideItemImg = ViewBindings.findChildViewById(rootView, id);
      if (guideItemImg == null) {
        break missingId;
      }

      id = R.id.guide_item_items;
      LinearLayout guideItemItems = ViewBindings.findChildViewById(rootView, id);
      if (guideItemItems == null) {
        break missingId;
      }

      id = R.id.guide_item_title;
      TextView guideItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideItemTitle == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new BannerGuideItemBinding((LinearLayout) rootView, guideItemImg, guideItemItems,
          guideItemTitle);
    }
    // The message uses the resource name of the failing id, so the layout file to correct can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
