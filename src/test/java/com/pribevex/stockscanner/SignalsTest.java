/*
 * Robolectric tests of the Signals and Alerts tabs that compare what the screen shows against the
 * same backend data, read through backend(). served rebuilds, from the raw signal documents, which
 * documents a segment lists and in what order. maxGain computes the gain text a card should show,
 * and checkAlerts checks the title and time of the first alert rows. Views are reached by walking
 * visible trees: find searches depth first and skips hidden subtrees, current returns the page a
 * ViewPager2 shows, and waitList polls until a list has the expected adapter and row count. tap
 * empties the started-activity queue, clicks and waits for the activity that the click starts. The
 * window is 400dp wide and 3200dp high.
 */
package com.pribevex.stockscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.pribevex.stockscanner.utils.BannerDisplay;
import com.pribevex.stockscanner.view.activity.more.BannerHtmlActivity;
import com.pribevex.stockscanner.view.adapter.NotificationsListAdapter;
import com.pribevex.stockscanner.view.adapter.signal.common.SignalItemAdapter;
import com.pribevex.stockscanner.view.activity.pay.PaySignalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

/** Stock, option and crypto signals with their masks, and the alert history. */
@Config(qualifiers = "w400dp-h3200dp")
public class SignalsTest extends AppTest {

    @Test
    public void stockSignalsAreSplitIntoSwingLongTermAndClosedWithTheirMaxGain() {
        Activity main = openTab("Signals");
        String[] tabs = {"Swing", "Long-Term", "Closed"};
        // The segment index is both the tab position and served's numbering: 0 is Swing (working),
        // 1 is Long-Term, 2 is Closed.
        for (int segment = 0; segment < 3; segment++) {
            selectTab(main, tabs[segment]);
            checkCards(signalList(main, "stock_signals", segment), served("stock_signals", segment));
        }
    }

    @Test
    public void optionAndCryptoSignalListsShowTheirSignalsAndThePairsStats() {
        Activity main = openTab("Signals");
        selectTab(main, "Option");
        RecyclerView options = signalList(main, "option_signals", 0);
        checkCards(options, served("option_signals", 0));
        // The option pager has no long-term tab: every open option signal is under Open Signal.
        assertEquals(served("option_signals", 0).size() + served("option_signals", 1).size(), options.getAdapter().getItemCount());
        selectTab(main, "Crypto");
        checkCards(signalList(main, "crypto_signals", 0), served("crypto_signals", 0));

        // The pair strip sits in the current page of the outer view_pager, and its first three
        // positions are expected to hold the three pairs in this order.
        RecyclerView strip = find(current(find(main.getWindow().getDecorView(), R.id.view_pager)), R.id.option_signal_rec);
        String[] pairs = {"BTC-USD", "ETH-USD", "DOGE-USD"};
        for (int i = 0; i < pairs.length; i++) {
            JsonObject stat = backend("stat?sym=" + pairs[i], null).getAsJsonObject().getAsJsonObject("data");
            View card = strip.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(pairs[i], text(card, R.id.home_first_item_title));
            double price = stat.getAsJsonObject("regular_market_price").get("raw").getAsDouble();
            // The tolerance is one part in a thousand of the price: a price of 60000 allows a
            // difference of 60, which leaves room for the rounding of the displayed value.
            assertEquals(price, Double.parseDouble(text(card, R.id.home_first_item_money)), price * 1e-3);
            // The change percent must equal the backend's preformatted "fmt" string exactly.
            assertEquals(stat.getAsJsonObject("regular_market_change_percent").get("fmt").getAsString(),
                    text(card, R.id.home_first_item_percent));
        }
    }

