/*
 * Wraps the banner_guide layout: a LinearLayout root whose only required child is a Banner widget
 * from com.youth.banner. AppbarOptionSignalBinding calls bind on its included guide view. The
 * inflate overloads reach the same bind after creating the layout.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.youth.banner.Banner;

public final class BannerGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root. bind throws rather than leaving this field null.
   */
  @NonNull
  public final Banner bannerGuide;

  private BannerGuideBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerGuide) {
    this.rootView = rootView;
    this.bannerGuide = bannerGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout params. A
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.banner_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_guide;
      Banner bannerGuide = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuide == null) {
        break missingId;
      }

      // The root cast has to succeed, so the view AppbarOptionSignalBinding passes in must be a
      // LinearLayout.
      return new BannerGuideBinding((LinearLayout) rootView, bannerGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
