/*
 * Gives typed access to the fragment_watch_list layout, whose root is a DrawerLayout holding two
 * MyHorizontalScrollView instances, two MyListView instances, a RecyclerView, a ScrollView,
 * several LinearLayout sections, an ImageView, a TextView and an included title bar. inflate
 * builds the tree and passes it to bind. bind resolves the children one by one in a fixed order
 * and throws on the first that is absent, so a returned instance has every field set. The root is
 * reachable both through getRoot and through watchDrawerLayout.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.customize.MyHorizontalScrollView;
import com.pribevex.stockscanner.view.customize.MyListView;

public final class FragmentWatchListBinding implements ViewBinding {
  /**
   * The same DrawerLayout object as watchDrawerLayout; both come from the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MyHorizontalScrollView contentHorsv;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final MyListView leftContainerListview;

  @NonNull
  public final LinearLayout leftTitleContainer;

  @NonNull
  public final ImageView mylistAddBut;

  @NonNull
  public final RecyclerView mylistRec;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final TextView qqq;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final MyListView rightContainerListview;

  @NonNull
  public final LinearLayout rightTitleContainer;

  @NonNull
  public final ScrollView scrollLayout;

  /**
   * Holds the TitleThirdBarBinding built from the included title_bar view, not the view itself.
   */
  @NonNull
  public final TitleThirdBarBinding titleBar;

  @NonNull
  public final MyHorizontalScrollView titleHorsv;

  @NonNull
  public final DrawerLayout watchDrawerLayout;

  @NonNull
  public final LinearLayout watchMore;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; the constructor
   * only stores references and does no checks of its own.
   */
  private FragmentWatchListBinding(@NonNull DrawerLayout rootView,
      @NonNull MyHorizontalScrollView contentHorsv, @NonNull LinearLayout leftContainer,
      @NonNull MyListView leftContainerListview, @NonNull LinearLayout leftTitleContainer,
      @NonNull ImageView mylistAddBut, @NonNull RecyclerView mylistRec,
      @NonNull LinearLayout noLayout, @NonNull TextView qqq, @NonNull LinearLayout rightContainer,
      @NonNull MyListView rightContainerListview, @NonNull LinearLayout rightTitleContainer,
      @NonNull ScrollView scrollLayout, @NonNull TitleThirdBarBinding titleBar,
      @NonNull MyHorizontalScrollView titleHorsv, @NonNull DrawerLayout watchDrawerLayout,
      @NonNull LinearLayout watchMore) {
    this.rootView = rootView;
    this.contentHorsv = contentHorsv;
    this.leftContainer = leftContainer;
    this.leftContainerListview = leftContainerListview;
    this.leftTitleContainer = leftTitleContainer;
    this.mylistAddBut = mylistAddBut;
    this.mylistRec = mylistRec;
    this.noLayout = noLayout;
    this.qqq = qqq;
    this.rightContainer = rightContainer;
    this.rightContainerListview = rightContainerListview;
    this.rightTitleContainer = rightTitleContainer;
    this.scrollLayout = scrollLayout;
    this.titleBar = titleBar;
    this.titleHorsv = titleHorsv;
    this.watchDrawerLayout = watchDrawerLayout;
    this.watchMore = watchMore;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params for the parent without
    // attaching; attachment then happens only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in this order and the first null stops the block, so if several views are absent
    // only the earliest one, counting from content_horsv, is reported.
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

      id = R.id.mylist_add_but;
      ImageView mylistAddBut = ViewBindings.findChildViewById(rootView, id);
      if (mylistAddBut == null) {
        break missingId;
      }

      id = R.id.mylist_rec;
      RecyclerView mylistRec = ViewBindings.findChildViewById(rootView, id);
      if (mylistRec == null) {
        break missingId;
      }

      id = R.id.no_layout;
      LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.qqq;
      TextView qqq = ViewBindings.findChildViewById(rootView, id);
      if (qqq == null) {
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

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View and then passed to TitleThirdBarBinding.bind; if that call
      // throws, the exception propagates out of this method instead of reaching the message at the
      // end.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleThirdBarBinding binding_titleBar = TitleThirdBarBinding.bind(titleBar);

      id = R.id.title_horsv;
      MyHorizontalScrollView titleHorsv = ViewBindings.findChildViewById(rootView, id);
      if (titleHorsv == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up:
      // ViewBindings.findChildViewById searches only below the given view and would not match the
      // root's own ID. id is left at title_horsv here, which does no harm because nothing can fail
      // at this step; a non-DrawerLayout root throws ClassCastException.
      DrawerLayout watchDrawerLayout = (DrawerLayout) rootView;

      id = R.id.watch_more;
      LinearLayout watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object as
      // watchDrawerLayout.
      return new FragmentWatchListBinding((DrawerLayout) rootView, contentHorsv, leftContainer,
          leftContainerListview, leftTitleContainer, mylistAddBut, mylistRec, noLayout, qqq,
          rightContainer, rightContainerListview, rightTitleContainer, scrollLayout,
          binding_titleBar, titleHorsv, watchDrawerLayout, watchMore);
    }
    // getResourceName turns the failed ID into its full name, for example
    // "<package>:id/watch_more" when every view but watch_more was found, and the
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
