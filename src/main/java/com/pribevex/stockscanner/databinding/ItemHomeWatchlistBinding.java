/*
 * Binds the item_home_watchlist layout's six child views, including a LineChart, to final fields
 * under a LinearLayout root. The inflate overloads inflate the layout, optionally add it to a
 * parent, and delegate to bind. bind looks up each id in field order and constructs the binding
 * only when all six are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.pribevex.stockscanner.R;

public final class ItemHomeWatchlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeView;

  @NonNull
  public final TextView comText;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final SimpleDraweeView sdwImage;

  @NonNull
  public final TextView symText;

  private ItemHomeWatchlistBinding(@NonNull LinearLayout rootView, @NonNull TextView changeView,
      @NonNull TextView comText, @NonNull LineChart lineChart, @NonNull TextView priceView,
      @NonNull SimpleDraweeView sdwImage, @NonNull TextView symText) {
    this.rootView = rootView;
    this.changeView = changeView;
    this.comText = comText;
    this.lineChart = lineChart;
    this.priceView = priceView;
    this.sdwImage = sdwImage;
    this.symText = symText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWatchlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so a break leaves it naming the first view that came
    // back null. That is the only view the message reports.
    missingId: {
      id = R.id.changeView;
      TextView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.comText;
      TextView comText = ViewBindings.findChildViewById(rootView, id);
      if (comText == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The view under lineChart is cast to LineChart. A different class registered under that id
      // throws ClassCastException instead of breaking out.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.sdwImage;
      SimpleDraweeView sdwImage = ViewBindings.findChildViewById(rootView, id);
      if (sdwImage == null) {
        break missingId;
      }

      id = R.id.symText;
      TextView symText = ViewBindings.findChildViewById(rootView, id);
      if (symText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws after all six lookups have succeeded.
      return new ItemHomeWatchlistBinding((LinearLayout) rootView, changeView, comText, lineChart,
          priceView, sdwImage, symText);
    }
    // Runs only after a break. It converts the failed int id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
