/*
 * Binds the scanner_tags_item layout: a RelativeLayout root with a FlowLayout from this app's view
 * package, an inner LinearLayout and a TextView header. bind resolves all three children by ID
 * before building the binding. Both inflate overloads hand their new view to bind.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.customize.FlowLayout;

public final class ScannerTagsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view found under the flowlayout ID must be this FlowLayout type. The generic lookup result
   * is cast on assignment in bind, so a different view type throws ClassCastException there.
   */
  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final LinearLayout llyItemContainer;

  @NonNull
  public final TextView tvHeader;

  private ScannerTagsItemBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout flowlayout,
      @NonNull LinearLayout llyItemContainer, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.flowlayout = flowlayout;
    this.llyItemContainer = llyItemContainer;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the returned root is the item view. With a parent
    // given, the parent's layout params still apply.
    View root = inflater.inflate(R.layout.scanner_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerTagsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flowlayout, then lly_item_container, then tv_header. For example, if only the
    // header is absent, the first two are found and then discarded, and id holds R.id.tv_header
    // when the block is left.
    missingId: {
      id = R.id.flowlayout;
      FlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.lly_item_container;
      LinearLayout llyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llyItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so this layout's root must be of that type.
      return new ScannerTagsItemBinding((RelativeLayout) rootView, flowlayout, llyItemContainer,
          tvHeader);
    }
    // The thrown message names the missing view by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
