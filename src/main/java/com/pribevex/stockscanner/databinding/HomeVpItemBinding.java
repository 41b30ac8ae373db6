/*
 * Gives typed access to the home_vp_item layout: a RelativeLayout root with three RealtimeBlurView
 * instances, eight TextViews, an ImageView and three nested RelativeLayouts. inflate turns the
 * layout into a tree and passes it to bind. bind resolves all fifteen children in a fixed order
 * and throws on the first that is absent, so a returned instance holds a non-null reference in
 * every field.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.pribevex.stockscanner.R;

public final class HomeVpItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers get the concrete type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final RealtimeBlurView blurViewBuy;

  @NonNull
  public final RealtimeBlurView blurViewGain;

  @NonNull
  public final TextView textUnlock;

  @NonNull
  public final TextView vpRecDashboard;

  @NonNull
  public final TextView vpRecEntry;

  @NonNull
  public final TextView vpRecGain;

  @NonNull
  public final ImageView vpRecImg;

  @NonNull
  public final RelativeLayout vpRecLayout1;

  @NonNull
  public final RelativeLayout vpRecLayout2;

  @NonNull
  public final RelativeLayout vpRecLayout3;

  @NonNull
  public final TextView vpRecTarget;

  @NonNull
  public final TextView vpRecTime;

  @NonNull
  public final TextView vpRecTitle;

  @NonNull
  public final TextView vpRecViewchart;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, so the
   * constructor does no validation.
   */
  private HomeVpItemBinding(@NonNull RelativeLayout rootView, @NonNull RealtimeBlurView blurView,
      @NonNull RealtimeBlurView blurViewBuy, @NonNull RealtimeBlurView blurViewGain,
      @NonNull TextView textUnlock, @NonNull TextView vpRecDashboard, @NonNull TextView vpRecEntry,
      @NonNull TextView vpRecGain, @NonNull ImageView vpRecImg,
      @NonNull RelativeLayout vpRecLayout1, @NonNull RelativeLayout vpRecLayout2,
      @NonNull RelativeLayout vpRecLayout3, @NonNull TextView vpRecTarget,
      @NonNull TextView vpRecTime, @NonNull TextView vpRecTitle, @NonNull TextView vpRecViewchart) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurViewBuy = blurViewBuy;
    this.blurViewGain = blurViewGain;
    this.textUnlock = textUnlock;
    this.vpRecDashboard = vpRecDashboard;
    this.vpRecEntry = vpRecEntry;
    this.vpRecGain = vpRecGain;
    this.vpRecImg = vpRecImg;
    this.vpRecLayout1 = vpRecLayout1;
    this.vpRecLayout2 = vpRecLayout2;
    this.vpRecLayout3 = vpRecLayout3;
    this.vpRecTarget = vpRecTarget;
    this.vpRecTime = vpRecTime;
    this.vpRecTitle = vpRecTitle;
    this.vpRecViewchart = vpRecViewchart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent, and
    // that root is what bind receives. The parent, when given, only supplies layout params unless
    // attachToParent asks for the addView below, which then needs it non-null.
    View root = inflater.inflate(R.layout.home_vp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVpItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups follow the field order, blur views first, so when several views are absent the error
    // names the earliest, for example blur_view if all three blur views are missing.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blur_view_buy;
      RealtimeBlurView blurViewBuy = ViewBindings.findChildViewById(rootView, id);
      if (blurViewBuy == null) {
        break missingId;
      }

      id = R.id.blur_view_gain;
      RealtimeBlurView blurViewGain = ViewBindings.findChildViewById(rootView, id);
      if (blurViewGain == null) {
        break missingId;
      }

      id = R.id.text_unlock;
      TextView textUnlock = ViewBindings.findChildViewById(rootView, id);
      if (textUnlock == null) {
        break missingId;
      }

      id = R.id.vp_rec_dashboard;
      TextView vpRecDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vpRecDashboard == null) {
        break missingId;
      }

      id = R.id.vp_rec_entry;
      TextView vpRecEntry = ViewBindings.findChildViewById(rootView, id);
      if (vpRecEntry == null) {
        break missingId;
      }

      id = R.id.vp_rec_gain;
      TextView vpRecGain = ViewBindings.findChildViewById(rootView, id);
      if (vpRecGain == null) {
        break missingId;
      }

      id = R.id.vp_rec_img;
      ImageView vpRecImg = ViewBindings.findChildViewById(rootView, id);
      if (vpRecImg == null) {
        break missingId;
      }

      // The three nested RelativeLayouts are looked up by ID like any other child; as descendants
      // of the root they are reachable by findChildViewById, which does not match the root itself.
      id = R.id.vp_rec_layout1;
      RelativeLayout vpRecLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (vpRecLayout1 == null) {
        break missingId;
      }

      id = R.id.vp_rec_layout2;
      RelativeLayout vpRecLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (vpRecLayout2 == null) {
        break missingId;
      }

      id = R.id.vp_rec_layout3;
      RelativeLayout vpRecLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (vpRecLayout3 == null) {
        break missingId;
      }

      id = R.id.vp_rec_target;
      TextView vpRecTarget = ViewBindings.findChildViewById(rootView, id);
      if (vpRecTarget == null) {
        break missingId;
      }

      id = R.id.vp_rec_time;
      TextView vpRecTime = ViewBindings.findChildViewById(rootView, id);
      if (vpRecTime == null) {
        break missingId;
      }

      id = R.id.vp_rec_title;
      TextView vpRecTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpRecTitle == null) {
        break missingId;
      }

      // vp_rec_viewchart is the last check; passing it means all fifteen lookups returned views.
      id = R.id.vp_rec_viewchart;
      TextView vpRecViewchart = ViewBindings.findChildViewById(rootView, id);
      if (vpRecViewchart == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; with another root type this throws
      // ClassCastException even though every child was found.
      return new HomeVpItemBinding((RelativeLayout) rootView, blurView, blurViewBuy, blurViewGain,
          textUnlock, vpRecDashboard, vpRecEntry, vpRecGain, vpRecImg, vpRecLayout1, vpRecLayout2,
          vpRecLayout3, vpRecTarget, vpRecTime, vpRecTitle, vpRecViewchart);
    }
    // If only vp_rec_time is missing, id is left at that value and the message becomes "Missing
    // required view with ID: <package>:id/vp_rec_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
