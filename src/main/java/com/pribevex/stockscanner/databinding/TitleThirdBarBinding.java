/*
 * Binds the title_third_bar layout, with its RelativeLayout root and four required children held
 * in final fields. inflate passes the new root to bind. bind looks up more_list, more_option,
 * search_but and title_bar_name in that order and throws, naming the first one not found.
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

public final class TitleThirdBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView moreList;

  @NonNull
  public final ImageView moreOption;

  @NonNull
  public final ImageView searchBut;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView titleBarName;

  private TitleThirdBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView moreList,
      @NonNull ImageView moreOption, @NonNull ImageView searchBut,
      @NonNull TextView titleBarName) {
    this.rootView = rootView;
    this.moreList = moreList;
    this.moreOption = moreOption;
    this.searchBut = searchBut;
    this.titleBarName = titleBarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleThirdBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the layout is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleThirdBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so inflate returns the layout root for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.title_third_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleThirdBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_list;
      ImageView moreList = ViewBindings.findChildViewById(rootView, id);
      if (moreList == null) {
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
      // Children are searched below rootView, not on rootView itself, so these ids must belong to
      // descendants.
      TextView titleBarName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarName == null) {
        break missingId;
      }

      return new TitleThirdBarBinding((RelativeLayout) rootView, moreList, moreOption, searchBut,
          titleBarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
