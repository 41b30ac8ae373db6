/*
 * Gives typed access to the views of the signal_item_signal layout. inflate builds the view tree
 * and hands its root to bind. bind looks up twenty-two required descendants by id in a fixed
 * order. It constructs the binding only when every lookup succeeds, and otherwise throws with the
 * resource name of the first missing id. All fields are final and set once by the private
 * constructor, so after bind returns each one refers to a view that was actually found, and
 * callers can use them without null checks.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.customLayout.CustomShapeBlurView;

/**
 * The type Signal item signal binding.
 */
public final class SignalItemSignalBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; a layout whose root is another class
   * fails at that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Blur view.
   */
  @NonNull
  public final CustomShapeBlurView blurView;

  /**
   * The Blur view buy.
   */
  @NonNull
  public final CustomShapeBlurView blurViewBuy;

  /**
   * The Blur view sell.
   */
  @NonNull
  public final CustomShapeBlurView blurViewSell;

  /**
   * The Blur view stop.
   */
  @NonNull
  public final CustomShapeBlurView blurViewStop;

  /**
   * The Open view.
   */
  @NonNull
  public final View openView;

  /**
   * The Signal item buy.
   */
  @NonNull
  public final TextView signalItemBuy;

  /**
   * The Signal item max.
   */
  @NonNull
  public final TextView signalItemMax;

  /**
   * The Signal item new.
   */
  @NonNull
  public final TextView signalItemNew;

  /**
   * The Signal item put.
   */
  @NonNull
  public final TextView signalItemPut;

  /**
   * The Signal item sdv.
   */
  @NonNull
  public final SimpleDraweeView signalItemSdv;

  /**
   * The Signal item sell.
   */
  @NonNull
  public final TextView signalItemSell;

  /**
   * The Signal item sent time.
   */
  @NonNull
  public final TextView signalItemSentTime;

  /**
   * The Signal item stop.
   */
  @NonNull
  public final TextView signalItemStop;

  /**
   * The Signal item text.
   */
  @NonNull
  public final TextView signalItemText;

  /**
   * The Signal item title.
   */
  @NonNull
  public final TextView signalItemTitle;

  /**
   * The Signal open rec linear 1.
   */
  @NonNull
  public final LinearLayout signalOpenRecLinear1;

  /**
   * The Signal open rec linear 2.
   */
  @NonNull
  public final LinearLayout signalOpenRecLinear2;

  /**
   * The Signal open rec linear 3.
   */
  @NonNull
  public final LinearLayout signalOpenRecLinear3;

  /**
   * The Signal open rec linear 4.
   */
  @NonNull
  public final LinearLayout signalOpenRecLinear4;

  /**
   * The Signal open rec linear 5.
   */
  @NonNull
  public final LinearLayout signalOpenRecLinear5;

  /**
   * The Signal open rec relative layout 1.
   */
  @NonNull
  public final RelativeLayout signalOpenRecRelativeLayout1;

  /**
   * The Text unlock.
   */
  @NonNull
  public final TextView textUnlock;

  /**
   * Private, so bind is the only way to create an instance, and its checks guarantee that no
   * argument is null.
   */
  private SignalItemSignalBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomShapeBlurView blurView, @NonNull CustomShapeBlurView blurViewBuy,
      @NonNull CustomShapeBlurView blurViewSell, @NonNull CustomShapeBlurView blurViewStop,
      @NonNull View openView, @NonNull TextView signalItemBuy, @NonNull TextView signalItemMax,
      @NonNull TextView signalItemNew, @NonNull TextView signalItemPut,
      @NonNull SimpleDraweeView signalItemSdv, @NonNull TextView signalItemSell,
      @NonNull TextView signalItemSentTime, @NonNull TextView signalItemStop,
      @NonNull TextView signalItemText, @NonNull TextView signalItemTitle,
      @NonNull LinearLayout signalOpenRecLinear1, @NonNull LinearLayout signalOpenRecLinear2,
      @NonNull LinearLayout signalOpenRecLinear3, @NonNull LinearLayout signalOpenRecLinear4,
      @NonNull LinearLayout signalOpenRecLinear5,
      @NonNull RelativeLayout signalOpenRecRelativeLayout1, @NonNull TextView textUnlock) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurViewBuy = blurViewBuy;
    this.blurViewSell = blurViewSell;
    this.blurViewStop = blurViewStop;
    this.openView = openView;
    this.signalItemBuy = signalItemBuy;
    this.signalItemMax = signalItemMax;
    this.signalItemNew = signalItemNew;
    this.signalItemPut = signalItemPut;
    this.signalItemSdv = signalItemSdv;
    this.signalItemSell = signalItemSell;
    this.signalItemSentTime = signalItemSentTime;
    this.signalItemStop = signalItemStop;
    this.signalItemText = signalItemText;
    this.signalItemTitle = signalItemTitle;
    this.signalOpenRecLinear1 = signalOpenRecLinear1;
    this.signalOpenRecLinear2 = signalOpenRecLinear2;
    this.signalOpenRecLinear3 = signalOpenRecLinear3;
    this.signalOpenRecLinear4 = signalOpenRecLinear4;
    this.signalOpenRecLinear5 = signalOpenRecLinear5;
    this.signalOpenRecRelativeLayout1 = signalOpenRecRelativeLayout1;
    this.textUnlock = textUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, which is the view a caller adds to a parent
    // or hands to a list adapter.
    return rootView;
  }

  /**
   * Inflate signal item signal binding.
   *
   * @param inflater the inflater
   * @return the signal item signal binding
   */
  @NonNull
  public static SignalItemSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root's
    // own layout_ attributes are not applied until it is later added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate signal item signal binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the signal item signal binding
   */
  @NonNull
  public static SignalItemSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams from the
    // root's layout_ attributes without adding the view; the add, if wanted, is done separately
    // below.
    View root = inflater.inflate(R.layout.signal_item_signal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    // bind behaves the same whether or not the root was just attached, so a missing child still
    // throws here, after the addView above.
    return bind(root);
  }

  /**
   * Bind signal item signal binding.
   *
   * @param rootView the root view
   * @return the signal item signal binding
   */
  @NonNull
  public static SignalItemSignalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so breaking out carries the failed id to the code after
    // the block, while reaching the return means every lookup succeeded. The lookup order decides
    // which id is reported: if both blur_view_sell and text_unlock are absent, the message names
    // blur_view_sell.
    missingId: {
      id = R.id.blur_view;
      // The generic return type is inferred from the variable, so a view with this id but an
      // unrelated class fails with a ClassCastException at the assignment rather than taking the
      // null branch.
      CustomShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blur_view_buy;
      CustomShapeBlurView blurViewBuy = ViewBindings.findChildViewById(rootView, id);
      if (blurViewBuy == null) {
        break missingId;
      }

      id = R.id.blur_view_sell;
      CustomShapeBlurView blurViewSell = ViewBindings.findChildViewById(rootView, id);
      if (blurViewSell == null) {
        break missingId;
      }

      id = R.id.blur_view_stop;
      CustomShapeBlurView blurViewStop = ViewBindings.findChildViewById(rootView, id);
      if (blurViewStop == null) {
        break missingId;
      }

      id = R.id.open_view;
      // Typed as plain View, so a view of any class with this id is accepted.
      View openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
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
      // Same lookup pattern, here for a Fresco SimpleDraweeView; a plain ImageView with this id
      // would fail at the assignment's cast.
      SimpleDraweeView signalItemSdv = ViewBindings.findChildViewById(rootView, id);
      if (signalItemSdv == null) {
        break missingId;
      }

      id = R.id.signal_item_sell;
      TextView signalItemSell = ViewBindings.findChildViewById(rootView, id);
      if (signalItemSell == null) {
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

      id = R.id.signal_open_rec_linear1;
      LinearLayout signalOpenRecLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (signalOpenRecLinear1 == null) {
        break missingId;
      }

      id = R.id.signal_open_rec_linear2;
      LinearLayout signalOpenRecLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (signalOpenRecLinear2 == null) {
        break missingId;
      }

      id = R.id.signal_open_rec_linear3;
      LinearLayout signalOpenRecLinear3 = ViewBindings.findChildViewById(rootView, id);
      if (signalOpenRecLinear3 == null) {
        break missingId;
      }

      id = R.id.signal_open_rec_linear4;
      LinearLayout signalOpenRecLinear4 = ViewBindings.findChildViewById(rootView, id);
      if (signalOpenRecLinear4 == null) {
        break missingId;
      }

      id = R.id.signal_open_rec_linear5;
      LinearLayout signalOpenRecLinear5 = ViewBindings.findChildViewById(rootView, id);
      if (signalOpenRecLinear5 == null) {
        break missingId;
      }

      id = R.id.signal_open_rec_relativeLayout1;
      // The id keeps its mixed-case resource name; only the field name is converted to camel case.
      RelativeLayout signalOpenRecRelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (signalOpenRecRelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.text_unlock;
      TextView textUnlock = ViewBindings.findChildViewById(rootView, id);
      if (textUnlock == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the constructor arguments must stay in
      // the same order as the parameter list, because several neighbouring parameters share a type
      // and a swap would still compile.
      return new SignalItemSignalBinding((RelativeLayout) rootView, blurView, blurViewBuy,
          blurViewSell, blurViewStop, openView, signalItemBuy, signalItemMax, signalItemNew,
          signalItemPut, signalItemSdv, signalItemSell, signalItemSentTime, signalItemStop,
          signalItemText, signalItemTitle, signalOpenRecLinear1, signalOpenRecLinear2,
          signalOpenRecLinear3, signalOpenRecLinear4, signalOpenRecLinear5,
          signalOpenRecRelativeLayout1, textUnlock);
    }
    // Turns the int id into its full resource name (package, type and entry), using the resources
    // of the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a mismatch between layout and binding at bind time with a readable id, instead of a
    // later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
