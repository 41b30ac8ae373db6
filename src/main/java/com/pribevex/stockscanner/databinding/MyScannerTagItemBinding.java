/*
 * Binds the my_scanner_tag_item tree, a LinearLayout root holding a divider View and a TextView.
 * The root doubles as the public myTag field, so callers can act on the whole item through it.
 * Either inflate overload only builds the tree before handing it to bind.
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

public final class MyScannerTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myTag;

  @NonNull
  public final View myTagDivider;

  @NonNull
  public final TextView myTvTag;

  private MyScannerTagItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout myTag,
      @NonNull View myTagDivider, @NonNull TextView myTvTag) {
    this.rootView = rootView;
    this.myTag = myTag;
    this.myTagDivider = myTagDivider;
    this.myTvTag = myTvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScannerTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent shapes the root's layout parameters only; attachToParent true adds the root afterwards
   * and then requires a non-null parent.
   */
  @NonNull
  public static MyScannerTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_scanner_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScannerTagItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // myTag is the root itself, taken by cast without an id check, so the first id that can be
      // reported missing is my_tag_divider. The cast also throws ClassCastException for a
      // non-LinearLayout root before any lookup runs.
      LinearLayout myTag = (LinearLayout) rootView;

      id = R.id.my_tag_divider;
      View myTagDivider = ViewBindings.findChildViewById(rootView, id);
      if (myTagDivider == null) {
        break missingId;
      }

      id = R.id.my_tv_tag;
      TextView myTvTag = ViewBindings.findChildViewById(rootView, id);
      if (myTvTag == null) {
        break missingId;
      }

      return new MyScannerTagItemBinding((LinearLayout) rootView, myTag, myTagDivider, myTvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
