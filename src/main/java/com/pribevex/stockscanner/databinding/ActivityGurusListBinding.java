/*
 * View binding for the activity_gurus_list layout: a TabLayout, a ViewPager2 and the nested
 * TitleSecondBarBinding under a LinearLayout root. inflate builds the tree unattached, adds it to
 * parent only when asked, and calls bind. bind checks tab_layout, title_bar and view_pager in that
 * order, and a missing one stops it with a NullPointerException naming that resource.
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

public final class ActivityGurusListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityGurusListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TitleSecondBarBinding titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGurusListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGurusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached in both overloads, so the returned binding always wraps the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.activity_gurus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGurusListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so at a break it still holds the ID that was not found; for
    // example, a missing view_pager is reported as R.id.view_pager.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound as its own layout, so its inner views are reached through titleBar.
      TitleSecondBarBinding binding_titleBar = TitleSecondBarBinding.bind(titleBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityGurusListBinding((LinearLayout) rootView, tabLayout, binding_titleBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
