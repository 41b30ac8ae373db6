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

/**
 * The type Src options rec item 1 binding.
 */
public final class SrcOptionsRecItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Src options subtitle rec.
   */
  @NonNull
  public final RecyclerView srcOptionsSubtitleRec;

  /**
   * The Src options title.
   */
  @NonNull
  public final TextView srcOptionsTitle;

  /**
   * Reached only from bind after both children are found, so neither field is null.
   */
  private SrcOptionsRecItem1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView srcOptionsSubtitleRec, @NonNull TextView srcOptionsTitle) {
    this.rootView = rootView;
    this.srcOptionsSubtitleRec = srcOptionsSubtitleRec;
    this.srcOptionsTitle = srcOptionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate src options rec item 1 binding.
   *
   * @param inflater the inflater
   * @return the src options rec item 1 binding
   */
  @NonNull
  public static SrcOptionsRecItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate src options rec item 1 binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the src options rec item 1 binding
   */
  @NonNull
  public static SrcOptionsRecItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs. The parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.src_options_rec_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind src options rec item 1 binding.
   *
   * @param rootView the root view
   * @return the src options rec item 1 binding
   */
  @NonNull
  public static SrcOptionsRecItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup; a break leaves with the id of the first view not found.
    missingId: {
      id = R.id.src_options_subtitle_rec;
      // Only locates the nested list; no adapter or layout manager is set here, so the caller must
      // supply both before it shows rows.
      RecyclerView srcOptionsSubtitleRec = ViewBindings.findChildViewById(rootView, id);
      if (srcOptionsSubtitleRec == null) {
        break missingId;
      }

      id = R.id.src_options_title;
      TextView srcOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srcOptionsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new SrcOptionsRecItem1Binding((LinearLayout) rootView, srcOptionsSubtitleRec,
          srcOptionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
