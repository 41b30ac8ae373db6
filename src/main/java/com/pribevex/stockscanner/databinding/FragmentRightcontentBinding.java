/*
 * Gives typed access to the views of the fragment_rightcontent layout, whose root is a FrameLayout
 * holding a content frame, a RadioGroup and a line view. Inflation goes through bind, which needs
 * all three ids present before the private constructor runs.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class FragmentRightcontentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RadioGroup mainRg;

  /**
   * Typed as plain View, so callers get no subclass methods from it.
   */
  @NonNull
  public final View viewLine;

  private FragmentRightcontentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainFrame, @NonNull RadioGroup mainRg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.mainRg = mainRg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rightcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightcontentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // With main_rg missing, id still holds R.id.main_rg at the break, so the message ends in
    // id/main_rg and view_line is never looked up.
    missingId: {
      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.main_rg;
      RadioGroup mainRg = ViewBindings.findChildViewById(rootView, id);
      if (mainRg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentRightcontentBinding((FrameLayout) rootView, mainFrame, mainRg, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
