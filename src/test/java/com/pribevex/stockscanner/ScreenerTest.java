/*
 * Walks the screener from the app's start: catalogue sections, sub-categories, result pages with
 * paging and sorting, option screeners, a premium screener and the rate dialog. Pages open through
 * tap and started, which reads the next started intent from the application shadow and sets up a
 * new activity from it. Results are read from the left column's symbol texts and compared with
 * server, which fetches the same pages from the backend and joins them in order. Paging is driven
 * by pull, which scrolls the rows to one end and sends a synthetic drag to the refresh layout.
 */
package com.pribevex.stockscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.view.activity.ScrOptionResultActivity;
import com.pribevex.stockscanner.view.activity.pay.PayScreenerActivity;
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screener's pages from the app's start, against the backend stand-in. */
@Config(qualifiers = "w411dp-h2400dp") // tall enough for every list to lay out all its rows
public class ScreenerTest extends AppTest {

    private static Activity main(int tab) {
        // Opens the welcome screen through to the main screen, picks the bottom tab and idles so
        // the page lays out.
        Activity main = startFromWelcome();
        ((RadioGroup) main.findViewById(R.id.main_rg)).getChildAt(tab).performClick();
        idle(500);
        return main;
    }

    /** Taps the clickable ancestor of the text, past the app's 500 ms double-tap guard. */
    public static void tap(Activity on, String text) {
        // Waits first, so the previous tap is more than the 500 ms guard in the past.
        idle(600);
        View v = findText(on.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // Climbs from the matched text to the first ancestor that has a click listener, since the
        // text itself is often not clickable.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(200);
    }

    /** The activity the page started, itself or through ARouter. */
    public static Activity started(Activity from) {
        // Reading from the application's shadow sees starts made with any context, not only with
        // from.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        try {
            // setup() runs the started activity to its resumed, visible state before it is
            // returned.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity open(Activity from, String text) {
        tap(from, text);
        return started(from);
    }

    public static List<String> textsOf(View root, int id) {
        List<String> out = new ArrayList<>();
        // Applies the same visibility rule as QuoteTest.find, but collects every match in
        // pre-order rather than stopping at the first.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(textsOf(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    public static List<String> symbols(Activity page) {
        // The symbols sit in the left column, top to bottom in row order.
        return textsOf(page.findViewById(R.id.left_container_listview), R.id.result_sym);
    }

    public static void waitRows(Activity page, int n) {
        // Waits for an exact count, so a page that loads too many rows also times out.
        idleUntil(() -> symbols(page).size() == n, 15000);
    }

    /** A pull-up gesture on the refresh layout, its rows scrolled to the end: load the next page. */
    private static void pullUp(Activity page) {
        pull(page, 1);
    }

    /** A drag on the refresh layout, its rows first scrolled to the end (up 1) or the top (up -1). */
    private static void pull(Activity page, int up) {
        View v = page.findViewById(R.id.smart_refresh_layout);
        // Walks up from the left column to the refresh layout, scrolling every ScrollView on the
        // way to its bottom or its top.
        for (View p = page.findViewById(R.id.left_container); p != v; p = (View) p.getParent()) {
            if (p instanceof ScrollView) {
                // A value far past the content is clamped by ScrollView to its last scroll
                // position, so the rows end up at their end.
                p.scrollTo(0, up > 0 ? Integer.MAX_VALUE >> 2 : 0);
            }
        }
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // The drag starts at 80% of the height when up is 1, or at 20% when up is -1.
        float y = v.getHeight() * (0.5f + 0.3f * up);
        // Twelve events 16 ms apart: DOWN, ten MOVEs of 7% of the height each, and UP at the last
        // position; with a 1000 px layout pulling up, y moves from 800 to 100.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, x, y - up * Math.min(i, 10) * v.getHeight() * 0.07f, 0));
        }
    }

    /** Pages Large Cap's results from 10 rows to all 36, and pulls once more: "No More Data". */
    private static void pageToTheEnd(Activity results) {
        waitRows(results, 10);
        // Three pulls load pages two to four; the fourth pull expects the count to stay at 36.
        for (int n : new int[] {20, 30, 36, 36}) {
            idle(1500); // the footer finishes its load-more animation before the next pull
            pullUp(results);
            waitRows(results, n);
        }
        idle(3000);
        // Once the last page is reached, the footer reports there is no more data.
        assertNotNull(findText(results.getWindow().getDecorView(), "No More Data"));
    }

    /** The symbols of the server's answer, pages 1..pages (a GET query, or an option_screener body). */
    public static List<String> server(String endpoint, String query, int pages) {
        List<String> out = new ArrayList<>();
        for (int r = 1; r <= pages; r++) {
            // A query that starts with "{" is a JSON body sent as a POST; anything else is a GET
            // query.
            boolean post = query.startsWith("{");
            // A GET gets "&r=" and the page number appended; a body gets the page added before its
            // closing brace, so {"api":"oi"} becomes {"api":"oi","page":2}.
            JsonElement reply = backend(endpoint + (post ? "" : "?" + query + "&r=" + r), post ? query.replace("}", ",\"page\":" + r + "}") : null);
            // POST replies list rows under items with the symbol in sym, while GET replies use
            // stockResults and symbol.
            for (JsonElement row : reply.getAsJsonObject().getAsJsonObject("data").getAsJsonArray(post ? "items" : "stockResults")) {
                out.add(row.getAsJsonObject().get(post ? "sym" : "symbol").getAsString());
            }
        }
        // Pages are joined, so pages=2 equals the list after one load-more.
        return out;
    }