    @Test
    public void unpaidUserSeesPaidSignalsMaskedAndTheirTapOpensThePayPageWhileFreeOnesShow() {
        Activity main = openTab("Signals");
        RecyclerView list = signalList(main, "stock_signals", 0);
        List<JsonObject> working = served("stock_signals", 0);
        // -1 marks that no paid or free card has been found yet among the first four.
        int paid = -1, free = -1;
        for (int i = 0; i < 4; i++) {
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            boolean isFree = working.get(i).get("free").getAsBoolean();
            // Working rows up to the mask index (1) blur their values, later ones the whole card.
            assertEquals(!isFree && i <= 1, visible(card, R.id.blur_view_buy));
            assertEquals(!isFree && i > 1, visible(card, R.id.blur_view));
            assertEquals(!isFree && i > 1, visible(card, R.id.text_unlock));
            if (!isFree && i > 1) {
                assertEquals("Unlock stock signals with Premium", text(card, R.id.text_unlock));
            }
            // Records the first paid and the first free position, used for the two taps below.
            paid = paid < 0 && !isFree ? i : paid;
            free = free < 0 && isFree ? i : free;
        }
        // A tap on a paid card opens the pay page, while a tap on a free card opens the quote for
        // its ticker.
        assertEquals(PaySignalActivity.class.getName(), tap(list, paid).getComponent().getClassName());
        assertQuote(tap(list, free), working.get(free).get("ticker").getAsString());

        // Closed signals show in full (close mask index 10000), paid ones too.
        selectTab(main, "Closed");
        list = signalList(main, "stock_signals", 2);
        List<JsonObject> closed = served("stock_signals", 2);
        int i = 0;
        // Skips free closed signals to reach the first paid one, which must still show unmasked.
        while (closed.get(i).get("free").getAsBoolean()) {
            i++;
        }
        View card = list.findViewHolderForAdapterPosition(i).itemView;
        assertTrue(!visible(card, R.id.blur_view) && !visible(card, R.id.blur_view_buy));
        assertQuote(tap(list, i), closed.get(i).get("ticker").getAsString());
    }

    @Test
    public void alertHistoryShowsTheFreeAlertsNewestFirstAndATapOpensTheQuote() {
        Activity main = openTab("Alerts");
        selectTab(main, "Free Alerts");
        RecyclerView list = alertList(main, "notifications_v2?type=1");
        JsonArray alerts = checkAlerts(list, "notifications_v2?type=1");
        // Free alerts show neither the blur nor the lock on the first row.
        assertTrue(!visible(list.getChildAt(0), R.id.blur_notification_item) && !visible(list.getChildAt(0), R.id.notification_item_lock));
        // The symbol is read under the backend's "playload" key, as served.
        assertQuote(tap(list, 0), alerts.get(0).getAsJsonObject().getAsJsonObject("playload").get("symbol").getAsString());
    }

    @Test
    public void paidAlertSegmentsAskTheirTypeMaskAndStayLockedForAnUnpaidUser() {
        Activity main = openTab("Alerts");
        String[] tabs = {"Stock Signal", "Option/Crypto"};
        // Each segment asks the server with its own type value: Stock Signal uses 2, and
        // Option/Crypto combines bits 4 and 8 into 12, so its path ends "type=12".
        int[] masks = {2, 4 | 8};
        for (int s = 0; s < tabs.length; s++) {
            selectTab(main, tabs[s]);
            RecyclerView list = alertList(main, "notifications_v2?type=" + masks[s]);
            checkAlerts(list, "notifications_v2?type=" + masks[s]);
            // For an unpaid user the first row is both blurred and locked, and a tap on it opens
            // the pay page.
            assertTrue(visible(list.getChildAt(0), R.id.blur_notification_item) && visible(list.getChildAt(0), R.id.notification_item_lock));
            assertEquals(PaySignalActivity.class.getName(), tap(list, 0).getComponent().getClassName());
        }
    }

