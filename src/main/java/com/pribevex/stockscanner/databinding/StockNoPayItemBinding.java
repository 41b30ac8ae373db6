/*
 * Binds a stock_no_pay_item layout. The LinearLayout root is exposed twice, through getRoot and as
 * stockItemPurchase, next to the text_unlock text view that bind must find under it. Both inflate
 * overloads build the tree and hand it to bind.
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

public final class StockNoPayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the root itself here rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout stockItemPurchase;

  @NonNull
  public final TextView textUnlock;

  private StockNoPayItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stockItemPurchase, @NonNull TextView textUnlock) {
    this.rootView = rootView;
    this.stockItemPurchase = stockItemPurchase;
    this.textUnlock = textUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockNoPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockNoPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_no_pay_item, parent, false);
    // A true attachToParent requires a non-null parent. The root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockNoPayItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when text_unlock is present.
    LinearLayout stockItemPurchase = (LinearLayout) rootView;

    int id;
    // text_unlock is the only required child. If it is absent, id still holds it and the message
    // below names it.
    missingId: {
      id = R.id.text_unlock;
      TextView textUnlock = ViewBindings.findChildViewById(rootView, id);
      if (textUnlock == null) {
        break missingId;
      }

      return new StockNoPayItemBinding((LinearLayout) rootView, stockItemPurchase, textUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
