/*
 * Binds the title_stat_bar layout, holding its RelativeLayout root and four required children in
 * final fields: two action images, a back image and the title text. inflate creates the view tree
 * and passes its root to bind. bind resolves the children by id in a fixed order and throws on the
 * first one that is absent.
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

import com.pribevex.stockscanner.R;

public final class TitleStatBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAnalysis;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final AppCompatTextView titleBarName;

  private TitleStatBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAnalysis,
      @NonNull ImageView imgCollect, @NonNull ImageView titleBack,
      @NonNull AppCompatTextView titleBarName) {
    this.rootView = rootView;
    this.imgAnalysis = imgAnalysis;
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
  public static TitleStatBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleStatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, not the parent, for bind.
    // The root is added to parent afterwards when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.title_stat_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleStatBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_analysis;
      ImageView imgAnalysis = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the whole block at once, so later ids are not checked.
      if (imgAnalysis == null) {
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

      return new TitleStatBarBinding((RelativeLayout) rootView, imgAnalysis, imgCollect, titleBack,
          titleBarName);
    }
    // Reached only through a break, with id still holding the id that failed, for example
    // img_analysis if that child is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
