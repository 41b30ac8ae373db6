/*
 * View binding for the activity_gurus_info layout. It exposes a MaterialRatingBar, two return
 * TextViews, a TabLayout, a ViewPager2 and the nested TitleSecondBarBinding under a LinearLayout
 * root. The inflate overloads inflate unattached, optionally add the root to parent, and pass it
 * to bind. bind resolves the six children in a fixed order and either builds the binding or throws
 * a NullPointerException naming the first missing ID.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.stockscanner.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityGurusInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRatingBar fundRating;

  @NonNull
  public final TextView oneYrReturn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView threeYrReturn;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityGurusInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRatingBar fundRating, @NonNull TextView oneYrReturn,
      @NonNull TabLayout tabLayout, @NonNull TextView threeYrReturn,
      @NonNull TitleSecondBarBinding titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fundRating = fundRating;
    this.oneYrReturn = oneYrReturn;
    this.tabLayout = tabLayout;
    this.threeYrReturn = threeYrReturn;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGurusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view detached, so the caller places getRoot(), for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGurusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gurus_info, parent, false);
    // A parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGurusInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fund_rating;
      MaterialRatingBar fundRating = ViewBindings.findChildViewById(rootView, id);
      if (fundRating == null) {
        break missingId;
      }

      id = R.id.one_yr_return;
      TextView oneYrReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneYrReturn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.three_yr_return;
      TextView threeYrReturn = ViewBindings.findChildViewById(rootView, id);
      if (threeYrReturn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the title bar is wrapped in a nested binding; the other five are stored as the views
      // themselves.
      TitleSecondBarBinding binding_titleBar = TitleSecondBarBinding.bind(titleBar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root of activity_gurus_info to be a LinearLayout.
      return new ActivityGurusInfoBinding((LinearLayout) rootView, fundRating, oneYrReturn,
          tabLayout, threeYrReturn, binding_titleBar, viewPager);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
