/*
 * Gives typed access to the activity_search layout: a LinearLayout root holding an EditText, two
 * ImageViews, a RecyclerView, two TextViews and one plain View. The inflate methods inflate the
 * layout and delegate to bind, which looks up all seven children by id and either returns a fully
 * filled instance or throws with the name of the first id not found.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so bind accepts a view of any widget type under this id.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgNoresult;

  @NonNull
  public final RecyclerView recSeares;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDefaultFollowed;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull View centerView,
      @NonNull EditText editSearch, @NonNull ImageView imgDelete, @NonNull ImageView imgNoresult,
      @NonNull RecyclerView recSeares, @NonNull TextView txtCancel,
      @NonNull TextView txtDefaultFollowed) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.editSearch = editSearch;
    this.imgDelete = imgDelete;
    this.imgNoresult = imgNoresult;
    this.recSeares = recSeares;
    this.txtCancel = txtCancel;
    this.txtDefaultFollowed = txtDefaultFollowed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first missing id ends the block; it is the only
    // one reported, even if later ids are missing too. For example, with both img_delete and
    // txt_cancel absent, the message names only img_delete.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_noresult;
      ImageView imgNoresult = ViewBindings.findChildViewById(rootView, id);
      if (imgNoresult == null) {
        break missingId;
      }

      id = R.id.rec_seares;
      RecyclerView recSeares = ViewBindings.findChildViewById(rootView, id);
      if (recSeares == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_default_followed;
      TextView txtDefaultFollowed = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultFollowed == null) {
        break missingId;
      }

      // The layout's top-level element must be a LinearLayout for this cast to succeed.
      return new ActivitySearchBinding((LinearLayout) rootView, centerView, editSearch, imgDelete,
          imgNoresult, recSeares, txtCancel, txtDefaultFollowed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
