/*
 * Maps the create_name_item layout to a RecyclerView and a TextView under a LinearLayout root. The
 * inflate overloads create the tree and call bind. Callers holding an existing item view can call
 * bind directly. bind resolves both children in a fixed order and throws on the first absent one,
 * so no field is left null.
 */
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

public final class CreateNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView createInfoRec;

  @NonNull
  public final TextView createNameText;

  private CreateNameItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView createInfoRec, @NonNull TextView createNameText) {
    this.rootView = rootView;
    this.createInfoRec = createInfoRec;
    this.createNameText = createNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done detached so the parent only supplies layout params. With attachToParent
    // true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.create_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateNameItemBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up first. If it is absent, the text view is not searched and the
    // message names createInfo_rec.
    missingId: {
      id = R.id.createInfo_rec;
      RecyclerView createInfoRec = ViewBindings.findChildViewById(rootView, id);
      if (createInfoRec == null) {
        break missingId;
      }

      // Ids are matched case-sensitively, so create_name_Text in the layout must keep its capital
      // T.
      id = R.id.create_name_Text;
      TextView createNameText = ViewBindings.findChildViewById(rootView, id);
      if (createNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CreateNameItemBinding((LinearLayout) rootView, createInfoRec, createNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
