/*
 * Gives typed access to the fragment_signal layout, which exposes no plain views: both fields are
 * nested bindings, one for the app bar and one for the title bar. bind finds each child view in
 * order, wraps it in its binding type and builds the instance.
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

public final class FragmentSignalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarOptionSignalBinding appbar;

  @NonNull
  public final TitleFirstBarBinding titleBar;

  private FragmentSignalBinding(@NonNull LinearLayout rootView,
      @NonNull AppbarOptionSignalBinding appbar, @NonNull TitleFirstBarBinding titleBar) {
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
  public static FragmentSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // appbar is bound before title_bar is even looked up, so AppbarOptionSignalBinding.bind runs
    // even on a call that then fails for a missing title_bar.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarOptionSignalBinding binding_appbar = AppbarOptionSignalBinding.bind(appbar);

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleFirstBarBinding binding_titleBar = TitleFirstBarBinding.bind(titleBar);

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentSignalBinding((LinearLayout) rootView, binding_appbar, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
