/*
 * View binding for the activity_analysis layout, which holds the root LinearLayout and the nested
 * binding of its title bar. The inflate methods build the view tree and hand it to bind. bind
 * looks up the title_bar child and wraps it in TitleStockAnalysisBarBinding, and throws a
 * NullPointerException naming the resource if that child is absent.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ActivityAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleStockAnalysisBarBinding titleBar;

  private ActivityAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TitleStockAnalysisBarBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so this returns the inflated root rather than the
    // parent. The root is then added by hand only when asked, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a complete lookup
    // reaches the return.
    missingId: {
      View titleBar;
      id = R.id.title_bar;
      titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleStockAnalysisBarBinding binding_titleBar = TitleStockAnalysisBarBinding.bind(titleBar);

      // The cast requires the root of activity_analysis to be a LinearLayout.
      return new ActivityAnalysisBinding((LinearLayout) rootView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
