/*
 * Binds the activity_pay_analysis layout: a ScrollView root holding a button, a RecyclerView and a
 * text view. It also holds three included sections (testimonials, feature panel and title bar),
 * each wrapped in its own binding. inflate builds the view tree and hands it to bind. bind looks
 * up every required child by id and either returns a fully populated instance or throws, naming
 * the first id it cannot find.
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

public final class ActivityPayAnalysisBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button payAnaBut;

  @NonNull
  public final RecyclerView payAnaRec;

  @NonNull
  public final TestimonialsBinding payAnaTestimonials;

  @NonNull
  public final PayFeatureBinding payFeature;

  @NonNull
  public final TextView payText2;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  private ActivityPayAnalysisBinding(@NonNull ScrollView rootView, @NonNull Button payAnaBut,
      @NonNull RecyclerView payAnaRec, @NonNull TestimonialsBinding payAnaTestimonials,
      @NonNull PayFeatureBinding payFeature, @NonNull TextView payText2,
      @NonNull TitleSecondBarBinding titleBar) {
    this.rootView = rootView;
    this.payAnaBut = payAnaBut;
    this.payAnaRec = payAnaRec;
    this.payAnaTestimonials = payAnaTestimonials;
    this.payFeature = payFeature;
    this.payText2 = payText2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater still takes layout params for the root from parent. The
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Children are checked in the order button, list, testimonials, feature, text, title bar.
      // This order decides which id the error reports when several are absent.
      id = R.id.payAna_but;
      Button payAnaBut = ViewBindings.findChildViewById(rootView, id);
      if (payAnaBut == null) {
        break missingId;
      }

      id = R.id.payAna_rec;
      RecyclerView payAnaRec = ViewBindings.findChildViewById(rootView, id);
      if (payAnaRec == null) {
        break missingId;
      }

      id = R.id.payAna_testimonials;
      View payAnaTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (payAnaTestimonials == null) {
        break missingId;
      }
      // The included section is found as a plain View, then wrapped, so its inner views are
      // reached through payAnaTestimonials rather than through separate fields here.
      TestimonialsBinding binding_payAnaTestimonials = TestimonialsBinding.bind(payAnaTestimonials);

      id = R.id.pay_feature;
      View payFeature = ViewBindings.findChildViewById(rootView, id);
      if (payFeature == null) {
        break missingId;
      }
      PayFeatureBinding binding_payFeature = PayFeatureBinding.bind(payFeature);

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

      // The ScrollView cast requires the layout's root element to be a ScrollView; a different
      // root type throws ClassCastException.
      return new ActivityPayAnalysisBinding((ScrollView) rootView, payAnaBut, payAnaRec,
          binding_payAnaTestimonials, binding_payFeature, payText2, binding_titleBar);
    }
    // id still holds the lookup that failed, and getResourceName expands it to the package:id/name
    // form. For example, a missing pay_text2 is reported with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
