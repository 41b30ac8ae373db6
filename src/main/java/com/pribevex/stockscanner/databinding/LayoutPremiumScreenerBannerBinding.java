/*
 * Binds the layout_premium_screener_banner layout, exposing two Buttons, bt_go_example and
 * bt_next, and a Banner from the com.youth.banner library as final fields under a RelativeLayout
 * root. The inflate overloads build the tree and delegate to bind. bind finds the three children
 * in that order and builds the binding only if all exist. Otherwise it throws, naming the first id
 * it could not find.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.youth.banner.Banner;

public final class LayoutPremiumScreenerBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGoExample;

  @NonNull
  public final Button btNext;

  @NonNull
  public final Banner scrBanner;

  private LayoutPremiumScreenerBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btGoExample, @NonNull Button btNext, @NonNull Banner scrBanner) {
    this.rootView = rootView;
    this.btGoExample = btGoExample;
    this.btNext = btNext;
    this.scrBanner = scrBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumScreenerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumScreenerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind then needs
    // as its argument.
    View root = inflater.inflate(R.layout.layout_premium_screener_banner, parent, false);
    // The attach branch calls addView on parent unchecked, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumScreenerBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order is bt_go_example, bt_next, scr_banner; a layout lacking only scr_banner passes
    // the first two checks and reports scr_banner.
    missingId: {
      id = R.id.bt_go_example;
      Button btGoExample = ViewBindings.findChildViewById(rootView, id);
      if (btGoExample == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.scr_banner;
      // The found view is assigned to Banner directly; a view with this id of another class would
      // throw ClassCastException, not the missing-view exception.
      Banner scrBanner = ViewBindings.findChildViewById(rootView, id);
      if (scrBanner == null) {
        break missingId;
      }

      // Only a RelativeLayout root survives this cast.
      return new LayoutPremiumScreenerBannerBinding((RelativeLayout) rootView, btGoExample, btNext,
          scrBanner);
    }
    // id still holds the value set just before the failed lookup, which is what makes the reported
    // name the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
