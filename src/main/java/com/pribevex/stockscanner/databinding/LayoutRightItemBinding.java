/*
 * Binds the layout_right_item layout, exposing a LineChart and five TextViews numbered 0 to 4 as
 * final fields under a LinearLayout root. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up the chart first, then the text views in numeric order. It builds the
 * binding only when all six are present, and otherwise throws with the first missing id's resource
 * name. No data or formatting is applied to the chart or text views here.
 */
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

import com.github.mikephil.charting.charts.LineChart;
import com.pribevex.stockscanner.R;

public final class LayoutRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MPAndroidChart LineChart found under the lineChart_stat_right_adapter id; chart setup is not
   * done in this binding.
   */
  @NonNull
  public final LineChart lineChartStatRightAdapter;

  /**
   * The five text views are separate fields rather than an array, so code that fills them by index
   * has to map 0 to 4 onto these names itself.
   */
  @NonNull
  public final TextView rightItemTextview0;

  @NonNull
  public final TextView rightItemTextview1;

  @NonNull
  public final TextView rightItemTextview2;

  @NonNull
  public final TextView rightItemTextview3;

  @NonNull
  public final TextView rightItemTextview4;

  private LayoutRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lineChartStatRightAdapter, @NonNull TextView rightItemTextview0,
      @NonNull TextView rightItemTextview1, @NonNull TextView rightItemTextview2,
      @NonNull TextView rightItemTextview3, @NonNull TextView rightItemTextview4) {
    this.rootView = rootView;
    this.lineChartStatRightAdapter = lineChartStatRightAdapter;
    this.rightItemTextview0 = rightItemTextview0;
    this.rightItemTextview1 = rightItemTextview1;
    this.rightItemTextview2 = rightItemTextview2;
    this.rightItemTextview3 = rightItemTextview3;
    this.rightItemTextview4 = rightItemTextview4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params derived from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; attaching stays under
    // this method's control.
    View root = inflater.inflate(R.layout.layout_right_item, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Six lookups run in field order; for example, if right_item_textview2 and
    // right_item_textview4 are both absent, the block is left at textview2 and only that name is
    // reported.
    missingId: {
      id = R.id.lineChart_stat_right_adapter;
      LineChart lineChartStatRightAdapter = ViewBindings.findChildViewById(rootView, id);
      if (lineChartStatRightAdapter == null) {
        break missingId;
      }

      // From here on each check has the same shape: set id first, then look up and leave the block
      // on null, so id always names the view that failed.
      id = R.id.right_item_textview0;
      TextView rightItemTextview0 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview0 == null) {
        break missingId;
      }

      id = R.id.right_item_textview1;
      TextView rightItemTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview1 == null) {
        break missingId;
      }

      id = R.id.right_item_textview2;
      TextView rightItemTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview2 == null) {
        break missingId;
      }

      id = R.id.right_item_textview3;
      TextView rightItemTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview3 == null) {
        break missingId;
      }

      id = R.id.right_item_textview4;
      TextView rightItemTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (rightItemTextview4 == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new LayoutRightItemBinding((LinearLayout) rootView, lineChartStatRightAdapter,
          rightItemTextview0, rightItemTextview1, rightItemTextview2, rightItemTextview3,
          rightItemTextview4);
    }
    // getResourceName turns the stored int into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
