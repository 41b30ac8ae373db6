/*
 * Holds typed references to the views of the activity_scr_option_result layout, so callers can
 * reach them without their own id lookups. A caller gets an instance from either inflate method,
 * which inflates the layout and hands the root to bind, or calls bind directly on a view already
 * inflated from that layout. bind resolves each required child in a fixed order and wraps the
 * three included sub-layouts in their own binding classes. It then either builds an instance with
 * every reference filled or throws, naming the first id it could not find.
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
import com.pribevex.stockscanner.view.customize.MyHorizontalScrollView;
import com.pribevex.stockscanner.view.customize.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityScrOptionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyHorizontalScrollView contentHorsv;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final MyListView leftContainerListview;

  @NonNull
  public final LinearLayout leftTitleContainer;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final MyListView rightContainerListview;

  @NonNull
  public final LinearLayout rightTitleContainer;

  @NonNull
  public final ScrOptionRightTopOiBinding rightTopOi;

  @NonNull
  public final ScrOptionRightTopOvBinding rightTopOv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  @NonNull
  public final MyHorizontalScrollView titleHorsv;

  /**
   * Private, so instances are only built by bind, after every argument has been found non-null.
   */
  private ActivityScrOptionResultBinding(@NonNull LinearLayout rootView,
      @NonNull MyHorizontalScrollView contentHorsv, @NonNull LinearLayout leftContainer,
      @NonNull MyListView leftContainerListview, @NonNull LinearLayout leftTitleContainer,
      @NonNull LinearLayout noLayout, @NonNull LinearLayout rightContainer,
      @NonNull MyListView rightContainerListview, @NonNull LinearLayout rightTitleContainer,
      @NonNull ScrOptionRightTopOiBinding rightTopOi,
      @NonNull ScrOptionRightTopOvBinding rightTopOv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleSecondBarBinding titleBar,
      @NonNull MyHorizontalScrollView titleHorsv) {
    this.rootView = rootView;
    this.contentHorsv = contentHorsv;
    this.leftContainer = leftContainer;
    this.leftContainerListview = leftContainerListview;
    this.leftTitleContainer = leftTitleContainer;
    this.noLayout = noLayout;
    this.rightContainer = rightContainer;
    this.rightContainerListview = rightContainerListview;
    this.rightTitleContainer = rightTitleContainer;
    this.rightTopOi = rightTopOi;
    this.rightTopOv = rightTopOv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.titleHorsv = titleHorsv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrOptionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's layout
    // attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrOptionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params. Attaching is done by
    // addView below, so the returned view is the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_scr_option_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrOptionResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, with id still holding the
    // id that was not found, while the success path returns from inside and never reaches the
    // throw. For example, if content_horsv and left_container are found but
    // left_container_listview is not, id stays at R.id.left_container_listview and the message
    // names that entry.
    missingId: {
      id = R.id.content_horsv;
      MyHorizontalScrollView contentHorsv = ViewBindings.findChildViewById(rootView, id);
      if (contentHorsv == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.left_container_listview;
      MyListView leftContainerListview = ViewBindings.findChildViewById(rootView, id);
      if (leftContainerListview == null) {
        break missingId;
      }

      id = R.id.left_title_container;
      LinearLayout leftTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleContainer == null) {
        break missingId;
      }

      id = R.id.no_layout;
      LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.right_container_listview;
      MyListView rightContainerListview = ViewBindings.findChildViewById(rootView, id);
      if (rightContainerListview == null) {
        break missingId;
      }

      id = R.id.right_title_container;
      LinearLayout rightTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleContainer == null) {
        break missingId;
      }

      id = R.id.right_top_oi;
      // The include is found as a plain View and passed to ScrOptionRightTopOiBinding.bind, which
      // resolves the include's own children and can throw for an id inside it.
      View rightTopOi = ViewBindings.findChildViewById(rootView, id);
      if (rightTopOi == null) {
        break missingId;
      }
      ScrOptionRightTopOiBinding binding_rightTopOi = ScrOptionRightTopOiBinding.bind(rightTopOi);

      id = R.id.right_top_ov;
      View rightTopOv = ViewBindings.findChildViewById(rootView, id);
      if (rightTopOv == null) {
        break missingId;
      }
      ScrOptionRightTopOvBinding binding_rightTopOv = ScrOptionRightTopOvBinding.bind(rightTopOv);

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar include is handled the same way: found as a View, then bound by its own
      // binding class.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleSecondBarBinding binding_titleBar = TitleSecondBarBinding.bind(titleBar);

      id = R.id.title_horsv;
      MyHorizontalScrollView titleHorsv = ViewBindings.findChildViewById(rootView, id);
      if (titleHorsv == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; any other root type
      // raises ClassCastException here, even after every lookup succeeded.
      return new ActivityScrOptionResultBinding((LinearLayout) rootView, contentHorsv,
          leftContainer, leftContainerListview, leftTitleContainer, noLayout, rightContainer,
          rightContainerListview, rightTitleContainer, binding_rightTopOi, binding_rightTopOv,
          smartRefreshLayout, binding_titleBar, titleHorsv);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
