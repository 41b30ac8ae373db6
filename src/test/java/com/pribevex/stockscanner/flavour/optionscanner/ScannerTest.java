/*
 * Drives the scanner tab through MainActivity and CreateActivity, comparing the result symbols
 * with the server's answer to the filter each screen should send. Builder picks go through
 * AlertDialogs. A pick is confirmed with the framework dialog's positive button, and a scanner is
 * saved through an AppCompat dialog. Every main() or builder() call launches a fresh MainActivity,
 * so saved scanners are read back from storage, not from the previous screen.
 */
package com.pribevex.stockscanner.flavour.optionscanner;

import static com.pribevex.stockscanner.QuoteTest.data;
import static com.pribevex.stockscanner.QuoteTest.id;
import static com.pribevex.stockscanner.QuoteTest.money;
import static com.pribevex.stockscanner.QuoteTest.text;
import static com.pribevex.stockscanner.ScreenerTest.open;
import static com.pribevex.stockscanner.ScreenerTest.server;
import static com.pribevex.stockscanner.ScreenerTest.symbols;
import static com.pribevex.stockscanner.ScreenerTest.tap;
import static com.pribevex.stockscanner.ScreenerTest.textsOf;
import static com.pribevex.stockscanner.ScreenerTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.pribevex.stockscanner.AppTest;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.ScreenerTest;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.ScrOptionResultActivity;
import com.pribevex.stockscanner.view.activity.quote.StatAnalysisActivity;
import com.pribevex.stockscanner.view.activity.screener.CreateActivity;
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The scanner tab of com.pribevex.optionscanner: tag browser and saved scanners (23), builder (24). */
@Config(qualifiers = "w411dp-h2400dp")
public class ScannerTest extends AppTest {

    /**
     * Returns a newly launched MainActivity after idle(500), so the scanner list is filled before
     * a test reads it.
     */
    private static Activity main() {
        Activity main = launch(MainActivity.class, new Intent());
        idle(500);
        return main;
    }

