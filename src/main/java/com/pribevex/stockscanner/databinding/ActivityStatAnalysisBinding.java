/*
 * Binds the activity_stat_analysis layout: a TabLayout, a ViewPager2 and an included title bar
 * under a LinearLayout root. inflate builds the view tree and passes it to bind, which finds each
 * view by id, binds the title bar include through its own binding class, and returns the assembled
 * references or throws naming the first missing id.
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

public final class ActivityStatAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout signalAnalysisTab;

  @NonNull
  public final ViewPager2 statAnaVp2;

  /**
   * Nested binding for the included title bar; that bar's views are reached through it.
   */
  @NonNull
  public final TitleStatAnaBarBinding titleBar;

  private ActivityStatAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout signalAnalysisTab, @NonNull ViewPager2 statAnaVp2,
      @NonNull TitleStatAnaBarBinding titleBar) {
    this.rootView = rootView;
    this.signalAnalysisTab = signalAnalysisTab;
    this.statAnaVp2 = statAnaVp2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_stat_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if signal_analysis_tab and stat_ana_vp2 are found but title_bar is not, id holds
    // R.id.title_bar when the block breaks, and the exception names that id.
    missingId: {
      id = R.id.signal_analysis_tab;
      TabLayout signalAnalysisTab = ViewBindings.findChildViewById(rootView, id);
      if (signalAnalysisTab == null) {
        break missingId;
      }

      id = R.id.stat_ana_vp2;
      ViewPager2 statAnaVp2 = ViewBindings.findChildViewById(rootView, id);
      if (statAnaVp2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind can itself throw for a view missing inside the include, and its message
      // names that inner id.
      TitleStatAnaBarBinding binding_titleBar = TitleStatAnaBarBinding.bind(titleBar);

      // Requires the root to be a LinearLayout, or the cast fails.
      return new ActivityStatAnalysisBinding((LinearLayout) rootView, signalAnalysisTab,
          statAnaVp2, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