    private static void assertRanked(List<String> values) {
        for (int i = 1; i < values.size(); i++) {
            // Removes every character except digits and dots, so "-12.5%" compares as 12.5; the
            // values must not grow down the list.
            double before = Math.abs(Double.parseDouble(values.get(i - 1).replaceAll("[^0-9.]", "")));
            assertTrue(values.toString(), before >= Math.abs(Double.parseDouble(values.get(i).replaceAll("[^0-9.]", ""))));
        }
    }

    @Test
    public void catalogueListsSectionsAndOpensSubCategoryAndResults() {
        Activity main = main(1);
        // Tab 1 lists the option screener sections.
        assertEquals(Arrays.asList("Unusual Option Volume", "Unusual Open Interest", "Option Favourites"),
                textsOf(main.findViewById(R.id.scr_option_rec), R.id.src_options_title));

        ((RadioGroup) main.findViewById(R.id.main_rg)).getChildAt(0).performClick();
        // Tab 0 holds the Price category, which opens SubCategoryActivity.
        Activity sub = open(main, "Price");
        assertTrue(sub instanceof SubCategoryActivity);
        assertEquals(Arrays.asList("Under $1", "Under $5", "Under $10", "Over $50", "Over $100"),
                textsOf(sub.findViewById(R.id.subCategory_rec), R.id.src_options_subtitle));
        Activity results = open(sub, "Under $5");
        waitRows(results, 7);
        // The "Under $5" page shows seven rows, in the same order as the backend's first page for
        // its filter.
        assertEquals(server("filter", "f=sh_price_u5", 1), symbols(results));
    }

    @Test
    public void resultsShowFilterRowsPageSortFromTheFirstPageAndOpenAQuote() {
        Activity results = open(main(1), "Large Cap");
        String f = "f=fa_mktcap_o10000";
        waitRows(results, 10);
        assertEquals(server("filter", f, 1), symbols(results));
        pullUp(results);
        waitRows(results, 20);
        // After one pull the list holds pages one and two in order.
        assertEquals(server("filter", f, 2), symbols(results));
        idle(1500); // the footer finishes its load-more animation before the next pull
        results.findViewById(R.id.sort_price).performClick();
        // The first tap on the price header sorts descending ("-price") and restarts from page
        // one.
        idleUntil(() -> symbols(results).equals(server("filter", f + "&o=-price", 1)), 15000);
        results.findViewById(R.id.sort_price).performClick();
        // A second tap flips to ascending and again starts from page one.
        idleUntil(() -> symbols(results).equals(server("filter", f + "&o=price", 1)), 15000);

        pullUp(results);
        waitRows(results, 20);
        assertEquals(server("filter", f + "&o=price", 2), symbols(results));
        idle(1500); // the footer finishes its load-more animation before the next pull
        pullUp(results);
        waitRows(results, 30);
        // Pages keep loading in the new sort order.
        assertEquals(server("filter", f + "&o=price", 3), symbols(results));

        ListView rows = results.findViewById(R.id.right_container_listview);
        // A tap on row 12 of the right column opens the quote of the symbol in row 12 of the left
        // column.
        rows.performItemClick(rows.getChildAt(12), 12, 12);
        idle(300);
        Intent quote = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(quote.getComponent().getClassName().contains("quote.Stat"));
        assertTrue(quote.getStringExtra("symbolData").contains("\"" + symbols(results).get(12) + "\""));
    }

    @Test
    @Config(qualifiers = "w411dp-h780dp") // a phone: the rows outgrow the screen
    public void resultsOnAPhoneScrollToTheLastRowSortAfterTheLastPageAndRefreshAfresh() {
        Activity main = main(1);
        RecyclerView catalogue = main.findViewById(R.id.scr_option_rec);
        // Scrolling the catalogue to its end brings Large Cap into view on the short screen.
        catalogue.scrollToPosition(catalogue.getAdapter().getItemCount() - 1);
        Activity results = open(main, "Large Cap");
        String f = "f=fa_mktcap_o10000";
        pageToTheEnd(results);
        assertEquals(server("filter", f, 4), symbols(results));
        View last = ((ViewGroup) results.findViewById(R.id.left_container_listview)).getChildAt(35);
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        Rect shown = new Rect();
        // After all 36 rows are loaded, the last row, at index 35, can be scrolled fully into
        // view.
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());