    @Test
    public void lockedSignalAndAlertMasksLieOverTheValuesTheyHide() {
        Activity main = openTab("Signals");
        RecyclerView list = signalList(main, "stock_signals", 0);
        // Each pair is a mask id and the id of the value that the mask must cover.
        int[][] masks = {{R.id.blur_view_buy, R.id.signal_item_buy}, {R.id.blur_view_stop, R.id.signal_item_stop},
                {R.id.blur_view_1st, R.id.signal_item_sell_1st}, {R.id.blur_view_2nd, R.id.signal_item_sell_2nd},
                {R.id.blur_view_3rd, R.id.signal_item_sell_3rd}};
        // Counts every visible mask checked on the first four cards.
        int shown = 0;
        for (int i = 0; i < 4; i++) {
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            if (visible(card, R.id.blur_view)) {
                assertCovers(card.findViewById(R.id.blur_view), card);
                shown++;
            }
            for (int[] mask : masks) {
                if (visible(card, mask[0])) {
                    assertCovers(card.findViewById(mask[0]), card.findViewById(mask[1]));
                    shown++;
                }
            }
        }
        // Requiring more than five masks (the number of pairs) keeps the check from passing when
        // almost no masks are visible.
        assertTrue(shown > masks.length);
        // The tab is switched in the same activity, with no relaunch, so the alert check runs on
        // the screen already open.
        findText(main.findViewById(R.id.main_rg), "Alerts").performClick();
        selectTab(main, "Stock Signal");
        View alert = alertList(main, "notifications_v2?type=2").getChildAt(0);
        assertCovers(alert.findViewById(R.id.blur_notification_item), alert.findViewById(R.id.not_msg));
    }

