/*
 * Launches MainActivity and waits until the signal list in the current page of the pager holds as
 * many SignalItemAdapter rows as the first served "crypto_signals" page. It then checks the cards
 * against that page. Next it switches the bottom group to Alerts, selects the "Free Alerts" tab
 * and checks the alert list against the served "crypto_notifications".
 */
package com.pribevex.stockscanner.flavour.cryptoalerter;

import static com.pribevex.stockscanner.SignalsTest.alertList;
import static com.pribevex.stockscanner.SignalsTest.checkAlerts;
import static com.pribevex.stockscanner.SignalsTest.checkCards;
import static com.pribevex.stockscanner.SignalsTest.current;
import static com.pribevex.stockscanner.SignalsTest.find;
import static com.pribevex.stockscanner.SignalsTest.selectTab;
import static com.pribevex.stockscanner.SignalsTest.served;
import static com.pribevex.stockscanner.SignalsTest.waitList;

import android.app.Activity;
import android.content.Intent;

import com.pribevex.stockscanner.AppTest;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.view.activity.MainActivity;
import com.pribevex.stockscanner.view.adapter.signal.common.SignalItemAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The crypto alerter: crypto signals are its first tab, and its alert history reads the crypto alerts. */
@Config(qualifiers = "w400dp-h3200dp")
public class CryptoSignalsTest extends AppTest {

    @Test
    public void theCryptoTabListsTheCryptoSignalsAndTheAlertsAreTheCryptoAlerts() {
        Activity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The row count to wait for comes from the same served page that the cards are compared
        // with, so a short page still ends the wait.
        checkCards(waitList(() -> current(find(main.getWindow().getDecorView(), R.id.option_signal_vp2)),
                R.id.signal_open_rec, SignalItemAdapter.class, served("crypto_signals", 0).size()), served("crypto_signals", 0));

        // The Alerts entry is found by its label inside main_rg rather than by an id.
        findText(main.findViewById(R.id.main_rg), "Alerts").performClick();
        selectTab(main, "Free Alerts");
        checkAlerts(alertList(main, "crypto_notifications"), "crypto_notifications");
    }
}
