/*
 * View binding for the activity_banner_html layout, which holds a WebView, an error view, a
 * progress bar, a progress container and the nested TitleSecondBarBinding. inflate always inflates
 * unattached, adds the root to parent when asked, then calls bind. bind looks up each view in a
 * fixed order, and the first missing one ends the lookup with a NullPointerException carrying its
 * resource name.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ActivityBannerHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView bannerWebview;

  @NonNull
  public final LinearLayout htmlErrorView;

  @NonNull
  public final ProgressBar statHtmlProgress;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  @NonNull
  public final RelativeLayout webProgressView;

  private ActivityBannerHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull WebView bannerWebview, @NonNull LinearLayout htmlErrorView,
      @NonNull ProgressBar statHtmlProgress, @NonNull TitleSecondBarBinding titleBar,
      @NonNull RelativeLayout webProgressView) {
    this.rootView = rootView;
    this.bannerWebview = bannerWebview;
    this.htmlErrorView = htmlErrorView;
    this.statHtmlProgress = statHtmlProgress;
    this.titleBar = titleBar;
    this.webProgressView = webProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is inflated unattached and added afterwards, the binding's root is the
    // inflated layout, not parent.
    View root = inflater.inflate(R.layout.activity_banner_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerHtmlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view being searched for. If everything up to title_bar
    // is found but web_progress_view is not, id still holds R.id.web_progress_view at the break,
    // so the message names that view.
    missingId: {
      id = R.id.banner_webview;
      WebView bannerWebview = ViewBindings.findChildViewById(rootView, id);
      if (bannerWebview == null) {
        break missingId;
      }

      id = R.id.html_error_view;
      LinearLayout htmlErrorView = ViewBindings.findChildViewById(rootView, id);
      if (htmlErrorView == null) {
        break missingId;
      }

      id = R.id.stat_html_progress;
      ProgressBar statHtmlProgress = ViewBindings.findChildViewById(rootView, id);
      if (statHtmlProgress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is found as a plain View and then bound as its own layout, so its inner
      // views are reached through titleBar.
      TitleSecondBarBinding binding_titleBar = TitleSecondBarBinding.bind(titleBar);

      id = R.id.web_progress_view;
      RelativeLayout webProgressView = ViewBindings.findChildViewById(rootView, id);
      if (webProgressView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityBannerHtmlBinding((LinearLayout) rootView, bannerWebview, htmlErrorView,
          statHtmlProgress, binding_titleBar, webProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
