/*
 * Drives the search, quote, analysis and watchlist screens under Robolectric and compares what
 * they show with answers read from the backend. open and next build each activity from an intent
 * and push its controller onto opened, which closeScreens empties newest first after every test.
 * quote chains search, typing and a tap into a quote page. Views are located by a walk that skips
 * hidden subtrees, so a null result means "not shown". Because the screens load asynchronously,
 * each check polls with idleUntil until the text matches the backend value or the time limit runs
 * out.
 */
package com.pribevex.stockscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribevex.stockscanner.utils.store.FirebaseStoreManager;
import com.pribevex.stockscanner.utils.store.SigCollectionType;
import com.pribevex.stockscanner.view.activity.AnalysisActivity;
import com.pribevex.stockscanner.view.activity.SearchActivity;
import com.pribevex.stockscanner.view.activity.WelcomeActivity;
import com.pribevex.stockscanner.view.activity.pay.PaySignalActivity;
import com.pribevex.stockscanner.view.activity.quote.StatActivity;
import com.robinhood.ticker.TickerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/** Search, the quote page, the quote and analysis tabs, the analysis page and the watchlists. */
@Config(qualifiers = "w411dp-h3000dp")
public class QuoteTest extends AppTest {

    /**
     * Controllers in opening order; next, the toast test and the watchlist test rely on the last
     * entry being the most recently opened screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens left open would go on taking the app's static quote events in later tests. */
    @After
    public void closeScreens() {
        // Walking backwards closes each screen before the one that launched it.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
    }

