/*
 * Binds the fragment_crypto_signal layout, whose LinearLayout root holds two included layouts.
 * bind finds each include by ID and wraps it in its own binding class by calling that class's bind
 * on the found subtree. A missing include ID throws NullPointerException naming it. The result
 * exposes nested bindings rather than views, so callers reach inner views through appbar and
 * titleBar.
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

public final class FragmentCryptoSignalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the appbar include; its own fields give access to the views inside it.
   */
  @NonNull
  public final AppbarOptionSignalBinding appbar;

  @NonNull
  public final TitleScreenerCryptoBarBinding titleBar;

  private FragmentCryptoSignalBinding(@NonNull LinearLayout rootView,
      @NonNull AppbarOptionSignalBinding appbar, @NonNull TitleScreenerCryptoBarBinding titleBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crypto_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoSignalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      // Found as a plain View, then handed to AppbarOptionSignalBinding.bind. Any exception from
      // that call is not caught here, so it does not go through the message below.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarOptionSignalBinding binding_appbar = AppbarOptionSignalBinding.bind(appbar);

      // title_bar is looked up only after the appbar's nested binding is built, so a missing or
      // broken appbar is reported first.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleScreenerCryptoBarBinding binding_titleBar = TitleScreenerCryptoBarBinding.bind(titleBar);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentCryptoSignalBinding((LinearLayout) rootView, binding_appbar,
          binding_titleBar);
    }
    // Covers only a missing include ID in this layout, not a failure inside a nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
