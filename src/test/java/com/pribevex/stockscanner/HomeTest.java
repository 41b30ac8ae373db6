/*
 * Starts the app through WelcomeActivity into MainActivity and checks the home sections, the gurus
 * screens and the insider trades. Apart from the home hub's fixed names, the expected rows come
 * from the backend's own replies, fetched with the same request bodies, so the tests follow the
 * server's data. The helpers walk the view tree: find searches depth first, page, list and select
 * wait for a ViewPager2 page and its data list, and column scrolls a list row by row to read one
 * text per row. Each wait goes through idleUntil, since work posted to the main looper runs only
 * then.
 */
package com.pribevex.stockscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pribevex.stockscanner.base.ui.BaseBindingAdapter;
import com.pribevex.stockscanner.model.bean.home.GurusBean;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.WelcomeActivity;
import com.pribevex.stockscanner.view.activity.home.GurusListActivity;
import com.pribevex.stockscanner.view.activity.home.GurusStockInfoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The home hub, the gurus list, a guru's portfolio and the insider trades. */
public class HomeTest extends AppTest {

    /**
     * Kept so that a test can pause and resume MainActivity.
     */
    private ActivityController<MainActivity> mainController;

    /**
     * Builds MainActivity from the intent WelcomeActivity started, not through followStarted, so
     * the controller is kept; it returns once the first gurus page has a loaded list.
     */
    private Activity main() {
        Activity welcome = launch(WelcomeActivity.class, new Intent());
        idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
        Activity main = mainController.get();
        idleUntil(() -> list(main.findViewById(R.id.home_gurus_vp2), 0) != null, 10000);
        return main;
    }

    /**
     * A ViewPager2's first child is its inner RecyclerView, whose view holders are the pages.
     */
    private static View page(ViewPager2 pager, int pos) {
        idleUntil(() -> ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pos) != null, 10000);
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The data list of page pos of a pager, once loaded, or null. */
    private static RecyclerView list(View pager, int pos) {
        RecyclerView.ViewHolder page = ((RecyclerView) ((ViewPager2) pager).getChildAt(0)).findViewHolderForAdapterPosition(pos);
        // The data list is the first RecyclerView found under the page whose parent is not a
        // ViewPager2, so the inner list of a nested pager is skipped.
        RecyclerView rv = page == null ? null : find(page.itemView, v -> v instanceof RecyclerView && !(v.getParent() instanceof ViewPager2));
        // An adapter other than BaseBindingAdapter, or one with no items, counts as not loaded and
        // gives null.
        return rv != null && rv.getAdapter() instanceof BaseBindingAdapter && rv.getAdapter().getItemCount() > 0 ? rv : null;
    }

    /**
     * Uses the first shown TabLayout and ViewPager2 under root, and takes tab index tab to be page
     * index tab.
     */
    private static RecyclerView select(View root, int tab) {
        TabLayout tabs = find(root, v -> v instanceof TabLayout && v.isShown());
        ViewPager2 pager = find(root, v -> v instanceof ViewPager2 && v.isShown());
        tabs.getTabAt(tab).select();
        idleUntil(() -> list(pager, tab) != null, 10000);
        return list(pager, tab);
    }

