/*
 * Gives typed access to the views of the fragment_penny layout: six SmoothCheckBox filters, a
 * RecyclerView, two TextViews and a title bar. The inflate overloads inflate the layout and pass
 * its root to bind, which checks ten ids in a fixed order and builds the instance only when all
 * are present. Fields are final and set only by the private constructor, so each holds the view
 * found at bind time.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.customize.SmoothCheckBox;

public final class FragmentPennyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox checkBoxOver0;

  @NonNull
  public final SmoothCheckBox checkBoxOver300;

  @NonNull
  public final SmoothCheckBox checkBoxOver500;

  @NonNull
  public final SmoothCheckBox checkBoxUnder1;

  @NonNull
  public final SmoothCheckBox checkBoxUnder2;

  @NonNull
  public final SmoothCheckBox checkBoxUnder5;

  @NonNull
  public final RecyclerView pennyRec;

  @NonNull
  public final TextView screenerGainer;

  @NonNull
  public final TextView screenerLoser;

  /**
   * Wraps the view under title_bar via TitlePennyBarBinding.bind rather than exposing the raw
   * view.
   */
  @NonNull
  public final TitlePennyBarBinding titleBar;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null check.
   */
  private FragmentPennyBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox checkBoxOver0, @NonNull SmoothCheckBox checkBoxOver300,
      @NonNull SmoothCheckBox checkBoxOver500, @NonNull SmoothCheckBox checkBoxUnder1,
      @NonNull SmoothCheckBox checkBoxUnder2, @NonNull SmoothCheckBox checkBoxUnder5,
      @NonNull RecyclerView pennyRec, @NonNull TextView screenerGainer,
      @NonNull TextView screenerLoser, @NonNull TitlePennyBarBinding titleBar) {
    this.rootView = rootView;
    this.checkBoxOver0 = checkBoxOver0;
    this.checkBoxOver300 = checkBoxOver300;
    this.checkBoxOver500 = checkBoxOver500;
    this.checkBoxUnder1 = checkBoxUnder1;
    this.checkBoxUnder2 = checkBoxUnder2;
    this.checkBoxUnder5 = checkBoxUnder5;
    this.pennyRec = pennyRec;
    this.screenerGainer = screenerGainer;
    this.screenerLoser = screenerLoser;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPennyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPennyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach; attaching happens
    // below, so attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_penny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPennyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Checks run from checkBox_over0 to title_bar and id keeps the last id tried, so if
    // checkBox_under2 and penny_rec were both absent the message would name only checkBox_under2,
    // ending in id/checkBox_under2.
    missingId: {
      id = R.id.checkBox_over0;
      SmoothCheckBox checkBoxOver0 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOver0 == null) {
        break missingId;
      }

      id = R.id.checkBox_over300;
      SmoothCheckBox checkBoxOver300 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOver300 == null) {
        break missingId;
      }

      id = R.id.checkBox_over500;
      SmoothCheckBox checkBoxOver500 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOver500 == null) {
        break missingId;
      }

      id = R.id.checkBox_under1;
      SmoothCheckBox checkBoxUnder1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUnder1 == null) {
        break missingId;
      }

      id = R.id.checkBox_under2;
      SmoothCheckBox checkBoxUnder2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUnder2 == null) {
        break missingId;
      }

      id = R.id.checkBox_under5;
      SmoothCheckBox checkBoxUnder5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUnder5 == null) {
        break missingId;
      }

      id = R.id.penny_rec;
      RecyclerView pennyRec = ViewBindings.findChildViewById(rootView, id);
      if (pennyRec == null) {
        break missingId;
      }

      id = R.id.screener_gainer;
      TextView screenerGainer = ViewBindings.findChildViewById(rootView, id);
      if (screenerGainer == null) {
        break missingId;
      }

      id = R.id.screener_loser;
      TextView screenerLoser = ViewBindings.findChildViewById(rootView, id);
      if (screenerLoser == null) {
        break missingId;
      }

      // title_bar is checked last, so it is reported only when all nine earlier views were found;
      // its nested binding is built only after the null check passes.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitlePennyBarBinding binding_titleBar = TitlePennyBarBinding.bind(titleBar);

      // Needs the layout root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new FragmentPennyBinding((LinearLayout) rootView, checkBoxOver0, checkBoxOver300,
          checkBoxOver500, checkBoxUnder1, checkBoxUnder2, checkBoxUnder5, pennyRec, screenerGainer,
          screenerLoser, binding_titleBar);
    }
    // getResourceName gives the package:type/entry form, so the message carries the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
