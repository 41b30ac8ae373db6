/*
 * Binds the notification_list_item tree, whose ConstraintLayout root holds a CustomShapeBlurView,
 * a SimpleDraweeView, four TextViews and a RelativeLayout. Both inflate overloads produce the tree
 * and pass it to bind, which resolves seven children by id and reuses the root as
 * relativeNotification. getRoot and relativeNotification therefore return the same
 * ConstraintLayout, and the binding holds no state beyond these final view references.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.customLayout.CustomShapeBlurView;

public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomShapeBlurView blurNotificationItem;

  @NonNull
  public final SimpleDraweeView notImage;

  @NonNull
  public final TextView notMsg;

  @NonNull
  public final TextView notTime;

  @NonNull
  public final TextView notTitle;

  @NonNull
  public final TextView notificationItemLock;

  /**
   * A child found by the id relativeLayout, a separate view from the root and from
   * relativeNotification despite the similar names.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Alias of rootView rather than a child; bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout relativeNotification;

  private NotificationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomShapeBlurView blurNotificationItem, @NonNull SimpleDraweeView notImage,
      @NonNull TextView notMsg, @NonNull TextView notTime, @NonNull TextView notTitle,
      @NonNull TextView notificationItemLock, @NonNull RelativeLayout relativeLayout,
      @NonNull ConstraintLayout relativeNotification) {
    this.rootView = rootView;
    this.blurNotificationItem = blurNotificationItem;
    this.notImage = notImage;
    this.notMsg = notMsg;
    this.notTime = notTime;
    this.notTitle = notTitle;
    this.notificationItemLock = notificationItemLock;
    this.relativeLayout = relativeLayout;
    this.relativeNotification = relativeNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed only so the root gets layout parameters suited to it; attaching happens by
   * addView when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in field order, blur_notification_item first and relativeLayout last. A tree
   * with every child except not_time fails with a message naming not_time, after the blur view,
   * image and message views were already found.
   */
  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.blur_notification_item;
      CustomShapeBlurView blurNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (blurNotificationItem == null) {
        break missingId;
      }

      id = R.id.not_image;
      SimpleDraweeView notImage = ViewBindings.findChildViewById(rootView, id);
      if (notImage == null) {
        break missingId;
      }

      id = R.id.not_msg;
      TextView notMsg = ViewBindings.findChildViewById(rootView, id);
      if (notMsg == null) {
        break missingId;
      }

      id = R.id.not_time;
      TextView notTime = ViewBindings.findChildViewById(rootView, id);
      if (notTime == null) {
        break missingId;
      }

      id = R.id.not_title;
      TextView notTitle = ViewBindings.findChildViewById(rootView, id);
      if (notTitle == null) {
        break missingId;
      }

      id = R.id.notification_item_lock;
      TextView notificationItemLock = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemLock == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast only once every child lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of being reported by id.
      ConstraintLayout relativeNotification = (ConstraintLayout) rootView;

      return new NotificationListItemBinding((ConstraintLayout) rootView, blurNotificationItem,
          notImage, notMsg, notTime, notTitle, notificationItemLock, relativeLayout,
          relativeNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
