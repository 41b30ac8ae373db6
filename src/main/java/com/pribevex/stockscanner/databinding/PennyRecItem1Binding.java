/*
 * Binds the penny_rec_item1 layout, a LinearLayout root holding a title TextView and a
 * RecyclerView, to typed fields. inflate produces the view tree and passes its root to bind. bind
 * finds both children by ID and constructs the binding only when both exist; otherwise it throws
 * with the missing ID's resource name.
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

public final class PennyRecItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pennyRec1Title;

  @NonNull
  public final RecyclerView pennyRec2;

  private PennyRecItem1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView pennyRec1Title, @NonNull RecyclerView pennyRec2) {
    this.rootView = rootView;
    this.pennyRec1Title = pennyRec1Title;
    this.pennyRec2 = pennyRec2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PennyRecItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is standalone and lacks
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PennyRecItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.penny_rec_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PennyRecItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.penny_rec1_title;
      TextView pennyRec1Title = ViewBindings.findChildViewById(rootView, id);
      if (pennyRec1Title == null) {
        break missingId;
      }

      id = R.id.penny_rec2;
      // This lookup runs only if penny_rec1_title was found, so a layout lacking both views
      // reports penny_rec1_title.
      RecyclerView pennyRec2 = ViewBindings.findChildViewById(rootView, id);
      if (pennyRec2 == null) {
        break missingId;
      }

      // The private constructor is reachable only from here, so every instance comes out of a
      // successful bind.
      return new PennyRecItem1Binding((LinearLayout) rootView, pennyRec1Title, pennyRec2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
