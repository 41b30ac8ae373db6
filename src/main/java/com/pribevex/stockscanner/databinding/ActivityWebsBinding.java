/*
 * Binds the activity_webs layout: an included title bar and a WebView under a LinearLayout root.
 * inflate inflates the layout and delegates to bind. bind resolves the title bar first, binds it
 * through its own class, then finds the WebView, and returns both or throws naming the first
 * missing id.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ActivityWebsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  @NonNull
  public final WebView webPrivacy;

  private ActivityWebsBinding(@NonNull LinearLayout rootView, @NonNull TitleSecondBarBinding titleBar,
      @NonNull WebView webPrivacy) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webPrivacy = webPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_webs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // title_bar is checked before web_privacy, so if both are missing only title_bar is named.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs before web_privacy is checked, so an id missing inside the title bar
      // is reported ahead of a missing web_privacy.
      TitleSecondBarBinding binding_titleBar = TitleSecondBarBinding.bind(titleBar);

      id = R.id.web_privacy;
      WebView webPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (webPrivacy == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWebsBinding((LinearLayout) rootView, binding_titleBar, webPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