    private static void assertCovers(View mask, View value) {
        // Rect.contains accepts shared edges, so a mask exactly the size of its value passes, but
        // a mask that is shifted or shorter fails.
        assertTrue(mask.isShown() && onScreen(mask).contains(onScreen(value)));
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Builds the rectangle from screen coordinates and the laid-out size, so views in
        // different parents can be compared.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void discountBannerCountsDownForAnUnpaidUserAndOpensThePayPage() {
        Activity main = openTab("Signals");
        View[] banner = new View[1];
        // The one-element array lets the lambda hand the found banner back. The wait ends once the
        // countdown text contains the " | " separator.
        idleUntil(() -> (banner[0] = find(main.getWindow().getDecorView(), R.id.signal_banner)) != null
                && text(banner[0], R.id.discount_time).contains(" | "), 10000);
        String first = text(banner[0], R.id.discount_time);
        // A change in the text within 5000 shows that the countdown is ticking.
        idleUntil(() -> !text(banner[0], R.id.discount_time).equals(first), 5000);
        banner[0].findViewById(R.id.discount_text_layout).performClick();
        idle(300);
        assertEquals(PaySignalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a whole minute or hour rolls over into the next unit
        BannerDisplay countdown = new BannerDisplay(main, null);
        assertEquals("00 : 01 : 00", countdown.formatLongToTimeStr(60L));
        assertEquals("01 : 00 : 00", countdown.formatLongToTimeStr(3600L));
        // the countdown ends with the screen that shows it
        String shown = text(banner[0], R.id.discount_time);
        // After the activity held in started is paused, stopped and destroyed, the text must stay
        // the same through a 2500 idle.
        started.pause().stop().destroy();
        idle(2500);
        assertEquals(shown, text(banner[0], R.id.discount_time));
    }

    @Test
    public void guideCarouselReplacesTheBannerForAPaidUserAndItsPageOpensTheWebPage() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pay = RuntimeEnvironment.getApplication().getSharedPreferences("pay_sp", 0);
        Activity main = openTab("Signals");
        // Waits for the start-up purchase sync before setting the paid flag; ShellTest shows that
        // the sync drops a paid flag the store does not own, so setting it earlier could be
        // undone.
        idleUntil(() -> pay.getBoolean("sync_purchase_status_success", false), 10000);
        pay.edit().putBoolean("isSigSuccess", true).commit(); // this test's paid stock-signal user
        View[] page = new View[1];
        // The guide banner counts as ready once it is visible and its ViewPager2 has a laid-out
        // current page.
        idleUntil(() -> {
            Banner<?, ?> banner = find(main.getWindow().getDecorView(), R.id.banner_guide);
            return banner != null && (page[0] = current(banner.getViewPager2())) != null;
        }, 10000);
        // For the paid user the discount banner is absent or hidden, since find returns null in
        // both cases.
        assertEquals(null, find(main.getWindow().getDecorView(), R.id.signal_banner));
        // The first guide page of the register config leads the carousel.
        JsonObject first = backend("register", null).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("premium_stock_sig")
                .getAsJsonObject("guideData").getAsJsonArray("itemList").get(0).getAsJsonObject();
        // The expected first page comes from the first item of
        // premium_stock_sig.guideData.itemList in the register response.
        assertEquals(first.get("title").getAsString(), text(page[0], R.id.guide_item_title));
        page[0].performClick();
        idle(300);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerHtmlActivity.class.getName(), web.getComponent().getClassName());
        // The tapped page hands its item URL to BannerHtmlActivity as the "url" extra.
        assertEquals(first.get("url").getAsString(), web.getStringExtra("url"));
    }

    private static Activity openTab(String title) {
        // Each call starts the app again through startFromWelcome and then taps the bottom tab
        // with that label; the idles let the start and the tab switch settle.
        Activity main = startFromWelcome();
        idle(500);
        findText(main.findViewById(R.id.main_rg), title).performClick();
        idle(500);
        return main;
    }

    public static void selectTab(Activity main, String title) {
        // Waits up to 10000 for the label to appear, then climbs from its TextView to the
        // enclosing TabLayout.TabView, which handles the tap.
        idleUntil(() -> findText(main.getWindow().getDecorView(), title) != null, 10000);
        View v = findText(main.getWindow().getDecorView(), title);
        while (!(v instanceof TabLayout.TabView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(300);
    }

    /** The visible page that a ViewPager2 shows now. */
    public static View current(ViewPager2 pager) {
        // Returning null for a null pager lets chains like current(find(...)) yield null instead
        // of throwing while the screen is still being built, which waitList relies on.
        if (pager == null) {
            return null;
        }
        // A ViewPager2's first child is its internal RecyclerView. The holder is null while the
        // current page is not laid out yet.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    /** The first visible view below root with this id, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        // Hidden and gone subtrees are skipped, so off-screen pager pages and hidden banners never
        // match. The first visible match in depth-first order wins.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the page's list shows the given adapter with count rows. */
    public static RecyclerView waitList(Supplier<View> page, int listId, Class<?> adapter, int count) {
        // The array carries the found list out of the lambda.
        RecyclerView[] out = new RecyclerView[1];
        idleUntil(() -> {
            out[0] = find(page.get(), listId);
            // All conditions must hold at once: the adapter type, the exact row count and at least
            // one laid-out child, so a list still showing old data or not yet bound keeps the wait
            // going, for up to 15000.
            return out[0] != null && adapter.isInstance(out[0].getAdapter())
                    && out[0].getAdapter().getItemCount() == count && out[0].getChildCount() > 0;
        }, 15000);
        return out[0];
    }

    private static RecyclerView signalList(Activity main, String collection, int segment) {
        // The path goes from the decor view to the outer view_pager's current page, then to
        // option_signal_vp2's current page, then to signal_open_rec. The expected count is the
        // size of served for that collection and segment.
        return waitList(() -> current(find(current(find(main.getWindow().getDecorView(), R.id.view_pager)), R.id.option_signal_vp2)),
                R.id.signal_open_rec, SignalItemAdapter.class, served(collection, segment).size());
    }

    public static RecyclerView alertList(Activity main, String path) {
        // The expected row count is the length of the backend's "data" array for the same path the
        // list asks for.
        int count = backend(path, null).getAsJsonObject().getAsJsonArray("data").size();
        return waitList(() -> current(find(main.getWindow().getDecorView(), R.id.notification_vp2)),
                R.id.notification_list_id, NotificationsListAdapter.class, count);
    }

    public static void checkCards(RecyclerView list, List<JsonObject> want) {
        // Only the first three rows, or fewer when fewer are served, are compared.
        for (int i = 0; i < Math.min(3, want.size()); i++) {
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(want.get(i).get("ticker").getAsString(), text(card, R.id.signal_item_title));
            assertEquals(maxGain(want.get(i)), text(card, R.id.signal_item_max));
        }
    }

    /** The first rows show the served alerts in order, newest first. */
    public static JsonArray checkAlerts(RecyclerView list, String path) {
        JsonArray alerts = backend(path, null).getAsJsonObject().getAsJsonArray("data");
        // The format uses the default time zone, as the row does. The timestamp is in seconds and
        // is scaled to milliseconds, so 1700000000 becomes 1700000000000.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
        for (int i = 0; i < 3; i++) {
            JsonObject alert = alerts.get(i).getAsJsonObject();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(alert.getAsJsonObject("playload").get("title").getAsString(), text(row, R.id.not_title));
            assertEquals(format.format(new Date(alert.get("timestamp").getAsLong() * 1000)), text(row, R.id.not_time));
        }
        return alerts;
    }

    /** Taps the row at this position (its clickable part) and returns the activity it starts. */
    private static Intent tap(RecyclerView list, int position) {
        idle(200);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Alert rows take their click on relative_notification, while signal cards take it on the
        // whole row.
        View view = row.findViewById(R.id.relative_notification) != null ? row.findViewById(R.id.relative_notification) : row;
        // Empties the queue so that an intent started earlier cannot be mistaken for this tap's
        // result.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what earlier steps started
        }
        view.performClick();
        // peekNextStartedActivity waits without removing the intent, and the call below then
        // removes and returns it.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertQuote(Intent intent, String symbol) {
        // Accepts StatActivity or StatAnalysisActivity in a package ending in ".quote"; the class
        // name is the failure message.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().matches(".*\\.quote\\.Stat(Analysis)?Activity"));
        // symbolData carries JSON text, so the symbol is looked for in quotes.
        assertTrue(intent.getStringExtra("symbolData").contains("\"" + symbol + "\""));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The published, started documents of a segment (0 working, 1 long term, 2 closed), pinned ones first. */
    public static List<JsonObject> served(String collection, int segment) {
        // In seconds, to compare with start_date._seconds; documents that start in the future are
        // left out.
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> docs = new ArrayList<>();
        for (JsonElement e : backend("firestore/" + collection, null).getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            int status = d.get("status").getAsInt();
            // Any status other than 1 counts as closed (2). Status 1 maps type 1 to segment 0 and
            // type 2 to segment 1.
            int seg = status != 1 ? 2 : d.get("type").getAsInt() - 1;
            if (d.get("publish").getAsBoolean() && seg == segment && start(d) <= now) {
                docs.add(d);
            }
        }
        // Sorts by start date and then _id, with the whole order reversed, so the newest come
        // first and ties go to the larger _id.
        docs.sort(Comparator.comparingLong(SignalsTest::start).thenComparing(d -> d.get("_id").getAsString()).reversed());
        // List.sort is stable, so this second sort brings documents with "order" to the front in
        // ascending order (pinned), while the rest, ranked as Integer.MAX_VALUE, keep their
        // newest-first order.
        docs.sort(Comparator.comparingInt(d -> d.has("order") ? d.get("order").getAsInt() : Integer.MAX_VALUE));
        return docs;
    }

    private static long start(JsonObject d) {
        return d.getAsJsonObject("start_date").get("_seconds").getAsLong();
    }

    /** Gain to the last target (open), the last target hit (closed at target) or the best price. */
    private static String maxGain(JsonObject d) {
        int status = d.get("status").getAsInt();
        JsonArray archive = d.getAsJsonArray("archive_s_p_items");
        // A closed-at-target signal (status 2) uses its archived targets when there are any; every
        // other case uses s_p_items.
        JsonArray targets = status == 2 && archive.size() > 0 ? archive : d.getAsJsonArray("s_p_items");
        // Status 3 takes t_p; otherwise the last target, or s_p when there are no targets.
        double price = status == 3 ? d.get("t_p").getAsDouble()
                : targets.size() > 0 ? targets.get(targets.size() - 1).getAsDouble() : d.get("s_p").getAsDouble();
        double buy = d.get("b_p").getAsDouble();
        // For example, a buy of 100 and a last target of 112.5 give 12.5, which is rounded half-up
        // to two places as "12.50%".
        return new BigDecimal((price - buy) / buy * 100).setScale(2, RoundingMode.HALF_UP) + "%";
    }
}
