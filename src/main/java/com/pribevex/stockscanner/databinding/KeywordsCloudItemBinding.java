/*
 * Binds the keywords_cloud_item layout, exposing one image view and one text view as final fields
 * under a RelativeLayout root. The inflate overloads build the tree and delegate to bind. bind
 * looks up img_kw_cloud before tv_kw_cloud and returns a binding only when both exist; otherwise
 * it throws, naming the first id it failed to find.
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

public final class KeywordsCloudItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgKwCloud;

  @NonNull
  public final TextView tvKwCloud;

  private KeywordsCloudItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgKwCloud, @NonNull TextView tvKwCloud) {
    this.rootView = rootView;
    this.imgKwCloud = imgKwCloud;
    this.tvKwCloud = tvKwCloud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordsCloudItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordsCloudItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked for, happens on the next
    // lines, and then parent must not be null.
    View root = inflater.inflate(R.layout.keywords_cloud_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordsCloudItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order decides which id is reported: if both children are absent, the message names
    // img_kw_cloud, because the block is left at the first miss.
    missingId: {
      id = R.id.img_kw_cloud;
      ImageView imgKwCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgKwCloud == null) {
        break missingId;
      }

      id = R.id.tv_kw_cloud;
      TextView tvKwCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvKwCloud == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new KeywordsCloudItemBinding((RelativeLayout) rootView, imgKwCloud, tvKwCloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
