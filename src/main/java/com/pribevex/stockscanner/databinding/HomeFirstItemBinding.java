/*
 * Gives typed access to the home_first_item layout: a LinearLayout root holding a nested
 * LinearLayout, an MPAndroidChart LineChart, four TextViews, a Fresco SimpleDraweeView and two
 * ImageViews. inflate creates the tree from the layout and hands it to bind, and bind can also
 * wrap a tree built elsewhere. bind resolves the nine children in field order and throws with the
 * name of the first one absent, so callers that receive an instance can use every field without
 * null checks.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.pribevex.stockscanner.R;

public final class HomeFirstItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private, unlike the child fields, so access to the root goes through
   * the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeFirstItemColor;

  @NonNull
  public final LineChart homeFirstItemLineChart;

  @NonNull
  public final TextView homeFirstItemMoney;

  @NonNull
  public final TextView homeFirstItemPercent;

  @NonNull
  public final SimpleDraweeView homeFirstItemPic;

  @NonNull
  public final TextView homeFirstItemSubTitle;

  @NonNull
  public final TextView homeFirstItemTitle;

  @NonNull
  public final ImageView homeFirstItemUpdown1;

  @NonNull
  public final ImageView homeFirstItemUpdown2;

  /**
   * Only bind calls this, after all nine lookups have returned non-null views.
   */
  private HomeFirstItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeFirstItemColor, @NonNull LineChart homeFirstItemLineChart,
      @NonNull TextView homeFirstItemMoney, @NonNull TextView homeFirstItemPercent,
      @NonNull SimpleDraweeView homeFirstItemPic, @NonNull TextView homeFirstItemSubTitle,
      @NonNull TextView homeFirstItemTitle, @NonNull ImageView homeFirstItemUpdown1,
      @NonNull ImageView homeFirstItemUpdown2) {
    this.rootView = rootView;
    this.homeFirstItemColor = homeFirstItemColor;
    this.homeFirstItemLineChart = homeFirstItemLineChart;
    this.homeFirstItemMoney = homeFirstItemMoney;
    this.homeFirstItemPercent = homeFirstItemPercent;
    this.homeFirstItemPic = homeFirstItemPic;
    this.homeFirstItemSubTitle = homeFirstItemSubTitle;
    this.homeFirstItemTitle = homeFirstItemTitle;
    this.homeFirstItemUpdown1 = homeFirstItemUpdown1;
    this.homeFirstItemUpdown2 = homeFirstItemUpdown2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; the following step attaches the view when attachToParent is true, and a null parent
    // with true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.home_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFirstItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first writes its ID to id, so when a check breaks out, id names the view that
    // was missing; if the block ends normally the method has already returned.
    missingId: {
      id = R.id.home_first_item_color;
      LinearLayout homeFirstItemColor = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstItemColor == null) {
        break missingId;
      }

      id = R.id.home_first_item_lineChart;
      // findChildViewById is generic, so the result is cast to LineChart on assignment; a view
      // with this ID of another type would throw ClassCastException here.
      LineChart homeFirstItemLineChart = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstItemLineChart == null) {
        break missingId;
      }

      id = R.id.home_first_item_money;
      TextView homeFirstItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstItemMoney == null) {
        break missingId;
      }

      id = R.id.home_first_item_percent;
      TextView homeFirstItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstItemPercent == null) {
        break missingId;
      }

      id = R.id.home_first_item_pic;
      SimpleDraweeView homeFirstItemPic = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstItemPic == null) {
        break missingId;
      }

      id = R.id.home_first_item_subTitle;
      TextView homeFirstItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstItemSubTitle == null) {
        break missingId;
      }

      id = R.id.home_first_item_title;
      TextView homeFirstItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstItemTitle == null) {
        break missingId;
      }

      id = R.id.home_first_item_updown1;
      ImageView homeFirstItemUpdown1 = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstItemUpdown1 == null) {
        break missingId;
      }

      id = R.id.home_first_item_updown2;
      ImageView homeFirstItemUpdown2 = ViewBindings.findChildViewById(rootView, id);
      if (homeFirstItemUpdown2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new HomeFirstItemBinding((LinearLayout) rootView, homeFirstItemColor,
          homeFirstItemLineChart, homeFirstItemMoney, homeFirstItemPercent, homeFirstItemPic,
          homeFirstItemSubTitle, homeFirstItemTitle, homeFirstItemUpdown1, homeFirstItemUpdown2);
    }
    // With the first eight views present and home_first_item_updown2 absent, id ends on that view
    // and the message reads "Missing required view with ID: <package>:id/home_first_item_updown2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
