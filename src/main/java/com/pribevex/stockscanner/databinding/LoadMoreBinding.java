/*
 * Binds the load_more tree, whose RelativeLayout root carries three ImageViews and a TextView. The
 * root is exposed twice, as the private rootView returned by getRoot and as the public
 * loadmoreView field, both pointing at the same object. Both inflate overloads end in bind, which
 * resolves the four children by id and assigns the root to loadmoreView without a lookup.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final RelativeLayout loadmoreView;

  @NonNull
  public final ImageView loadstateIv;

  @NonNull
  public final TextView loadstateTv;

  @NonNull
  public final ImageView pullupIcon;

  private LoadMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingIcon,
      @NonNull RelativeLayout loadmoreView, @NonNull ImageView loadstateIv,
      @NonNull TextView loadstateTv, @NonNull ImageView pullupIcon) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.loadmoreView = loadmoreView;
    this.loadstateIv = loadstateIv;
    this.loadstateTv = loadstateTv;
    this.pullupIcon = pullupIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters; when attachToParent is true the root is
   * added by hand, which needs a non-null parent.
   */
  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.loading_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks among the root's children
      // and not at the root itself. The cast sits after the loading_icon check, so a
      // non-RelativeLayout root throws ClassCastException once loading_icon is found and before
      // loadstate_iv is checked.
      RelativeLayout loadmoreView = (RelativeLayout) rootView;

      id = R.id.loadstate_iv;
      ImageView loadstateIv = ViewBindings.findChildViewById(rootView, id);
      if (loadstateIv == null) {
        break missingId;
      }

      id = R.id.loadstate_tv;
      TextView loadstateTv = ViewBindings.findChildViewById(rootView, id);
      if (loadstateTv == null) {
        break missingId;
      }

      id = R.id.pullup_icon;
      ImageView pullupIcon = ViewBindings.findChildViewById(rootView, id);
      if (pullupIcon == null) {
        break missingId;
      }

      // loadmoreView and rootView receive the same object, so a change made through either field
      // shows through the other.
      return new LoadMoreBinding((RelativeLayout) rootView, loadingIcon, loadmoreView, loadstateIv,
          loadstateTv, pullupIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
