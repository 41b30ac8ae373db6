package com.pribevex.stockscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pribevex.stockscanner.view.activity.ScrOptionResultActivity;
import com.pribevex.stockscanner.view.activity.WelcomeActivity;
import com.pribevex.stockscanner.view.activity.pay.PayScreenerActivity;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Screener jobs (19-22, 26, 27) from the app's start, against the backend stand-in. */
@Config(qualifiers = "w411dp-h2400dp")
public class ScreenerTest extends AppTest {

    static Activity main(int tab) {
        Activity welcome = launch(WelcomeActivity.class, new Intent());
        idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        Activity main = followStarted(welcome);
        if (tab > 0) {
            ((RadioGroup) main.findViewById(R.id.main_rg)).getChildAt(tab).performClick();
        }
        idle(500);
        return main;
    }

    /** Clicks the clickable ancestor of the text and returns the activity it starts. */
    static Activity open(Activity from, String text) {
        idle(600); // the app's double-tap guard wants 500 ms between taps
        TextView label = findText(from.getWindow().getDecorView(), text);
        assertNotNull(text, label);
        View v = label;
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(200);
        return followStarted(from);
    }

    static List<String> column(Activity page, int list, int cell) {
        List<String> out = new ArrayList<>();
        ListView lv = page.findViewById(list);
        for (int i = 0; i < lv.getChildCount(); i++) {
            out.add(((TextView) lv.getChildAt(i).findViewById(cell)).getText().toString());
        }
        return out;
    }

    static List<String> symbols(Activity page) {
        return column(page, R.id.left_container_listview, R.id.result_sym);
    }

    static JsonObject server(String path) {
        try (InputStreamReader in = new InputStreamReader(new URL(Backend.start() + "/" + path).openStream())) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static List<String> serverSymbols(String query, String key, String field) {
        List<String> out = new ArrayList<>();
        for (JsonElement row : server("filter?" + query).getAsJsonArray(key)) {
            out.add(row.getAsJsonObject().get(field).getAsString());
        }
        return out;
    }

    static void waitRows(Activity page, int n) {
        idleUntil(() -> symbols(page).size() == n, 15000);
    }

    @Test
    public void catalogueListsSectionsAndOpensSubCategoryAndResults() {
        Activity main = main(1);
        List<String> shown = texts(main.findViewById(R.id.scr_option_rec));
        System.out.println("CAT " + shown);
        Activity results = open(main, "Large Cap");
        waitRows(results, 10);
        assertEquals(serverSymbols("f=fa_mktcap_o10000&r=1", "stockResults", "symbol"), symbols(results));
    }

    @Test
    public void subCategoryOpensResults() {
        Activity main = main(0);
        Activity sub = open(main, "Price");
        System.out.println("SUB " + texts(sub.getWindow().getDecorView()));
        Activity results = open(sub, "Under $5");
        waitRows(results, 7);
        System.out.println("RES " + texts(results.getWindow().getDecorView()));
    }

    @Test
    public void resultsSortBothWaysAndLoadNextPage() {
        Activity main = main(1);
        Activity results = open(main, "Large Cap");
        waitRows(results, 10);
        results.findViewById(R.id.sort_price).performClick();
        idleUntil(() -> symbols(results).equals(serverSymbols("f=fa_mktcap_o10000&o=-price&r=1", "stockResults", "symbol")), 15000);
        results.findViewById(R.id.sort_price).performClick();
        idleUntil(() -> symbols(results).equals(serverSymbols("f=fa_mktcap_o10000&o=price&r=1", "stockResults", "symbol")), 15000);
        RefreshLayout refresh = results.findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        waitRows(results, 20);
        List<String> two = serverSymbols("f=fa_mktcap_o10000&o=price&r=1", "stockResults", "symbol");
        two.addAll(serverSymbols("f=fa_mktcap_o10000&o=price&r=2", "stockResults", "symbol"));
        assertEquals(two, symbols(results));
    }

    @Test
    public void optionVolumeAndOpenInterest() {
        Activity main = main(1);
        Activity ov = open(main, "Volume Up 200%+");
        idleUntil(() -> symbols(ov).size() > 0, 15000);
        System.out.println("OV " + texts(ov.getWindow().getDecorView()));
        RefreshLayout refresh = ov.findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        idle(4000);
        System.out.println("OV2 " + symbols(ov));
    }

    @Test
    public void premiumScreenerForUnpaidUserOpensPayPage() {
        Activity main = main(0);
        Activity pay = open(main, "Monsters");
        assertTrue(pay instanceof PayScreenerActivity);
    }

    @Test
    public void wallStCardOpensResults() {
        Activity main = main(0);
        Activity results = open(main, "Oversold Bounce");
        idleUntil(() -> symbols(results).size() > 0, 15000);
        System.out.println("WALL " + texts(results.getWindow().getDecorView()));
    }
}
