/*
 * Binds the fragment_analysis layout: a LinearLayout root with a search EditText, two image views,
 * a RecyclerView, a no-result RelativeLayout, a CustomAnalysisItemLayout and a plain View. inflate
 * builds the tree and bind resolves seven IDs in a fixed order. bind throws NullPointerException
 * naming the first ID absent. All fields are final, non-null and set only by the private
 * constructor.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.customLayout.CustomAnalysisItemLayout;

public final class FragmentAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under centerView satisfies bind.
   */
  @NonNull
  public final View centerView;

  /**
   * The layout must declare this custom class under custom_analysis; a different class there
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final CustomAnalysisItemLayout customAnalysis;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgNoresult;

  /**
   * The only list view held here; adapters are attached by callers, not by the binding.
   */
  @NonNull
  public final RecyclerView recSeares;

  @NonNull
  public final RelativeLayout rlNoResult;

  private FragmentAnalysisBinding(@NonNull LinearLayout rootView, @NonNull View centerView,
      @NonNull CustomAnalysisItemLayout customAnalysis, @NonNull EditText editSearch,
      @NonNull ImageView imgDelete, @NonNull ImageView imgNoresult, @NonNull RecyclerView recSeares,
      @NonNull RelativeLayout rlNoResult) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.customAnalysis = customAnalysis;
    this.editSearch = editSearch;
    this.imgDelete = imgDelete;
    this.imgNoresult = imgNoresult;
    this.recSeares = recSeares;
    this.rlNoResult = rlNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Order is centerView, custom_analysis, edit_search, img_delete, img_noresult, rec_seares,
    // rl_no_result. If img_delete is missing, the first three have been found, id is
    // R.id.img_delete and the last three are skipped.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.custom_analysis;
      // The generic lookup's result is cast to CustomAnalysisItemLayout on assignment, so the type
      // is checked here.
      CustomAnalysisItemLayout customAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (customAnalysis == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_noresult;
      ImageView imgNoresult = ViewBindings.findChildViewById(rootView, id);
      if (imgNoresult == null) {
        break missingId;
      }

      id = R.id.rec_seares;
      RecyclerView recSeares = ViewBindings.findChildViewById(rootView, id);
      if (recSeares == null) {
        break missingId;
      }

      id = R.id.rl_no_result;
      RelativeLayout rlNoResult = ViewBindings.findChildViewById(rootView, id);
      if (rlNoResult == null) {
        break missingId;
      }

      // Arguments follow constructor order; the two ImageView parameters sit side by side, so
      // swapping them still compiles but binds the wrong view.
      return new FragmentAnalysisBinding((LinearLayout) rootView, centerView, customAnalysis,
          editSearch, imgDelete, imgNoresult, recSeares, rlNoResult);
    }
    // Only reached by a break; the message names the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
