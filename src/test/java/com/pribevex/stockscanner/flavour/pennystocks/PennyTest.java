/*
 * Checks that the penny tab's price and volume checkboxes set the "filter" extra of the intent
 * each screener button starts. Checkboxes are toggled by dispatching raw touch events. Intents are
 * peeked and then consumed one at a time, so each assertion reads the intent of the click just
 * made. A followed gainer list and the "Penny Losers" entry are then compared with the server's
 * symbols.
 */
package com.pribevex.stockscanner.flavour.pennystocks;

import static com.pribevex.stockscanner.ScreenerTest.open;
import static com.pribevex.stockscanner.ScreenerTest.server;
import static com.pribevex.stockscanner.ScreenerTest.symbols;
import static com.pribevex.stockscanner.ScreenerTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pribevex.stockscanner.AppTest;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.ScreenerTest;
import com.pribevex.stockscanner.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The penny tab of com.pribevex.pennystocks. */
@Config(qualifiers = "w411dp-h2400dp")
public class PennyTest extends AppTest {

    /**
     * Sends a DOWN and an UP at (1,1) 50 ms apart, so the box reacts through its touch handling
     * rather than through performClick.
     */
    private static void touch(Activity page, int id) {
        View box = page.findViewById(id);
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static Intent run(Activity page, int label) {
        page.findViewById(label).performClick();
        // Peeking leaves the intent queued, so the caller must consume it before the next run() or
        // it would read this one again.
        return shadowOf(page).peekNextStartedActivity();
    }

    @Test
    public void priceAndVolumeChoicesProduceTheMatchingFilter() {
        Activity main = launch(MainActivity.class, new Intent());
        idle(500);
        // The defaults, with no box touched, are price under 1 and volume over 0.
        assertEquals("sh_price_u1,sh_curvol_o0", run(main, R.id.screener_gainer).getStringExtra("filter"));
        shadowOf(main).getNextStartedActivity();

        touch(main, R.id.checkBox_under2);
        touch(main, R.id.checkBox_over500);
        Intent losers = run(main, R.id.screener_loser);
        assertEquals("sh_price_u2,sh_curvol_o500", losers.getStringExtra("filter"));
        // The loser button also sets "order" to "change"; the followed gainer list below queries
        // o=-change.
        assertEquals("change", losers.getStringExtra("order"));
        shadowOf(main).getNextStartedActivity();

        // Under $5 replaces Under $2 while volume keeps o500, so only one price choice is in
        // effect at a time.
        touch(main, R.id.checkBox_under5);
        assertEquals("sh_price_u5,sh_curvol_o500", run(main, R.id.screener_gainer).getStringExtra("filter"));
        Activity gainers = followStarted(main);
        waitRows(gainers, 7);
        assertEquals(server("filter", "f=sh_price_u5,sh_curvol_o500&o=-change", 1), symbols(gainers));

        // "Penny Losers" sends the fixed filter sh_price_u5,ta_change_u0 whatever the checkboxes
        // hold.
        Activity list = open(main, "Penny Losers");
        waitRows(list, 4);
        assertEquals(server("filter", "f=sh_price_u5,ta_change_u0", 1), symbols(list));
    }
}
