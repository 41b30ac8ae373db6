/*
 * Holds typed references to the home screen's views and a nested title-bar binding, all resolved
 * in one pass by bind. Each inflate overload creates R.layout.fragment_home and passes its root to
 * bind. bind looks up each required id in a fixed order. It throws as soon as one is absent,
 * naming that id; otherwise it passes every view to the private constructor. The title bar is not
 * stored as a raw view: it is wrapped by TitlePennyBarBinding.bind and kept as that binding.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.customize.MyTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot, typed as the LinearLayout
   * that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView createNewScreener;

  @NonNull
  public final TextView createNewScreenerBtn;

  @NonNull
  public final RelativeLayout createNewScreenerLayout;

  /**
   * The gurus, insider and signals sections each come as a TabLayout plus ViewPager2 pair; this
   * class only holds both views and does not link them.
   */
  @NonNull
  public final TabLayout homeGurusTab;

  @NonNull
  public final ViewPager2 homeGurusVp2;

  @NonNull
  public final TabLayout homeInsiderTab;

  @NonNull
  public final ViewPager2 homeInsiderVp2;

  @NonNull
  public final ImageView homeRankBanner;

  @NonNull
  public final RecyclerView homeScannerCategory;

  @NonNull
  public final RecyclerView homeScannerCategoryPremium;

  @NonNull
  public final TabLayout homeSignalsTab;

  @NonNull
  public final ViewPager2 homeSignalsVp2;

  @NonNull
  public final TextView homeViewAllGurus;

  @NonNull
  public final TextView homeViewAllInsider;

  @NonNull
  public final TextView homeViewAllScanner;

  @NonNull
  public final TextView homeViewAllSignals;

  @NonNull
  public final TextView homeViewAllWatchlist;

  @NonNull
  public final RecyclerView homeWallStScannerRv;

  @NonNull
  public final LinearLayout homeWatchlistLayout;

  @NonNull
  public final RecyclerView homeWatchlistRv;

  @NonNull
  public final RecyclerView saveRec;

  /**
   * A nested binding rather than a View, so the title bar's own child views are reached through
   * this field.
   */
  @NonNull
  public final TitlePennyBarBinding titleBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView createNewScreener, @NonNull TextView createNewScreenerBtn,
      @NonNull RelativeLayout createNewScreenerLayout, @NonNull TabLayout homeGurusTab,
      @NonNull ViewPager2 homeGurusVp2, @NonNull TabLayout homeInsiderTab,
      @NonNull ViewPager2 homeInsiderVp2, @NonNull ImageView homeRankBanner,
      @NonNull RecyclerView homeScannerCategory,
      @NonNull RecyclerView homeScannerCategoryPremium, @NonNull TabLayout homeSignalsTab,
      @NonNull ViewPager2 homeSignalsVp2, @NonNull TextView homeViewAllGurus,
      @NonNull TextView homeViewAllInsider, @NonNull TextView homeViewAllScanner,
      @NonNull TextView homeViewAllSignals, @NonNull TextView homeViewAllWatchlist,
      @NonNull RecyclerView homeWallStScannerRv, @NonNull LinearLayout homeWatchlistLayout,
      @NonNull RecyclerView homeWatchlistRv, @NonNull RecyclerView saveRec,
      @NonNull TitlePennyBarBinding titleBar) {
    this.rootView = rootView;
    this.createNewScreener = createNewScreener;
    this.createNewScreenerBtn = createNewScreenerBtn;
    this.createNewScreenerLayout = createNewScreenerLayout;
    this.homeGurusTab = homeGurusTab;
    this.homeGurusVp2 = homeGurusVp2;
    this.homeInsiderTab = homeInsiderTab;
    this.homeInsiderVp2 = homeInsiderVp2;
    this.homeRankBanner = homeRankBanner;
    this.homeScannerCategory = homeScannerCategory;
    this.homeScannerCategoryPremium = homeScannerCategoryPremium;
    this.homeSignalsTab = homeSignalsTab;
    this.homeSignalsVp2 = homeSignalsVp2;
    this.homeViewAllGurus = homeViewAllGurus;
    this.homeViewAllInsider = homeViewAllInsider;
    this.homeViewAllScanner = homeViewAllScanner;
    this.homeViewAllSignals = homeViewAllSignals;
    this.homeViewAllWatchlist = homeViewAllWatchlist;
    this.homeWallStScannerRv = homeWallStScannerRv;
    this.homeWatchlistLayout = homeWatchlistLayout;
    this.homeWatchlistRv = homeWatchlistRv;
    this.saveRec = saveRec;
    this.titleBar = titleBar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent is
   * dereferenced, so callers must pass a non-null parent in that case.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. parent still supplies the root's layout params,
    // and LayoutInflater returns the layout's own root instead of parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among rootView's descendants in the order written. The first lookup
   * that returns null ends the search, so later ids are never tried. rootView must be a
   * LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The labelled block gives every failed lookup one shared error path: break missingId skips
    // the return and leaves id at the id that failed. For example, if home_rank_banner is absent,
    // the seven lookups before it succeed and id stays R.id.home_rank_banner, so the exception
    // names that resource.
    missingId: {
      // id is set before each lookup so a failure leaves it pointing at this step's view. The
      // generic result is cast to the variable's declared type, so a view of another class under
      // this id fails with ClassCastException rather than reaching the null check.
      id = R.id.create_new_screener;
      MyTextView createNewScreener = ViewBindings.findChildViewById(rootView, id);
      if (createNewScreener == null) {
        break missingId;
      }

      id = R.id.create_new_screener_btn;
      TextView createNewScreenerBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewScreenerBtn == null) {
        break missingId;
      }

      id = R.id.create_new_screener_layout;
      RelativeLayout createNewScreenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (createNewScreenerLayout == null) {
        break missingId;
      }

      id = R.id.home_gurus_tab;
      TabLayout homeGurusTab = ViewBindings.findChildViewById(rootView, id);
      if (homeGurusTab == null) {
        break missingId;
      }

      id = R.id.home_gurus_vp2;
      ViewPager2 homeGurusVp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeGurusVp2 == null) {
        break missingId;
      }

      id = R.id.home_insider_tab;
      TabLayout homeInsiderTab = ViewBindings.findChildViewById(rootView, id);
      if (homeInsiderTab == null) {
        break missingId;
      }

      id = R.id.home_insider_vp2;
      ViewPager2 homeInsiderVp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeInsiderVp2 == null) {
        break missingId;
      }

      id = R.id.home_rank_banner;
      ImageView homeRankBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeRankBanner == null) {
        break missingId;
      }

      id = R.id.home_scanner_category;
      RecyclerView homeScannerCategory = ViewBindings.findChildViewById(rootView, id);
      if (homeScannerCategory == null) {
        break missingId;
      }

      id = R.id.home_scanner_category_premium;
      RecyclerView homeScannerCategoryPremium = ViewBindings.findChildViewById(rootView, id);
      if (homeScannerCategoryPremium == null) {
        break missingId;
      }

      id = R.id.home_signals_tab;
      TabLayout homeSignalsTab = ViewBindings.findChildViewById(rootView, id);
      if (homeSignalsTab == null) {
        break missingId;
      }

      id = R.id.home_signals_vp2;
      ViewPager2 homeSignalsVp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeSignalsVp2 == null) {
        break missingId;
      }

      id = R.id.home_view_all_gurus;
      TextView homeViewAllGurus = ViewBindings.findChildViewById(rootView, id);
      if (homeViewAllGurus == null) {
        break missingId;
      }

      id = R.id.home_view_all_insider;
      TextView homeViewAllInsider = ViewBindings.findChildViewById(rootView, id);
      if (homeViewAllInsider == null) {
        break missingId;
      }

      id = R.id.home_view_all_scanner;
      TextView homeViewAllScanner = ViewBindings.findChildViewById(rootView, id);
      if (homeViewAllScanner == null) {
        break missingId;
      }

      id = R.id.home_view_all_signals;
      TextView homeViewAllSignals = ViewBindings.findChildViewById(rootView, id);
      if (homeViewAllSignals == null) {
        break missingId;
      }

      id = R.id.home_view_all_watchlist;
      TextView homeViewAllWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (homeViewAllWatchlist == null) {
        break missingId;
      }

      id = R.id.home_wall_st_scanner_rv;
      RecyclerView homeWallStScannerRv = ViewBindings.findChildViewById(rootView, id);
      if (homeWallStScannerRv == null) {
        break missingId;
      }

      id = R.id.home_watchlist_layout;
      LinearLayout homeWatchlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeWatchlistLayout == null) {
        break missingId;
      }

      id = R.id.home_watchlist_rv;
      RecyclerView homeWatchlistRv = ViewBindings.findChildViewById(rootView, id);
      if (homeWatchlistRv == null) {
        break missingId;
      }

      id = R.id.save_rec;
      RecyclerView saveRec = ViewBindings.findChildViewById(rootView, id);
      if (saveRec == null) {
        break missingId;
      }

      // title_bar is fetched as a plain View because it is handed to TitlePennyBarBinding.bind
      // instead of being stored directly.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the title_bar lookup succeeded. Any exception from
      // TitlePennyBarBinding.bind propagates straight out of this method and does not go through
      // the missingId throw below.
      TitlePennyBarBinding binding_titleBar = TitlePennyBarBinding.bind(titleBar);

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list, because several neighbouring parameters share a type (TextView,
      // RecyclerView) and a swap would still compile.
      return new FragmentHomeBinding((LinearLayout) rootView, createNewScreener,
          createNewScreenerBtn, createNewScreenerLayout, homeGurusTab, homeGurusVp2,
          homeInsiderTab, homeInsiderVp2, homeRankBanner, homeScannerCategory,
          homeScannerCategoryPremium, homeSignalsTab, homeSignalsVp2, homeViewAllGurus,
          homeViewAllInsider, homeViewAllScanner, homeViewAllSignals, homeViewAllWatchlist,
          homeWallStScannerRv, homeWatchlistLayout, homeWatchlistRv, saveRec, binding_titleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, at bind time, with the missing id named, rather
    // than later when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
