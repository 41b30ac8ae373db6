package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

/**
 * The type Src options rec item 2 binding.
 */
public final class SrcOptionsRecItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Src options subtitle.
   */
  @NonNull
  public final TextView srcOptionsSubtitle;

  /**
   * Private; bind builds it only once srcOptionsSubtitle is found.
   */
  private SrcOptionsRecItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView srcOptionsSubtitle) {
    this.rootView = rootView;
    this.srcOptionsSubtitle = srcOptionsSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate src options rec item 2 binding.
   *
   * @param inflater the inflater
   * @return the src options rec item 2 binding
   */
  @NonNull
  public static SrcOptionsRecItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means the root's layout_ attributes give no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate src options rec item 2 binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the src options rec item 2 binding
   */
  @NonNull
  public static SrcOptionsRecItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.src_options_rec_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind src options rec item 2 binding.
   *
   * @param rootView the root view
   * @return the src options rec item 2 binding
   */
  @NonNull
  public static SrcOptionsRecItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a break, id still holds src_options_subtitle, which is then named in the exception.
    missingId: {
      id = R.id.src_options_subtitle;
      TextView srcOptionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (srcOptionsSubtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new SrcOptionsRecItem2Binding((LinearLayout) rootView, srcOptionsSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
