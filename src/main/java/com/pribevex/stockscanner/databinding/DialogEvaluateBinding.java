/*
 * Gives typed access to the dialog_evaluate layout: four TextViews and two ImageViews under a
 * ConstraintLayout root. The inflate overloads create the view tree and pass it to bind, which can
 * also be used on a view inflated elsewhere. bind checks the six children in a fixed order and
 * stops at the first one missing. The holder is built only once every child has been found.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class DialogEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bedReceived;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView wellReceived;

  private DialogEvaluateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bedReceived,
      @NonNull ImageView close, @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView wellReceived) {
    this.rootView = rootView;
    this.bedReceived = bedReceived;
    this.close = close;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.wellReceived = wellReceived;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but attachment is deferred. With attachToParent true
    // the root is added explicitly, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bed_received, close, imageView, textView, textView2, well_received. If
    // textView were missing, for example, the first three would already be found and the message
    // would name textView.
    missingId: {
      id = R.id.bed_received;
      TextView bedReceived = ViewBindings.findChildViewById(rootView, id);
      if (bedReceived == null) {
        break missingId;
      }

      // close is only the local name of the ImageView found under R.id.close, which the holder
      // exposes as a field.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.well_received;
      TextView wellReceived = ViewBindings.findChildViewById(rootView, id);
      if (wellReceived == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast then requires the root to be a
      // ConstraintLayout.
      return new DialogEvaluateBinding((ConstraintLayout) rootView, bedReceived, close, imageView,
          textView, textView2, wellReceived);
    }
    // The resource name of the failing id is put into the exception message so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
