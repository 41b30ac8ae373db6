/*
 * Binds the activity_result layout, a LinearLayout root with 13 required children. These are a
 * delete text view and frame, paired left and right title containers and list containers with
 * their MyListView lists, two MyHorizontalScrollView views, an empty-state layout, a
 * SmartRefreshLayout and an included title bar. bind resolves all of them by id in one pass and
 * only then builds the instance, so a returned binding always has every field set. A failure at
 * any lookup stops the pass and throws with that view's resource name.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.customize.MyHorizontalScrollView;
import com.pribevex.stockscanner.view.customize.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView found under btn_delete, distinct from the FrameLayout held in delete.
   */
  @NonNull
  public final TextView btnDelete;

  /**
   * One of two MyHorizontalScrollView fields; titleHorsv is the other, found under title_horsv.
   */
  @NonNull
  public final MyHorizontalScrollView contentHorsv;

  @NonNull
  public final FrameLayout delete;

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
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleSecondBarBinding titleBar;

  @NonNull
  public final MyHorizontalScrollView titleHorsv;

  /**
   * Takes the 13 resolved children after the root, in the same order as the fields. bind passes
   * them positionally, so adding a view means changing this parameter list, the field list and the
   * call at the end of bind together.
   */
  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull MyHorizontalScrollView contentHorsv, @NonNull FrameLayout delete,
      @NonNull LinearLayout leftContainer, @NonNull MyListView leftContainerListview,
      @NonNull LinearLayout leftTitleContainer, @NonNull LinearLayout noLayout,
      @NonNull LinearLayout rightContainer, @NonNull MyListView rightContainerListview,
      @NonNull LinearLayout rightTitleContainer, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleSecondBarBinding titleBar, @NonNull MyHorizontalScrollView titleHorsv) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.contentHorsv = contentHorsv;
    this.delete = delete;
    this.leftContainer = leftContainer;
    this.leftContainerListview = leftContainerListview;
    this.leftTitleContainer = leftTitleContainer;
    this.noLayout = noLayout;
    this.rightContainer = rightContainer;
    this.rightContainerListview = rightContainerListview;
    this.rightTitleContainer = rightTitleContainer;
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
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params at this step. When attachToParent is
    // true, addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids, from btn_delete to title_horsv. The
      // first missing view in that order is reported; for example, if no_layout and title_horsv
      // are both absent, no_layout is named.
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.content_horsv;
      MyHorizontalScrollView contentHorsv = ViewBindings.findChildViewById(rootView, id);
      if (contentHorsv == null) {
        break missingId;
      }

      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      // no_layout is required like every other child here, even though its content is not touched
      // by this class.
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

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's include root is wrapped in its own binding, so callers reach its children
      // through titleBar.
      TitleSecondBarBinding binding_titleBar = TitleSecondBarBinding.bind(titleBar);

      // title_horsv is checked last, after the title bar binding is already built. If it is
      // missing, that binding is dropped and bind still throws.
      id = R.id.title_horsv;
      MyHorizontalScrollView titleHorsv = ViewBindings.findChildViewById(rootView, id);
      if (titleHorsv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityResultBinding((LinearLayout) rootView, btnDelete, contentHorsv, delete,
          leftContainer, leftContainerListview, leftTitleContainer, noLayout, rightContainer,
          rightContainerListview, rightTitleContainer, smartRefreshLayout, binding_titleBar,
          titleHorsv);
    }
    // id holds whichever lookup broke out of the block. getResourceName expands it so the message
    // ends in a package:id/name such as ":id/smart_refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
