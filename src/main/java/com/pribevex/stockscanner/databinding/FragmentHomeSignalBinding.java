/*
 * Binds the signal page layout from R.layout.fragment_home_signal. bind requires the
 * layout_tap_refresh placeholder and the signal_open_rec list, then stores both with the
 * LinearLayout root through the private constructor. Unlike the sibling page bindings, the
 * placeholder comes first, and it is wrapped in LayoutTapRefreshPlaceholderBinding before the list
 * is looked up. A missing id ends bind with a NullPointerException naming it.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class FragmentHomeSignalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The placeholder kept as a nested binding, so its children are reached through this field.
   */
  @NonNull
  public final LayoutTapRefreshPlaceholderBinding layoutTapRefresh;

  @NonNull
  public final RecyclerView signalOpenRec;

  private FragmentHomeSignalBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTapRefreshPlaceholderBinding layoutTapRefresh,
      @NonNull RecyclerView signalOpenRec) {
    this.rootView = rootView;
    this.layoutTapRefresh = layoutTapRefresh;
    this.signalOpenRec = signalOpenRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params and the layout root is returned;
    // addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSignalBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The placeholder is looked up first, so a layout missing both views reports
    // layout_tap_refresh.
    missingId: {
      id = R.id.layout_tap_refresh;
      View layoutTapRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapRefresh == null) {
        break missingId;
      }
      // The placeholder is wrapped before signal_open_rec is checked.
      // LayoutTapRefreshPlaceholderBinding.bind therefore runs even when the list then turns out
      // to be missing, and its exceptions bypass the missingId path.
      LayoutTapRefreshPlaceholderBinding binding_layoutTapRefresh = LayoutTapRefreshPlaceholderBinding.bind(layoutTapRefresh);

      id = R.id.signal_open_rec;
      RecyclerView signalOpenRec = ViewBindings.findChildViewById(rootView, id);
      if (signalOpenRec == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the argument order follows the constructor,
      // placeholder before list.
      return new FragmentHomeSignalBinding((LinearLayout) rootView, binding_layoutTapRefresh,
          signalOpenRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