        results.findViewById(R.id.sort_price).performClick();
        // Sorting after the last page restarts paging, which again runs to the end.
        pageToTheEnd(results);
        assertEquals(server("filter", f + "&o=-price", 4), symbols(results));
        pull(results, -1);
        // A downward pull refreshes to the first page of the current sort order.
        idleUntil(() -> symbols(results).size() != 36, 15000);
        assertEquals(server("filter", f + "&o=-price", 1), symbols(results));
        idle(3000); // the header finishes the refresh
        pullUp(results);
        waitRows(results, 20);
        // Paging after the refresh picks up at page two.
        assertEquals(server("filter", f + "&o=-price", 2), symbols(results));
    }

    @Test
    public void optionVolumeAndOpenInterestShowRankedRowsAndStopAtTheLastPage() {
        Activity main = main(1);
        Activity ov = open(main, "Volume Up 50%+ & Price Up");
        assertTrue(ov instanceof ScrOptionResultActivity);
        waitRows(ov, 10);
        pullUp(ov);
        // Ten rows grow to fifteen, so the second page of this screener holds five.
        waitRows(ov, 15);
        assertEquals(server("option_screener", "{\"api\":\"ov\",\"sign\":\"+\",\"change_percent\":\"50\"}", 2), symbols(ov));
        // Rows are ranked by the size of the value in the third right-hand column.
        assertRanked(textsOf(ov.findViewById(R.id.right_container_listview), R.id.right_item_textview2));

        Activity oi = open(main, "Open Interest Up 10%+");
        waitRows(oi, 9);
        assertEquals(server("option_screener", "{\"api\":\"oi\",\"sign\":\"+\",\"change_percent\":\"10\"}", 1), symbols(oi));
        // Open-interest rows are ranked by the fourth right-hand column instead.
        assertRanked(textsOf(oi.findViewById(R.id.right_container_listview), R.id.right_item_textview3));
        pullUp(oi);
        idle(3000);
        // A single page of nine rows: pulling up loads nothing more and leaves the empty-state
        // view hidden.
        assertEquals(9, symbols(oi).size());
        assertEquals(View.GONE, oi.findViewById(R.id.no_layout).getVisibility());
    }

    @Test
    public void premiumScreenerRunsItsPresetAndSendsAnUnpaidUserToPayWhenTheScreenerIsSold() {
        // As shipped the screener group sells nothing, so PremiumMemberSP counts it free.
        Activity home = main(0);
        Activity results = open(home, "Monsters");
        waitRows(results, 10);
        // The free screener shows its preset's first page.
        assertEquals(server("premium_screener", "f=ta_monsters", 1), symbols(results));

        // With a screener product on sale, the billing stand-in's unpaid user is sent to pay.
        PremiumConfig config = PremiumConfig.getInstance();
        List<PremiumBean> products = config.getPremiumList(PremiumGroupType.SCREENER);
        List<PremiumFeatureType> features = config.getPremiumGroup(PremiumGroupType.SCREENER).getFeatureTypes();
        // The lists returned by the config are changed directly: a stock-signal product is put on
        // sale for the screener group, and the group is given the SCREENER feature.
        products.add(config.getPremiumList(PremiumGroupType.STOCK_SIGNAL).get(0));
        features.add(PremiumFeatureType.SCREENER);
        try {
            assertTrue(open(home, "Monsters") instanceof PayScreenerActivity);
        } finally {
            // The finally block empties both lists even if the assertion fails, leaving later
            // tests with no screener product on sale.
            products.clear();
            features.clear();
        }
    }

    @Test
    public void wallStCardOpensItsResults() {
        Activity results = open(main(0), "Momentum Leaders");
        waitRows(results, 8);
        assertEquals("Momentum Leaders", ((TextView) results.findViewById(R.id.title_bar_name)).getText().toString());
        // The card's results page carries the card's name as its title and matches a filter
        // combined with a sort query.
        assertEquals(server("filter", "f=ta_perf4w_o5&s=ta_uptrend", 1), symbols(results));
    }

    @Test
    public void rateDialogShowsOnTheSecondResultsVisitAndKeepsAPositiveAnswer() {
        Activity main = main(1);
        // Waits until the rate dialog's settings say it may be shown at all.
        idleUntil(() -> RegisterManager.getInstance().getEvaluateDialogText().isShow, 10000);
        Activity first = open(main, "Large Cap");
        waitRows(first, 10);
        // On the first visit to a results page no rate dialog is added.
        assertNull(((androidx.fragment.app.FragmentActivity) first).getSupportFragmentManager().findFragmentByTag("EvaluateDialogFragment"));
        first.finish();
        // The second visit comes from a new main screen and shows the dialog under its tag.
        Activity second = open(main(1), "Large Cap");
        waitRows(second, 10);
        androidx.fragment.app.DialogFragment rate = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) second).getSupportFragmentManager().findFragmentByTag("EvaluateDialogFragment");
        assertNotNull(rate);
        View dialog = rate.getDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "Enjoying Stock Screener?"));
        findText(dialog, "Yes. I love it").performClick();
        idle(300);
        // A positive answer is stored under SP_FAVORABLE_DIALOG_SELECTED and closes the dialog.
        assertTrue(com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("SP_FAVORABLE_DIALOG_SELECTED", false));
        assertTrue(rate.isRemoving() || !rate.isAdded());
    }
}
