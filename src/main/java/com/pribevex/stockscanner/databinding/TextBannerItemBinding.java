/*
 * Wraps the text_banner_item layout, whose RelativeLayout root holds a LinearLayout, two TextViews
 * and a SimpleDraweeView, and exposes each as a typed field. The inflate overloads inflate the
 * layout and defer to bind. bind finds the four children by id in the order ban_latout, ban_msg,
 * ban_sdv, ban_title, and returns the object only when all are found. TextBannerItemNoPicBinding
 * reads the same ids without ban_sdv.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;

/**
 * Holds references only; nothing here sets text or images, and the fields never change after
 * construction.
 */
public final class TextBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout banLatout;

  @NonNull
  public final TextView banMsg;

  /**
   * Declared as SimpleDraweeView, so the view under ban_sdv must be of that type or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView banSdv;

  @NonNull
  public final TextView banTitle;

  private TextBannerItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout banLatout,
      @NonNull TextView banMsg, @NonNull SimpleDraweeView banSdv, @NonNull TextView banTitle) {
    this.rootView = rootView;
    this.banLatout = banLatout;
    this.banMsg = banMsg;
    this.banSdv = banSdv;
    this.banTitle = banTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root RelativeLayout's own layout attributes are not applied to any
   * container.
   */
  @NonNull
  public static TextBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for the addView call; if bind then fails, it
   * throws with the root already attached.
   */
  @NonNull
  public static TextBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBannerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The order decides which id the error names: with ban_msg and ban_title both missing,
      // ban_msg is reported.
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

      id = R.id.ban_sdv;
      SimpleDraweeView banSdv = ViewBindings.findChildViewById(rootView, id);
      if (banSdv == null) {
        break missingId;
      }

      id = R.id.ban_title;
      TextView banTitle = ViewBindings.findChildViewById(rootView, id);
      if (banTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new TextBannerItemBinding((RelativeLayout) rootView, banLatout, banMsg, banSdv,
          banTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
