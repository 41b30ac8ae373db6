/*
 * Wraps the text_banner_item_no_pic layout, a RelativeLayout root with a LinearLayout and two
 * TextViews, as typed fields. It matches TextBannerItemBinding without the image view and uses the
 * same ban_latout, ban_msg and ban_title ids. inflate builds the layout and calls bind, which
 * looks up the three ids in that order and throws, naming the first one that is absent.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

/**
 * Fields are set once in the private constructor, and only bind creates instances.
 */
public final class TextBannerItemNoPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout banLatout;

  @NonNull
  public final TextView banMsg;

  @NonNull
  public final TextView banTitle;

  private TextBannerItemNoPicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout banLatout, @NonNull TextView banMsg, @NonNull TextView banTitle) {
    this.rootView = rootView;
    this.banLatout = banLatout;
    this.banMsg = banMsg;
    this.banTitle = banTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the caller places getRoot into a container and gives it layout
   * params.
   */
  @NonNull
  public static TextBannerItemNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; passing a parent with false still lets
   * the inflater build matching layout params.
   */
  @NonNull
  public static TextBannerItemNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_banner_item_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBannerItemNoPicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // If ban_latout is missing, the lookup stops at once and the later views are never searched.
      id = R.id.ban_latout;
      LinearLayout banLatout = ViewBindings.findChildViewById(rootView, id);
      if (banLatout == null) {
        break missingId;
      }

      id = R.id.ban_msg;
      TextView banMsg = ViewBindings.findChildViewById(rootView, id);
      if (banMsg == null) {
        break missingId;
      }

      id = R.id.ban_title;
      TextView banTitle = ViewBindings.findChildViewById(rootView, id);
      if (banTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise it throws ClassCastException.
      return new TextBannerItemNoPicBinding((RelativeLayout) rootView, banLatout, banMsg, banTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
