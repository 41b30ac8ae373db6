/*
 * Binds the search_result_item layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up an image view and three TextViews by id under that root.
 * The LinearLayout root is exposed twice, through getRoot() and as linearSearchItem. A missing id
 * ends bind with a NullPointerException that names it, so a returned binding has no null field.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imageSymbol;

  @NonNull
  public final LinearLayout linearSearchItem;

  @NonNull
  public final TextView txtAnalysis;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSymbol;

  private SearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imageSymbol, @NonNull LinearLayout linearSearchItem,
      @NonNull TextView txtAnalysis, @NonNull TextView txtName, @NonNull TextView txtSymbol) {
    this.rootView = rootView;
    this.imageSymbol = imageSymbol;
    this.linearSearchItem = linearSearchItem;
    this.txtAnalysis = txtAnalysis;
    this.txtName = txtName;
    this.txtSymbol = txtSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; the
    // inflater uses parent for layout params in both cases. If bind then throws, the root has
    // already been added to parent.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_symbol;
      SimpleDraweeView imageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (imageSymbol == null) {
        break missingId;
      }

      // The root itself is reused here instead of being looked up, so this step has no null
      // branch; a root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout linearSearchItem = (LinearLayout) rootView;

      id = R.id.txt_analysis;
      TextView txtAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (txtAnalysis == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Lookups run in this order, so if both txt_name and txt_symbol are absent the exception
      // names txt_name, because id holds that value when the first break happens and txt_symbol is
      // never searched.
      id = R.id.txt_symbol;
      TextView txtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbol == null) {
        break missingId;
      }

      return new SearchResultItemBinding((LinearLayout) rootView, imageSymbol, linearSearchItem,
          txtAnalysis, txtName, txtSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
