/*
 * Binds the item_gurus_stock layout's views to typed final fields, so callers reach each view
 * without a lookup of their own. Either inflate overload inflates the layout and hands its root to
 * bind. A caller that already holds an inflated view calls bind directly. bind looks up all 26
 * child views by id in a fixed order and calls the private constructor only once every lookup has
 * succeeded. The first absent id stops the lookups and raises a NullPointerException naming that
 * id, so a returned binding never holds a null field.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.customLayout.CustomShapeBlurView;

public final class ItemGurusStockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which hands back this same object, not a
   * wrapper or copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public view fields are final and are assigned once in the constructor. bind constructs
   * only after every lookup has returned a view, so none of them is null in a binding that a
   * caller receives.
   */
  @NonNull
  public final CustomShapeBlurView blurView;

  @NonNull
  public final CustomShapeBlurView blurView1st;

  @NonNull
  public final CustomShapeBlurView blurView2nd;

  @NonNull
  public final CustomShapeBlurView blurViewBuy;

  @NonNull
  public final CustomShapeBlurView blurViewStop;

  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final RelativeLayout itemLayout3;

  @NonNull
  public final RelativeLayout itemLayout4;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final TextView signalItemBuy;

  @NonNull
  public final TextView signalItemMax;

  @NonNull
  public final TextView signalItemNew;

  @NonNull
  public final TextView signalItemPut;

  @NonNull
  public final SimpleDraweeView signalItemSdv;

  @NonNull
  public final TextView signalItemSell1st;

  @NonNull
  public final TextView signalItemSell2nd;

  @NonNull
  public final TextView signalItemSentTime;

  @NonNull
  public final TextView signalItemStop;

  @NonNull
  public final TextView signalItemTitle;

  @NonNull
  public final TextView textUnlock;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call at
   * the end of bind. Many parameters share a type, so a swapped pair would still compile but would
   * wire a field to the wrong view.
   */
  private ItemGurusStockBinding(@NonNull RelativeLayout rootView, @NonNull CustomShapeBlurView blurView,
      @NonNull CustomShapeBlurView blurView1st, @NonNull CustomShapeBlurView blurView2nd,
      @NonNull CustomShapeBlurView blurViewBuy, @NonNull CustomShapeBlurView blurViewStop,
      @NonNull RelativeLayout itemLayout1, @NonNull RelativeLayout itemLayout2,
      @NonNull RelativeLayout itemLayout3, @NonNull RelativeLayout itemLayout4,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
      @NonNull TextView signalItemBuy, @NonNull TextView signalItemMax, @NonNull TextView signalItemNew,
      @NonNull TextView signalItemPut, @NonNull SimpleDraweeView signalItemSdv,
      @NonNull TextView signalItemSell1st, @NonNull TextView signalItemSell2nd,
      @NonNull TextView signalItemSentTime, @NonNull TextView signalItemStop,
      @NonNull TextView signalItemTitle, @NonNull TextView textUnlock) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurView1st = blurView1st;
    this.blurView2nd = blurView2nd;
    this.blurViewBuy = blurViewBuy;
    this.blurViewStop = blurViewStop;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.signalItemBuy = signalItemBuy;
    this.signalItemMax = signalItemMax;
    this.signalItemNew = signalItemNew;
    this.signalItemPut = signalItemPut;
    this.signalItemSdv = signalItemSdv;
    this.signalItemSell1st = signalItemSell1st;
    this.signalItemSell2nd = signalItemSell2nd;
    this.signalItemSentTime = signalItemSentTime;
    this.signalItemStop = signalItemStop;
    this.signalItemTitle = signalItemTitle;
    this.textUnlock = textUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind received, narrowed to RelativeLayout, so callers can use
    // RelativeLayout methods on it without a cast.
    return rootView;
  }

  @NonNull
  public static ItemGurusStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the
    // layout_ attributes on the layout's root element are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGurusStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. The parent is still
    // passed so the inflater can build layout parameters of the parent's type. Attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_gurus_stock, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw a NullPointerException,
    // so callers that attach must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind. If a required view is missing, the root is therefore already a
    // child of parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemGurusStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, so when a break leaves the block,
    // id still names the view that was not found. The checks run in field order, so if several
    // views are absent only the first is reported, for example blur_view_buy when the three blur
    // views before it exist.
    missingId: {
      id = R.id.blur_view;
      // findChildViewById searches the descendants of rootView, so a view may sit at any depth
      // under the root. Its result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      CustomShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blur_view_1st;
      CustomShapeBlurView blurView1st = ViewBindings.findChildViewById(rootView, id);
      if (blurView1st == null) {
        break missingId;
      }

      id = R.id.blur_view_2nd;
      CustomShapeBlurView blurView2nd = ViewBindings.findChildViewById(rootView, id);
      if (blurView2nd == null) {
        break missingId;
      }

      id = R.id.blur_view_buy;
      CustomShapeBlurView blurViewBuy = ViewBindings.findChildViewById(rootView, id);
      if (blurViewBuy == null) {
        break missingId;
      }

      id = R.id.blur_view_stop;
      CustomShapeBlurView blurViewStop = ViewBindings.findChildViewById(rootView, id);
      if (blurViewStop == null) {
        break missingId;
      }

      id = R.id.item_layout1;
      RelativeLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.item_layout2;
      RelativeLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.item_layout3;
      RelativeLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.item_layout4;
      RelativeLayout itemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout4 == null) {
        break missingId;
      }

      id = R.id.relative_layout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relative_layout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relative_layout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relative_layout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relative_layout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relative_layout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.signal_item_buy;
      TextView signalItemBuy = ViewBindings.findChildViewById(rootView, id);
      if (signalItemBuy == null) {
        break missingId;
      }

      id = R.id.signal_item_max;
      TextView signalItemMax = ViewBindings.findChildViewById(rootView, id);
      if (signalItemMax == null) {
        break missingId;
      }

      id = R.id.signal_item_new;
      TextView signalItemNew = ViewBindings.findChildViewById(rootView, id);
      if (signalItemNew == null) {
        break missingId;
      }

      id = R.id.signal_item_put;
      TextView signalItemPut = ViewBindings.findChildViewById(rootView, id);
      if (signalItemPut == null) {
        break missingId;
      }

      id = R.id.signal_item_sdv;
      SimpleDraweeView signalItemSdv = ViewBindings.findChildViewById(rootView, id);
      if (signalItemSdv == null) {
        break missingId;
      }

      id = R.id.signal_item_sell_1st;
      TextView signalItemSell1st = ViewBindings.findChildViewById(rootView, id);
      if (signalItemSell1st == null) {
        break missingId;
      }

      id = R.id.signal_item_sell_2nd;
      TextView signalItemSell2nd = ViewBindings.findChildViewById(rootView, id);
      if (signalItemSell2nd == null) {
        break missingId;
      }

      id = R.id.signal_item_sent_time;
      TextView signalItemSentTime = ViewBindings.findChildViewById(rootView, id);
      if (signalItemSentTime == null) {
        break missingId;
      }

      id = R.id.signal_item_stop;
      TextView signalItemStop = ViewBindings.findChildViewById(rootView, id);
      if (signalItemStop == null) {
        break missingId;
      }

      id = R.id.signal_item_title;
      TextView signalItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (signalItemTitle == null) {
        break missingId;
      }

      id = R.id.text_unlock;
      TextView textUnlock = ViewBindings.findChildViewById(rootView, id);
      if (textUnlock == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout. A view of another class
      // passed to bind throws ClassCastException here, only after all 26 lookups have succeeded.
      return new ItemGurusStockBinding((RelativeLayout) rootView, blurView, blurView1st, blurView2nd,
          blurViewBuy, blurViewStop, itemLayout1, itemLayout2, itemLayout3, itemLayout4,
          relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5,
          relativeLayout6, signalItemBuy, signalItemMax, signalItemNew, signalItemPut,
          signalItemSdv, signalItemSell1st, signalItemSell2nd, signalItemSentTime, signalItemStop,
          signalItemTitle, textUnlock);
    }
    // Reached only through a break. getResourceName turns the int id into "package:type/entry"
    // form, e.g. "com.pribevex.stockscanner:id/blur_view" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes out of bind, and out of whichever inflate
    // overload called it, without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
