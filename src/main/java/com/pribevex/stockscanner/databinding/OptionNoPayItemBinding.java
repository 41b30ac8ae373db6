/*
 * Binds the option_no_pay_item layout and one required TextView; its LinearLayout root is exposed
 * both as the root and as optionItemPurchase. inflate inflates the layout and passes its root to
 * bind, which makes a single lookup and throws if that view is absent.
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

import com.pribevex.stockscanner.R;

public final class OptionNoPayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionItemPurchase;

  @NonNull
  public final TextView textUnlock;

  private OptionNoPayItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionItemPurchase, @NonNull TextView textUnlock) {
    this.rootView = rootView;
    this.optionItemPurchase = optionItemPurchase;
    this.textUnlock = textUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionNoPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached to a parent nor
    // given layout parameters by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionNoPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_no_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionNoPayItemBinding bind(@NonNull View rootView) {
    // The root layout itself serves as optionItemPurchase.
    LinearLayout optionItemPurchase = (LinearLayout) rootView;

    int id = R.id.text_unlock;
    // findChildViewById searches only the root's descendants, which is why the root itself needs
    // no lookup and text_unlock must sit inside it.
    TextView textUnlock = ViewBindings.findChildViewById(rootView, id);
    if (textUnlock == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and optionItemPurchase are the same object, so changes made through either field
    // affect the same view.
    return new OptionNoPayItemBinding((LinearLayout) rootView, optionItemPurchase, textUnlock);
  }
}
