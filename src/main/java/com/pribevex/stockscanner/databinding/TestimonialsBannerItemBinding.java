/*
 * Wraps the views of the testimonials_banner_item layout so callers reach the message, read-more,
 * star rating, title and writer views through typed fields instead of repeated id lookups. Either
 * inflate overload inflates the layout and hands the new root to bind. bind finds each child by id
 * in a fixed order and builds the object only when all five are present; otherwise it throws,
 * naming the first id it could not find. The root must be a LinearLayout, because bind casts it.
 * Instances hold no other state, and every field is final once built.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pribevex.stockscanner.R;

/**
 * View binding for the testimonials banner item layout. Holds the message, "read more",
 * star rating, title and writer views of the layout.
 */
public final class TestimonialsBannerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was given here after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView testimonialsBannerMsg;

  @NonNull
  public final TextView testimonialsBannerReadMore;

  /**
   * Declared as SimpleRatingBar, so the view under testimonials_banner_stars must be of that type
   * or a subclass; any other view there makes bind throw ClassCastException at this assignment.
   */
  @NonNull
  public final SimpleRatingBar testimonialsBannerStars;

  @NonNull
  public final TextView testimonialsBannerTitle;

  @NonNull
  public final TextView testimonialsBannerWriter;

  private TestimonialsBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView testimonialsBannerMsg, @NonNull TextView testimonialsBannerReadMore,
      @NonNull SimpleRatingBar testimonialsBannerStars, @NonNull TextView testimonialsBannerTitle,
      @NonNull TextView testimonialsBannerWriter) {
    this.rootView = rootView;
    this.testimonialsBannerMsg = testimonialsBannerMsg;
    this.testimonialsBannerReadMore = testimonialsBannerReadMore;
    this.testimonialsBannerStars = testimonialsBannerStars;
    this.testimonialsBannerTitle = testimonialsBannerTitle;
    this.testimonialsBannerWriter = testimonialsBannerWriter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout attributes are not
   * fitted to any container, and a caller that adds it later must supply layout params itself.
   */
  @NonNull
  public static TestimonialsBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for that container, while the fixed false
   * stops the inflater from adding the view; the addView below attaches it only when asked. A true
   * attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static TestimonialsBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.testimonials_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one from inflate; each id is searched under rootView, and
   * the object is built only when all five lookups succeed.
   */
  @NonNull
  public static TestimonialsBannerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id the error names when several are missing; for
      // example, with title and writer both absent it reports testimonials_banner_title, because
      // that one is checked first.
      id = R.id.testimonials_banner_msg;
      TextView testimonialsBannerMsg = ViewBindings.findChildViewById(rootView, id);
      if (testimonialsBannerMsg == null) {
        break missingId;
      }

      id = R.id.testimonials_banner_read_more;
      TextView testimonialsBannerReadMore = ViewBindings.findChildViewById(rootView, id);
      if (testimonialsBannerReadMore == null) {
        break missingId;
      }

      id = R.id.testimonials_banner_stars;
      SimpleRatingBar testimonialsBannerStars = ViewBindings.findChildViewById(rootView, id);
      if (testimonialsBannerStars == null) {
        break missingId;
      }

      id = R.id.testimonials_banner_title;
      TextView testimonialsBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (testimonialsBannerTitle == null) {
        break missingId;
      }

      id = R.id.testimonials_banner_writer;
      TextView testimonialsBannerWriter = ViewBindings.findChildViewById(rootView, id);
      if (testimonialsBannerWriter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TestimonialsBannerItemBinding((LinearLayout) rootView, testimonialsBannerMsg,
          testimonialsBannerReadMore, testimonialsBannerStars, testimonialsBannerTitle,
          testimonialsBannerWriter);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns that
    // int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