    /**
     * Clicks the scanner creator button and builds CreateActivity from the intent that click
     * queued. The builder therefore opens with whatever extras MainActivity put in that intent.
     */
    private static ActivityController<CreateActivity> builder() {
        Activity main = main();
        main.findViewById(R.id.btn_scanner_creator).performClick();
        return Robolectric.buildActivity(CreateActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Picks the choice at index in the dialog of the builder's row. */
    private static void pick(ActivityController<CreateActivity> create, String row, int index) {
        tap(create.get(), row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // clickOnItem only marks the choice; the positive button is what applies it to the row, as
        // the cancelled case in the third test relies on.
        shadowOf(dialog).clickOnItem(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
    }

    private static void save(ActivityController<CreateActivity> create, String name) {
        idle(600);
        create.get().findViewById(R.id.save_but).performClick();
        // The save dialog is the AppCompat AlertDialog, unlike the framework one used for picks,
        // so the casts are not interchangeable.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        edit(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        // A confirmed save finishes the builder. Pausing, stopping and destroying it afterwards
        // means the next builder() starts from a closed one.
        assertTrue(create.get().isFinishing());
        create.pause().stop().destroy();
    }

    /**
     * Searches the children first, depth first, and returns the first EditText found. A leaf
     * returns itself only when it is an EditText, and otherwise returns null.
     */
    private static EditText edit(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof EditText ? (EditText) v : null;
    }

    @Test
    public void tagBrowserListsTheCategoriesAndOpensSubCategoriesAndResults() {
        Activity main = main();
        // containsAll is used because the list may show further tags beyond these four, while the
        // headers below must match exactly and in order.
        assertTrue(textsOf(main.findViewById(R.id.rv_scanner), R.id.tv_tag).containsAll(Arrays.asList("Top Gainers", "Unusual Option Volume", "Price", "RSI")));
        assertEquals(Arrays.asList("Signal", "Option", "Descriptive", "Fundamental", "Technical"), textsOf(main.findViewById(R.id.rv_scanner), R.id.tv_header));

        // "Unusual Open Interest" leads to a subcategory screen first, and one of its entries then
        // opens the option results screen.
        Activity oi = open(main, "Unusual Open Interest");
        assertTrue(oi instanceof SubCategoryActivity);
        assertTrue(open(oi, "Open Interest Down 10%+") instanceof ScrOptionResultActivity);

        // Sector and then Technology is a two-level path whose result must equal the first server
        // page for f=sec_technology.
        Activity tech = open(open(main, "Sector"), "Technology");
        waitRows(tech, 9);
        assertEquals(server("filter", "f=sec_technology", 1), symbols(tech));

        Activity gainers = open(main, "Top Gainers");
        waitRows(gainers, 10);
        assertEquals(server("filter", "s=ta_topgainers", 1), symbols(gainers));
    }

    @Test
    public void builderRunsItsChoicesSavesThemAndTheSavedScannerRunsAgainAndIsDeleted() {
        ActivityController<CreateActivity> create = builder();
        // Price index 1 and Signal index 0 give the query f=sh_price_u5&s=ta_topgainers checked
        // below.
        pick(create, "Price", 1);
        pick(create, "Signal", 0);
        tap(create.get(), "View Results");
        Activity results = ScreenerTest.started(create.get());
        waitRows(results, 2);
        // The same expected list is reused after the saved scanner "Cheap" is opened again,
        // showing that saving keeps the whole query.
        List<String> expected = server("filter", "f=sh_price_u5&s=ta_topgainers", 1);
        assertEquals(expected, symbols(results));
        save(create, "Cheap");
        ActivityController<CreateActivity> second = builder();
        // A second saved scanner, with Price index 0, makes two saved rows, so deleting one must
        // leave the other.
        pick(second, "Price", 0);
        save(second, "Tiny");

        Activity main = main();
        Activity again = open(main, "Cheap");
        waitRows(again, 2);
        assertEquals(expected, symbols(again));

        // Goes up two parents from the "Cheap" label to the container of saved rows and takes its
        // second child. Because the test does not fix the row order, that row's name is read and
        // used in place of a known one.
        View last = ((ViewGroup) findText(main.findViewById(R.id.rv_scanner), "Cheap").getParent().getParent()).getChildAt(1);
        String name = ((TextView) last.findViewById(R.id.my_tv_tag)).getText().toString();
        last.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        List<String> shown = textsOf(main.findViewById(R.id.rv_scanner), R.id.my_tv_tag);
        // Two scanners were saved, so one row is left after the delete, and it must not be the
        // deleted name.
        assertEquals(1, shown.size());
        assertFalse(shown.contains(name));
        // The "Your Scanner" header stays first while any saved scanner remains.
        assertEquals(Arrays.asList("Your Scanner", "Signal", "Option", "Descriptive", "Fundamental", "Technical"), textsOf(main.findViewById(R.id.rv_scanner), R.id.tv_header));
        // The keys in "save_sp" must match the rows shown; with one entry, the key order cannot
        // differ.
        assertEquals(shown, new ArrayList<>(SPUtils.getAll(main, "save_sp").keySet()));
    }

    @Test
    public void anEmptyNameSavesUnderTheHintAndPicksLeftUnsavedAreDropped() {
        ActivityController<CreateActivity> create = builder();
        pick(create, "Price", 1);
        // With an empty name, the entry is stored under a key built from the picked row and
        // choice, "Price,Under $5;".
        save(create, "");
        assertEquals("sh_price_u5,;null", SPUtils.getAll(create.get(), "save_sp").get("Price,Under $5;"));

        ActivityController<CreateActivity> unsaved = builder();
        // a choice tapped in a cancelled dialog is not what Done takes the next time
        tap(unsaved.get(), "Price");
        AlertDialog cancelled = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(cancelled).clickOnItem(1);
        // Item 1 is clicked but the dialog is cancelled; the dialog is then reopened and confirmed
        // with no click.
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tap(unsaved.get(), "Price");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        // The stored Price choice is Under $1, the one from the confirmed dialog, not the
        // cancelled Under $5.
        assertEquals("Under $1,f,sh_price_u1", SPUtils.getAll(unsaved.get(), "create_sp").get("Price"));
        unsaved.pause().stop().destroy();
        // Top Losers must match the plain s=ta_toplosers query, carrying no price filter from the
        // builder's unsaved pick.
        Activity losers = open(main(), "Top Losers");
        waitRows(losers, 10);
        assertEquals(server("filter", "s=ta_toplosers", 1), symbols(losers));
    }

    @Test
    public void aResultTapOpensTheQuoteAndAnalysisTabs() {
        Activity gainers = open(main(), "Top Gainers");
        waitRows(gainers, 10);
        ListView rows = gainers.findViewById(R.id.left_container_listview);
        // Clicking the first row opens a quote screen, whose title must be that row's symbol.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        idle(300);
        Activity q = ScreenerTest.started(gainers);
        assertTrue(q instanceof StatAnalysisActivity);
        String sym = symbols(gainers).get(0);
        assertEquals(sym, text(q, R.id.title_bar_name));
        TabLayout tabs = q.findViewById(R.id.signal_analysis_tab);
        assertEquals(Arrays.asList("Quote", "Analysis"), texts(tabs));
        RecyclerView list = q.findViewById(R.id.stat_all_rec);
        // Scrolling to the end on each pass makes the recycler bind its last rows, where the
        // previous-close field lies; the wait lasts up to 15000.
        idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return id(q, R.id.txt_previous_close) != null;
        }, 15000);
        assertNull(id(q, R.id.txt_stat_ana_support)); // the analysis has its own tab
        tabs.getTabAt(1).select();
        JsonObject analysis = data("analysis?sym=" + sym);
        // After the Analysis tab is selected, its resistance field must show the served
        // resistantLevel as money formats it.
        idleUntil(() -> money(analysis, "resistantLevel").equals(text(q, R.id.txt_stat_ana_resistant)), 10000);
    }
}
