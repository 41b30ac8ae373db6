/*
 * View binding for the activity_create layout, which holds a RecyclerView, two buttons and the
 * nested TitleSecondBarBinding under a LinearLayout root. The inflate overloads end in bind, which
 * resolves every child by ID. bind returns a binding only when all four are present, and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class ActivityCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView createNameRec;

  @NonNull
  public final Button goResultBut;

  @NonNull
  public final Button saveBut;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  private ActivityCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView createNameRec, @NonNull Button goResultBut, @NonNull Button saveBut,
      @NonNull TitleSecondBarBinding titleBar) {
    this.rootView = rootView;
    this.createNameRec = createNameRec;
    this.goResultBut = goResultBut;
    this.saveBut = saveBut;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form never attaches, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because the single-argument overload
      // is the only path that passes null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.createName_rec;
      RecyclerView createNameRec = ViewBindings.findChildViewById(rootView, id);
      if (createNameRec == null) {
        break missingId;
      }

      id = R.id.go_result_but;
      Button goResultBut = ViewBindings.findChildViewById(rootView, id);
      if (goResultBut == null) {
        break missingId;
      }

      id = R.id.save_but;
      Button saveBut = ViewBindings.findChildViewById(rootView, id);
      if (saveBut == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // title_bar is wrapped in its own binding rather than kept as a bare View.
      TitleSecondBarBinding binding_titleBar = TitleSecondBarBinding.bind(titleBar);

      return new ActivityCreateBinding((LinearLayout) rootView, createNameRec, goResultBut, saveBut,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
