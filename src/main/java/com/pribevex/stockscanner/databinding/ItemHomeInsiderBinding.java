/*
 * Binds the item_home_insider layout's nine child views to final fields under a LinearLayout root.
 * Each inflate overload inflates the layout, optionally attaches it to a parent, and then calls
 * bind. bind resolves every view by id in order before constructing the binding, so no field is
 * ever null. The first id that cannot be found ends binding with a NullPointerException carrying
 * that id's resource name.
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
import com.pribevex.stockscanner.R;

public final class ItemHomeInsiderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView directorInfo;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView side;

  /**
   * Reached only from bind once all nine views are found. Eight of the parameters are TextViews,
   * so their order must line up with bind's final call.
   */
  private ItemHomeInsiderBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView company, @NonNull TextView date, @NonNull TextView directorInfo,
      @NonNull SimpleDraweeView icon, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView share, @NonNull TextView side) {
    this.rootView = rootView;
    this.amount = amount;
    this.company = company;
    this.date = date;
    this.directorInfo = directorInfo;
    this.icon = icon;
    this.name = name;
    this.price = price;
    this.share = share;
    this.side = side;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeInsiderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInsiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the layout parameters. If
    // attachToParent is true, parent must be non-null, because addView is then called on it before
    // bind runs.
    View root = inflater.inflate(R.layout.item_home_insider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInsiderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching and breaks on the first null. The code after the
    // block therefore reports only the first missing view, even if several are absent.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.director_info;
      TextView directorInfo = ViewBindings.findChildViewById(rootView, id);
      if (directorInfo == null) {
        break missingId;
      }

      // The view under icon is cast to SimpleDraweeView. A different class there throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.side;
      TextView side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, and runs only after every
      // lookup has succeeded.
      return new ItemHomeInsiderBinding((LinearLayout) rootView, amount, company, date,
          directorInfo, icon, name, price, share, side);
    }
    // id still holds the id that failed. getResourceName turns it into a readable name, such as
    // "com.pribevex.stockscanner:id/director_info", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
