/*
 * Binds the activity_premuim layout: a LinearLayout root with one RecyclerView and an included
 * title bar wrapped as TitleSecondBarBinding. inflate creates the view tree and calls bind, which
 * checks the two children in turn. bind either returns a complete instance or throws a
 * NullPointerException naming the missing id.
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

public final class ActivityPremuimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView premiumRec;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  private ActivityPremuimBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView premiumRec, @NonNull TitleSecondBarBinding titleBar) {
    this.rootView = rootView;
    this.premiumRec = premiumRec;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremuimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremuimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_premuim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremuimBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // premium_rec is checked before title_bar, so if both are absent the list's id is the one
      // reported.
      id = R.id.premium_rec;
      RecyclerView premiumRec = ViewBindings.findChildViewById(rootView, id);
      if (premiumRec == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapping the include exposes its children through titleBar instead of as direct fields.
      TitleSecondBarBinding binding_titleBar = TitleSecondBarBinding.bind(titleBar);

      // The LinearLayout cast holds only when the layout root is a LinearLayout; otherwise it
      // throws ClassCastException.
      return new ActivityPremuimBinding((LinearLayout) rootView, premiumRec, binding_titleBar);
    }
    // Reached only after a break, with id set to the missing view. Its resource name, in
    // package:id/name form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
