/*
 * Binds the activity_pay_screener layout: a ScrollView root with a button, a RecyclerView, a text
 * view and three nested bindings for the feature panel, testimonials and title bar. Construction
 * goes through inflate then bind, or bind alone when the view tree already exists. The private
 * constructor only stores what bind has found. Any missing child makes bind throw instead of
 * returning a partly filled object.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ActivityPayScreenerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PayFeatureBinding payFeature;

  @NonNull
  public final Button payScrBut;

  @NonNull
  public final RecyclerView payScrRec;

  @NonNull
  public final TestimonialsBinding payScrTestimonials;

  @NonNull
  public final TextView payText2;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  private ActivityPayScreenerBinding(@NonNull ScrollView rootView,
      @NonNull PayFeatureBinding payFeature, @NonNull Button payScrBut,
      @NonNull RecyclerView payScrRec, @NonNull TestimonialsBinding payScrTestimonials,
      @NonNull TextView payText2, @NonNull TitleSecondBarBinding titleBar) {
    this.rootView = rootView;
    this.payFeature = payFeature;
    this.payScrBut = payScrBut;
    this.payScrRec = payScrRec;
    this.payScrTestimonials = payScrTestimonials;
    this.payText2 = payText2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false here. Attaching happens
    // through addView, so passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_pay_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayScreenerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order feature, button, list, testimonials, text, title bar. Each step
      // assigns id first, so a failed lookup leaves id pointing at the missing view.
      id = R.id.pay_feature;
      View payFeature = ViewBindings.findChildViewById(rootView, id);
      if (payFeature == null) {
        break missingId;
      }
      // The wrapped binding, not the raw View, is what ends up in payFeature.
      PayFeatureBinding binding_payFeature = PayFeatureBinding.bind(payFeature);

      id = R.id.payScr_but;
      Button payScrBut = ViewBindings.findChildViewById(rootView, id);
      if (payScrBut == null) {
        break missingId;
      }

      id = R.id.payScr_rec;
      RecyclerView payScrRec = ViewBindings.findChildViewById(rootView, id);
      if (payScrRec == null) {
        break missingId;
      }

      id = R.id.payScr_testimonials;
      View payScrTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (payScrTestimonials == null) {
        break missingId;
      }
      // Testimonials follow the same pattern as the feature panel: find the include root, then
      // bind it.
      TestimonialsBinding binding_payScrTestimonials = TestimonialsBinding.bind(payScrTestimonials);

      id = R.id.pay_text2;
      TextView payText2 = ViewBindings.findChildViewById(rootView, id);
      if (payText2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleSecondBarBinding binding_titleBar = TitleSecondBarBinding.bind(titleBar);

      // The layout root must be a ScrollView, otherwise this cast throws ClassCastException.
      return new ActivityPayScreenerBinding((ScrollView) rootView, binding_payFeature, payScrBut,
          payScrRec, binding_payScrTestimonials, payText2, binding_titleBar);
    }
    // getResourceName turns the int id into the package:id/name form. For example, the message
    // ends in ":id/payScr_rec" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
