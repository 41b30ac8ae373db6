/*
 * Binds the pop_window_item2 layout, a LinearLayout root with a single TextView, to typed fields.
 * inflate creates the view tree and bind resolves that one child, throwing if it is absent.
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

public final class PopWindowItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popRename;

  /**
   * Private, so instances come only from bind, after the child lookup has succeeded.
   */
  private PopWindowItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView popRename) {
    this.rootView = rootView;
    this.popRename = popRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowItem2Binding bind(@NonNull View rootView) {
    int id = R.id.pop_rename;
    // Only descendants of rootView are searched, so a root that itself carries the pop_rename ID
    // does not satisfy this lookup.
    TextView popRename = ViewBindings.findChildViewById(rootView, id);
    if (popRename == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException, rather than the
    // NullPointerException used for missing views.
    return new PopWindowItem2Binding((LinearLayout) rootView, popRename);
  }
}
