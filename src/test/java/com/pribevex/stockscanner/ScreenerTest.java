package com.pribevex.stockscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.bean.PremiumBean;
import com.pribevex.stockscanner.utils.member.bean.PremiumConfig;
import com.pribevex.stockscanner.view.activity.ScrOptionResultActivity;
import com.pribevex.stockscanner.view.activity.WelcomeActivity;
import com.pribevex.stockscanner.view.activity.pay.PayScreenerActivity;
import com.pribevex.stockscanner.view.activity.screener.ResultActivity;
import com.pribevex.stockscanner.view.activity.screener.SubCategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Screener jobs 19-22, 26 and 27 from the app's start, against the backend stand-in. */
@Config(qualifiers = "w411dp-h2400dp") // tall enough for every list to lay out all its rows
public class ScreenerTest extends AppTest {

    /**
     * What a new process would start with: the app's double-tap guard and ARouter's context are
     * static and would otherwise keep the last tap time (while the clock restarts) and the
     * application of an earlier test.
     */
    public static void newProcess() {
        ARouter.init(RuntimeEnvironment.getApplication());
        try {
            Field last = UtilTools.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity main(int tab) {
        newProcess();
        Activity welcome = launch(WelcomeActivity.class, new Intent());
        idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        Activity main = followStarted(welcome);
        ((RadioGroup) main.findViewById(R.id.main_rg)).getChildAt(tab).performClick();
        idle(500);
        return main;
    }

    /** Taps the clickable ancestor of the text, 600 ms after the last tap (the app's double-tap guard). */
    public static void tap(Activity on, String text) {
        idle(600);
        View v = findText(on.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(200);
    }

    /** The activity the page started, itself or through the application (ARouter). */
    public static Activity started(Activity from) {
        if (shadowOf(from).peekNextStartedActivity() != null) {
            return followStarted(from);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity open(Activity from, String text) {
        tap(from, text);
        return started(from);
    }

    /** The texts of the views with this id below root. */
    public static List<String> textsOf(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(textsOf(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    public static List<String> symbols(Activity page) {
        return textsOf(page.findViewById(R.id.left_container_listview), R.id.result_sym);
    }

    public static void waitRows(Activity page, int n) {
        idleUntil(() -> symbols(page).size() == n, 15000);
    }

    /** A pull-up gesture on the refresh layout, which loads the next page. */
    public static void pullUp(Activity page) {
        View v = page.findViewById(R.id.smart_refresh_layout);
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() * 0.8f;
        float step = v.getHeight() * 0.07f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * step, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 10 * step, 0));
    }

    public static JsonElement json(String url) {
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream())) {
            return JsonParser.parseReader(in);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The symbols of the server's answer to the query, pages 1..pages joined. */
    public static List<String> server(String endpoint, String query, int pages) {
        List<String> out = new ArrayList<>();
        for (int r = 1; r <= pages; r++) {
            JsonObject data = json(Backend.start() + "/" + endpoint + "?" + query + "&r=" + r).getAsJsonObject().getAsJsonObject("data");
            for (JsonElement row : data.getAsJsonArray("stockResults")) {
                out.add(row.getAsJsonObject().get("symbol").getAsString());
            }
        }
        return out;
    }

    private static List<String> assetTitles(String asset, String path) {
        JsonElement e = JsonParser.parseString(com.pribevex.stockscanner.utils.ReadFileUtil.getJson(RuntimeEnvironment.getApplication(), asset));
        for (String step : path.isEmpty() ? new String[0] : path.split("/")) {
            e = step.matches("\\d+") ? e.getAsJsonArray().get(Integer.parseInt(step)) : e.getAsJsonObject().get(step);
        }
        List<String> out = new ArrayList<>();
        for (JsonElement item : (JsonArray) e) {
            out.add(item.getAsJsonObject().get("title").getAsString());
        }
        return out;
    }

    @Test
    public void catalogueListsSectionsAndOpensSubCategoryAndResults() {
        Activity main = main(1);
        assertEquals(assetTitles("scr_options.json", ""), textsOf(main.findViewById(R.id.scr_option_rec), R.id.src_options_title));

        ((RadioGroup) main.findViewById(R.id.main_rg)).getChildAt(0).performClick();
        Activity sub = open(main, "Price");
        assertTrue(sub instanceof SubCategoryActivity);
        assertEquals(assetTitles("cate.json", "categoryInfo/0/subCategoryInfo/1/subCategoryDetailInfo"),
                textsOf(sub.findViewById(R.id.subCategory_rec), R.id.src_options_subtitle));
        Activity results = open(sub, "Under $5");
        waitRows(results, 7);
        assertEquals(server("filter", "f=sh_price_u5", 1), symbols(results));
    }

    @Test
    public void resultsShowFilterRowsSortBothWaysPageAndOpenAQuote() {
        Activity results = open(main(1), "Large Cap");
        String f = "f=fa_mktcap_o10000";
        waitRows(results, 10);
        assertEquals(server("filter", f, 1), symbols(results));
        results.findViewById(R.id.sort_price).performClick();
        idleUntil(() -> symbols(results).equals(server("filter", f + "&o=-price", 1)), 15000);
        results.findViewById(R.id.sort_price).performClick();
        idleUntil(() -> symbols(results).equals(server("filter", f + "&o=price", 1)), 15000);

        pullUp(results);
        waitRows(results, 20);
        assertEquals(server("filter", f + "&o=price", 2), symbols(results));

        ListView rows = results.findViewById(R.id.right_container_listview);
        rows.performItemClick(rows.getChildAt(12), 12, 12);
        idle(300);
        Intent quote = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(quote.getComponent().getClassName().contains("Stat"));
        assertTrue(quote.getStringExtra("symbolData").contains("\"" + symbols(results).get(12) + "\""));
    }

    private static List<String> optionRows(String body) {
        List<String> out = new ArrayList<>();
        for (int page = 1; page <= 2; page++) {
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(Backend.start() + "/option_screener").openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(("{" + body + ",\"page\":" + page + "}").getBytes());
                JsonObject data;
                try (InputStreamReader in = new InputStreamReader(c.getInputStream())) {
                    data = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
                }
                for (JsonElement row : data.getAsJsonArray("items")) {
                    out.add(row.getAsJsonObject().get("sym").getAsString());
                }
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        return out;
    }

    private static void assertRanked(List<String> values) {
        for (int i = 1; i < values.size(); i++) {
            double before = Math.abs(Double.parseDouble(values.get(i - 1).replaceAll("[^0-9.\\-]", "")));
            double now = Math.abs(Double.parseDouble(values.get(i).replaceAll("[^0-9.\\-]", "")));
            assertTrue(values.toString(), before >= now);
        }
    }

    @Test
    public void optionVolumeAndOpenInterestShowRankedRowsAndStopAtTheLastPage() {
        Activity main = main(1);
        Activity ov = open(main, "Volume Up 50%+ & Price Up");
        assertTrue(ov instanceof ScrOptionResultActivity);
        waitRows(ov, 10);
        pullUp(ov);
        waitRows(ov, 15);
        assertEquals(optionRows("\"api\":\"ov\",\"sign\":\"+\",\"change_percent\":\"50\""), symbols(ov));
        assertRanked(textsOf(ov.findViewById(R.id.right_container_listview), R.id.right_item_textview2));

        Activity oi = open(main, "Open Interest Up 10%+");
        waitRows(oi, 9);
        assertEquals(optionRows("\"api\":\"oi\",\"sign\":\"+\",\"change_percent\":\"10\""), symbols(oi));
        assertRanked(textsOf(oi.findViewById(R.id.right_container_listview), R.id.right_item_textview3));
        pullUp(oi);
        idle(3000);
        assertEquals(9, symbols(oi).size());
        assertEquals(View.GONE, oi.findViewById(R.id.no_layout).getVisibility());
    }

    @Test
    public void premiumScreenerRunsItsPresetAndSendsAnUnpaidUserToPayWhenTheScreenerIsPaid() {
        // As shipped the screener group sells nothing, so PremiumMemberSP counts it free.
        Activity home = main(0);
        Activity results = open(home, "Monsters");
        waitRows(results, 10);
        assertEquals(server("premium_screener", "f=ta_monsters", 1), symbols(results));

        // With a screener product on sale, the billing stand-in's unpaid user is sent to pay.
        PremiumConfig config = PremiumConfig.getInstance();
        List<PremiumBean> products = config.getPremiumList(PremiumGroupType.SCREENER);
        List<PremiumFeatureType> features = config.getPremiumGroup(PremiumGroupType.SCREENER).getFeatureTypes();
        products.add(config.getPremiumList(PremiumGroupType.STOCK_SIGNAL).get(0));
        features.add(PremiumFeatureType.SCREENER);
        try {
            assertTrue(open(home, "Monsters") instanceof PayScreenerActivity);
        } finally {
            products.clear();
            features.clear();
        }
    }

    @Test
    public void wallStCardOpensItsResults() {
        Activity results = open(main(0), "Momentum Leaders");
        waitRows(results, 8);
        assertEquals("Momentum Leaders", ((TextView) results.findViewById(R.id.title_bar_name)).getText().toString());
        assertEquals(server("filter", "f=ta_perf4w_o5&s=ta_uptrend", 1), symbols(results));
    }
}
