/*
 * Holds typed references to the appbar_option_signal screen: a CoordinatorLayout root, three
 * TabLayouts, a RecyclerView, a ViewPager, a ViewPager2 and two included banners. The inflate
 * overloads create the layout and pass it to bind. bind resolves each child by id in a fixed
 * order. For the two banners it delegates to BannerGuideBinding.bind and
 * BannerDiscountBinding.bind, so their inner views are checked as well. Construction either yields
 * a binding with no null field or throws, so callers need no null checks on these fields.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.stockscanner.R;

public final class AppbarOptionSignalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included guide banner. Its root is the view found under guide_banner,
   * not this screen's root.
   */
  @NonNull
  public final BannerGuideBinding guideBanner;

  @NonNull
  public final TabLayout optionSignalCryptoTab;

  @NonNull
  public final TabLayout optionSignalHoneTab;

  @NonNull
  public final TabLayout optionSignalPremiumTab;

  @NonNull
  public final RecyclerView optionSignalRec;

  @NonNull
  public final ViewPager optionSignalVp;

  @NonNull
  public final ViewPager2 optionSignalVp2;

  /**
   * Nested binding for the included discount banner, built from the view found under
   * signal_banner, so its TextViews are reached as signalBanner.discountTitle and so on.
   */
  @NonNull
  public final BannerDiscountBinding signalBanner;

  private AppbarOptionSignalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannerGuideBinding guideBanner, @NonNull TabLayout optionSignalCryptoTab,
      @NonNull TabLayout optionSignalHoneTab, @NonNull TabLayout optionSignalPremiumTab,
      @NonNull RecyclerView optionSignalRec, @NonNull ViewPager optionSignalVp,
      @NonNull ViewPager2 optionSignalVp2, @NonNull BannerDiscountBinding signalBanner) {
    this.rootView = rootView;
    this.guideBanner = guideBanner;
    this.optionSignalCryptoTab = optionSignalCryptoTab;
    this.optionSignalHoneTab = optionSignalHoneTab;
    this.optionSignalPremiumTab = optionSignalPremiumTab;
    this.optionSignalRec = optionSignalRec;
    this.optionSignalVp = optionSignalVp;
    this.optionSignalVp2 = optionSignalVp2;
    this.signalBanner = signalBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarOptionSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarOptionSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added by hand,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.appbar_option_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarOptionSignalBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. Breaking out therefore leaves id on the first absent
    // view, and the views after it are never searched.
    missingId: {
      id = R.id.guide_banner;
      View guideBanner = ViewBindings.findChildViewById(rootView, id);
      if (guideBanner == null) {
        break missingId;
      }
      // Binding the banner at once means a view missing inside it raises BannerGuideBinding's own
      // exception before the tabs below are looked up.
      BannerGuideBinding binding_guideBanner = BannerGuideBinding.bind(guideBanner);

      id = R.id.option_signal_crypto_tab;
      TabLayout optionSignalCryptoTab = ViewBindings.findChildViewById(rootView, id);
      if (optionSignalCryptoTab == null) {
        break missingId;
      }

      id = R.id.option_signal_hone_tab;
      TabLayout optionSignalHoneTab = ViewBindings.findChildViewById(rootView, id);
      if (optionSignalHoneTab == null) {
        break missingId;
      }

      id = R.id.option_signal_premium_tab;
      TabLayout optionSignalPremiumTab = ViewBindings.findChildViewById(rootView, id);
      if (optionSignalPremiumTab == null) {
        break missingId;
      }

      id = R.id.option_signal_rec;
      RecyclerView optionSignalRec = ViewBindings.findChildViewById(rootView, id);
      if (optionSignalRec == null) {
        break missingId;
      }

      id = R.id.option_signal_vp;
      ViewPager optionSignalVp = ViewBindings.findChildViewById(rootView, id);
      if (optionSignalVp == null) {
        break missingId;
      }

      id = R.id.option_signal_vp2;
      ViewPager2 optionSignalVp2 = ViewBindings.findChildViewById(rootView, id);
      if (optionSignalVp2 == null) {
        break missingId;
      }

      id = R.id.signal_banner;
      View signalBanner = ViewBindings.findChildViewById(rootView, id);
      if (signalBanner == null) {
        break missingId;
      }
      // As with the guide banner, a missing child inside the discount banner throws from
      // BannerDiscountBinding.bind, naming that inner id rather than signal_banner.
      BannerDiscountBinding binding_signalBanner = BannerDiscountBinding.bind(signalBanner);

      // The cast assumes the layout root is a CoordinatorLayout. Any other root type throws
      // ClassCastException, but only after all eight lookups succeed.
      return new AppbarOptionSignalBinding((CoordinatorLayout) rootView, binding_guideBanner,
          optionSignalCryptoTab, optionSignalHoneTab, optionSignalPremiumTab, optionSignalRec,
          optionSignalVp, optionSignalVp2, binding_signalBanner);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.pribevex.stockscanner:id/option_signal_rec, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
