/*
 * Gives typed access to the fragment_signal_open layout: a tap-refresh placeholder, a
 * SmartRefreshLayout, a RecyclerView and a TextView. The inflate overloads inflate the layout and
 * hand the root to bind, which checks four ids in a fixed order, wraps the placeholder in its own
 * binding and calls the private constructor only when all are found.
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

public final class FragmentSignalOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view under layout_tap_refresh, not the view itself.
   */
  @NonNull
  public final LayoutTapRefreshPlaceholderBinding layoutTapRefresh;

  @NonNull
  public final SmartRefreshLayout openRefreshLayout;

  @NonNull
  public final RecyclerView signalOpenRec;

  @NonNull
  public final TextView signalText;

  private FragmentSignalOpenBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTapRefreshPlaceholderBinding layoutTapRefresh,
      @NonNull SmartRefreshLayout openRefreshLayout, @NonNull RecyclerView signalOpenRec,
      @NonNull TextView signalText) {
    this.rootView = rootView;
    this.layoutTapRefresh = layoutTapRefresh;
    this.openRefreshLayout = openRefreshLayout;
    this.signalOpenRec = signalOpenRec;
    this.signalText = signalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signal_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalOpenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The placeholder is checked first; if it is found but open_refreshLayout is not, its nested
    // binding has already been built before the break and is dropped when the exception is thrown.
    missingId: {
      View layoutTapRefresh;
      id = R.id.layout_tap_refresh;
      layoutTapRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapRefresh == null) {
        break missingId;
      }
      LayoutTapRefreshPlaceholderBinding binding_layoutTapRefresh = LayoutTapRefreshPlaceholderBinding.bind(layoutTapRefresh);

      id = R.id.open_refreshLayout;
      SmartRefreshLayout openRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (openRefreshLayout == null) {
        break missingId;
      }

      id = R.id.signal_open_rec;
      RecyclerView signalOpenRec = ViewBindings.findChildViewById(rootView, id);
      if (signalOpenRec == null) {
        break missingId;
      }

      id = R.id.signal_text;
      TextView signalText = ViewBindings.findChildViewById(rootView, id);
      if (signalText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentSignalOpenBinding((LinearLayout) rootView, binding_layoutTapRefresh,
          openRefreshLayout, signalOpenRec, signalText);
    }
    // getResourceName returns the package:type/entry form, so the message gives the full name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