    /** The texts of view id in every row of the list, scrolling through it. */
    private static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Each row is scrolled into view before it is read, so rows below the screen are bound
        // too.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView rv, int p) {
        rv.scrollToPosition(p);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(p) != null, 5000);
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, java.util.function.Predicate<View> p) {
        // The root itself is tested first, then its children in order; the first match wins.
        if (p.test(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), p);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    private static JSONObject server(String path, String body) throws Exception {
        // The payload sits under the reply's data key.
        return new JSONObject(backend(path, body).toString()).getJSONObject("data");
    }

    private static List<String> field(JSONArray rows, String key) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) out.add(rows.getJSONObject(i).getString(key));
        return out;
    }

    private static Activity started(Activity from, Class<?> type) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        // Peeking keeps the intent, which followStarted then takes.
        assertEquals(type.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        return followStarted(from);
    }

    @Test
    public void homeHubShowsItsStores() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A saved screener is stored in save_sp under its name, written before the start so the
        // home page lists it.
        app.getSharedPreferences("save_sp", Context.MODE_PRIVATE).edit().putString("Cheap movers", "sh_price_u50,;ta_topgainers").commit();
        Activity main = main();

        // screener.json's popular scanners, PremuimActivity's premium list and wall_st.json's cards
        assertEquals(List.of("Top Gainers", "Top Losers", "Most Active", "Unusual Volume", "New High", "Oversold", "Price", "Sector"),
                column(main.findViewById(R.id.home_scanner_category), R.id.scrCategory_Name));
        assertEquals(List.of("Pre Market Gainer", "Monsters", "Hot Stocks", "Top Mover", "Breakout", "Best Mover", "Pre Market Loser"),
                column(main.findViewById(R.id.home_scanner_category_premium), R.id.scrCategory_Name));
        assertEquals(List.of("Momentum Leaders", "Oversold Bounce", "Dividend Value", "Volume Breakout"),
                column(main.findViewById(R.id.home_wall_st_scanner_rv), R.id.tvStockSymbol));
        // saved screeners replace the big create prompt; free chips carry no crown
        assertEquals(List.of("Cheap movers"), column(main.findViewById(R.id.save_rec), R.id.scrCategory_Name));
        assertEquals(View.GONE, main.findViewById(R.id.create_new_screener_layout).getVisibility());
        assertEquals(View.GONE, ((RecyclerView) main.findViewById(R.id.home_scanner_category)).getChildAt(0).findViewById(R.id.iv_crown).getVisibility());
        // the default watch list, seeded on the first launch from SearchHotStock.json
        assertEquals(List.of("AAPL", "MSFT", "NVDA", "TSLA", "AMZN", "GOOGL", "META", "AMD"),
                column(main.findViewById(R.id.home_watchlist_rv), R.id.symText));
    }

    private static JSONObject gurus(String method, String manager) throws Exception {
        // count 999 asks for the whole list from offset 0; an empty manager is used for the list
        // types.
        return server("avadar_stocks_signal_list_and_v2", "{\"method\":\"" + method + "\",\"body\":{\"offset\":0,\"count\":999,\"manager\":\"" + manager + "\"}}");
    }

    @Test
    public void gurusListShowsTheServersGurusInEachTabsOrder() throws Exception {
        Activity main = main();
        main.findViewById(R.id.home_view_all_gurus).performClick();
        Activity list = started(main, GurusListActivity.class);
        String[] types = {"popular", "top", "largest"};
        for (int tab = 0; tab < types.length; tab++) {
            RecyclerView rows = select(list.getWindow().getDecorView(), tab);
            // Tab 1, for example, must show the bName values of the top list in the server's
            // order.
            assertEquals(types[tab], field(gurus(types[tab], "").getJSONArray("list"), "bName"), column(rows, R.id.name));
        }
    }

    @Test
    public void gurusPageShowsHoldingsAndLargestTradesBuysFirst() throws Exception {
        Activity main = main();
        RecyclerView preview = list(main.findViewById(R.id.home_gurus_vp2), 0);
        // The first guru of the home preview is opened, and its page must show the same name.
        String name = column(preview, R.id.name).get(0);
        row(preview, 0).performClick();
        Activity guru = started(main, GurusStockInfoActivity.class);
        assertNotNull(findText(guru.getWindow().getDecorView(), name));
        View root = guru.getWindow().getDecorView();
        assertEquals(field(gurus("portfolios_top", name).getJSONArray("list"), "symbol"), column(select(root, 0), R.id.signal_item_title));
        JSONObject trades = gurus("portfolios_largest", name);
        List<String> buysThenSells = field(trades.getJSONArray("buys_list"), "symbol");
        buysThenSells.addAll(field(trades.getJSONArray("sells_list"), "symbol"));
        // Both sides must be non-empty, or the buys-before-sells order would not be tested.
        assertTrue(trades.getJSONArray("buys_list").length() > 0 && trades.getJSONArray("sells_list").length() > 0);
        assertEquals(buysThenSells, column(select(root, 1), R.id.signal_item_title));
    }

    @Test
    public void insiderTradesShowTheDealsOfTheChosenSide() throws Exception {
        Activity main = main();
        main.findViewById(R.id.home_view_all_insider).performClick();
        View frame = main.findViewById(R.id.main_frame);
        idleUntil(() -> findText(frame, "Buy Transactions") != null, 10000);
        View topInsider = page(find(frame, v -> v instanceof ViewPager2 && v.isShown()), 0);
        String[] sides = {"Buy", "Sell"};
        int[] colours = {R.color.green_screener, R.color.text_red_home};
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView rows = select(topInsider, tab);
            // The filter is tab plus 2: tab 0 asks with filter 2 and expects Buy rows, tab 1 asks
            // with filter 3 and expects Sell rows.
            JSONArray deals = server("avadar_infaction_and_v2", "{\"type\":2,\"filter\":" + (tab + 2) + "}").getJSONArray("internalDealList");
            assertEquals(field(deals, "holder"), column(rows, R.id.company));
            assertEquals(java.util.Collections.nCopies(deals.length(), sides[tab]), column(rows, R.id.side));
            // Only the first row's colour is checked: green_screener for Buy, text_red_home for
            // Sell.
            assertEquals(main.getColor(colours[tab]), ((TextView) row(rows, 0).findViewById(R.id.side)).getCurrentTextColor());
        }
    }

    @Test
    public void guruTheServerDoesNotKnowShowsTapToRefresh() {
        // The intent GurusAdapter builds, for a guru the server has no portfolio of.
        GurusBean nobody = new Gson().fromJson("{\"bName\":\"Nobody Known\",\"change_in_per\":\"1.00\"}", GurusBean.class);
        // The guru goes to the activity in the data extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GurusStockInfoActivity.class).putExtra("data", nobody);
        View root = launch(GurusStockInfoActivity.class, intent).getWindow().getDecorView();
        assertNotNull(findText(root, "Nobody Known"));
        ((TabLayout) find(root, v -> v instanceof TabLayout)).getTabAt(1).select();
        // The refresh view is looked up inside the second page, the tab just selected.
        View refresh = find(page(find(root, v -> v instanceof ViewPager2), 1), v -> v.getId() == R.id.layout_tap_refresh);
        idleUntil(() -> refresh.getVisibility() == View.VISIBLE, 10000);
        refresh.performClick();
        // The click hides the view at once; the failed reload then shows it again.
        assertEquals(View.GONE, refresh.getVisibility());
        idleUntil(() -> refresh.getVisibility() == View.VISIBLE, 10000);
    }

    @Test
    public void emptyStoresHideTheirSectionsAndPaidSignalsHideTheBanner() {
        Context app = RuntimeEnvironment.getApplication();
        // With flag already true the start counts as a later launch, and the test expects the
        // watch list section hidden and the create prompt shown.
        app.getSharedPreferences("flag_sp", Context.MODE_PRIVATE).edit().putBoolean("flag", true).commit();
        Activity main = main();
        assertEquals(View.GONE, main.findViewById(R.id.home_watchlist_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.create_new_screener_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.save_rec).getVisibility());
        // the banner of the register config shows on resume, unless stock signals are paid for
        idleUntil(() -> RegisterManager.getInstance().getHomeBanner() != null, 10000);
        mainController.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_rank_banner).getVisibility());
        // Once isSigSuccess is true, the next resume hides the banner.
        app.getSharedPreferences("pay_sp", Context.MODE_PRIVATE).edit().putBoolean("isSigSuccess", true).commit();
        mainController.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.home_rank_banner).getVisibility());
    }
}
