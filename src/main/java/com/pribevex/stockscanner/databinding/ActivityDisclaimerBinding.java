/*
 * View binding for the activity_disclaimer layout, which holds a ScrollView and the nested
 * TitleDisclaimerBarBinding under a LinearLayout root. inflate calls bind after the optional
 * attach. bind checks sv_disclaimer and then title_bar, and the first one not found is reported by
 * resource name in a NullPointerException.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView svDisclaimer;

  @NonNull
  public final TitleDisclaimerBarBinding titleBar;

  private ActivityDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView svDisclaimer, @NonNull TitleDisclaimerBarBinding titleBar) {
    this.rootView = rootView;
    this.svDisclaimer = svDisclaimer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the optional addView below keeps the inflated
    // view as the binding root.
    View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and goes straight to building
    // the error message.
    missingId: {
      id = R.id.sv_disclaimer;
      ScrollView svDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (svDisclaimer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar subtree is bound through its own binding class, so its children are reached
      // as titleBar's fields.
      TitleDisclaimerBarBinding binding_titleBar = TitleDisclaimerBarBinding.bind(titleBar);

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityDisclaimerBinding((LinearLayout) rootView, svDisclaimer, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
