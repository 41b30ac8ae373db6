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
 * The type Sort arrorw binding.
 */
public final class SortArrorwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Arrow down.
   */
  @NonNull
  public final ImageView arrowDown;

  /**
   * The Arrow up.
   */
  @NonNull
  public final ImageView arrowUp;

  /**
   * The Txt field title.
   */
  @NonNull
  public final TextView txtFieldTitle;

  /**
   * Only bind calls this, and only after both arrows and the title are found, so none is null.
   */
  private SortArrorwBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDown,
      @NonNull ImageView arrowUp, @NonNull TextView txtFieldTitle) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.txtFieldTitle = txtFieldTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate sort arrorw binding.
   *
   * @param inflater the inflater
   * @return the sort arrorw binding
   */
  @NonNull
  public static SortArrorwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate sort arrorw binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the sort arrorw binding
   */
  @NonNull
  public static SortArrorwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root. Attaching happens below, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.sort_arrorw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind sort arrorw binding.
   *
   * @param rootView the root view
   * @return the sort arrorw binding
   */
  @NonNull
  public static SortArrorwBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run arrow_down, arrow_up, txt_field_title; the first one absent is the id reported
    // below.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.txt_field_title;
      TextView txtFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFieldTitle == null) {
        break missingId;
      }

      // A non-RelativeLayout root fails here with ClassCastException, after all three lookups have
      // passed.
      return new SortArrorwBinding((RelativeLayout) rootView, arrowDown, arrowUp, txtFieldTitle);
    }
    // Turns the int id back into its "package:id/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
