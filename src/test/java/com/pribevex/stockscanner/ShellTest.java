/*
 * Robolectric tests of the main screen: tab switches, side-menu rows, purchase state, upsell
 * dialogs, push messages and the register config. Side-menu checks read the activities a tap
 * starts from the shadow application's started-activity queue. tapRow empties that queue first, so
 * each tap is judged only by what it starts, and most pages are then launched from the captured
 * intent. Premium state is read back through PremiumMemberSP and the "pay_sp" preferences. Dialog
 * checks scan every dialog ShadowDialog has recorded during the test. The class runs with a
 * 1000dp-high window.
 */
package com.pribevex.stockscanner;

import static com.pribevex.stockscanner.LaunchTest.app;
import static com.pribevex.stockscanner.LaunchTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.pribevex.stockscanner.service.NotificationFCMService;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;
import com.pribevex.stockscanner.utils.member.PremiumFeatureType;
import com.pribevex.stockscanner.utils.member.PremiumMemberSP;
import com.pribevex.stockscanner.utils.sp.ListDataSave;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.utils.sp.SPUtils;
import com.pribevex.stockscanner.view.activity.DisclaimerActivity;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.activity.more.BannerHtmlActivity;
import com.pribevex.stockscanner.view.activity.more.WebsActivity;
import com.pribevex.stockscanner.view.activity.pay.PaySignalActivity;
import com.pribevex.stockscanner.view.fragment.right.RightContentFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The main screen, its menu and pages, purchases, dialogs, push and remote config. */
@Config(qualifiers = "h1000dp")
public class ShellTest extends AppTest {

    /**
     * Resolves a string resource through the application, so expected labels follow the app's own
     * resources.
     */
    private static String s(int id) {
        return app().getString(id);
    }

    /** Waits for the app's register fetch (the config of the premium features). */
    private static void awaitRegister() {
        // The premium feature config counts as loaded once RegisterManager holds a bean for
        // STOCK_SIGNAL; the wait gives up after 10000.
        idleUntil(() -> RegisterManager.getInstance().getBBean(PremiumFeatureType.STOCK_SIGNAL) != null, 10000);
    }

    /**
     * The tab is found by its visible label inside main_rg, so a renamed tab breaks the lookup.
     * The 800 idle lets the switch and any dialog it raises settle before the caller checks.
     */
    private static void clickTab(Activity main, String title) {
        findText(main.findViewById(R.id.main_rg), title).performClick();
        idle(800);
    }

