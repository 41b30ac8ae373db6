package com.pribevex.stockscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.SearchActivity;
import com.pribevex.stockscanner.view.activity.WelcomeActivity;

import org.junit.Test;

public class QuoteTest extends AppTest {

    private Activity main() {
        Activity welcome = launch(WelcomeActivity.class, new Intent());
        idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        Activity main = followStarted(welcome);
        idle(1500);
        return main;
    }

    @Test
    public void search() {
        Activity s = launch(SearchActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class));
        idle(1000);
        System.out.println("SEARCH " + texts(s.getWindow().getDecorView()));
        ((EditText) s.findViewById(R.id.edit_search)).setText("AM");
        idle(2000);
        System.out.println("SEARCH AM " + texts(s.getWindow().getDecorView()));
        ((EditText) s.findViewById(R.id.edit_search)).setText("");
        idle(2000);
        System.out.println("SEARCH empty " + texts(s.getWindow().getDecorView()));
        ((EditText) s.findViewById(R.id.edit_search)).setText("AMD");
        idle(2000);
        androidx.recyclerview.widget.RecyclerView rec = s.findViewById(R.id.rec_seares);
        rec.getChildAt(0).findViewById(R.id.linear_search_item).performClick();
        Activity q = followStarted(s);
        idle(4000);
        System.out.println("QUOTE " + q + " " + texts(q.getWindow().getDecorView()));
    }
}
