/*
 * Gives typed access to the fragment_screener layout's RecyclerView and title bar. The inflate
 * overloads inflate the layout and pass the root to bind, which finds both children in order,
 * wraps the title bar in its own binding and builds the instance.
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

public final class FragmentScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView scrOptionRec;

  @NonNull
  public final TitleScreenerCryptoBarBinding titleBar;

  private FragmentScreenerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scrOptionRec, @NonNull TitleScreenerCryptoBarBinding titleBar) {
    this.rootView = rootView;
    this.scrOptionRec = scrOptionRec;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is manual below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // scr_option_rec is checked first, so when both children are absent the message ends in
    // id/scr_option_rec and title_bar is never looked up.
    missingId: {
      id = R.id.scr_option_rec;
      RecyclerView scrOptionRec = ViewBindings.findChildViewById(rootView, id);
      if (scrOptionRec == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleScreenerCryptoBarBinding binding_titleBar = TitleScreenerCryptoBarBinding.bind(titleBar);

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentScreenerBinding((LinearLayout) rootView, scrOptionRec, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
