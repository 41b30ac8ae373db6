/*
 * Binds R.layout.fragment_leftmenu, a FrameLayout root holding a single required RecyclerView.
 * inflate creates the layout and passes it to bind. bind throws a NullPointerException naming
 * leftmenu_recycler_view if that view is absent, and otherwise stores it with the root.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class FragmentLeftmenuBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a FrameLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView leftmenuRecyclerView;

  private FragmentLeftmenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView leftmenuRecyclerView) {
    this.rootView = rootView;
    this.leftmenuRecyclerView = leftmenuRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeftmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params and the returned View is the
    // layout root; addView then attaches it, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_leftmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeftmenuBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // With only one lookup, any failure leaves id at R.id.leftmenu_recycler_view, so that is the
    // only name the exception can carry.
    missingId: {
      id = R.id.leftmenu_recycler_view;
      RecyclerView leftmenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftmenuRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentLeftmenuBinding((FrameLayout) rootView, leftmenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
