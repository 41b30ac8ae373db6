/*
 * Gives typed access to the views of the fragment_signals_all layout: a LinearLayout root holding
 * a TabLayout, a ViewPager2 and an included title bar. inflate builds the view tree and passes it
 * to bind, or bind can be called on a tree that already exists. bind looks up each required child
 * and throws on the first one absent, so a returned instance has every field set.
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

public final class FragmentSignalsAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleFirstBarBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSignalsAllBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TitleFirstBarBinding titleBar, @NonNull ViewPager2 viewPager) {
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
  public static FragmentSignalsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while keeping attachToRoot false lets the inflater take layout params from
    // it without adding the view; the next step attaches it only on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_signals_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalsAllBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The included title bar is found as a plain View and then handed to
      // TitleFirstBarBinding.bind, whose result is what the titleBar field holds.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleFirstBarBinding binding_titleBar = TitleFirstBarBinding.bind(titleBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSignalsAllBinding((LinearLayout) rootView, tabLayout, binding_titleBar,
          viewPager);
    }
    // id still holds the lookup that failed, so if tab_layout is found but title_bar is not, the
    // message ends with a name such as "<package>:id/title_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
