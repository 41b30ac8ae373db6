/*
 * Opens the analysis tab of MainActivity and waits until AAPL's price and rating match the served
 * stat and analysis data. It then picks the Tech group, searches "AM", and taps a result. The
 * controller is kept so that close() can end the activity at the end of the test.
 */
package com.pribevex.stockscanner.flavour.stockscanner;

import static com.pribevex.stockscanner.QuoteTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pribevex.stockscanner.AppTest;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.activity.AnalysisActivity;
import com.pribevex.stockscanner.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** SCANNER flavour: the analysis tab lists the hot stocks and searches symbols. */
@Config(qualifiers = "w411dp-h3000dp")
public class AnalysisTabTest extends AppTest {

    /**
     * Returns the view whose TextView text equals title. contentEquals compares the characters, so
     * a styled CharSequence still matches a plain String.
     */
    static View titled(View root, String title) {
        return find(root, v -> v instanceof TextView && title.contentEquals(((TextView) v).getText()));
    }

    @Test
    public void analysisTabListsHotStocksAndSearches() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity main = c.get();
        titled(main.findViewById(R.id.main_rg), main.getString(R.string.tab_analysis)).performClick();
        JsonObject stat = data("stat?sym=AAPL");
        JsonObject analysis = data("analysis?sym=AAPL");
        // The tab opens on AAPL, and the wait ends only when both the price and the rating are on
        // screen, up to 15000.
        idleUntil(() -> fmt(stat, "regular_market_price").equals(text(main, R.id.analysis_now_price))
                && analysis.get("title").getAsString().equals(text(main, R.id.analysis_rating)), 15000);
        assertEquals("AAPL", text(main, R.id.txt_symbol));
        assertEquals(money(analysis, "supportLevel"), text(main, R.id.analysis_support));
        ((View) titled(main.findViewById(R.id.rec_analysis_tab), "Tech").getParent()).performClick();
        idleUntil(() -> "MSFT".equals(text(main, R.id.txt_symbol)), 5000);

        ((EditText) main.findViewById(R.id.edit_search)).setText("AM");
        // Typing "AM" must show the results list with AMD, while the no-result view and the custom
        // analysis panel stay absent.
        idleUntil(() -> id(main, R.id.rec_seares) != null && "AMD".equals(text(main, R.id.txt_symbol)), 10000);
        assertNull(id(main, R.id.rl_no_result));
        assertNull(id(main, R.id.custom_analysis));
        ((RecyclerView) main.findViewById(R.id.rec_seares)).getChildAt(0).findViewById(R.id.linear_search_item).performClick();
        // Tapping the first search result starts AnalysisActivity instead of changing the tab in
        // place.
        assertEquals(AnalysisActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        c.close();
    }
}
