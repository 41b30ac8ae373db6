/*
 * Binds the scanner_tag_item layout: a LinearLayout root with an ImageView, a divider and a
 * TextView. Every path for creating an instance, whether by inflating or by binding an existing
 * view, runs through bind. bind searches for the three children in order and stops at the first
 * one missing.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ScannerTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTag;

  /**
   * Typed as a plain View, so any kind of view carrying the tag_divider ID satisfies the lookup.
   */
  @NonNull
  public final View tagDivider;

  @NonNull
  public final TextView tvTag;

  private ScannerTagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTag,
      @NonNull View tagDivider, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgTag = imgTag;
    this.tagDivider = tagDivider;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so inflate returns the new item rather than the
    // parent. When attachToParent is true, the parent must be non-null for the addView call that
    // follows.
    View root = inflater.inflate(R.layout.scanner_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerTagItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run img_tag, then tag_divider, then tv_tag. Whichever is the first one missing
    // is left in id, and no later search happens.
    missingId: {
      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.tag_divider;
      View tagDivider = ViewBindings.findChildViewById(rootView, id);
      if (tagDivider == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout is only detected after all three
      // children are found.
      return new ScannerTagItemBinding((LinearLayout) rootView, imgTag, tagDivider, tvTag);
    }
    // The exception is thrown instead of returning a binding with null fields, which keeps every
    // field non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
