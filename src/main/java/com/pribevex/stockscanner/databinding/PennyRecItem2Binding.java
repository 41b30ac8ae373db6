/*
 * Binds the penny_rec_item2 layout, a LinearLayout root with one required TextView, to typed
 * fields. Both inflate overloads end in bind. Because bind performs a single lookup, it needs no
 * labeled block and throws directly when the view is missing.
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

public final class PennyRecItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pennyRec2Title;

  private PennyRecItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView pennyRec2Title) {
    this.rootView = rootView;
    this.pennyRec2Title = pennyRec2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PennyRecItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PennyRecItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root. Attaching, if requested,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.penny_rec_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PennyRecItem2Binding bind(@NonNull View rootView) {
    int id = R.id.penny_rec2_title;
    TextView pennyRec2Title = ViewBindings.findChildViewById(rootView, id);
    if (pennyRec2Title == null) {
      // getResourceName turns the numeric ID into a readable name for the message. It uses the
      // form package:type/entry, here ending in id/penny_rec2_title.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PennyRecItem2Binding((LinearLayout) rootView, pennyRec2Title);
  }
}
