/*
 * Binds the layout_buy_sell layout, exposing three TextViews, bt_buy_sell_point, bt_crossover and
 * bt_key_levels, as final fields under a LinearLayout root. Both inflate overloads end in bind,
 * which finds the three children in that order. bind builds the binding only if all three are
 * present; at the first one missing it stops and throws with that id's resource name. No listeners
 * or text are set on the views here.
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

import com.pribevex.stockscanner.R;

public final class LayoutBuySellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btBuySellPoint;

  @NonNull
  public final TextView btCrossover;

  @NonNull
  public final TextView btKeyLevels;

  private LayoutBuySellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btBuySellPoint, @NonNull TextView btCrossover,
      @NonNull TextView btKeyLevels) {
    this.rootView = rootView;
    this.btBuySellPoint = btBuySellPoint;
    this.btCrossover = btCrossover;
    this.btKeyLevels = btKeyLevels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it size the root with that parent's layout params even
    // though it does not attach it.
    View root = inflater.inflate(R.layout.layout_buy_sell, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuySellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in declaration order, so a layout missing both bt_crossover and
    // bt_key_levels reports bt_crossover.
    missingId: {
      id = R.id.bt_buy_sell_point;
      TextView btBuySellPoint = ViewBindings.findChildViewById(rootView, id);
      if (btBuySellPoint == null) {
        break missingId;
      }

      id = R.id.bt_crossover;
      TextView btCrossover = ViewBindings.findChildViewById(rootView, id);
      if (btCrossover == null) {
        break missingId;
      }

      id = R.id.bt_key_levels;
      TextView btKeyLevels = ViewBindings.findChildViewById(rootView, id);
      if (btKeyLevels == null) {
        break missingId;
      }

      // The three views are stored with their declared types; a root that is not a LinearLayout
      // fails at this cast.
      return new LayoutBuySellBinding((LinearLayout) rootView, btBuySellPoint, btCrossover,
          btKeyLevels);
    }
    // The message carries the full resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
