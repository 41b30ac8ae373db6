/*
 * Binds the signal_item_multiple layout to typed references for its 31 identified child views,
 * plus the RelativeLayout root. The child views are six CustomShapeBlurViews, twelve
 * RelativeLayouts, twelve TextViews and one SimpleDraweeView. inflate builds the view tree and
 * passes its root to bind. bind fetches each child by id in field order and hands them all to the
 * private constructor, which only stores them. If any id is not found, bind throws a
 * NullPointerException naming the first absent one, so a returned binding has every field set.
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

public final class SignalItemMultipleBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the inflated root, cast in bind, not a child found by id, so it
   * is the only field with no lookup of its own.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All six blur fields are CustomShapeBlurView, a class of this program. bind checks only that a
   * view with each id exists and has that type; it does not check the view's state.
   */
  @NonNull
  public final CustomShapeBlurView blurView;

  @NonNull
  public final CustomShapeBlurView blurView1st;

  @NonNull
  public final CustomShapeBlurView blurView2nd;

  @NonNull
  public final CustomShapeBlurView blurView3rd;

  @NonNull
  public final CustomShapeBlurView blurViewBuy;

  @NonNull
  public final CustomShapeBlurView blurViewStop;

  /**
   * itemLayout1 to itemLayout5 and relativeLayout1 to relativeLayout7 all have the RelativeLayout
   * type. If two of their ids were swapped in the layout, binding would still succeed, and each
   * field would simply reach the other view.
   */
  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final RelativeLayout itemLayout3;

  @NonNull
  public final RelativeLayout itemLayout4;

  @NonNull
  public final RelativeLayout itemLayout5;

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
  public final RelativeLayout relativeLayout7;

  /**
   * The twelve TextView fields, from signalItemBuy through textUnlock, are looked up the same way.
   * If a view under one of these ids is not a TextView, bind fails with ClassCastException at the
   * assignment rather than taking the NullPointerException path.
   */
  @NonNull
  public final TextView signalItemBuy;

  @NonNull
  public final TextView signalItemMax;

  @NonNull
  public final TextView signalItemNew;

  @NonNull
  public final TextView signalItemPut;

  /**
   * signalItemSdv is the only SimpleDraweeView, the Fresco image view class imported above.
   */
  @NonNull
  public final SimpleDraweeView signalItemSdv;

  @NonNull
  public final TextView signalItemSell1st;

  @NonNull
  public final TextView signalItemSell2nd;

  @NonNull
  public final TextView signalItemSell3rd;

  @NonNull
  public final TextView signalItemSentTime;

  @NonNull
  public final TextView signalItemStop;

  @NonNull
  public final TextView signalItemText;

  @NonNull
  public final TextView signalItemTitle;

  @NonNull
  public final TextView textUnlock;

  /**
   * Private, so within this class an instance comes only from bind, which passes views it has
   * already checked to be non-null. The 32 parameters follow the field order.
   */
  private SignalItemMultipleBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomShapeBlurView blurView, @NonNull CustomShapeBlurView blurView1st,
      @NonNull CustomShapeBlurView blurView2nd, @NonNull CustomShapeBlurView blurView3rd,
      @NonNull CustomShapeBlurView blurViewBuy, @NonNull CustomShapeBlurView blurViewStop,
      @NonNull RelativeLayout itemLayout1, @NonNull RelativeLayout itemLayout2,
      @NonNull RelativeLayout itemLayout3, @NonNull RelativeLayout itemLayout4,
      @NonNull RelativeLayout itemLayout5, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7,
      @NonNull TextView signalItemBuy, @NonNull TextView signalItemMax,
      @NonNull TextView signalItemNew, @NonNull TextView signalItemPut,
      @NonNull SimpleDraweeView signalItemSdv, @NonNull TextView signalItemSell1st,
      @NonNull TextView signalItemSell2nd, @NonNull TextView signalItemSell3rd,
      @NonNull TextView signalItemSentTime, @NonNull TextView signalItemStop,
      @NonNull TextView signalItemText, @NonNull TextView signalItemTitle,
      @NonNull TextView textUnlock) {
    // Plain stores in declaration order; the constructor does no checks of its own and relies on
    // bind for non-null views.
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurView1st = blurView1st;
    this.blurView2nd = blurView2nd;
    this.blurView3rd = blurView3rd;
    this.blurViewBuy = blurViewBuy;
    this.blurViewStop = blurViewStop;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.signalItemBuy = signalItemBuy;
    this.signalItemMax = signalItemMax;
    this.signalItemNew = signalItemNew;
    this.signalItemPut = signalItemPut;
    this.signalItemSdv = signalItemSdv;
    this.signalItemSell1st = signalItemSell1st;
    this.signalItemSell2nd = signalItemSell2nd;
    this.signalItemSell3rd = signalItemSell3rd;
    this.signalItemSentTime = signalItemSentTime;
    this.signalItemStop = signalItemStop;
    this.signalItemText = signalItemText;
    this.signalItemTitle = signalItemTitle;
    this.textUnlock = textUnlock;
  }

  /**
   * Returns the RelativeLayout root stored at construction, declared with a narrower type than the
   * View that the interface asks for.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalItemMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalItemMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match
    // parent, while leaving the attach to the explicit addView below.
    View root = inflater.inflate(R.layout.signal_item_multiple, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds all 31 ids, whether it was inflated here or elsewhere. The
   * root must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static SignalItemMultipleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, from blur_view down to text_unlock; the first null sends
      // control past the block to the exception, with id still naming that view.
      id = R.id.blur_view;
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

      id = R.id.blur_view_3rd;
      CustomShapeBlurView blurView3rd = ViewBindings.findChildViewById(rootView, id);
      if (blurView3rd == null) {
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

      // Example: if item_layout3 and relative_layout5 are both absent, id equals R.id.item_layout3
      // when the null check breaks out. Only item_layout3 is named, and relative_layout5 is never
      // looked up.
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

      id = R.id.item_layout5;
      RelativeLayout itemLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout5 == null) {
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

      id = R.id.relative_layout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      // From here on, every lookup expects a TextView except signal_item_sdv, which expects a
      // SimpleDraweeView.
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

      id = R.id.signal_item_sell_3rd;
      TextView signalItemSell3rd = ViewBindings.findChildViewById(rootView, id);
      if (signalItemSell3rd == null) {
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

      id = R.id.signal_item_text;
      TextView signalItemText = ViewBindings.findChildViewById(rootView, id);
      if (signalItemText == null) {
        break missingId;
      }

      id = R.id.signal_item_title;
      TextView signalItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (signalItemTitle == null) {
        break missingId;
      }

      // text_unlock is the last lookup; getting past it means all 31 child views were found.
      id = R.id.text_unlock;
      TextView textUnlock = ViewBindings.findChildViewById(rootView, id);
      if (textUnlock == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many share a type, so
      // a swapped pair would still compile and would bind the wrong views without any error.
      return new SignalItemMultipleBinding((RelativeLayout) rootView, blurView, blurView1st, blurView2nd, blurView3rd,
          blurViewBuy, blurViewStop, itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5,
          relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5,
          relativeLayout6, relativeLayout7, signalItemBuy, signalItemMax, signalItemNew, signalItemPut,
          signalItemSdv, signalItemSell1st, signalItemSell2nd, signalItemSell3rd, signalItemSentTime,
          signalItemStop, signalItemText, signalItemTitle, textUnlock);
    }
    // Reached only through a break, so id holds the resource id of the missing view;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads. In the three-argument inflate, addView
    // has already attached the root to parent when this happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
