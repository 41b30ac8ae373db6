/*
 * Binds the gurus page layout. inflate creates R.layout.fragment_home_gurus and passes the root to
 * bind, which requires the homeGurusRv list and the layout_tap_refresh placeholder. The
 * placeholder is wrapped in LayoutTapRefreshPlaceholderBinding. A missing id stops bind with a
 * NullPointerException naming it; otherwise the private constructor stores the LinearLayout root,
 * the list and the nested binding.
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

public final class FragmentHomeGurusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeGurusRv;

  /**
   * A nested binding for the placeholder, so its child views are reached through this field rather
   * than through a raw View.
   */
  @NonNull
  public final LayoutTapRefreshPlaceholderBinding layoutTapRefresh;

  private FragmentHomeGurusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeGurusRv,
      @NonNull LayoutTapRefreshPlaceholderBinding layoutTapRefresh) {
    this.rootView = rootView;
    this.homeGurusRv = homeGurusRv;
    this.layoutTapRefresh = layoutTapRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGurusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGurusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params and the returned View is the
    // layout root; the explicit addView does the attaching. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_gurus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGurusBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run homeGurusRv first, then layout_tap_refresh. If homeGurusRv is missing, the break
    // leaves id at R.id.homeGurusRv and the placeholder is never looked up.
    missingId: {
      id = R.id.homeGurusRv;
      RecyclerView homeGurusRv = ViewBindings.findChildViewById(rootView, id);
      if (homeGurusRv == null) {
        break missingId;
      }

      id = R.id.layout_tap_refresh;
      View layoutTapRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapRefresh == null) {
        break missingId;
      }
      // Wrapping happens only after the placeholder view was found; an exception from
      // LayoutTapRefreshPlaceholderBinding.bind propagates directly, not through the throw below.
      LayoutTapRefreshPlaceholderBinding binding_layoutTapRefresh = LayoutTapRefreshPlaceholderBinding.bind(layoutTapRefresh);

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new FragmentHomeGurusBinding((LinearLayout) rootView, homeGurusRv,
          binding_layoutTapRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