    @Test
    public void tabsShowEachDefaultFlavourPage() {
        Activity main = startApp();
        // Each pair is a tab label and the simple class name of the one child fragment expected
        // visible after tapping it.
        String[][] tabs = {{"Screener", "ScreenerFragment"}, {"Signals", "SignalsAllFragment"},
                {"Alerts", "NotificationPagerFragment"}, {"Insider", "InsiderListFragment"},
                {"Watchlist", "WatchListFragment"}, {"Home", "HomePagerFragment"}};
        // Tab pages live as children of the right content fragment, which is looked up once by its
        // tag and reused for every tab.
        Fragment right = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(RightContentFragment.TAG);
        for (String[] tab : tabs) {
            clickTab(main, tab[0]);
            List<String> shown = new ArrayList<>();
            // Only visible children are counted, so fragments that are still held by the manager
            // but hidden do not count as shown.
            for (Fragment fragment : right.getChildFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    shown.add(fragment.getClass().getSimpleName());
                }
            }
            // Comparing with a one-element list requires exactly one visible page; a second
            // visible fragment, or none, fails.
            assertEquals(List.of(tab[1]), shown);
        }
    }

    /** The menu row with this title, as the user taps it. */
    private static View menuRow(Activity main, int title) {
        // The row is found by the text it shows, so the title must appear in a laid-out row.
        RecyclerView menu = main.findViewById(R.id.leftmenu_recycler_view);
        View text = findText(menu, s(title));
        // Climbs from the matched TextView to the direct child of the RecyclerView, which is the
        // whole row that receives the user's tap.
        while (text.getParent() != menu) {
            text = (View) text.getParent();
        }
        return text;
    }

    private static Intent tapRow(Activity main, int title) {
        // getNextStartedActivity removes the head of the queue and returns null once it is empty,
        // so this loop discards intents started before the tap.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // Only what this tap starts counts.
        }
        menuRow(main, title).performClick();
        // Null when the tap started no activity.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void sideMenuOpensAndItsRowsStartTheirPages() {
        Activity main = startApp();
        SlidingPaneLayout pane = main.findViewById(R.id.spl_root);
        // The more_option button opens the sliding pane that holds the menu list.
        main.findViewById(R.id.more_option).performClick();
        drawFrames(main);
        assertTrue(pane.isOpen());
        // The menu list also shows the app's version name as a row.
        assertNotNull(findText(main.findViewById(R.id.leftmenu_recycler_view), PackageInfoUtil.getVersionName()));

        Intent disclaimer = tapRow(main, R.string.menu_disclaimer);
        Activity page = launch(DisclaimerActivity.class, disclaimer);
        assertNotNull(findText(page.getWindow().getDecorView(), s(R.string.menu_disclaimer)));

        Intent privacy = tapRow(main, R.string.privacy);
        WebsActivity web = launch(WebsActivity.class, privacy);
        assertNotNull(findText(web.getWindow().getDecorView(), "Privacy Policy"));
        // The shadow WebView records the last URL loaded, so the check needs no real page load.
        assertEquals(s(R.string.privacy_url), shadowOf((WebView) web.findViewById(R.id.web_privacy)).getLastLoadedUrl());

        Intent help = tapRow(main, R.string.help_center);
        BannerHtmlActivity html = launch(BannerHtmlActivity.class, help);
        assertEquals(s(R.string.help_center_url), shadowOf((WebView) html.findViewById(R.id.banner_webview)).getLastLoadedUrl());

        Intent upgrade = tapRow(main, R.string.upgrade_stock_signal);
        assertEquals(PaySignalActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("source_side_menu", upgrade.getStringExtra("source"));

        // Feedback is sent through a chooser, and the push row opens the system notification
        // settings for the app.
        assertEquals(Intent.ACTION_CHOOSER, tapRow(main, R.string.app_feedback).getAction());
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", tapRow(main, R.string.enable_push).getAction());

        // Back closes the open menu before it leaves the main screen.
        main.onBackPressed();
        drawFrames(main);
        assertFalse(pane.isOpen());
        // Not finishing shows that the back press was used to close the pane and did not finish
        // the main activity.
        assertFalse(main.isFinishing());
    }

    /** Robolectric draws no frames by itself; the pane slides as the window is drawn. */
    private static void drawFrames(Activity activity) {
        // The 8x8 bitmap is only a drawing target; 20 draws with 50 idle each give the pane
        // animation frames to advance.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
            idle(50);
        }
    }

    @Test
    public void purchaseOnPayPageLeavesFeatureLocked() {
        Activity main = startApp();
        main.findViewById(R.id.more_option).performClick();
        Activity pay = launch(PaySignalActivity.class, tapRow(main, R.string.upgrade_stock_signal));
        RecyclerView plans = pay.findViewById(R.id.paySin_rec);
        // The buy button is pressed only after the plan list shows its monthly price.
        idleUntil(() -> findText(plans, "$9.99/Month") != null, 10000);
        pay.findViewById(R.id.paySin_but).performClick();
        idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.STOCK_SIGNAL));
        // SCREENER reports permission with no purchase, while STOCK_SIGNAL stays locked after the
        // buy press.
        assertTrue(PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.SCREENER)); // not on sale
    }

    @Test
    public void purchaseSyncAtStartDropsPaidFlagNotOwned() {
        // A paid flag left from an earlier process; the store owns no purchase.
        SPUtils.put(app(), "pay_sp", "isSigSuccess", true);
        // Before the app starts, the stored flag alone grants the stock signal permission.
        assertTrue(PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.STOCK_SIGNAL));
        startApp();
        // The sync result is read from "pay_sp"; the cast is needed because SPUtils.get returns
        // the stored value as an Object, defaulting to false.
        idleUntil(() -> (Boolean) SPUtils.get(app(), "pay_sp", "sync_purchase_status_success", false), 10000);
        assertFalse(PremiumMemberSP.getInstance().isHasFeaturePermission(PremiumFeatureType.STOCK_SIGNAL));
    }

    private static List<Dialog> dialogsTitled(String title) {
        // Scans every dialog shown so far in the test, not only those of the latest activity. In
        // upsellDialogCountsItsShows this is why the first launch must show no "Unlock" dialog, so
        // that the later count of 3 belongs to the second launch.
        List<Dialog> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (findText(dialog.getWindow().getDecorView(), title) != null) {
                out.add(dialog);
            }
        }
        return out;
    }

    @Test
    public void upsellDialogCountsItsShows() {
        // First launch: switching to the premium tab offers the special offer once.
        Activity first = startApp();
        awaitRegister();
        // Two rounds switch to Signals twice, yet the offer dialog must appear only once.
        for (int i = 0; i < 2; i++) {
            clickTab(first, "Screener");
            clickTab(first, "Signals");
        }
        assertEquals(1, dialogsTitled("Limited Offer: Stock Signals").size());
        assertEquals(0, dialogsTitled("Unlock Stock Signals").size());

        // Later launch: the upsell shows on the first three switches only.
        Activity main = startApp();
        awaitRegister();
        // Four switches to Signals are made and three upsells are expected, so the fourth switch
        // shows none.
        for (int i = 0; i < 4; i++) {
            clickTab(main, "Screener");
            clickTab(main, "Signals");
        }
        List<Dialog> upsells = dialogsTitled("Unlock Stock Signals");
        assertEquals(3, upsells.size());
        // Its button opens the stock signal pay page.
        findText(upsells.get(0).getWindow().getDecorView(), "Upgrade").performClick();
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals(PaySignalActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("source_tab_change", pay.getStringExtra("source"));
    }

    @Test
    public void pushDataMessageRaisesRedDotOnNotificationTab() {
        Activity main = startApp();
        awaitRegister();
        clickTab(main, "Alerts");
        // The 3000 idle lets the alert page load before the dot is read as hidden.
        idle(3000);
        View tabs = main.findViewById(R.id.notification_tab);
        TextView freeTab = findText(tabs, "Free Alerts");
        // The dot belongs to the Free Alerts tab: it is looked up in the parent of that tab's
        // title.
        TextView dot = ((View) freeTab.getParent()).findViewById(R.id.tab_dot);
        assertEquals(View.GONE, dot.getVisibility());

        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("no", "1").putExtra("gcm.notification.body", "AAPL crossed 190");
        // The FCM service is built and started directly with a MESSAGING_EVENT intent carrying the
        // push fields as extras.
        Robolectric.buildService(NotificationFCMService.class, message).create().startCommand(0, 1);
        idle(200);
        assertEquals(View.VISIBLE, dot.getVisibility());
        // One message raises the count shown on the dot to "1".
        assertEquals("1", dot.getText().toString());

        android.app.NotificationManager manager = app().getSystemService(android.app.NotificationManager.class);
        // The message also posts a system notification; its body text becomes the content text.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("AAPL crossed 190", shadowOf(notification).getContentText().toString());
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        // The notification's content intent is an activity intent that opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void registerConfigReachesRegisterManagerWithoutRestart() {
        // The config an earlier process stored is read before the new one arrives.
        new ListDataSave(app(), "register_sp").put("registerBean", "{data:{config:{homeBanner:{link:stored}}}}");
        // RegisterManager returns the stored link right away, before any launch.
        assertEquals("stored", RegisterManager.getInstance().getHomeBanner().link);

        // This test starts the app through launchApp, not startApp, and then waits for the fetched
        // config.
        LaunchTest.launchApp();
        // The fetched config has replaced the stored one once the home banner link ends with
        // "pages/offer.html"; this waits up to 10000 without restarting the app.
        idleUntil(() -> RegisterManager.getInstance().getHomeBanner().link.endsWith("pages/offer.html"), 10000);
        // The evaluate dialog flag is read from the same fetched config.
        assertTrue(RegisterManager.getInstance().getEvaluateDialogText().isShow);
    }
}
