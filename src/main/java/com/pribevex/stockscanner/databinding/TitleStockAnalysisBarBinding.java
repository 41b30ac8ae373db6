/*
 * Binds the title_stock_analysis_bar layout, keeping its RelativeLayout root and three required
 * children in final fields. The inflate overloads delegate to bind, which checks img_stat,
 * title_back and title_bar_name in that order. It fails fast on the first one missing, so a partly
 * built binding is never returned.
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

public final class TitleStockAnalysisBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStat;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final AppCompatTextView titleBarName;

  private TitleStockAnalysisBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStat, @NonNull ImageView titleBack,
      @NonNull AppCompatTextView titleBarName) {
    this.rootView = rootView;
    this.imgStat = imgStat;
    this.titleBack = titleBack;
    this.titleBarName = titleBarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was given to bind, typed as RelativeLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static TitleStockAnalysisBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleStockAnalysisBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_stock_analysis_bar, parent, false);
    // Attaching happens here rather than in the inflater so the returned view stays the layout
    // root. A null parent with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleStockAnalysisBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the failing resource.
    missingId: {
      id = R.id.img_stat;
      ImageView imgStat = ViewBindings.findChildViewById(rootView, id);
      if (imgStat == null) {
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

      return new TitleStockAnalysisBarBinding((RelativeLayout) rootView, imgStat, titleBack,
          titleBarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
