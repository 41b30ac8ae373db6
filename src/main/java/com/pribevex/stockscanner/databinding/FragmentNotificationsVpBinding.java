/*
 * Gives typed access to the views of the fragment_notifications_vp layout. Either inflate overload
 * inflates the layout and passes its root to bind, or a caller binds a view it already holds. bind
 * looks up four children in a fixed order and calls the private constructor only after all are
 * found, so every field is set once and is non-null.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNotificationsVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the child under layout_tap_refresh, not the raw view itself.
   */
  @NonNull
  public final LayoutTapRefreshPlaceholderBinding layoutTapRefresh;

  @NonNull
  public final RecyclerView notificationListId;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentNotificationsVpBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTapRefreshPlaceholderBinding layoutTapRefresh,
      @NonNull RecyclerView notificationListId, @NonNull TextView notificationText,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutTapRefresh = layoutTapRefresh;
    this.notificationListId = notificationListId;
    this.notificationText = notificationText;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout params from parent here and does not attach the view;
    // attaching is done by hand below, so attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notifications_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsVpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id always keeps the id last tried: if notification_text is absent, the message built below
    // ends in id/notification_text and the later smart_refresh_layout lookup never runs.
    missingId: {
      View layoutTapRefresh;
      id = R.id.layout_tap_refresh;
      layoutTapRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapRefresh == null) {
        break missingId;
      }
      LayoutTapRefreshPlaceholderBinding binding_layoutTapRefresh = LayoutTapRefreshPlaceholderBinding.bind(layoutTapRefresh);

      id = R.id.notification_list_id;
      RecyclerView notificationListId = ViewBindings.findChildViewById(rootView, id);
      if (notificationListId == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all four children exist.
      return new FragmentNotificationsVpBinding((LinearLayout) rootView, binding_layoutTapRefresh,
          notificationListId, notificationText, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
