/*
 * Binds the activity_sub_category layout: a RecyclerView and an included title bar under a
 * LinearLayout root. Both inflate methods inflate that layout and pass it to bind. bind looks up
 * the RecyclerView, then the title bar, wraps the bar in its own binding, and returns the filled
 * instance or throws naming the first id not found.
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

public final class ActivitySubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView subCategoryRec;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  private ActivitySubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView subCategoryRec, @NonNull TitleSecondBarBinding titleBar) {
    this.rootView = rootView;
    this.subCategoryRec = subCategoryRec;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sub_category, parent, false);
    // parent must be non-null in this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if subCategory_rec is missing, the block breaks before title_bar is checked, so the
    // message names subCategory_rec even if the title bar is also absent.
    missingId: {
      id = R.id.subCategory_rec;
      RecyclerView subCategoryRec = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRec == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar include is found as a plain View and bound by TitleSecondBarBinding, which
      // can throw for its own missing children.
      TitleSecondBarBinding binding_titleBar = TitleSecondBarBinding.bind(titleBar);

      // Requires a LinearLayout root for the cast.
      return new ActivitySubCategoryBinding((LinearLayout) rootView, subCategoryRec,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
