/*
 * Binds the item_home_gurus layout's nine child views to final fields under a ConstraintLayout
 * root. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, then hand it to bind. bind finds each view by id, in field order, before the private
 * constructor runs. A missing view ends binding with a NullPointerException, so a returned
 * instance has every field set.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemHomeGurusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateRatingContainer;

  @NonNull
  public final MaterialRatingBar fundRating;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oneYrReturn;

  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView threeYrReturn;

  /**
   * bind is the only caller. Several parameters are TextViews, so the argument order in bind's
   * final call must match this list exactly, or the fields get the wrong views without any compile
   * error.
   */
  private ItemHomeGurusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView company,
      @NonNull TextView date, @NonNull LinearLayout dateRatingContainer,
      @NonNull MaterialRatingBar fundRating, @NonNull TextView name, @NonNull TextView oneYrReturn,
      @NonNull SimpleDraweeView profileImage, @NonNull TextView rating,
      @NonNull TextView threeYrReturn) {
    this.rootView = rootView;
    this.company = company;
    this.date = date;
    this.dateRatingContainer = dateRatingContainer;
    this.fundRating = fundRating;
    this.name = name;
    this.oneYrReturn = oneYrReturn;
    this.profileImage = profileImage;
    this.rating = rating;
    this.threeYrReturn = threeYrReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGurusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: nothing is attached, and the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGurusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters of its type can be built. attachToRoot stays
    // false and attaching happens below, which throws a NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_home_gurus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGurusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and is left untouched by a break, so after the block it holds
    // the id of the first lookup that returned null. For example, it holds R.id.date when company
    // was found but date was not.
    missingId: {
      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_rating_container;
      LinearLayout dateRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateRatingContainer == null) {
        break missingId;
      }

      id = R.id.fund_rating;
      // The view found under fund_rating is cast to MaterialRatingBar, so a different view class
      // there throws ClassCastException, not the missing-view error.
      MaterialRatingBar fundRating = ViewBindings.findChildViewById(rootView, id);
      if (fundRating == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.one_yr_return;
      TextView oneYrReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneYrReturn == null) {
        break missingId;
      }

      id = R.id.profile_image;
      SimpleDraweeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.three_yr_return;
      TextView threeYrReturn = ViewBindings.findChildViewById(rootView, id);
      if (threeYrReturn == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other class throws ClassCastException at this
      // cast, after all nine lookups have passed.
      return new ItemHomeGurusBinding((ConstraintLayout) rootView, company, date,
          dateRatingContainer, fundRating, name, oneYrReturn, profileImage, rating,
          threeYrReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the resource in the message, such as "com.pribevex.stockscanner:id/fund_rating", and
    // fails before any field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