    /**
     * Loads the class named by the intent's component and runs it through setup, which takes it
     * through create, start and resume to visible, then keeps its controller.
     */
    Activity open(Intent intent) {
        try {
            opened.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup());
            return opened.get(opened.size() - 1).get();
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded becomes an AssertionError, so callers need
            // no checked exception.
            throw new AssertionError(e);
        }
    }

    Activity next(Activity from) {
        // The shadow hands back the intent that from last started, and the call consumes it; if
        // nothing was started, the assertNotNull below fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return open(intent);
    }

    public static Intent intent(Class<?> type) {
        // The application is used as the context, so the intent does not depend on any open
        // activity.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The quote page that a tap on the symbol in the search opens. */
    Activity quote(String sym) {
        Activity s = open(intent(SearchActivity.class));
        // Waiting until the first visible symbol equals sym makes the tap below land on that
        // symbol's row and not on a row from an earlier state of the list.
        type(s, sym, sym);
        tapRow(s, R.id.linear_search_item);
        return next(s);
    }

    public static JsonObject data(String query) {
        // A null second argument sends a plain query; ScreenerTest.server passes a JSON body in
        // that place for POST-style queries.
        return backend(query, null).getAsJsonObject().getAsJsonObject("data");
    }

    public static String fmt(JsonObject json, String field) {
        // Reads the preformatted string under field.fmt, for example the text under
        // market_cap.fmt, which is the form the summary rows display.
        return json.getAsJsonObject(field).get("fmt").getAsString();
    }

    public static String money(JsonObject json, String field) {
        // Rounds to two decimals after a dollar sign: 151.456 becomes "$151.46".
        return String.format("$%.2f", json.get(field).getAsDouble());
    }

    public static View find(View root, Predicate<View> test) {
        // A view that is INVISIBLE or GONE is never matched and its children are not visited, so
        // asserting null on a result means the view is absent or hidden.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Pre-order depth-first: a parent is tested before its children, and the first match in
        // child order wins.
        if (test.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    public static View id(Activity a, int id) {
        // Starts from the decor view, so views in the whole window are searched, not only in the
        // content.
        return find(a.getWindow().getDecorView(), v -> v.getId() == id);
    }

    public static String text(Activity a, int id) {
        View v = id(a, id);
        // Gives null when the view is hidden, missing, or not a TextView, which idleUntil checks
        // treat as not ready yet.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** Bar count and last close of the chart ("130 158.2"), or of the server's quote. */
    static String chart(BarLineChartBase<?> chart) {
        // A chart with no data yet returns null, which never equals a bars() string, so pollers
        // keep waiting.
        if (chart.getData() == null) return null;
        int n = chart.getData().getDataSetByIndex(0).getEntryCount();
        // Only the first data set is read; 390 entries ending at 158.2 give "390 158.2".
        return n + " " + chart.getData().getDataSetByIndex(0).getEntryForIndex(n - 1).getY();
    }

    static String bars(String sym, String period, String interval) {
        // Uses the same period and interval pair the chart is expected to show, for example 1d
        // with 1m or 5d with 15m.
        JsonObject q = data("quote?sym=" + sym + "&period=" + period + "&interval=" + interval);
        int n = q.getAsJsonArray("c").size();
        // The last close is read as a float so it prints the way a chart Entry's float getY()
        // does; the two strings can then be compared as text.
        return n + " " + q.getAsJsonArray("c").get(n - 1).getAsFloat();
    }

    /**
     * With firstSymbol null the call returns at once, for cases where no rows are expected or the
     * test waits in its own way.
     */
    public static void type(Activity a, String typed, String firstSymbol) {
        ((EditText) a.findViewById(R.id.edit_search)).setText(typed);
        if (firstSymbol != null) idleUntil(() -> firstSymbol.equals(text(a, R.id.txt_symbol)), 10000);
    }

    /**
     * Clicks the view id inside the first row now laid out in the results list; callers first wait
     * through type() so that this row holds the wanted symbol.
     */
    public static void tapRow(Activity a, int id) {
        ((RecyclerView) a.findViewById(R.id.rec_seares)).getChildAt(0).findViewById(id).performClick();
    }

    @Test
    public void searchListsPrefixMatchesAndDefaultListAndOpensQuote() {
        Activity s = open(intent(SearchActivity.class));
        RecyclerView rows = s.findViewById(R.id.rec_seares);
        // The prefix "AM" is expected to list AMD first and AMZN second.
        type(s, "AM", "AMD");
        assertEquals("AMZN", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_symbol)).getText().toString());
        // While a search is typed, the default list's label stays hidden.
        assertNull(id(s, R.id.txt_default_followed));
        type(s, "QQQQQ", null);
        // A prefix with no match shows no symbol rows even after a second and a half.
        idle(1500);
        assertNull(id(s, R.id.txt_symbol));
        type(s, "", null); // the default list of the assets, under its label, at once
        // The adapter already holds the eight default rows the moment the text is cleared, while
        // their views appear only after the wait below.
        assertEquals(8, rows.getAdapter().getItemCount());
        idleUntil(() -> id(s, R.id.txt_symbol) != null && id(s, R.id.txt_default_followed) != null, 10000);

        type(s, "AMD", "AMD");
        tapRow(s, R.id.linear_search_item);
        Intent quote = shadowOf(s).getNextStartedActivity();
        // Tapping a result opens StatActivity, the quote page, and passes the symbol inside a JSON
        // string extra named symbolData.
        assertEquals(StatActivity.class.getName(), quote.getComponent().getClassName());
        assertTrue(quote.getStringExtra("symbolData").contains("\"AMD\""));
    }

    @Test
    public void quotePageShowsChartPeriodsStylesSummaryAndGatesIndicators() {
        Activity q = quote("AMD");
        BarLineChartBase<?> line = q.findViewById(R.id.lineChart_stat);
        CombinedChart candle = q.findViewById(R.id.combinedChart_stat);
        String day = bars("AMD", "1d", "1m");
        // The chart counts as loaded once its bar count and last close match the backend's
        // one-day, one-minute quote.
        idleUntil(() -> day.equals(chart(line)), 15000);
        JsonObject stat = data("stat?sym=AMD");
        String price = "$" + fmt(stat, "regular_market_price");
        // The TickerView is expected to show the formatted market price with a "$" in front.
        idleUntil(() -> price.equals(((TickerView) q.findViewById(R.id.txt_price)).getText()), 10000);

        q.findViewById(R.id.txt_per5D).performClick();
        // After the 5D tap, the expected bars come from the five-day, fifteen-minute query.
        String week = bars("AMD", "5d", "15m");
        idleUntil(() -> week.equals(chart(line)), 15000);
        assertEquals("Past 5 days", text(q, R.id.txt_time));
        q.findViewById(R.id.img_switchchart).performClick();
        assertEquals(View.VISIBLE, candle.getVisibility());
        assertEquals(View.INVISIBLE, line.getVisibility());
        // The first token of the bars string is the bar count, so the candle chart must hold
        // exactly as many entries as the line chart.
        assertEquals(week.split(" ")[0], "" + candle.getCandleData().getDataSetByIndex(0).getEntryCount());

        // Indicators come with the stock-signal subscription: unpaid, a toggle opens its pay page.
        id(q, R.id.bt_buy_sell_point).performClick();
        Intent pay = shadowOf(q).getNextStartedActivity();
        assertEquals(PaySignalActivity.class.getName(), pay.getComponent().getClassName());
        // The source extra records which control sent the user to the pay page.
        assertEquals("source_quote_indicator", pay.getStringExtra("source"));

        RecyclerView list = q.findViewById(R.id.stat_all_rec);
        // Scrolling to the last item makes the list lay out the summary rows, which a visible-only
        // search can then find.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> fmt(stat, "previous_close").equals(text(q, R.id.txt_previous_close)), 10000);
        assertEquals(fmt(stat, "market_cap"), text(q, R.id.txt_market_cap));
        // The day range is shown as "low - high", built from the two formatted fields.
        assertEquals(fmt(stat, "day_low") + " - " + fmt(stat, "day_high"), text(q, R.id.txt_day_rng));
        JsonObject analysis = data("analysis?sym=AMD");
        idleUntil(() -> analysis.get("title").getAsString().equals(text(q, R.id.txt_ana_title)), 10000);
        // The quote page embeds the analysis card, with the support level formatted by money().
        assertEquals(money(analysis, "supportLevel"), text(q, R.id.txt_stat_ana_support));

        // The next quote page opens on the period and style chosen here.
        Activity next = quote("NKE");
        String week2 = bars("NKE", "5d", "15m");
        idleUntil(() -> week2.equals(chart(next.findViewById(R.id.lineChart_stat))), 15000);
        // The new quote page keeps both choices made on the previous page: it loads five-day bars
        // and shows the candle chart.
        assertEquals(View.VISIBLE, next.findViewById(R.id.combinedChart_stat).getVisibility());
    }

    @Test
    public void paidIndicatorsDrawOnTheChart() {
        open(intent(SearchActivity.class));
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pay = RuntimeEnvironment.getApplication().getSharedPreferences("pay_sp", 0);
        // Waits for the purchase sync to record success before the paid flag is written, so the
        // flag is written after that sync has run.
        idleUntil(() -> pay.getBoolean("sync_purchase_status_success", false), 10000);
        pay.edit().putBoolean("isSigSuccess", true).commit(); // this test's paid stock-signal user
        Activity q = quote("AMD");
        BarLineChartBase<?> line = q.findViewById(R.id.lineChart_stat);
        idleUntil(() -> chart(line) != null, 15000);
        // Before any indicator is on, the line chart holds only the price series.
        assertEquals(1, line.getData().getDataSetCount());
        id(q, R.id.bt_crossover).performClick(); // ten moving averages
        // One data set plus ten moving averages gives eleven.
        assertEquals(11, line.getData().getDataSetCount());
        id(q, R.id.bt_key_levels).performClick(); // one volume-weighted level for the day
        // The key-levels toggle adds one more set, bringing the count to twelve.
        assertEquals(12, line.getData().getDataSetCount());
        id(q, R.id.bt_buy_sell_point).performClick();
        int marks = 0;
        // Counts entries of the price series that carry an icon among the first 390, so the day
        // chart must have at least that many entries.
        for (int i = 0; i < 390; i++) marks += line.getData().getDataSetByIndex(0).getEntryForIndex(i).getIcon() != null ? 1 : 0;
        assertTrue(marks > 0);
        // A paid user's toggle draws the marks without starting the pay page.
        assertNull(shadowOf(q).getNextStartedActivity());
    }

    @Test
    public void openSignalsStayLockedForUnpaidUser() {
        Activity q = quote("NKE");
        // The unlock row appears only after the signals have loaded, so the test waits for it
        // before reading headers.
        idleUntil(() -> id(q, R.id.stock_item_purchase) != null, 15000);
        assertTrue(texts(q.getWindow().getDecorView()).containsAll(Arrays.asList("Open Signal", "Closed Signal")));
        id(q, R.id.stock_item_purchase).performClick();
        Intent pay = shadowOf(q).getNextStartedActivity();
        assertEquals(PaySignalActivity.class.getName(), pay.getComponent().getClassName());
        // This source value differs from the indicator toggle's value and marks the tap on the
        // locked signal row.
        assertEquals("source_quote_unlock_view", pay.getStringExtra("source"));
    }

    @Test
    public void onlyTheClosedSignalsHeaderShowsItsPeriodAndTotal() {
        Activity q = quote("MSFT");
        RecyclerView list = q.findViewById(R.id.stat_all_rec);
        Map<String, List<String>> headers = new TreeMap<>();
        // Collects header rows by their title text on each poll; the TreeMap keeps one entry per
        // title, however often the same row is seen.
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.txt_title_open_signal);
                if (title != null) headers.put(title.getText().toString(), texts(list.getChildAt(i)));
            }
            return headers.size() == 2;
        }, 15000);
        // The open-signal header shows nothing but its title.
        assertEquals(Collections.singletonList("Open Signal"), headers.get("Open Signal"));
        assertEquals(3, headers.get("Closed Signal").size());
        assertEquals("All", headers.get("Closed Signal").get(1));
        // The closed-signal header reads title, "All", then a signed percentage with two decimals,
        // such as "-3.25%".
        assertTrue(headers.get("Closed Signal").get(2).matches("-?\\d+\\.\\d\\d%"));
    }

    @Test
    @Config(qualifiers = "w411dp-h700dp") // rows scroll out and their holders are reused
    public void quotePageListsEachSignalOfTheSymbolOnceUnmasked() {
        Activity q = quote("MSFT");
        List<String> served = new ArrayList<>();
        // Builds the expected rows from both signal collections: only MSFT signals that are
        // published and whose status is not 1, each identified by its b_p text.
        for (String collection : new String[]{"stock_signals", "option_signals"}) {
            for (JsonElement e : backend("firestore/" + collection, null).getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("ticker").getAsString().equals("MSFT") && d.get("publish").getAsBoolean() && d.get("status").getAsInt() != 1) {
                    served.add(d.get("b_p").getAsString());
                }
            }
        }
        RecyclerView list = q.findViewById(R.id.stat_all_rec);
        // The list holds more items than signals, so a count above served.size() means the signal
        // rows are in.
        idleUntil(() -> list.getAdapter().getItemCount() > served.size(), 15000);
        Map<Integer, String> shown = new TreeMap<>();
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView buy = list.getChildAt(i).findViewById(R.id.signal_item_buy);
                // Rows are keyed by adapter position, so a row seen again while scrolling, or a
                // reused holder, still counts once.
                if (buy != null) shown.put(list.getChildAdapterPosition(list.getChildAt(i)), buy.getText().toString());
                // A signal row showing its buy value must carry no blur overlay and no unlock
                // text.
                if (buy != null) assertNull(find(list.getChildAt(i), v -> v instanceof RealtimeBlurView || v.getId() == R.id.text_unlock));
            }
            // The loop stops once the list cannot scroll further down; each step moves 200 px and
            // idles so the new rows bind.
            if (!list.canScrollVertically(1)) break;
            list.scrollBy(0, 200);
            idle(50);
        }
        List<String> rows = new ArrayList<>(shown.values());
        Collections.sort(served);
        Collections.sort(rows);
        // Sorting both lists makes the comparison ignore order while still catching any signal
        // shown twice or left out.
        assertEquals(served, rows);
    }

    @Test
    public void analysisPageShowsRatingSupportAndResistance() {
        Activity s = open(intent(SearchActivity.class));
        type(s, "AMD", "AMD");
        // Tapping the analysis control of the row opens AnalysisActivity in place of the quote
        // page.
        tapRow(s, R.id.txt_analysis);
        Activity a = next(s);
        assertTrue(a instanceof AnalysisActivity);
        JsonObject analysis = data("analysis?sym=AMD");
        idleUntil(() -> analysis.get("title").getAsString().equals(text(a, R.id.txt_ana_title)), 10000);
        assertEquals(money(analysis, "supportLevel"), text(a, R.id.txt_stat_ana_support));
        assertEquals(money(analysis, "resistantLevel"), text(a, R.id.txt_stat_ana_resistant));
        assertEquals(analysis.get("description").getAsString(), text(a, R.id.txt_nan_desc));
    }

    @Test
    public void analysisOfUnknownSymbolShowsLoadFailedAndRetries() {
        Activity a = open(intent(AnalysisActivity.class).putExtra("symbolData", "{\"symbol\":\"ZZZZ\"}"));
        // An unknown symbol makes the page show its load-failed view and hide the analysis
        // content.
        idleUntil(() -> id(a, R.id.linear_load_failed) != null, 10000);
        assertNull(id(a, R.id.linear_analysis));
        a.findViewById(R.id.linear_load_failed).performClick();
        // A tap hides the failed view at once while it retries, and the retry fails again, so the
        // view comes back.
        assertNull(id(a, R.id.linear_load_failed));
        idleUntil(() -> id(a, R.id.linear_load_failed) != null, 10000);
    }

    @Test
    public void quoteOfUnknownSymbolWarnsAsOftenEachTimeThePageIsShownAgain() {
        for (SigCollectionType type : new SigCollectionType[]{SigCollectionType.OPTION, SigCollectionType.STOCK}) {
            // Subscribes to both signal collections and waits until each manager reports
            // isHasWorked, so the quote page opens with both lists already fetched.
            FirebaseStoreManager.getInstance(type).getList().subscribe();
        }
        idleUntil(() -> FirebaseStoreManager.getInstance(SigCollectionType.OPTION).isHasWorked()
                && FirebaseStoreManager.getInstance(SigCollectionType.STOCK).isHasWorked(), 10000);
        Activity q = open(intent(StatActivity.class).putExtra("symbolData", "{\"symbol\":\"ZZZZ\"}"));
        idleUntil(() -> id(q, R.id.linear_load_failed) != null, 10000);
        // Lets any toasts from the first load appear before counting begins.
        idle(1000);
        int[] warned = new int[2];
        for (int i = 0; i < 2; i++) {
            int shown = ShadowToast.shownToastCount();
            // Each pause and resume is one showing of the page again; the toasts raised during the
            // following two seconds are counted.
            opened.get(opened.size() - 1).pause().resume(); // the rows are bound again and ask for the stat
            idle(2000);
            warned[i] = ShadowToast.shownToastCount() - shown;
        }
        assertTrue(warned[0] > 0);
        // Warnings must appear and stay the same in number on every return to the page, neither
        // piling up nor stopping.
        assertEquals(warned[0], warned[1]);
    }

    /**
     * Looks through every window's view tree and keeps the match from the last window listed, so
     * when several popups hold id, the last-listed one is used.
     */
    static View popup(int id) {
        View last = null;
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.findViewById(id) != null) last = v.findViewById(id);
        }
        return last;
    }

    static void answer(String typed, String button) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fills the first EditText of the dialog when typed is not null; null leaves a
        // confirm-only dialog untouched.
        if (typed != null) ((EditText) find(d.getWindow().getDecorView(), v -> v instanceof EditText)).setText(typed);
        // Checks the positive button's label before clicking it, so each call also confirms which
        // dialog is up.
        assertEquals(button, d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);
    }

    Activity watchLists() {
        Activity welcome = open(intent(WelcomeActivity.class));
        // The welcome screen moves on by itself; the test waits until it has started the next
        // activity, then opens that activity.
        idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        Activity main = next(welcome);
        RadioGroup tabs = main.findViewById(R.id.main_rg);
        // The last radio button is the watchlist tab.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // each of the default list's eight rows shows its five figures
        idleUntil(() -> texts(main.findViewById(R.id.right_container_listview)).size() == 40, 10000);
        // Opens the panel listing the watchlists, then idles so it lays out.
        id(main, R.id.more_list).performClick();
        idle(200);
        return main;
    }

    @Test
    public void watchListsAddRenameStarAndDelete() {
        Activity main = watchLists();
        // Kept now because later screens push newer controllers onto opened.
        ActivityController<?> mainController = opened.get(opened.size() - 1);
        RecyclerView lists = main.findViewById(R.id.mylist_rec);
        main.findViewById(R.id.mylist_add_but).performClick();
        answer("Tech", "Save");
        lists.getChildAt(1).findViewById(R.id.my_pop_img).performClick();
        popup(R.id.pop_rename).performClick();
        // The second row, "Tech", is renamed through its popup to "Chips".
        answer("Chips", "Update");
        assertEquals(Arrays.asList("WatchList", "Chips"), texts(lists));
        lists.getChildAt(1).findViewById(R.id.my_nameText).performClick();
        idle(200);
        assertEquals("Chips", text(main, R.id.title_bar_name));
        // The new list starts empty, so no symbol row is shown.
        assertNull(id(main, R.id.result_sym));

        id(main, R.id.search_but).performClick();
        Activity s = next(main);
        // The main screen is paused and stopped as it would be when covered by the search screen.
        mainController.pause().stop();
        type(s, "AMD", "AMD");
        tapRow(s, R.id.linear_search_item);
        // The collect button on the AMD quote page adds AMD to the chosen list.
        next(s).findViewById(R.id.img_collect).performClick();
        // Closes the quote page, the last entry, then the search page before it, and brings main
        // back through restart and resume.
        opened.get(opened.size() - 1).close();
        opened.get(opened.size() - 2).close();
        mainController.restart().resume();
        JsonObject stat = data("stat?sym=AMD");
        // The restored list shows AMD with the backend's formatted price, still under the Chips
        // title.
        idleUntil(() -> fmt(stat, "regular_market_price").equals(text(main, R.id.right_item_textview0)), 10000);
        assertEquals("AMD", text(main, R.id.result_sym));
        assertEquals("Chips", text(main, R.id.title_bar_name));

        id(main, R.id.more_list).performClick();
        idleUntil(() -> lists.getChildCount() == 2, 5000);
        lists.getChildAt(0).findViewById(R.id.my_pop_img).performClick();
        // The first row is the default list, and its popup hides the delete option.
        assertEquals(View.GONE, popup(R.id.pop_del).getVisibility());
        lists.getChildAt(1).findViewById(R.id.my_pop_img).performClick();
        popup(R.id.pop_del).performClick();
        answer(null, "Confirm");
        assertEquals(Arrays.asList("WatchList"), texts(lists));
        // the deleted list was the one shown, so the page falls back to the default list
        assertEquals("WatchList", text(main, R.id.title_bar_name));
        // Forty texts means the default list's eight rows with five figures each are shown again.
        idleUntil(() -> texts(main.findViewById(R.id.right_container_listview)).size() == 40, 10000);
    }

    /** The n-th left row and the n-th right row stand side by side: same top, same height. */
    static void assertRowsInLine(Activity page) {
        // Both columns must hold the same number of rows.
        ViewGroup left = page.findViewById(R.id.left_container_listview);
        ViewGroup right = page.findViewById(R.id.right_container_listview);
        assertEquals(left.getChildCount(), right.getChildCount());
        for (int n = 0; n < left.getChildCount(); n++) {
            int[] l = new int[2], r = new int[2];
            left.getChildAt(n).getLocationOnScreen(l);
            right.getChildAt(n).getLocationOnScreen(r);
            // Top and height go into one string per side, so a failing row reports both numbers
            // together.
            assertEquals("row " + n, l[1] + " " + left.getChildAt(n).getHeight(), r[1] + " " + right.getChildAt(n).getHeight());
        }
    }

    @Test
    public void watchListAndResultsRowsLineUpLeftAndRight() {
        Activity main = watchLists();
        assertRowsInLine(main);
        ((RadioGroup) main.findViewById(R.id.main_rg)).getChildAt(1).performClick();
        ScreenerTest.tap(main, "Large Cap");
        Activity results = next(main);
        ScreenerTest.waitRows(results, 10);
        assertRowsInLine(results);
    }

    @Test
    public void watchListNamesStayUnique() {
        Activity main = watchLists();
        RecyclerView lists = main.findViewById(R.id.mylist_rec);
        main.findViewById(R.id.mylist_add_but).performClick();
        // An empty name gets the generated name "Watch List 1".
        answer("", "Save");
        assertEquals(Arrays.asList("WatchList", "Watch List 1"), texts(lists));
        main.findViewById(R.id.mylist_add_but).performClick();
        // Adding a second "WatchList" is expected to store it as "WatchList(1)" in the third row.
        answer("WatchList", "Save");
        lists.getChildAt(1).findViewById(R.id.my_pop_img).performClick();
        popup(R.id.pop_rename).performClick();
        answer("WatchList", "Update");
        // Renaming "Watch List 1" to the taken "WatchList" yields "WatchList(2)", because
        // "WatchList(1)" is already in use.
        assertEquals(Arrays.asList("WatchList", "WatchList(2)", "WatchList(1)"), texts(lists));
    }
}
