/*
 * Binds the activity_stat layout, whose only required child is an included title bar. The inflate
 * methods inflate the layout and call bind, which returns the binding or throws if title_bar is
 * absent.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ActivityStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, not a plain view.
   */
  @NonNull
  public final TitleStatBarBinding titleBar;

  private ActivityStatBinding(@NonNull LinearLayout rootView, @NonNull TitleStatBarBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatBinding bind(@NonNull View rootView) {
    // id holds the id being looked up so the throw below can name it; in this layout only
    // title_bar can be missing.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's own binding resolves its children and may throw for an id inside the
      // include.
      TitleStatBarBinding binding_titleBar = TitleStatBarBinding.bind(titleBar);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityStatBinding((LinearLayout) rootView, binding_titleBar);
    }
    // getResourceName gives the readable package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
