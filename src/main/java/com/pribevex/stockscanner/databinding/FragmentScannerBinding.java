/*
 * Gives typed access to the views of the fragment_scanner layout: a floating action button, a
 * RecyclerView and a title bar under a RelativeLayout root. Both inflate overloads end in bind,
 * which checks the three ids in order, wraps the title bar in TitleScreenerCryptoBarBinding and
 * only then builds the instance.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pribevex.stockscanner.R;

public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnScannerCreator;

  @NonNull
  public final RecyclerView rvScanner;

  /**
   * Same binding type as the title bar in FragmentScreenerBinding; both wrap the view found under
   * title_bar.
   */
  @NonNull
  public final TitleScreenerCryptoBarBinding titleBar;

  private FragmentScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnScannerCreator, @NonNull RecyclerView rvScanner,
      @NonNull TitleScreenerCryptoBarBinding titleBar) {
    this.rootView = rootView;
    this.btnScannerCreator = btnScannerCreator;
    this.rvScanner = rvScanner;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is manual below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // If rv_scanner is absent, id is R.id.rv_scanner at the break, so the title_bar lookup never
    // runs and the message ends in id/rv_scanner.
    missingId: {
      id = R.id.btn_scanner_creator;
      FloatingActionButton btnScannerCreator = ViewBindings.findChildViewById(rootView, id);
      if (btnScannerCreator == null) {
        break missingId;
      }

      id = R.id.rv_scanner;
      RecyclerView rvScanner = ViewBindings.findChildViewById(rootView, id);
      if (rvScanner == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleScreenerCryptoBarBinding binding_titleBar = TitleScreenerCryptoBarBinding.bind(titleBar);

      // The layout root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentScannerBinding((RelativeLayout) rootView, btnScannerCreator, rvScanner,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
