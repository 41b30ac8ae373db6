/*
 * Binds the title_stat_ana_bar layout, holding its RelativeLayout root and four required child
 * views in final fields. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id in field order and builds the binding only if all are present; otherwise
 * it throws with the name of the first missing id.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;

public final class TitleStatAnaBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imageSymbol;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final AppCompatTextView titleBarName;

  private TitleStatAnaBarBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView imageSymbol, @NonNull ImageView imgCollect,
      @NonNull ImageView titleBack, @NonNull AppCompatTextView titleBarName) {
    this.rootView = rootView;
    this.imageSymbol = imageSymbol;
    this.imgCollect = imgCollect;
    this.titleBack = titleBack;
    this.titleBarName = titleBarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleStatAnaBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleStatAnaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, and attaching is done by hand below. This keeps the
    // parent's layout params while making inflate return the layout root, which bind needs; with
    // true it would return the parent instead. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.title_stat_ana_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleStatAnaBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the id that was not found. For
    // example, if img_collect and title_back are both absent, only img_collect is reported.
    missingId: {
      id = R.id.image_symbol;
      SimpleDraweeView imageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (imageSymbol == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar_name;
      AppCompatTextView titleBarName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarName == null) {
        break missingId;
      }

      // This cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TitleStatAnaBarBinding((RelativeLayout) rootView, imageSymbol, imgCollect,
          titleBack, titleBarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
