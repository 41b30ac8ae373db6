/*
 * Follows the launcher intent through WelcomeActivity and checks what the first and later launches
 * store and open. startApp resets the per-process state before each start, so one test can launch
 * twice as if the app were restarted, while the preferences written by the first start stay for
 * the second. The second test also opens the pay page the way the launch route does and checks
 * where its back arrow leads.
 */
package com.pribevex.stockscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.pribevex.stockscanner.model.bean.search.SearchStockResultBean;
import com.pribevex.stockscanner.utils.member.MemberRouter;
import com.pribevex.stockscanner.utils.member.PremiumGroupType;
import com.pribevex.stockscanner.utils.member.TraceContext;
import com.pribevex.stockscanner.utils.sp.ListDataSave;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.WelcomeActivity;
import com.pribevex.stockscanner.view.activity.pay.PaySignalActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Launch routing from the launcher activity to the main screen. */
public class LaunchTest extends AppTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher intent and follows WelcomeActivity to the page it opens. */
    static Activity startApp() {
        // The same reset already runs before each test; calling it here again lets a test start
        // the app a second time.
        freshProcess();
        return launchApp();
    }

    static Activity launchApp() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The app's launcher entry must be WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        Activity welcome = launch(WelcomeActivity.class, launcher);
        assertNotNull(findText(welcome.getWindow().getDecorView(), app().getString(R.string.app_name)));
        idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        // WelcomeActivity finishes itself once it has started the next page.
        assertTrue(welcome.isFinishing());
        return followStarted(welcome);
    }

    @Test
    public void firstLaunchSeedsWatchListAndOpensMain() {
        // Before the first launch flag is false; afterwards it is true and flagCount is 1.
        assertEquals(false, SPUtils.get(app(), "flag_sp", "flag", false));
        Activity main = startApp();
        assertTrue(main instanceof MainActivity);
        assertEquals(true, SPUtils.get(app(), "flag_sp", "flag", false));
        assertEquals(1, SPUtils.get(app(), "flag_sp", "flagCount", 0));
        ListDataSave watch = new ListDataSave(app(), "stat_sp1");
        // The seeded watch list lives in stat_sp1, with id 1 and a bean list that starts with
        // AAPL.
        assertEquals("1", watch.get("id", null));
        List<SearchStockResultBean.Stocks> stocks = watch.getDataList("bean", SearchStockResultBean.Stocks.class);
        assertEquals("AAPL", stocks.get(0).getSym());
    }

    @Test
    public void laterLaunchOpensMainAndPayPageBackMainReturnsToMain() {
        startApp();
        // The watch list is emptied between the launches, so seeding it again would make it
        // non-empty.
        new ListDataSave(app(), "stat_sp1").setDataList("bean", List.of());
        Activity again = startApp();
        assertTrue(again instanceof MainActivity);
        // A later launch leaves the user's watch list as it is.
        assertTrue(new ListDataSave(app(), "stat_sp1").getDataList("bean", Object.class).isEmpty());

        // The pay page as the launch route opens it: its back arrow leads to the main screen.
        TraceContext trace = new TraceContext();
        trace.setSource("source_app_launch");
        // back_Main true is the extra that makes the pay page's back arrow open the main screen.
        MemberRouter.open(again, PremiumGroupType.STOCK_SIGNAL, trace, intent -> intent.putExtra("back_Main", true));
        Activity pay = followStarted(again);
        assertTrue(pay instanceof PaySignalActivity);
        pay.findViewById(R.id.title_bar).findViewById(R.id.title_back).performClick();
        assertTrue(pay.isFinishing());
        // Finishing alone is not enough; the page must also start MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
