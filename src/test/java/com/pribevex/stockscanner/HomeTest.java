package com.pribevex.stockscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pribevex.stockscanner.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class HomeTest extends AppTest {

    static void dump(View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) {}
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "")
            + (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null ? " items=" + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void probe() {
        ShadowLog.stream = System.out;
        Activity welcome = launch(WelcomeActivity.class, new Intent());
        idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        Activity main = followStarted(welcome);
        idle(6000);
        dump(main.findViewById(R.id.home_gurus_vp2), "");
        com.pribevex.stockscanner.network.HomeRepository repo = new com.pribevex.stockscanner.network.HomeRepository();
        Object r = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, cont) -> repo.signalGurusList(repo.createRequestArrayMap("popular", 10), cont));
        System.out.println("RESP " + r);
        if (r instanceof com.pribevex.stockscanner.network.entity.ApiErrorResponse) ((com.pribevex.stockscanner.network.entity.ApiErrorResponse) r).getThrowable().printStackTrace(System.out);
        dump(main.findViewById(R.id.home_insider_vp2), "");
    }
}
