/*
 * Binds the notifications screen from R.layout.fragment_notifications. bind looks up
 * notification_tab, notification_vp2 and title_bar in that order and stops at the first one
 * missing with a NullPointerException naming it. The title bar is wrapped by
 * TitleFirstBarBinding.bind, not the TitlePennyBarBinding used on the home screen. The private
 * constructor then stores the views and the nested binding with the LinearLayout root.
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

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout notificationTab;

  @NonNull
  public final ViewPager2 notificationVp2;

  /**
   * The title bar is held as a nested TitleFirstBarBinding, so its child views are reached through
   * this field.
   */
  @NonNull
  public final TitleFirstBarBinding titleBar;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout notificationTab, @NonNull ViewPager2 notificationVp2,
      @NonNull TitleFirstBarBinding titleBar) {
    this.rootView = rootView;
    this.notificationTab = notificationTab;
    this.notificationVp2 = notificationVp2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params and the layout root is returned;
    // the explicit addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // For example, if notification_vp2 is absent, the tab lookup succeeds and the break leaves id
    // at R.id.notification_vp2, so title_bar is never looked up.
    missingId: {
      id = R.id.notification_tab;
      TabLayout notificationTab = ViewBindings.findChildViewById(rootView, id);
      if (notificationTab == null) {
        break missingId;
      }

      id = R.id.notification_vp2;
      ViewPager2 notificationVp2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationVp2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapping runs only after title_bar was found; exceptions from TitleFirstBarBinding.bind
      // propagate directly, not through the missingId throw.
      TitleFirstBarBinding binding_titleBar = TitleFirstBarBinding.bind(titleBar);

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new FragmentNotificationsBinding((LinearLayout) rootView, notificationTab,
          notificationVp2, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
