/*
 * Binds the screener_title_item layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up a RecyclerView and a TextView by id and stores them with
 * the LinearLayout root. The constructor is private, so bind is the only way to get an instance,
 * and bind throws a NullPointerException naming the first id it cannot find.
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

public final class ScreenerTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView scrCategoryRec;

  @NonNull
  public final TextView scrTitleId;

  private ScreenerTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scrCategoryRec, @NonNull TextView scrTitleId) {
    this.rootView = rootView;
    this.scrCategoryRec = scrCategoryRec;
    this.scrTitleId = scrTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenerTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenerTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit parent, while attachToRoot
    // false leaves the attach to the explicit addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.screener_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenerTitleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.scrCategory_rec;
      RecyclerView scrCategoryRec = ViewBindings.findChildViewById(rootView, id);
      if (scrCategoryRec == null) {
        break missingId;
      }

      id = R.id.scr_title_id;
      TextView scrTitleId = ViewBindings.findChildViewById(rootView, id);
      if (scrTitleId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-id error.
      return new ScreenerTitleItemBinding((LinearLayout) rootView, scrCategoryRec, scrTitleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
