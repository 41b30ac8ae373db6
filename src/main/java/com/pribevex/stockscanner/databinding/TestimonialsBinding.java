/*
 * Wraps the testimonials layout and exposes its Banner and CircleIndicator as typed fields for the
 * code that sets up the banner and its position indicator. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the banner first and the indicator second, and
 * builds the object only if both exist; otherwise it throws with the name of the first missing id.
 * The root must be a LinearLayout, or the cast in bind fails.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Class that provides a binding between the layout and the associated view components.
 * Contains references to a `Banner` view and a `CircleIndicator` view defined in the layout.
 */
public final class TestimonialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner testimonialsBanner;

  @NonNull
  public final CircleIndicator testimonialsIndicator;

  private TestimonialsBinding(@NonNull LinearLayout rootView, @NonNull Banner testimonialsBanner,
      @NonNull CircleIndicator testimonialsIndicator) {
    this.rootView = rootView;
    this.testimonialsBanner = testimonialsBanner;
    this.testimonialsIndicator = testimonialsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, the result stands alone, and its root layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static TestimonialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent because addView is called on it; the inflater
   * never attaches the view itself here, since false is always passed.
   */
  @NonNull
  public static TestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.testimonials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both ids are missing, the message names testimonials_banner, the first one checked.
   */
  @NonNull
  public static TestimonialsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.testimonials_banner;
      Banner testimonialsBanner = ViewBindings.findChildViewById(rootView, id);
      if (testimonialsBanner == null) {
        break missingId;
      }

      id = R.id.testimonials_indicator;
      CircleIndicator testimonialsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (testimonialsIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is anything but a LinearLayout.
      return new TestimonialsBinding((LinearLayout) rootView, testimonialsBanner,
          testimonialsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
