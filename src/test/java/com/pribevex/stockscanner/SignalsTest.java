package com.pribevex.stockscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribevex.stockscanner.view.activity.WelcomeActivity;

import org.junit.Test;

public class SignalsTest extends AppTest {

    static void dump(View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        String extra = "";
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView r = (androidx.recyclerview.widget.RecyclerView) v;
            extra = " adapter=" + (r.getAdapter() == null ? null : r.getAdapter().getClass().getSimpleName() + ":" + r.getAdapter().getItemCount());
        }
        if (v.getVisibility() == View.VISIBLE && ind.length() < 60)
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + extra);
        if (v instanceof android.view.ViewGroup && v.getVisibility() == View.VISIBLE) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + " ");
        }
    }

    @Test
    public void probe() {
        Activity welcome = launch(WelcomeActivity.class, new Intent());
        idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        Activity main = followStarted(welcome);
        idle(2000);
        View decor = main.getWindow().getDecorView();
        TextView tab = findText(decor, "Signals");
        System.out.println("PROBE tab " + tab);
        tab.performClick();
        idle(6000);
        System.out.println("PROBE signals " + texts(decor));
        dump(decor, "");
        findText(decor, "Alerts").performClick();
        idle(6000);
        System.out.println("PROBE alerts " + texts(decor));
        dump(decor, "");
    }
}
