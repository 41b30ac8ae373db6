/*
 * Wraps the title_first_bar layout, a RelativeLayout root with three ImageViews (disclaimBut,
 * moreOption, searchBut) and a TextView titleBarName. inflate builds the layout and calls bind,
 * which resolves disclaim_but, more_option, search_but and title_bar_name in that order. It
 * returns the object only when all four exist. Of the title bar bindings here, it is the only one
 * holding disclaimBut.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

/**
 * Instances come only from bind, and the final fields are assigned once.
 */
public final class TitleFirstBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView disclaimBut;

  @NonNull
  public final ImageView moreOption;

  @NonNull
  public final ImageView searchBut;

  @NonNull
  public final TextView titleBarName;

  private TitleFirstBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView disclaimBut, @NonNull ImageView moreOption,
      @NonNull ImageView searchBut, @NonNull TextView titleBarName) {
    this.rootView = rootView;
    this.disclaimBut = disclaimBut;
    this.moreOption = moreOption;
    this.searchBut = searchBut;
    this.titleBarName = titleBarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the caller attaches getRoot and supplies layout params.
   */
  @NonNull
  public static TitleFirstBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; a lookup failure in bind still leaves root
   * added to parent.
   */
  @NonNull
  public static TitleFirstBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_first_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleFirstBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The lookup order fixes the reported id: with more_option and title_bar_name both missing,
      // the message names more_option.
      id = R.id.disclaim_but;
      ImageView disclaimBut = ViewBindings.findChildViewById(rootView, id);
      if (disclaimBut == null) {
        break missingId;
      }

      id = R.id.more_option;
      ImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.search_but;
      ImageView searchBut = ViewBindings.findChildViewById(rootView, id);
      if (searchBut == null) {
        break missingId;
      }

      id = R.id.title_bar_name;
      TextView titleBarName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new TitleFirstBarBinding((RelativeLayout) rootView, disclaimBut, moreOption, searchBut,
          titleBarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
