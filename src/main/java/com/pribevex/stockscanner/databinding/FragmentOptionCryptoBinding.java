/*
 * Gives typed access to the views of the fragment_option_crypto layout: a tab strip, a title bar
 * and a ViewPager2. The inflate overloads inflate the layout and defer to bind, which looks up
 * each child in turn, wraps the title bar in its own binding and builds the instance only once all
 * three are found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.stockscanner.R;

public final class FragmentOptionCryptoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout optionCryptoTab;

  /**
   * Built by passing the view found under title_bar to TitleFirstBarBinding.bind.
   */
  @NonNull
  public final TitleFirstBarBinding titleBar;

  @NonNull
  public final ViewPager2 vp2OptionCryptoSignal;

  private FragmentOptionCryptoBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout optionCryptoTab, @NonNull TitleFirstBarBinding titleBar,
      @NonNull ViewPager2 vp2OptionCryptoSignal) {
    this.rootView = rootView;
    this.optionCryptoTab = optionCryptoTab;
    this.titleBar = titleBar;
    this.vp2OptionCryptoSignal = vp2OptionCryptoSignal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and the view is not attached here; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_option_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionCryptoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Order matters for the error text: with both the tab and the pager absent, only
    // option_crypto_tab is reported, because the block stops at the first null.
    missingId: {
      id = R.id.option_crypto_tab;
      TabLayout optionCryptoTab = ViewBindings.findChildViewById(rootView, id);
      if (optionCryptoTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleFirstBarBinding binding_titleBar = TitleFirstBarBinding.bind(titleBar);

      id = R.id.vp2_option_crypto_signal;
      ViewPager2 vp2OptionCryptoSignal = ViewBindings.findChildViewById(rootView, id);
      if (vp2OptionCryptoSignal == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentOptionCryptoBinding((LinearLayout) rootView, optionCryptoTab,
          binding_titleBar, vp2OptionCryptoSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
